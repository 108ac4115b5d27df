/*
 * Shows a dialog offering a free use in exchange for watching an ad, counting down 4.5 seconds on
 * a progress bar and then continuing as if the user had accepted. onCreate builds the views and
 * starts the countdown on a handler. Either continue button, or the end of the countdown, calls
 * dismiss and then the listener's onOk; isClickOk makes sure onOk is delivered at most once.
 * dismiss always stops the countdown, and both show and dismiss act only while the owning activity
 * is not finishing.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.DialogWatchAdBinding;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.logging.Logger;

public class WatchAdDialog extends Dialog {
    private Logger logger = Logger.getLogger(WatchAdDialog.class.getName());
    private Context context;
    private OKListener okListener;
    private DialogWatchAdBinding binding;
    private String desc;
    Runnable runnable;
    /**
     * Created on the constructing thread's looper; the countdown is posted and removed through it,
     * which lets dismiss stop it.
     */
    Handler handler = new Handler();
    /**
     * Set just before the first onOk call, so the timer's end and a button click cannot both
     * deliver it.
     */
    private boolean isClickOk = false;

    public interface OKListener {
        void onOk();

        void onCancel();
    }

    public WatchAdDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WatchAdDialog(@NonNull Context context, String desc, OKListener okListener) {
        super(context);
        this.context = context;
        this.okListener = okListener;
        // A null desc leaves the field null, so tvWatchAd keeps its inflated text.
        if (desc != null) {
            this.desc = desc;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogWatchAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        // Despite its name, this is the card width: 90% of the full display width, so 1080 px
        // gives 972.
        int margin = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);

        binding.cvDialogCustom2Root.getLayoutParams().width = margin;
        binding.cvDialogCustom2Root.requestLayout();

        if (desc != null)
            binding.tvWatchAd.setText(getContext().getString(R.string.free) + " " + desc);
        binding.tvPremium.setPaintFlags(binding.tvPremium.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.btnPremium.setOnClickListener(v -> {
            ((BaseActivity) context).goPremium("preview");
        });

        // Milliseconds left, held in a one-element array so the anonymous runnable can change it;
        // 4500 ms in 100 ms steps is 45 ticks.
        int[] count = {4500};

        binding.progressBar.setMax(count[0]);

        // The A/B setting picks which continue button is visible, and both buttons share the same
        // handler.
        if (Constants.AB_PREVIEW_ENHANCE_AD_TYPE.contains("inter_reward_2")) {
            binding.btnWatchAd.setVisibility(View.GONE);
            binding.btnWatchAd2.setVisibility(View.VISIBLE);
        }

        binding.btnWatchAd2.setOnClickListener(this::onClickContinue);
        binding.btnWatchAd.setOnClickListener(this::onClickContinue);
        binding.btnCancel.setOnClickListener(this::onClose);

        // Count down every 100 ms; when time runs out the dialog closes and continues as if confirmed
        runnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                count[0] -= 100;
                // Progress grows from 0 toward the max of 4500: after the first tick the count is
                // 4400 and the progress is 100.
                binding.progressBar.setProgress(binding.progressBar.getMax() - count[0]);

                // Integer division truncates the seconds, so 4400 ms shows 4 and the last 900 ms
                // show 0.
                binding.tvWatchAdDesc.setText(getContext().getString(R.string.ad_starts_in) + " " + count[0] / 1000 + "s");
                binding.tvWatchAd2.setText(getContext().getString(R.string.watch_the_video) + " (" + count[0] / 1000 + ")");
                // Rescheduling stops once the count reaches 0, which a start of 4500 hits exactly
                // on the 45th tick.
                if (count[0] > 0) {
                    handler.postDelayed(this, 100);
                }
                else {
                    dismiss();
                    if (!isClickOk) {
                        isClickOk = true;
                        okListener.onOk();
                    }
                }
            }
        };

        // Even with a delay of 0, the first tick is queued and runs only after onCreate returns.
        handler.postDelayed(runnable, 0);

    }

    @Override
    public void show() {
        try {
            // The window stays unfocusable while it is shown, so the immersive system UI flags are
            // applied before it takes focus; focus is allowed again afterwards.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // A context that is not an Activity throws here; the catch prints the error and the
            // dialog is not shown.
            Activity a = (Activity) context;
            logger.info("activity: " + a);
            if (a != null && !a.isFinishing()) {
                logger.info("activity2: " + a);
                super.show();
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickContinue(View view) {
        dismiss();
        if (!isClickOk) {
            isClickOk = true;
            okListener.onOk();
        }
    }

    /**
     * Cancel only closes the dialog, and neither listener method is called.
     */
    public void onClose(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Removed before the activity check, so the countdown stops and cannot fire onOk even when
        // super.dismiss is skipped.
        handler.removeCallbacks(runnable);
        try {
            Activity a = (Activity) context;
            if (a != null && !a.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception ignored) {

        }
    }
}
