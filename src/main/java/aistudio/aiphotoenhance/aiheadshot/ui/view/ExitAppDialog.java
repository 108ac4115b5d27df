/*
 * Shows a confirmation dialog with a message, an OK button and a cancel button, plus a preloaded
 * native ad in frAds for users with no premium record. It registers itself as AdsManager's preload
 * callback in onCreate and on attach. An ad that finishes loading while the dialog is up is then
 * placed by showNative, and a failed load hides the slot unless an ad is already held. Both
 * buttons dismiss first and then call the OKListener. show and dismiss act only while the context,
 * cast to Activity, is not finishing, and they swallow any exception, including a failed cast.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager;
import aistudio.aiphotoenhance.aiheadshot.ads.PreLoadNativeListener;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.DialogExitAppBinding;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ads.control.ads.ITGAd;
import com.ads.control.funtion.AdType;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.logging.Logger;

public class ExitAppDialog extends Dialog implements PreLoadNativeListener {
    private Logger logger = Logger.getLogger(ExitAppDialog.class.getName());
    private Context context;
    private ShimmerFrameLayout shimmerSmall;
    private OKListener okListener;
    private DialogExitAppBinding binding;
    private String message;
    private String txtOK;
    private String txtCancel;
    /**
     * Set once an ad has been placed, so later load callbacks do not populate the same ad view
     * again.
     */
    private boolean populateNativeAdView;

    @Override
    public void onLoadNativeSuccess() {
        showNative();
    }

    @Override
    public void onLoadNativeFail() {
        if (AdsManager.INSTANCE.getNativeAdExitApp() != null) {
            binding.frAds.setVisibility(View.VISIBLE);
        } else {
            binding.frAds.setVisibility(View.GONE);
        }
    }

    public ExitAppDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ExitAppDialog(@NonNull Context context, OKListener okListener) {
        super(context);
        this.context = context;
        this.okListener = okListener;
    }

    public ExitAppDialog(@NonNull Context context, OKListener okListener, String message, String txtOK, String txtCancel) {
        super(context);
        this.context = context;
        this.okListener = okListener;
        this.message = message;
        this.txtOK = txtOK;
        this.txtCancel = txtCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogExitAppBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        shimmerSmall = findViewById(R.id.shimmer_native_large);

        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        ViewGroup.LayoutParams params = binding.cvDialogCustomRoot.getLayoutParams();
        // Card width is 94% of the whole display width in pixels, truncated, so 1080 px gives
        // 1015.
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.94);
        binding.cvDialogCustomRoot.requestLayout();
        // These texts stay null, leaving the views empty, when one of the shorter constructors was
        // used.
        binding.tvDialogCustomDesc.setText(message);
        binding.tvDialogCustomContinue.setText(txtOK);
        binding.tvDialogCustomCancel.setText(txtCancel);

        logger.info("Custom Dialog onCreate");

        AdsManager.INSTANCE.setPreLoadNativeCallback(this);
        // A null premium value counts as a non-premium user; any other value hides the ad slot.
        if (SharePreferenceRepositoryImpl.getSharedPreferences().getPremium() == null) {
            showNative();
        } else {
            binding.frAds.setVisibility(View.GONE);
        }

        binding.tvDialogCustomContinue.setOnClickListener(view -> {
            onClickContinue();
        });
        binding.tvDialogCustomCancel.setOnClickListener(view -> {
            onClose();
        });
    }

    @Override
    public void show() {
        try {
            // Show unfocusable first so the immersive UI flags are applied before the window takes focus
            Objects.requireNonNull(this.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            Activity a = (Activity) context;
            // A finishing activity is not given the dialog. A non-Activity context fails the cast,
            // the exception is swallowed, and nothing is shown.
            if (a != null && !a.isFinishing()) {
                super.show();
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                // Focus is restored only after the immersive flags are in place, which lets the
                // buttons take input.
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } catch (Exception ignored) {
        }

    }

    public void onClickContinue() {
        dismiss();
        if (okListener != null) {
            okListener.onOk();
        }
    }

    public void onClose() {
        // Reports the cancel tap to the OK listener's onCancel after dismissing.
        dismiss();
        if (okListener != null) {
            okListener.onCancel();
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered again on attach so load results arriving while the dialog is showing reach
        // showNative or onLoadNativeFail.
        AdsManager.INSTANCE.setPreLoadNativeCallback(this);
    }

    @Override
    public void onDetachedFromWindow() {
        AdsManager.INSTANCE.setPreLoadNativeListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void dismiss() {
        try {
            Activity a = (Activity) context;
            // Skipped while the activity is finishing. Because onClickContinue and onClose call
            // this first, their listener callbacks still run either way.
            if (a != null && !a.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception ignored) {
        }

    }

    private void showNative() {
        // Populates only when an ad is held and none has been placed yet; an absent ad hides the
        // slot.
        if (AdsManager.INSTANCE.getNativeAdExitApp() != null && !populateNativeAdView) {
            logger.info("showNative exit app: " + AdsManager.INSTANCE.getNativeAdExitApp());
            binding.frAds.setVisibility(View.VISIBLE);
            populateNativeAdView = true;
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Each paid event of this ad is logged to Firebase Analytics under the
            // discard_native_ad_unit_id string, typed as a native ad.
            AdsManager.INSTANCE.getNativeAdExitApp().getAdmobNativeAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(mFirebaseAnalytics, context.getString(R.string.discard_native_ad_unit_id), adValue, AdType.NATIVE));
            ITGAd.getInstance().populateNativeAdView((Activity) context, AdsManager.INSTANCE.getNativeAdExitApp(), binding.frAds, shimmerSmall);
        } else {
            binding.frAds.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for the two buttons, each called after the dialog has been asked to dismiss.
     */
    public interface OKListener {
        void onOk();

        void onCancel();
    }
}
