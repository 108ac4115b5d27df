/*
 * Binds the views of the layout_native_large_light layout, whose root is a NativeAdView, to typed
 * final fields for showing a native ad. The inflate overloads build the view tree and hand it to
 * bind. bind finds seven required children by ID, throws on the first one absent, and otherwise
 * builds the binding through the private constructor. The fields never change after construction,
 * and getRoot returns the NativeAdView given to bind.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutNativeLargeLightBinding implements ViewBinding {
    @NonNull
    private final com.google.android.gms.ads.nativead.NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RelativeLayout adUnitContent;

    /**
     * Only bind calls this, after confirming that none of the found children is null.
     */
    private LayoutNativeLargeLightBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull androidx.appcompat.widget.AppCompatButton adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull RelativeLayout adUnitContent) {
         this.rootView = rootView;
         this.adAdvertiser = adAdvertiser;
         this.adAppIcon = adAppIcon;
         this.adBody = adBody;
         this.adCallToAction = adCallToAction;
         this.adHeadline = adHeadline;
         this.adMedia = adMedia;
         this.adUnitContent = adUnitContent;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeLargeLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeLargeLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters for the root but is not attached here, so the
        // value passed to bind is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.layout_native_large_light, parent, false);
        // A true attachToParent requires a non-null parent; addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeLargeLightBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup. When a child is missing, the break exits with id
        // still set to that child's ID, which the code after the block turns into a readable name.
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            androidx.appcompat.widget.AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_unit_content;
            RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
            if (adUnitContent == null) {
                break missingId;
            }

            // The root must be a NativeAdView for this cast; otherwise ClassCastException is
            // thrown even though all seven children were present.
            return new LayoutNativeLargeLightBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, adUnitContent);
        }
        // Example: with every child present except ad_media, the block breaks at that step and the
        // message reads "Missing required view with ID: " followed by the resource name of
        // R.id.ad_media.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
