package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.DialogRecommendBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet with the tips for choosing a good photo, shown over the library; the close button hides
 * it.
 */
public class RecommendDialog extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.SheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogRecommendBinding binding = DialogRecommendBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
