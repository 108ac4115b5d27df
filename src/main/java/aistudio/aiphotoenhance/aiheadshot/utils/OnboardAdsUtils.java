package aistudio.aiphotoenhance.aiheadshot.utils;

import aistudio.aiphotoenhance.aiheadshot.CallerixApplication;
import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.LayoutNativeMediumDarkBinding;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewOnboardAds;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Native ads of the onboarding pages, loaded ahead (from the language screen) and handed to the
 * pager by page position. Each loaded ad fills the next page, in a ViewOnboardAds; a page with no
 * ad gets null.
 */
public class OnboardAdsUtils {
    /** The onboarding pages that carry an ad (WelcomeActivity shows three). */
    private static final int PAGE_COUNT = 3;
    private static OnboardAdsUtils instance;

    private final SparseArray<FrameLayout> templateViews = new SparseArray<>();
    private boolean requested = false;

    public static synchronized OnboardAdsUtils getInstance() {
        if (instance == null) {
            instance = new OnboardAdsUtils();
        }
        return instance;
    }

    /**
     * Requests the ads once, for non-premium users whose consent allows ads. A request that brings
     * no ad at all may be made again on the next call.
     */
    public void loadAds() {
        if (requested || templateViews.size() > 0) return;
        if (SharePreferenceRepositoryImpl.getSharedPreferences().getPremium() != null || !AdsManager.INSTANCE.isHasAdsConsent()) return;
        requested = true;
        Context context = new ContextThemeWrapper(CallerixApplication.getInstance(), R.style.Theme_Callerix);
        String adUnitId = context.getString(R.string.onboard_native_ad_unit_id);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    nativeAd.setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(
                            FirebaseAnalytics.getInstance(context), adUnitId, adValue, AdType.NATIVE));
                    ViewOnboardAds view = new ViewOnboardAds(context);
                    populate(LayoutNativeMediumDarkBinding.inflate(LayoutInflater.from(context), view, true), nativeAd);
                    templateViews.put(templateViews.size(), view);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("OnboardAdsUtils", "onboard native failed: " + loadAdError.getMessage());
                        requested = false;
                    }
                })
                .build();
        adLoader.loadAds(new AdRequest.Builder().build(), PAGE_COUNT);
    }

    /** The ad view for the page at position, or null when that page has no ad. */
    public FrameLayout getTemplateView(int position) {
        return templateViews.get(position);
    }

    private static void populate(LayoutNativeMediumDarkBinding binding, NativeAd nativeAd) {
        binding.adHeadline.setText(nativeAd.getHeadline());
        binding.adBody.setText(nativeAd.getBody());
        binding.adBody.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        binding.adCallToAction.setText(nativeAd.getCallToAction());
        binding.adCallToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.getIcon() != null) {
            binding.adAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        binding.adAppIcon.setVisibility(nativeAd.getIcon() == null ? View.GONE : View.VISIBLE);
        binding.adMedia.setMediaContent(nativeAd.getMediaContent());
        binding.getRoot().setHeadlineView(binding.adHeadline);
        binding.getRoot().setBodyView(binding.adBody);
        binding.getRoot().setCallToActionView(binding.adCallToAction);
        binding.getRoot().setIconView(binding.adAppIcon);
        binding.getRoot().setMediaView(binding.adMedia);
        binding.getRoot().setNativeAd(nativeAd);
    }
}
