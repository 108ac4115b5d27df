/*
 * Gives the headshot preview activity typed handles to sixteen views in its layout. They include
 * an ad container, a native-ad TemplateView, a ViewPager2 and a RoundedImageView preview. inflate
 * builds the tree from activity_headshot_preview and passes the root to bind. bind checks each
 * required view in turn and constructs the binding only after all sixteen are found. None of these
 * views is wrapped in a nested binding, and the root must be a LinearLayoutCompat because bind
 * casts it.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityHeadshotPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Container looked up by id adViewContainer, typed as FrameLayout.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final CardView btnChangePhoto;

    @NonNull
    public final LinearLayout btnGenerate;

    @NonNull
    public final FrameLayout chooseGender;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final FrameLayout imgBack;

    @NonNull
    public final RoundedImageView imgPreview;

    /**
     * Bound from the id my_template, unlike the camel-case ids used for the other fields.
     */
    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextViewApp timesRemaining;

    @NonNull
    public final TextViewApp tvLoadingAd;

    @NonNull
    public final ImageView tvWatchAd;

    @NonNull
    public final RelativeLayout viewAdd;

    /**
     * The last view checked in bind, so it is reported missing only after all fifteen earlier
     * views were found.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind. Arguments are positional and several share a type
     * (FrameLayout, ImageView, RelativeLayout, TextViewApp), so the call in bind must match this
     * order. A swap would still compile but bind views to the wrong fields.
     */
    private ActivityHeadshotPreviewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout adViewContainer, @NonNull LinearLayout bottom,
            @NonNull CardView btnChangePhoto, @NonNull LinearLayout btnGenerate,
            @NonNull FrameLayout chooseGender, @NonNull ImageView gender,
            @NonNull RelativeLayout header, @NonNull FrameLayout imgBack,
            @NonNull RoundedImageView imgPreview, @NonNull TemplateView myTemplate,
            @NonNull FrameLayout statusBar, @NonNull TextViewApp timesRemaining,
            @NonNull TextViewApp tvLoadingAd, @NonNull ImageView tvWatchAd,
            @NonNull RelativeLayout viewAdd, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bottom = bottom;
        this.btnChangePhoto = btnChangePhoto;
        this.btnGenerate = btnGenerate;
        this.chooseGender = chooseGender;
        this.gender = gender;
        this.header = header;
        this.imgBack = imgBack;
        this.imgPreview = imgPreview;
        this.myTemplate = myTemplate;
        this.statusBar = statusBar;
        this.timesRemaining = timesRemaining;
        this.tvLoadingAd = tvLoadingAd;
        this.tvWatchAd = tvWatchAd;
        this.viewAdd = viewAdd;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same LinearLayoutCompat that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeadshotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeadshotPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and the view is added by hand. A true attachToParent needs
        // a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_headshot_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeadshotPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves it naming the view not found.
            // Lookups follow the field order, which is alphabetical by field name, and only the
            // first missing view is reported.
            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btnChangePhoto;
            CardView btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhoto == null) {
                break missingId;
            }

            id = R.id.btnGenerate;
            LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.chooseGender;
            FrameLayout chooseGender = ViewBindings.findChildViewById(rootView, id);
            if (chooseGender == null) {
                break missingId;
            }

            id = R.id.gender;
            ImageView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imgBack;
            FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            // The lookup uses R.id.my_template while the field is myTemplate. Renaming either one
            // must keep this pairing.
            id = R.id.my_template;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.timesRemaining;
            TextViewApp timesRemaining = ViewBindings.findChildViewById(rootView, id);
            if (timesRemaining == null) {
                break missingId;
            }

            id = R.id.tvLoadingAd;
            TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAd == null) {
                break missingId;
            }

            id = R.id.tvWatchAd;
            ImageView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) {
                break missingId;
            }

            id = R.id.viewAdd;
            RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException,
            // even when all sixteen views were found.
            return new ActivityHeadshotPreviewBinding((LinearLayoutCompat) rootView, adViewContainer,
                    bottom, btnChangePhoto, btnGenerate, chooseGender, gender, header, imgBack,
                    imgPreview, myTemplate, statusBar, timesRemaining, tvLoadingAd, tvWatchAd,
                    viewAdd, viewPager);
        }
        // Example: if the first fifteen views are found but viewPager is not, id still holds
        // R.id.viewPager. getResourceName turns it into the full resource name at the end of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
