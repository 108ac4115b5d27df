/*
 * Binds the activity_category layout, whose eight required children include two RecyclerViews, two
 * LinearLayouts, a back FrameLayout and two TextViewApp views. Both inflate overloads hand the
 * inflated root to bind, which looks the children up in sequence. The root ConstraintLayout fills
 * both the private rootView and the public root field.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCategoryBinding implements ViewBinding
{
    public final LinearLayout bottom;
    public final TextViewApp btnPremium;
    public final LinearLayout header;
    public final FrameLayout imgBack;
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView. bind passes the single root cast into both parameters, so this
     * public field is another route to the layout root.
     */
    public final ConstraintLayout root;
    public final RecyclerView rvCartoonStyle;
    public final RecyclerView rvCategories;
    public final FrameLayout statusBar;
    public final TextViewApp tvHeader;
    
    private ActivityCategoryBinding(final ConstraintLayout rootView, final LinearLayout bottom, final TextViewApp btnPremium, final LinearLayout header, final FrameLayout imgBack, final ConstraintLayout root, final RecyclerView rvCartoonStyle, final RecyclerView rvCategories, final FrameLayout statusBar, final TextViewApp tvHeader) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnPremium = btnPremium;
        this.header = header;
        this.imgBack = imgBack;
        this.root = root;
        this.rvCartoonStyle = rvCartoonStyle;
        this.rvCategories = rvCategories;
        this.statusBar = statusBar;
        this.tvHeader = tvHeader;
    }
    
    /**
     * Lookups are nested, each inside the null check of the one before. The shared id variable
     * records the current ID so the throw can name it.
     */
    public static ActivityCategoryBinding bind(final View view) {
        int id = R.id.bottom;
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.btnPremium;
            final TextViewApp textViewApp = (TextViewApp)ViewBindings.findChildViewById(view, id);
            if (textViewApp != null) {
                id = R.id.header;
                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.imgBack;
                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        // The root cast sits between the imgBack and rvCartoonStyle lookups. A
                        // root of the wrong class therefore raises ClassCastException before the
                        // two RecyclerViews are looked up.
                        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                        id = R.id.rvCartoonStyle;
                        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.rvCategories;
                            final RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(view, id);
                            if (recyclerView2 != null) {
                                id = R.id.statusBar;
                                final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    id = R.id.tvHeader;
                                    final TextViewApp textViewApp2 = (TextViewApp)ViewBindings.findChildViewById(view, id);
                                    if (textViewApp2 != null) {
                                        return new ActivityCategoryBinding(constraintLayout, linearLayout, textViewApp, linearLayout2, frameLayout, constraintLayout, recyclerView, recyclerView2, frameLayout2, textViewApp2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to rvCartoonStyle is found but rvCategories is absent, id is
        // R.id.rvCategories and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ActivityCategoryBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no parent-derived layout params and comes back
        // detached.
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityCategoryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The layout is inflated with attach set to false and then added by hand, so bind receives
        // the layout root. At this step viewGroup, when given, only supplies layout params.
        final View inflate = layoutInflater.inflate(R.layout.activity_category, viewGroup, false);
        // Requires a non-null viewGroup when attachToParent is true.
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
