/*
 * Binds the activity_preview layout by finding fourteen views under its ConstraintLayout root and
 * exposing each through a public final field. Either inflate overload inflates the layout detached
 * and then passes the root to bind, which can also be called directly on a tree inflated
 * elsewhere. bind searches for the ids one at a time in a fixed order and builds the object
 * through the private constructor only when every view is present. On the first absent id it stops
 * and throws, so a caller never receives a partially filled binding.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPreviewBinding implements ViewBinding {
    /**
     * Root view typed as ConstraintLayout, kept private and exposed through getRoot; the other
     * fields are views somewhere beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final LinearLayout btnGenerate;

    @NonNull
    public final LinearLayout btnGenerate2;

    @NonNull
    public final RoundedImageView imgPreview;

    @NonNull
    public final FrameLayout imgPreviewBack;

    @NonNull
    public final ImageView imgPreviewShare;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextViewApp tvLoadingAd;

    @NonNull
    public final TextView tvPreviewTitle;

    @NonNull
    public final TextViewApp tvProcess;

    @NonNull
    public final TextViewApp tvProcess2;

    @NonNull
    public final ImageView tvWatchAd;

    /**
     * Only bind calls this, after checking each argument for null, so every field of a built
     * instance refers to a live view in the same tree.
     */
    private ActivityPreviewBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout adViewContainer, @NonNull final LinearLayout btnGenerate,
            @NonNull final LinearLayout btnGenerate2, @NonNull final RoundedImageView imgPreview,
            @NonNull final FrameLayout imgPreviewBack, @NonNull final ImageView imgPreviewShare,
            @NonNull final LinearLayout linearLayout, @NonNull final RecyclerView rvImages,
            @NonNull final FrameLayout statusBar, @NonNull final TextViewApp tvLoadingAd,
            @NonNull final TextView tvPreviewTitle, @NonNull final TextViewApp tvProcess,
            @NonNull final TextViewApp tvProcess2, @NonNull final ImageView tvWatchAd) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnGenerate = btnGenerate;
        this.btnGenerate2 = btnGenerate2;
        this.imgPreview = imgPreview;
        this.imgPreviewBack = imgPreviewBack;
        this.imgPreviewShare = imgPreviewShare;
        this.linearLayout = linearLayout;
        this.rvImages = rvImages;
        this.statusBar = statusBar;
        this.tvLoadingAd = tvLoadingAd;
        this.tvPreviewTitle = tvPreviewTitle;
        this.tvProcess = tvProcess;
        this.tvProcess2 = tvProcess2;
        this.tvWatchAd = tvWatchAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root's layout_*
     * attributes get no parent to resolve against.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false on purpose: with true the inflater would return the parent, and
        // bind would then search from the wrong root and cast the parent to ConstraintLayout.
        final View root = inflater.inflate(R.layout.activity_preview, parent, false);
        // The parent is only dereferenced here, so it may be null when attachToParent is false but
        // must be non-null when it is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The id is updated before each lookup so that it still holds the failing one after a
        // break. For example, with tvProcess missing from the layout, the eleven lookups before it
        // succeed, the block is left with id equal to R.id.tvProcess, and the later lookups for
        // tvProcess2 and tvWatchAd never run.
        missingId: {
            id = R.id.adViewContainer;
            // The lookup's generic result is cast to the local's declared type, so a view of an
            // unrelated class under this id throws ClassCastException instead of taking the null
            // break.
            final FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) break missingId;

            id = R.id.btnGenerate;
            final LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) break missingId;

            id = R.id.btnGenerate2;
            final LinearLayout btnGenerate2 = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate2 == null) break missingId;

            id = R.id.imgPreview;
            final RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) break missingId;

            id = R.id.imgPreviewBack;
            final FrameLayout imgPreviewBack = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewBack == null) break missingId;

            id = R.id.imgPreviewShare;
            final ImageView imgPreviewShare = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewShare == null) break missingId;

            id = R.id.linearLayout;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missingId;

            id = R.id.rvImages;
            final RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) break missingId;

            id = R.id.statusBar;
            final FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) break missingId;

            id = R.id.tvLoadingAd;
            final TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAd == null) break missingId;

            id = R.id.tvPreviewTitle;
            // Declared as a plain TextView, unlike the TextViewApp fields, so any TextView
            // subclass in the layout under this id satisfies the cast.
            final TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTitle == null) break missingId;

            id = R.id.tvProcess;
            final TextViewApp tvProcess = ViewBindings.findChildViewById(rootView, id);
            if (tvProcess == null) break missingId;

            id = R.id.tvProcess2;
            final TextViewApp tvProcess2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProcess2 == null) break missingId;

            id = R.id.tvWatchAd;
            final ImageView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) break missingId;

            // Runs only after all fourteen views are found; the root must itself be a
            // ConstraintLayout or this cast throws.
            return new ActivityPreviewBinding((ConstraintLayout) rootView, adViewContainer, btnGenerate, btnGenerate2, imgPreview, imgPreviewBack, imgPreviewShare, linearLayout, rvImages, statusBar, tvLoadingAd, tvPreviewTitle, tvProcess, tvProcess2, tvWatchAd);
        }
        // Converts the failing id to its resource name so that the message reads like "Missing
        // required view with ID: " followed by the package name and id/tvProcess in the example
        // above.
        final String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, and views already found are simply
        // dropped, with no binding built and nothing returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
