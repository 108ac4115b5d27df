/*
 * Binds the layout_rectangle_magic layout, a RelativeLayout root with an image and a TextViewApp
 * label, to typed fields. The inflate overloads create the tree and delegate to bind. bind checks
 * the two children by ID and uses the root itself as btnFreeRectangle, so that field and getRoot
 * refer to one view.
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

public final class LayoutRectangleMagicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnFreeRectangle;

    @NonNull
    public final ImageView ivFreeRectangle;

    @NonNull
    public final TextViewApp tvFreeRectangle;

    private LayoutRectangleMagicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnFreeRectangle,
            @NonNull ImageView ivFreeRectangle, @NonNull TextViewApp tvFreeRectangle) {
         this.rootView = rootView;
         this.btnFreeRectangle = btnFreeRectangle;
         this.ivFreeRectangle = ivFreeRectangle;
         this.tvFreeRectangle = tvFreeRectangle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRectangleMagicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRectangleMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added below only on request. This keeps the value
        // passed to bind equal to the layout's root.
        View root = inflater.inflate(R.layout.layout_rectangle_magic, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRectangleMagicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is done for the button; it is the root cast to RelativeLayout. Any other
            // root type throws ClassCastException before the children are checked.
            RelativeLayout btnFreeRectangle = (RelativeLayout) rootView;

            // id is assigned before each search, so on a break it holds the missing child's ID.
            // ivFreeRectangle is checked before tvFreeRectangle.
            id = R.id.ivFreeRectangle;
            ImageView ivFreeRectangle = ViewBindings.findChildViewById(rootView, id);
            if (ivFreeRectangle == null) {
                break missingId;
            }

            id = R.id.tvFreeRectangle;
            TextViewApp tvFreeRectangle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeRectangle == null) {
                break missingId;
            }

            return new LayoutRectangleMagicBinding((RelativeLayout) rootView, btnFreeRectangle, ivFreeRectangle,
                    tvFreeRectangle);
        }
        // Example: if ivFreeRectangle is absent, the block breaks at once with id equal to
        // R.id.ivFreeRectangle, and tvFreeRectangle is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
