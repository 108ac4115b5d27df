/*
 * Wraps the activity_premium layout in an object whose public final fields point at twelve of its
 * views, one of which is held as a nested LayoutPremiumPackageBinding rather than as a raw view.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated tree to bind. Both routes end in bind, which looks up every id in a fixed order and
 * calls the private constructor only after all of them are found. As a result, a returned instance
 * never holds a null field, and a layout lacking any of these ids fails at bind time instead of at
 * first use.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as the layout's LinearLayoutCompat root; it is kept private
     * and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextViewApp bestSale;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final FrameLayout imgBack;

    /**
     * Holds the binding built over the included package layout, not the included view itself, so
     * that layout's inner views are reached through this field's own fields.
     */
    @NonNull
    public final LayoutPremiumPackageBinding itemPremiumPackage;

    @NonNull
    public final TextViewApp next;

    @NonNull
    public final TextViewApp textView12;

    @NonNull
    public final TextViewApp textView15;

    @NonNull
    public final TextViewApp tvBuyPremium;

    @NonNull
    public final TextViewApp tvPolicy;

    @NonNull
    public final TextViewApp tvPremiumRestore;

    @NonNull
    public final TextViewApp tvTerms;

    @NonNull
    public final ImageView videoBanner;

    /**
     * Private so that only bind can create an instance, and bind calls it only after every
     * argument has been found; the constructor just stores the references.
     */
    private ActivityPremiumBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final TextViewApp bestSale, @NonNull final ImageView imageView12,
            @NonNull final FrameLayout imgBack,
            @NonNull final LayoutPremiumPackageBinding itemPremiumPackage,
            @NonNull final TextViewApp next, @NonNull final TextViewApp textView12,
            @NonNull final TextViewApp textView15, @NonNull final TextViewApp tvBuyPremium,
            @NonNull final TextViewApp tvPolicy, @NonNull final TextViewApp tvPremiumRestore,
            @NonNull final TextViewApp tvTerms, @NonNull final ImageView videoBanner) {
        this.rootView = rootView;
        this.bestSale = bestSale;
        this.imageView12 = imageView12;
        this.imgBack = imgBack;
        this.itemPremiumPackage = itemPremiumPackage;
        this.next = next;
        this.textView12 = textView12;
        this.textView15 = textView15;
        this.tvBuyPremium = tvBuyPremium;
        this.tvPolicy = tvPolicy;
        this.tvPremiumRestore = tvPremiumRestore;
        this.tvTerms = tvTerms;
        this.videoBanner = videoBanner;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot always false so that the call returns the layout's own root,
        // which bind needs, instead of the parent; passing the parent still lets the inflater
        // build the root's layout params from it.
        final View root = inflater.inflate(R.layout.activity_premium, parent, false);
        // Attaching is done by hand here, so a true flag with a null parent ends in a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores the id it is about to look up before searching, so at any break the id
        // names exactly the view that was not found. For example, if tvPolicy is absent, the eight
        // earlier lookups succeed and id is R.id.tvPolicy when the block is left.
        missingId: {
            id = R.id.bestSale;
            final TextViewApp bestSale = ViewBindings.findChildViewById(rootView, id);
            if (bestSale == null) break missingId;

            id = R.id.imageView12;
            final ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) break missingId;

            id = R.id.imgBack;
            final FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;

            id = R.id.itemPremiumPackage;
            final View itemPremiumPackage = ViewBindings.findChildViewById(rootView, id);
            if (itemPremiumPackage == null) break missingId;
            // The included view is wrapped in its nested binding as soon as it is found, before
            // the remaining lookups run.
            final LayoutPremiumPackageBinding binditemPremiumPackage = LayoutPremiumPackageBinding.bind(itemPremiumPackage);

            id = R.id.next;
            final TextViewApp next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) break missingId;

            id = R.id.textView12;
            final TextViewApp textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) break missingId;

            id = R.id.textView15;
            final TextViewApp textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) break missingId;

            id = R.id.tvBuyPremium;
            final TextViewApp tvBuyPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPremium == null) break missingId;

            id = R.id.tvPolicy;
            final TextViewApp tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) break missingId;

            id = R.id.tvPremiumRestore;
            final TextViewApp tvPremiumRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumRestore == null) break missingId;

            id = R.id.tvTerms;
            final TextViewApp tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) break missingId;

            id = R.id.videoBanner;
            final ImageView videoBanner = ViewBindings.findChildViewById(rootView, id);
            if (videoBanner == null) break missingId;

            // Reached only when all twelve lookups succeeded; the cast assumes the layout's root
            // is a LinearLayoutCompat and throws ClassCastException otherwise.
            return new ActivityPremiumBinding((LinearLayoutCompat) rootView, bestSale, imageView12, imgBack, binditemPremiumPackage, next, textView12, textView15, tvBuyPremium, tvPolicy, tvPremiumRestore, tvTerms, videoBanner);
        }
        // Turns the numeric id into its package:type/entry resource name, so the message names the
        // missing view instead of giving a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
