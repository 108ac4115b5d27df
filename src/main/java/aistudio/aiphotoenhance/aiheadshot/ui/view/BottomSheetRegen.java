package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.BottomSheetRegenBinding;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Sheet asking to regenerate the result. The caller fills binding.imgPreview and handles
 * binding.btnRegen.
 */
public class BottomSheetRegen extends BottomSheetDialog {
    public final BottomSheetRegenBinding binding;

    public BottomSheetRegen(Context context) {
        super(context, R.style.SheetDialog);
        binding = BottomSheetRegenBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }
}
