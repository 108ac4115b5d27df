/*
 * Binds the views of the headshot result screen to typed fields, so callers can reach them without
 * doing their own lookups. A caller gets an instance from one of the inflate methods, which create
 * the activity_headshot_result layout and hand its root to bind. A caller can also call bind
 * directly on a root that is already inflated. bind resolves every required child id in a fixed
 * order. It either returns a binding with every field filled or throws an exception naming the
 * first id it could not find. After construction the instance only holds references and never
 * searches the view tree again.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ImageBeforeAfterSlider;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor. The binding therefore reflects the view
 * tree at bind time; a view swapped into the hierarchy later is not picked up.
 */
public final class ActivityHeadshotResultBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires. Its declared type must
     * agree with the cast bind applies to the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewApp btnChangePhoto;

    @NonNull
    public final AppCompatImageView btnSave;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final ImageBeforeAfterSlider ibasPreview;

    @NonNull
    public final FrameLayout imgBack;

    @NonNull
    public final ImageView imgCloseWaterMark;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgMaskLogo;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llMainTool2;

    @NonNull
    public final LinearLayout llMoreStyle;

    @NonNull
    public final RelativeLayout rlCloseWaterMark;

    @NonNull
    public final RelativeLayout rlViewBeauty;

    @NonNull
    public final RelativeLayout rlViewWaterRoot;

    @NonNull
    public final RecyclerView rvCartoonStyle;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final RelativeLayout viewAdd;

    /**
     * Private, so instances come only from bind, after every argument was found non-null.
     */
    private ActivityHeadshotResultBinding(@NonNull RelativeLayout rootView, @NonNull TextViewApp btnChangePhoto,
            @NonNull AppCompatImageView btnSave, @NonNull FrameLayout flPreview,
            @NonNull ImageBeforeAfterSlider ibasPreview, @NonNull FrameLayout imgBack,
            @NonNull ImageView imgCloseWaterMark, @NonNull ImageView imgLogo, @NonNull ImageView imgMaskLogo,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llMainTool2, @NonNull LinearLayout llMoreStyle,
            @NonNull RelativeLayout rlCloseWaterMark, @NonNull RelativeLayout rlViewBeauty,
            @NonNull RelativeLayout rlViewWaterRoot, @NonNull RecyclerView rvCartoonStyle,
            @NonNull FrameLayout statusBar, @NonNull RelativeLayout viewAdd) {
        this.rootView = rootView;
        this.btnChangePhoto = btnChangePhoto;
        this.btnSave = btnSave;
        this.flPreview = flPreview;
        this.ibasPreview = ibasPreview;
        this.imgBack = imgBack;
        this.imgCloseWaterMark = imgCloseWaterMark;
        this.imgLogo = imgLogo;
        this.imgMaskLogo = imgMaskLogo;
        this.linearLayout = linearLayout;
        this.llMainTool2 = llMainTool2;
        this.llMoreStyle = llMoreStyle;
        this.rlCloseWaterMark = rlCloseWaterMark;
        this.rlViewBeauty = rlViewBeauty;
        this.rlViewWaterRoot = rlViewWaterRoot;
        this.rvCartoonStyle = rvCartoonStyle;
        this.statusBar = statusBar;
        this.viewAdd = viewAdd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeadshotResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent. The XML root's layout params are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeadshotResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the parent only supplies layout
        // params. Attaching happens below, which keeps root as the layout's own top view; inflate
        // would return the parent instead if it attached.
        View root = inflater.inflate(R.layout.activity_headshot_result, parent, false);
        // attachToParent may be true only when parent is non-null, because parent is used here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeadshotResultBinding bind(@NonNull View rootView) {
        // id always holds the id most recently searched. When a lookup fails and control leaves
        // the block, id names exactly the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. The code after
        // the block therefore runs only on failure.
        missingId: {
            // Lookups stop at the first miss. For example, if btnChangePhoto and btnSave are found
            // but flPreview is not, id equals R.id.flPreview when the block is left, and the later
            // views are never searched.
            id = R.id.btnChangePhoto;
            TextViewApp btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhoto == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.flPreview;
            FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
            if (flPreview == null) {
                break missingId;
            }

            id = R.id.ibasPreview;
            ImageBeforeAfterSlider ibasPreview = ViewBindings.findChildViewById(rootView, id);
            if (ibasPreview == null) {
                break missingId;
            }

            id = R.id.imgBack;
            FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgCloseWaterMark;
            ImageView imgCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseWaterMark == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.imgMaskLogo;
            ImageView imgMaskLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgMaskLogo == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.llMainTool2;
            LinearLayout llMainTool2 = ViewBindings.findChildViewById(rootView, id);
            if (llMainTool2 == null) {
                break missingId;
            }

            id = R.id.llMoreStyle;
            LinearLayout llMoreStyle = ViewBindings.findChildViewById(rootView, id);
            if (llMoreStyle == null) {
                break missingId;
            }

            id = R.id.rlCloseWaterMark;
            RelativeLayout rlCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (rlCloseWaterMark == null) {
                break missingId;
            }

            id = R.id.rlViewBeauty;
            RelativeLayout rlViewBeauty = ViewBindings.findChildViewById(rootView, id);
            if (rlViewBeauty == null) {
                break missingId;
            }

            id = R.id.rlViewWaterRoot;
            RelativeLayout rlViewWaterRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlViewWaterRoot == null) {
                break missingId;
            }

            id = R.id.rvCartoonStyle;
            RecyclerView rvCartoonStyle = ViewBindings.findChildViewById(rootView, id);
            if (rvCartoonStyle == null) {
                break missingId;
            }

            id = R.id.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.viewAdd;
            RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a RelativeLayout fails
            // here with ClassCastException instead of the missing-view error.
            return new ActivityHeadshotResultBinding((RelativeLayout) rootView, btnChangePhoto, btnSave, flPreview,
                    ibasPreview, imgBack, imgCloseWaterMark, imgLogo, imgMaskLogo, linearLayout, llMainTool2,
                    llMoreStyle, rlCloseWaterMark, rlViewBeauty, rlViewWaterRoot, rvCartoonStyle, statusBar, viewAdd);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends in something like id/flPreview rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
