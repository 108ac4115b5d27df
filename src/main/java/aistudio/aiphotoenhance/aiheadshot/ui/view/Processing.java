package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.DialogProcessingBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

/**
 * Full-screen "processing" dialog shown while a photo is on the server. It shows the input image.
 * A second show while it is up only updates the image, and dismiss when it is not up does
 * nothing, so callers can call both freely.
 */
public class Processing extends DialogFragment {
    private DialogProcessingBinding binding;
    private String imageUri;
    private boolean showing = false;

    public Processing() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
        // Back does not close it: the request keeps running and its result closes the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogProcessingBinding.inflate(inflater, container, false);
        // No ad is loaded here, so the ad slot stays hidden.
        binding.myTemplate.setVisibility(View.GONE);
        binding.imgPreviewBack.setOnClickListener(v -> dismiss());
        showImage();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * type names the feature ("headshot", "cartoon", "enhance", ...); the screen is the same for
     * all of them.
     */
    public void show(FragmentManager manager, String tag, String imageUri, String type) {
        this.imageUri = imageUri;
        if (showing) {
            showImage();
            return;
        }
        if (manager.isStateSaved()) {
            return;
        }
        if (isAdded()) {
            // A dismiss is still pending: let it finish before showing again.
            manager.executePendingTransactions();
        }
        showing = true;
        show(manager, tag);
    }

    @Override
    public void dismiss() {
        if (!showing && !isAdded()) {
            return;
        }
        showing = false;
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showing = false;
    }

    private void showImage() {
        if (binding != null && imageUri != null) {
            Glide.with(this).load(imageUri).into(binding.imgPreview);
        }
    }
}
