/*
 * Binds the layout_premium_package layout to typed fields for its three package rows and their
 * labels. The rows are a week option, a year option and a lifetime option, each with a
 * LinearLayout, a FrameLayout, and name and price TextViewApp labels. The week row also has a
 * discount price label, and there is a bestSale label and a RelativeLayout. The inflate overloads
 * build the tree and pass it to bind. bind looks up fifteen children by ID, takes llPremiumPackage
 * as the root itself, and throws on the first child that is absent. All seventeen views are then
 * stored in final fields through the private constructor.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPremiumPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewApp bestSale;

    @NonNull
    public final FrameLayout flPremiumLifetime;

    @NonNull
    public final FrameLayout flPremiumWeek;

    @NonNull
    public final FrameLayout flPremiumYear;

    @NonNull
    public final LinearLayout llPremiumLifetime;

    /**
     * Holds the same object as rootView, so this field and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llPremiumPackage;

    @NonNull
    public final LinearLayout llPremiumWeek;

    @NonNull
    public final LinearLayout llPremiumYear;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextViewApp tvPremiumLifetimeName;

    @NonNull
    public final TextViewApp tvPremiumLifetimePrice;

    @NonNull
    public final TextViewApp tvPremiumWeekDiscountPrice;

    @NonNull
    public final TextViewApp tvPremiumWeekName;

    @NonNull
    public final TextViewApp tvPremiumWeekPrice;

    @NonNull
    public final TextViewApp tvPremiumYearName;

    @NonNull
    public final TextViewApp tvPremiumYearPrice;

    /**
     * Only bind constructs this, passing the root twice: once as rootView and once as
     * llPremiumPackage.
     */
    private LayoutPremiumPackageBinding(@NonNull LinearLayout rootView, @NonNull TextViewApp bestSale,
            @NonNull FrameLayout flPremiumLifetime, @NonNull FrameLayout flPremiumWeek,
            @NonNull FrameLayout flPremiumYear, @NonNull LinearLayout llPremiumLifetime,
            @NonNull LinearLayout llPremiumPackage, @NonNull LinearLayout llPremiumWeek,
            @NonNull LinearLayout llPremiumYear, @NonNull RelativeLayout relativeLayout2,
            @NonNull TextViewApp tvPremiumLifetimeName, @NonNull TextViewApp tvPremiumLifetimePrice,
            @NonNull TextViewApp tvPremiumWeekDiscountPrice, @NonNull TextViewApp tvPremiumWeekName,
            @NonNull TextViewApp tvPremiumWeekPrice, @NonNull TextViewApp tvPremiumYearName,
            @NonNull TextViewApp tvPremiumYearPrice) {
         this.rootView = rootView;
         this.bestSale = bestSale;
         this.flPremiumLifetime = flPremiumLifetime;
         this.flPremiumWeek = flPremiumWeek;
         this.flPremiumYear = flPremiumYear;
         this.llPremiumLifetime = llPremiumLifetime;
         this.llPremiumPackage = llPremiumPackage;
         this.llPremiumWeek = llPremiumWeek;
         this.llPremiumYear = llPremiumYear;
         this.relativeLayout2 = relativeLayout2;
         this.tvPremiumLifetimeName = tvPremiumLifetimeName;
         this.tvPremiumLifetimePrice = tvPremiumLifetimePrice;
         this.tvPremiumWeekDiscountPrice = tvPremiumWeekDiscountPrice;
         this.tvPremiumWeekName = tvPremiumWeekName;
         this.tvPremiumWeekPrice = tvPremiumWeekPrice;
         this.tvPremiumYearName = tvPremiumYearName;
         this.tvPremiumYearPrice = tvPremiumYearPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPremiumPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPremiumPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout parameters during inflation. Attaching happens
        // separately, so the returned root is the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.layout_premium_package, parent, false);
        // Calls addView on parent directly, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPremiumPackageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves id holding the first missing child's ID.
        // The order runs bestSale, the FrameLayouts, then the LinearLayouts, relativeLayout2 and
        // the TextViewApp labels.
        missingId: {
            id = R.id.bestSale;
            TextViewApp bestSale = ViewBindings.findChildViewById(rootView, id);
            if (bestSale == null) {
                break missingId;
            }

            id = R.id.flPremiumLifetime;
            FrameLayout flPremiumLifetime = ViewBindings.findChildViewById(rootView, id);
            if (flPremiumLifetime == null) {
                break missingId;
            }

            id = R.id.flPremiumWeek;
            FrameLayout flPremiumWeek = ViewBindings.findChildViewById(rootView, id);
            if (flPremiumWeek == null) {
                break missingId;
            }

            id = R.id.flPremiumYear;
            FrameLayout flPremiumYear = ViewBindings.findChildViewById(rootView, id);
            if (flPremiumYear == null) {
                break missingId;
            }

            id = R.id.llPremiumLifetime;
            LinearLayout llPremiumLifetime = ViewBindings.findChildViewById(rootView, id);
            if (llPremiumLifetime == null) {
                break missingId;
            }

            // The root is taken as the package container without a lookup, so it can never be
            // reported missing. If the root is not a LinearLayout, this cast throws
            // ClassCastException, after bestSale and the lifetime views were already found.
            LinearLayout llPremiumPackage = (LinearLayout) rootView;

            id = R.id.llPremiumWeek;
            LinearLayout llPremiumWeek = ViewBindings.findChildViewById(rootView, id);
            if (llPremiumWeek == null) {
                break missingId;
            }

            id = R.id.llPremiumYear;
            LinearLayout llPremiumYear = ViewBindings.findChildViewById(rootView, id);
            if (llPremiumYear == null) {
                break missingId;
            }

            // relativeLayout2 is required like every other child here; its absence stops binding
            // even though the price labels are not yet checked.
            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.tvPremiumLifetimeName;
            TextViewApp tvPremiumLifetimeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumLifetimeName == null) {
                break missingId;
            }

            id = R.id.tvPremiumLifetimePrice;
            TextViewApp tvPremiumLifetimePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumLifetimePrice == null) {
                break missingId;
            }

            // Only the week row has a discount price label; the year and lifetime rows bind just a
            // name and a price.
            id = R.id.tvPremiumWeekDiscountPrice;
            TextViewApp tvPremiumWeekDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumWeekDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tvPremiumWeekName;
            TextViewApp tvPremiumWeekName = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumWeekName == null) {
                break missingId;
            }

            id = R.id.tvPremiumWeekPrice;
            TextViewApp tvPremiumWeekPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumWeekPrice == null) {
                break missingId;
            }

            id = R.id.tvPremiumYearName;
            TextViewApp tvPremiumYearName = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumYearName == null) {
                break missingId;
            }

            id = R.id.tvPremiumYearPrice;
            TextViewApp tvPremiumYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumYearPrice == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several
            // neighbouring parameters share a type, so a swap would still compile but bind the
            // wrong views.
            return new LayoutPremiumPackageBinding((LinearLayout) rootView, bestSale, flPremiumLifetime,
                    flPremiumWeek, flPremiumYear, llPremiumLifetime, llPremiumPackage, llPremiumWeek, llPremiumYear,
                    relativeLayout2, tvPremiumLifetimeName, tvPremiumLifetimePrice, tvPremiumWeekDiscountPrice,
                    tvPremiumWeekName, tvPremiumWeekPrice, tvPremiumYearName, tvPremiumYearPrice);
        }
        // Example: if all views up to tvPremiumWeekName resolve but tvPremiumWeekPrice does not,
        // id is R.id.tvPremiumWeekPrice, and its resource name is appended to "Missing required
        // view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
