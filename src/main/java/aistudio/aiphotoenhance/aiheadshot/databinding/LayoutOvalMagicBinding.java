/*
 * Binds the layout_oval_magic layout, a RelativeLayout root holding an image and a TextViewApp
 * label, to typed fields. The inflate overloads build the tree and pass it to bind. bind checks
 * the two children by ID, and btnFreeOval refers to the root itself, so btnFreeOval and getRoot
 * return one object.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOvalMagicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnFreeOval;

    @NonNull
    public final ImageView ivFreeOval;

    @NonNull
    public final TextViewApp tvFreeOval;

    private LayoutOvalMagicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnFreeOval,
            @NonNull ImageView ivFreeOval, @NonNull TextViewApp tvFreeOval) {
         this.rootView = rootView;
         this.btnFreeOval = btnFreeOval;
         this.ivFreeOval = ivFreeOval;
         this.tvFreeOval = tvFreeOval;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOvalMagicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOvalMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and attached by hand below; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_oval_magic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOvalMagicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root serves as the button, so it gets no lookup or missing-ID check. A root that
            // is not a RelativeLayout fails this cast with ClassCastException.
            RelativeLayout btnFreeOval = (RelativeLayout) rootView;

            // Setting id before each search means a break leaves the ID of the missing child.
            // ivFreeOval is checked first, then tvFreeOval.
            id = R.id.ivFreeOval;
            ImageView ivFreeOval = ViewBindings.findChildViewById(rootView, id);
            if (ivFreeOval == null) {
                break missingId;
            }

            id = R.id.tvFreeOval;
            TextViewApp tvFreeOval = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeOval == null) {
                break missingId;
            }

            return new LayoutOvalMagicBinding((RelativeLayout) rootView, btnFreeOval, ivFreeOval, tvFreeOval);
        }
        // Example: with ivFreeOval present and tvFreeOval absent, id is R.id.tvFreeOval, and its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
