/*
 * Lets the user pick an app language from a list, saves the choice, and moves on to the welcome or
 * home screen. The "from" intent extra drives the flow: "settings" shows the back button and
 * changes the flag given to the language list, "first_open" leads to WelcomeActivity, and any
 * other value leads to HomeActivity. Users without premium who have given ad consent see a native
 * ad under the list. Their first language tap swaps that ad for a second preloaded one. AdsManager
 * reports native ad load results back through PreLoadNativeListener.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.language;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.LanguageAdapter;
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager;
import aistudio.aiphotoenhance.aiheadshot.ads.PreLoadNativeListener;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityLanguageBinding;
import aistudio.aiphotoenhance.aiheadshot.model.Language;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.welcome.WelcomeActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.EmptyUtils;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;
import aistudio.aiphotoenhance.aiheadshot.utils.OnboardAdsUtils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.ITGAd;
import com.ads.control.funtion.AdType;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.logging.Logger;

public class LanguageActivity extends BaseActivity implements PreLoadNativeListener {
    ActivityLanguageBinding binding;
    Logger logger = Logger.getLogger(LanguageActivity.class.getName());
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds the row highlighted by the last tap, so the next tap can clear it.
     */
    LinearLayout rbItemSelected;
    /**
     * An empty code means no language is chosen, and the continue button stays hidden.
     */
    private String codeLang;
    String from = null;
    private ShimmerFrameLayout shimmerSmall;
    /**
     * Set when the first native ad is put into the frame, so later load callbacks do not populate
     * it again.
     */
    private boolean populateNativeAdView;
    /**
     * Stays true until the first language tap switches the frame to the second ad.
     */
    private boolean isShowingFirstAd = true;

    /**
     * Read near the end of onCreate; the tap handler runs only after onCreate, so it sees the
     * loaded value.
     */
    private Premium premium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fullScreen();

        shimmerSmall = findViewById(R.id.shimmer_native_large);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle1 = new Bundle();
        firebaseAnalytics.logEvent("Language_visit", bundle1);

        from = getIntent().getStringExtra("from");
        // The second argument is true unless the screen was opened from settings.
        List<Language> listLanguage = Constants.getAllLanguage(LanguageActivity.this, (from == null || !from.equals("settings")));
        String language = SharePreferenceRepositoryImpl.getSharedPreferences().getLanguage();
        // A missing saved language becomes "", so the button starts INVISIBLE and still keeps its
        // space in the layout.
        codeLang = language == null ? "" : language;
        binding.btnChooseLanguage.setVisibility(codeLang.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        LanguageAdapter languageAdapter = new LanguageAdapter(this, listLanguage);
        binding.rvLanguage.setAdapter(languageAdapter);
        ItemClickSupport.addTo(binding.rvLanguage).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Clears both the row from an earlier tap and the row the adapter marked at start,
                // leaving only the tapped row highlighted.
                if (rbItemSelected != null) {
                    rbItemSelected.setSelected(false);
                }
                if (languageAdapter.getRbImageDefaultSelected() != null) {
                    languageAdapter.getRbImageDefaultSelected().setSelected(false);
                }
                LinearLayout picItemSelected = v.findViewById(R.id.llItemLanguage);
                picItemSelected.setSelected(true);
                rbItemSelected = picItemSelected;
                codeLang = listLanguage.get(position).getLang();

                binding.btnChooseLanguage.setVisibility(EmptyUtils.isNotEmpty(codeLang) ? View.VISIBLE : View.INVISIBLE);

                // Switch to the second native ad on the first selection
                if (premium == null && AdsManager.INSTANCE.isHasAdsConsent() && binding.frAds.getVisibility() == View.VISIBLE) {
                    // The swap happens at most once because isShowingFirstAd is cleared first; if
                    // the second ad has not loaded yet, the first ad stays and a later tap can try
                    // again.
                    if (isShowingFirstAd && AdsManager.INSTANCE.getNativeAdLanguageSecond() != null) {
                        isShowingFirstAd = false;
                        showNativeLanguage();
                    }
                }
            }
        });

        binding.btnChooseLanguage.setOnClickListener(v -> {
            Intent intent = new Intent(LanguageActivity.this, HomeActivity.class);
            // Comparing on the constant means a null "from" does not throw and leads to the home
            // branch.
            if ("first_open".equals(from)) {
                intent = new Intent(LanguageActivity.this, WelcomeActivity.class);
                intent.putExtra("from", "first_open");
            } else {
                intent.putExtra("from", "language");
            }
            intent.putExtra("deeplink_uri", getIntent().getStringExtra("deeplink_uri")); // a shared image goes on to home
            startActivity(intent);
            // The language is saved only through this button, so leaving with back keeps the
            // previous language.
            SharePreferenceRepositoryImpl.getSharedPreferences().saveLanguage(codeLang);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            finish();
        });

        // Outside settings the back button is INVISIBLE, yet it keeps its place in the layout.
        if (from == null || !from.equals("settings")) {
            binding.imgPreviewBack.setVisibility(View.INVISIBLE);
        }
        binding.imgPreviewBack.setOnClickListener(v -> {
            finish();
        });

        // Registered before the ad check, so a native ad that finishes loading while this screen
        // is open triggers showNativeLanguage.
        AdsManager.INSTANCE.setPreLoadNativeCallback(this);

        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        // Premium users and users without ad consent never see the ad frame.
        if(premium == null && AdsManager.INSTANCE.isHasAdsConsent()) {
            if (AdsManager.INSTANCE.getNativeAdLanguage() != null) {
                showNativeLanguage();
            }
            loadSecondNativeAd();
        } else {
            binding.frAds.setVisibility(View.GONE);
        }
    }

    private void loadSecondNativeAd() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        AdsManager.INSTANCE.setPreLoadNativeListener(null);
        super.onDestroy();
    }

    private void fullScreen() {
        // From API 30 the insets controller hides only the navigation bar, and a swipe shows it
        // briefly; older versions use the immersive-sticky flags, which also hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            //noinspection deprecation
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void showNativeLanguage() {
        // The second ad takes over once a tap has cleared isShowingFirstAd; if that ad is null,
        // control falls through to the first-ad branch.
        if (!isShowingFirstAd && AdsManager.INSTANCE.getNativeAdLanguageSecond() != null) {
            if (AdsManager.INSTANCE.getNativeAdLanguageSecond() != null) {
                // Paid events from either ad are reported to Firebase under the language native ad
                // unit id.
                AdsManager.INSTANCE.getNativeAdLanguageSecond().getAdmobNativeAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.language_native_ad_unit_id), adValue, AdType.NATIVE));
                binding.frAds.setVisibility(View.VISIBLE);
                // Each ad uses its own layout: layout_native_language_2 here and
                // layout_native_language for the first ad.
                AdsManager.INSTANCE.getNativeAdLanguageSecond().setLayoutCustomNative(R.layout.layout_native_language_2);
                ITGAd.getInstance().populateNativeAdView(this, AdsManager.INSTANCE.getNativeAdLanguageSecond(), binding.frAds, shimmerSmall);
            } else {
                binding.frAds.setVisibility(View.GONE);
            }
        } else if (AdsManager.INSTANCE.getNativeAdLanguage() != null) {
            // The first ad is put into the frame only once, even if load success is reported
            // again.
            if (!populateNativeAdView) {
                AdsManager.INSTANCE.getNativeAdLanguage().getAdmobNativeAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.language_native_ad_unit_id), adValue, AdType.NATIVE));
                binding.frAds.setVisibility(View.VISIBLE);
                populateNativeAdView = true;
                AdsManager.INSTANCE.getNativeAdLanguage().setLayoutCustomNative(R.layout.layout_native_language);
                ITGAd.getInstance().populateNativeAdView(this, AdsManager.INSTANCE.getNativeAdLanguage(), binding.frAds, shimmerSmall);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Onboarding ads start loading once the window is attached.
        OnboardAdsUtils.getInstance().loadAds();
    }

    @Override
    public void onLoadNativeSuccess() {
        showNativeLanguage();
    }

    @Override
    public void onLoadNativeFail() {
        // After a failed load the frame stays if the first ad is still available, and is hidden
        // otherwise.
        if (AdsManager.INSTANCE.getNativeAdLanguage() != null) {
            binding.frAds.setVisibility(View.VISIBLE);
        } else {
            binding.frAds.setVisibility(View.GONE);
        }
    }

}
