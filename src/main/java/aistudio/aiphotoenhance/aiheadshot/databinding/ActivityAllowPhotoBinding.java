/*
 * Binds the activity_allow_photo layout. Both inflate overloads pass the inflated root to bind,
 * which looks up three required children and builds the binding only when all are present. The
 * root ConstraintLayout itself fills two fields, rootView and bottomSheetRecommend.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ads.BannerNativeBottom;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllowPhotoBinding implements ViewBinding
{
    public final BannerNativeBottom adViewContainer;
    public final TextViewApp btnAllow;
    public final ConstraintLayout bottomSheetRecommend;
    public final TextViewApp header2;
    private final ConstraintLayout rootView;
    
    private ActivityAllowPhotoBinding(final ConstraintLayout rootView, final BannerNativeBottom adViewContainer, final ConstraintLayout bottomSheetRecommend, final TextViewApp btnAllow, final TextViewApp header2) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bottomSheetRecommend = bottomSheetRecommend;
        this.btnAllow = btnAllow;
        this.header2 = header2;
    }
    
    public static ActivityAllowPhotoBinding bind(final View view) {
        int id = R.id.adViewContainer;
        final BannerNativeBottom bannerNativeBottom = (BannerNativeBottom)ViewBindings.findChildViewById(view, id);
        if (bannerNativeBottom != null) {
            // The root is cast here, after only adViewContainer has been found. A root of another
            // class therefore fails with ClassCastException before btnAllow or header2 are
            // checked.
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            id = R.id.btnAllow;
            final TextViewApp textViewApp = (TextViewApp)ViewBindings.findChildViewById(view, id);
            if (textViewApp != null) {
                id = R.id.header2;
                final TextViewApp textViewApp2 = (TextViewApp)ViewBindings.findChildViewById(view, id);
                if (textViewApp2 != null) {
                    // constraintLayout is passed twice, so bottomSheetRecommend and getRoot return
                    // the same object, and changes made through one show through the other.
                    return new ActivityAllowPhotoBinding(constraintLayout, bannerNativeBottom, constraintLayout, textViewApp, textViewApp2);
                }
            }
        }
        // id holds whichever of the three IDs was looked up last, which is the first one found
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ActivityAllowPhotoBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityAllowPhotoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Attach is passed as false and the view is added by hand, so bind gets the layout root.
        // An attachToParent of true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.activity_allow_photo, viewGroup, false);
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
