/*
 * Binds the fragment_main_customized_magic layout, whose entire tree is a single CropImageView, so
 * rootView and cropImageView are the same object. bind performs no id lookup: it rejects a null
 * view, casts it, and passes it twice to the constructor. The inflate overloads inflate the layout
 * and end in bind.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.cropimage.crop.CropImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainCustomizedMagicBinding implements ViewBinding {
    @NonNull
    private final CropImageView rootView;

    @NonNull
    public final CropImageView cropImageView;

    private FragmentMainCustomizedMagicBinding(@NonNull CropImageView rootView,
            @NonNull CropImageView cropImageView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public CropImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainCustomizedMagicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the CropImageView is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainCustomizedMagicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that this call returns the CropImageView itself.
        // addView attaches it afterwards when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_customized_magic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainCustomizedMagicBinding bind(@NonNull View rootView) {
        // Casting null does not throw in Java, so without this check a null view would produce a
        // binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the given view is not a CropImageView.
        CropImageView cropImageView = (CropImageView) rootView;
        return new FragmentMainCustomizedMagicBinding(cropImageView, cropImageView);
    }
}
