/*
 * Binds the views of the activity_ai_aging_result layout to typed final fields, so callers reach
 * each child without doing their own lookups and casts. Both inflate overloads inflate the layout
 * and hand the resulting root to bind. bind looks up sixteen required children one at a time and
 * stops at the first one that is absent. Only when all sixteen are found does it cast the root to
 * RelativeLayout and call the private constructor, which stores each view in a field. Otherwise it
 * throws.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.view.slide.ZoomImageView;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiAgingResultBinding implements ViewBinding
{
    public final TextViewApp btnChangePhoto;
    public final AppCompatImageView btnSave;
    public final FrameLayout flPreview;
    /**
     * ZoomImageView is a project view class. bind casts the image_view lookup to it, so the layout
     * must declare that type under this ID.
     */
    public final ZoomImageView imageView;
    public final FrameLayout imgBack;
    public final FrameLayout imgCloseWaterMark;
    public final TextViewApp imgCloseWaterMarkLayout;
    public final AppCompatImageView imgView;
    public final LinearLayout linearLayout;
    public final LinearLayout llMainTool2;
    public final ConstraintLayout llMoreStyle;
    public final RecyclerView rvResult;
    /**
     * Holds the view passed to bind and is exposed only through getRoot. Every other field's view
     * was found under it.
     */
    private final RelativeLayout rootView;
    public final FrameLayout statusBar;
    public final TextViewApp tv1;
    public final TextViewApp tv2;
    public final RelativeLayout viewAdd;
    
    /**
     * Reached only from bind, after each of the sixteen lookups has returned a non-null view, so
     * no field of a built binding is null. Adding a view means adding a parameter here and a
     * matching argument, in the same position, in bind's constructor call.
     */
    private ActivityAiAgingResultBinding(final RelativeLayout rootView, final TextViewApp btnChangePhoto, final AppCompatImageView btnSave, final FrameLayout flPreview, final ZoomImageView imageView, final FrameLayout imgBack, final FrameLayout imgCloseWaterMark, final TextViewApp imgCloseWaterMarkLayout, final AppCompatImageView imgView, final LinearLayout linearLayout, final LinearLayout llMainTool2, final ConstraintLayout llMoreStyle, final RecyclerView rvResult, final FrameLayout statusBar, final TextViewApp tv1, final TextViewApp tv2, final RelativeLayout viewAdd) {
        this.rootView = rootView;
        this.btnChangePhoto = btnChangePhoto;
        this.btnSave = btnSave;
        this.flPreview = flPreview;
        this.imageView = imageView;
        this.imgBack = imgBack;
        this.imgCloseWaterMark = imgCloseWaterMark;
        this.imgCloseWaterMarkLayout = imgCloseWaterMarkLayout;
        this.imgView = imgView;
        this.linearLayout = linearLayout;
        this.llMainTool2 = llMainTool2;
        this.llMoreStyle = llMoreStyle;
        this.rvResult = rvResult;
        this.statusBar = statusBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.viewAdd = viewAdd;
    }
    
    /**
     * Each lookup is nested inside the null check of the one before it. The first absent child
     * therefore ends the walk, and control falls through to the throw below. The view passed in
     * must be the layout's RelativeLayout root.
     */
    public static ActivityAiAgingResultBinding bind(final View view) {
        // id is reassigned before every lookup and read only by the throw, so on failure it holds
        // the ID of the child that was missing.
        int id = R.id.btn_change_photo;
        // The cast comes right after the lookup. A view found with this ID but of another class
        // raises ClassCastException here rather than the missing-view exception.
        final TextViewApp textViewApp = (TextViewApp)ViewBindings.findChildViewById(view, id);
        if (textViewApp != null) {
            id = R.id.btnSave;
            final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.flPreview;
                final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.image_view;
                    final ZoomImageView zoomImageView = (ZoomImageView)ViewBindings.findChildViewById(view, id);
                    if (zoomImageView != null) {
                        id = R.id.imgBack;
                        final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.imgCloseWaterMark;
                            final FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                            if (frameLayout3 != null) {
                                id = R.id.imgCloseWaterMark_layout;
                                final TextViewApp textViewApp2 = (TextViewApp)ViewBindings.findChildViewById(view, id);
                                if (textViewApp2 != null) {
                                    id = R.id.img_view;
                                    final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.linearLayout;
                                        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                        if (linearLayout != null) {
                                            id = R.id.llMainTool2;
                                            final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                            if (linearLayout2 != null) {
                                                id = R.id.llMoreStyle;
                                                final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout != null) {
                                                    id = R.id.rvResult;
                                                    final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.statusBar;
                                                        final FrameLayout frameLayout4 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                                        if (frameLayout4 != null) {
                                                            id = R.id.tv1;
                                                            final TextViewApp textViewApp3 = (TextViewApp)ViewBindings.findChildViewById(view, id);
                                                            if (textViewApp3 != null) {
                                                                id = R.id.tv2;
                                                                final TextViewApp textViewApp4 = (TextViewApp)ViewBindings.findChildViewById(view, id);
                                                                if (textViewApp4 != null) {
                                                                    id = R.id.viewAdd;
                                                                    final RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                                                    if (relativeLayout != null) {
                                                                        // All sixteen children were found at this point. The
                                                                        // root itself must be a RelativeLayout or this cast
                                                                        // fails, because it becomes rootView.
                                                                        return new ActivityAiAgingResultBinding((RelativeLayout)view, textViewApp, appCompatImageView, frameLayout, zoomImageView, frameLayout2, frameLayout3, textViewApp2, appCompatImageView2, linearLayout, linearLayout2, constraintLayout, recyclerView, frameLayout4, textViewApp3, textViewApp4, relativeLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_change_photo and btnSave are present but flPreview is absent, id was
        // last set to R.id.flPreview. The message then ends with that ID's full resource name, in
        // the package:id/name form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * No parent is passed, so LayoutInflater cannot derive layout params from a parent for the
     * root, and the view comes back detached.
     */
    public static ActivityAiAgingResultBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityAiAgingResultBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Attach is always passed as false and the view is added by hand afterwards. That way bind
        // receives the inflated layout root, not the parent that LayoutInflater returns when it
        // attaches. A non-null viewGroup still supplies the root's layout params.
        final View inflate = layoutInflater.inflate(R.layout.activity_ai_aging_result, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Returns the root with its concrete RelativeLayout type, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
