package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.databinding.DialogCustom2Binding;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Two-button question dialog: title, two description lines, an OK and a cancel button. The close
 * icon counts as cancel. Either choice closes the dialog.
 */
public class CustomDialog2 extends Dialog {
    private final OKListener okListener;
    private final String title, desc, desc2, ok, cancel;
    private DialogCustom2Binding binding;

    public interface OKListener {
        void onOk();

        void onCancel();
    }

    public CustomDialog2(@NonNull Context context, OKListener okListener, String title, String desc, String desc2, String ok, String cancel) {
        super(context);
        this.okListener = okListener;
        this.title = title;
        this.desc = desc;
        this.desc2 = desc2;
        this.ok = ok;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCustom2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 90% of the screen width, as WatchAdDialog.
        binding.cvDialogCustom2Root.getLayoutParams().width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        binding.cvDialogCustom2Root.requestLayout();
        // No ad is loaded here.
        binding.myTemplate.setVisibility(View.GONE);

        binding.tvDialogCustom2Title.setText(title);
        binding.tvDialogCustom2Desc.setText(desc);
        binding.tvDialogCustom2Desc2.setText(desc2);
        binding.tvDialogCustom2Continue.setText(ok);
        binding.tvDialogCustom2Cancel.setText(cancel);

        binding.tvDialogCustom2Continue.setOnClickListener(v -> {
            dismiss();
            if (okListener != null) okListener.onOk();
        });
        binding.tvDialogCustom2Cancel.setOnClickListener(v -> onCancelClick());
        binding.imgDialoPreviewClose.setOnClickListener(v -> onCancelClick());
        setOnCancelListener(d -> {
            if (okListener != null) okListener.onCancel();
        });
    }

    private void onCancelClick() {
        dismiss();
        if (okListener != null) okListener.onCancel();
    }
}
