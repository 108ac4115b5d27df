/*
 * Binds the five required views of the style intro screen, under a LinearLayout root, to final
 * fields. inflate creates the activity_headshot_style_intro layout and passes its root to bind.
 * bind looks up each id in order and returns a binding only when all of them are found; otherwise
 * it throws, naming the first id that was missing.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHeadshotStyleIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewApp btnNext;

    @NonNull
    public final FrameLayout imgBack;

    @NonNull
    public final ImageView imgPreviewStyle;

    @NonNull
    public final TextView tvStyleDesc;

    @NonNull
    public final TextViewApp tvStyleName;

    /**
     * Private, so only bind can build an instance, and only after each lookup returned a view.
     */
    private ActivityHeadshotStyleIntroBinding(@NonNull LinearLayout rootView, @NonNull TextViewApp btnNext,
            @NonNull FrameLayout imgBack, @NonNull ImageView imgPreviewStyle, @NonNull TextView tvStyleDesc,
            @NonNull TextViewApp tvStyleName) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.imgPreviewStyle = imgPreviewStyle;
        this.tvStyleDesc = tvStyleDesc;
        this.tvStyleName = tvStyleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeadshotStyleIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeadshotStyleIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, if given, only supplies layout params. Attaching is done below, so root is the
        // layout's top view and not the parent.
        View root = inflater.inflate(R.layout.activity_headshot_style_intro, parent, false);
        // True is valid only with a non-null parent, since parent is used here unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeadshotStyleIntroBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so after a break it identifies the view that was absent.
        int id;
        missingId: {
            // The order matters only for the error. With btnNext present but imgBack absent, the
            // exception names imgBack, and imgPreviewStyle, tvStyleDesc and tvStyleName are never
            // looked up.
            id = R.id.btnNext;
            TextViewApp btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.imgBack;
            FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgPreviewStyle;
            ImageView imgPreviewStyle = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewStyle == null) {
                break missingId;
            }

            id = R.id.tvStyleDesc;
            TextView tvStyleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStyleDesc == null) {
                break missingId;
            }

            id = R.id.tvStyleName;
            TextViewApp tvStyleName = ViewBindings.findChildViewById(rootView, id);
            if (tvStyleName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here
            // rather than the missing-view error.
            return new ActivityHeadshotStyleIntroBinding((LinearLayout) rootView, btnNext, imgBack, imgPreviewStyle,
                    tvStyleDesc, tvStyleName);
        }
        // Converts the id to its package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
