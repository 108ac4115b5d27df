/*
 * Gives typed access to the views of the crop screen layout. Both inflate overloads pass the
 * inflated root to bind, which finds eight required children, and the private constructor stores
 * them along with the root. bind casts the root to ConstraintLayout only after the last lookup. A
 * missing child ends the walk with a NullPointerException naming that child's ID.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ads.BannerNativeBottom;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.cropimage.view.ImageCropView;

/**
 * Holds the views of R.layout.activity_crop_image_ai_aging, including the ImageCropView from
 * com.callerix.cropimage and the ProgressBar loading. Every child is null-checked before the
 * constructor runs.
 */
public final class ActivityCropImageAiAgingBinding implements ViewBinding
{
    /**
     * BannerNativeBottom is a project class. bind casts the adViewContainer lookup to it, so the
     * layout must declare that type under this ID.
     */
    public final BannerNativeBottom adViewContainer;
    public final TextViewApp btnDone;
    /**
     * Field names follow the IDs only loosely. This one comes from R.id.imageCropView, while
     * btnDone and layoutHeader come from btn_done and layout_header.
     */
    public final ImageCropView imageCropView;
    public final FrameLayout imgBack;
    public final ConstraintLayout layoutHeader;
    public final ProgressBar loading;
    /**
     * Set to the view handed to bind and exposed through getRoot. It is not one of the looked-up
     * children.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout statusBar;
    public final TextViewApp tvResultHeader;
    
    private ActivityCropImageAiAgingBinding(final ConstraintLayout rootView, final BannerNativeBottom adViewContainer, final TextViewApp btnDone, final ImageCropView imageCropView, final FrameLayout imgBack, final ConstraintLayout layoutHeader, final ProgressBar loading, final FrameLayout statusBar, final TextViewApp tvResultHeader) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnDone = btnDone;
        this.imageCropView = imageCropView;
        this.imgBack = imgBack;
        this.layoutHeader = layoutHeader;
        this.loading = loading;
        this.statusBar = statusBar;
        this.tvResultHeader = tvResultHeader;
    }
    
    /**
     * The first lookup is adViewContainer and the last is tvResultHeader. Each runs only inside
     * the previous null check, so a failure stops at the first absent child.
     */
    public static ActivityCropImageAiAgingBinding bind(final View view) {
        int id = R.id.adViewContainer;
        final BannerNativeBottom bannerNativeBottom = (BannerNativeBottom)ViewBindings.findChildViewById(view, id);
        if (bannerNativeBottom != null) {
            id = R.id.btn_done;
            final TextViewApp textViewApp = (TextViewApp)ViewBindings.findChildViewById(view, id);
            if (textViewApp != null) {
                id = R.id.imageCropView;
                final ImageCropView imageCropView = (ImageCropView)ViewBindings.findChildViewById(view, id);
                if (imageCropView != null) {
                    id = R.id.imgBack;
                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.layout_header;
                        final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.loading;
                            final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.statusBar;
                                final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    id = R.id.tvResultHeader;
                                    final TextViewApp textViewApp2 = (TextViewApp)ViewBindings.findChildViewById(view, id);
                                    if (textViewApp2 != null) {
                                        // Arguments are positional and must follow the
                                        // constructor's parameter order. With two TextViewApp and
                                        // two FrameLayout arguments, a swap between same-typed
                                        // views would still compile.
                                        return new ActivityCropImageAiAgingBinding((ConstraintLayout)view, bannerNativeBottom, textViewApp, imageCropView, frameLayout, constraintLayout, progressBar, frameLayout2, textViewApp2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with adViewContainer and btn_done present but imageCropView absent, id was last
        // set to R.id.imageCropView, so getResourceName yields that entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ActivityCropImageAiAgingBinding inflate(final LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is left detached with no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityCropImageAiAgingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Attach stays false here and addView runs afterwards, which keeps bind on the inflated
        // root rather than the parent. An attachToParent of true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.activity_crop_image_ai_aging, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
