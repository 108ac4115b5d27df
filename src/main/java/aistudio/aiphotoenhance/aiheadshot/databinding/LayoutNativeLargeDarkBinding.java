/*
 * Binds the views of the layout_native_large_dark layout, whose root is a NativeAdView, to typed
 * final fields so a native ad can be filled in without repeated lookups. Both inflate overloads
 * create the view tree and pass it to bind. bind resolves seven required children by ID and builds
 * the binding through the private constructor. bind can also wrap a tree that was inflated
 * elsewhere, and getRoot returns the same NativeAdView that bind received.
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

public final class LayoutNativeLargeDarkBinding implements ViewBinding {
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
     * Private, so every instance comes through bind, which has already checked each child for null
     * before calling it.
     */
    private LayoutNativeLargeDarkBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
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
    public static LayoutNativeLargeDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeLargeDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout parameters. Attaching
        // is left false and done by hand below, so root is always the inflated layout and never
        // the parent.
        View root = inflater.inflate(R.layout.layout_native_large_dark, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeLargeDarkBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its resource ID in id before searching. A break therefore leaves id
        // naming the first view not found, in the order listed.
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

            // The cast needs the layout root to be a NativeAdView; any other root type throws
            // ClassCastException here, after every child was found.
            return new LayoutNativeLargeDarkBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, adUnitContent);
        }
        // Example: if ad_advertiser and ad_app_icon resolve but ad_body does not, id still holds
        // R.id.ad_body, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
