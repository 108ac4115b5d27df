/*
 * Holds typed references to the views of the crop-image activity layout, so callers need no
 * findViewById calls. The inflate methods build the view tree from activity_crop_image and pass
 * its root to bind. bind looks up six required children by id and binds the one with id bottomCrop
 * through its own binding class. It creates the instance only when every view is found. The root
 * must be a LinearLayoutCompat, because bind casts it.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.cropimage.view.ImageCropView;

public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Nested binding for the view with id bottomCrop. bind builds it with
     * ItemBottomControlCropImageBinding.bind instead of storing the raw view.
     */
    @NonNull
    public final ItemBottomControlCropImageBinding bottomCrop;

    @NonNull
    public final ImageCropView imageCropView;

    @NonNull
    public final FrameLayout imgBack;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextViewApp tvResultHeader;

    /**
     * Private, so instances come only from bind, after all required views were found. Each field
     * is assigned once here and never changed.
     */
    private ActivityCropImageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ItemBottomControlCropImageBinding bottomCrop,
            @NonNull ImageCropView imageCropView, @NonNull FrameLayout imgBack,
            @NonNull ProgressBar loading, @NonNull FrameLayout statusBar,
            @NonNull TextViewApp tvResultHeader) {
        this.rootView = rootView;
        this.bottomCrop = bottomCrop;
        this.imageCropView = imageCropView;
        this.imgBack = imgBack;
        this.loading = loading;
        this.statusBar = statusBar;
        this.tvResultHeader = tvResultHeader;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and the root is added by hand below. Passing parent still
        // lets the inflater build the root's layout params from it. A true attachToParent needs a
        // non-null parent, or the addView call below throws.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view that was not
            // found. Checks run in a fixed order, so only the first missing view is reported.
            id = R.id.bottomCrop;
            View bottomCrop = ViewBindings.findChildViewById(rootView, id);
            if (bottomCrop == null) {
                break missingId;
            }
            // The nested binding is made as soon as its view is found, before the remaining five
            // views are checked.
            ItemBottomControlCropImageBinding bindingBottomCrop = ItemBottomControlCropImageBinding.bind(bottomCrop);

            id = R.id.imageCropView;
            ImageCropView imageCropView = ViewBindings.findChildViewById(rootView, id);
            if (imageCropView == null) {
                break missingId;
            }

            id = R.id.imgBack;
            FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tvResultHeader;
            TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvResultHeader == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException.
            return new ActivityCropImageBinding((LinearLayoutCompat) rootView, bindingBottomCrop,
                    imageCropView, imgBack, loading, statusBar, tvResultHeader);
        }
        // Example: if bottomCrop and imageCropView are found but imgBack is not, id still holds
        // R.id.imgBack. getResourceName turns it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
