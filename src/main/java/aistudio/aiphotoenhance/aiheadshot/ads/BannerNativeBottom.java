/*
 * A custom frame that inflates a bottom native-ad layout and, on each attach to a window, either
 * hides it or requests a native ad. While the request is pending, a spinner shows and the ad
 * template stays invisible. On success, the template shows the ad, the spinner goes, and each paid
 * event is reported to Firebase Analytics. When the stored premium value is non-null, no request
 * is made and the whole item root is hidden. isAdLoaded is set on load and cleared on detach, so a
 * later attach requests a fresh ad.
 */
package aistudio.aiphotoenhance.aiheadshot.ads;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemBannerNativeBottomBinding;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BannerNativeBottom extends FrameLayout {
    private ItemBannerNativeBottomBinding binding;
    private boolean isAdLoaded = false;

    public BannerNativeBottom(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BannerNativeBottom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerNativeBottom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemBannerNativeBottomBinding.inflate(inflater, this, true);
        if (attrs != null) {
            // The styled attributes are obtained and recycled without any value being read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerNativeBottom);
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // No ad is requested when the view is GONE at attach time or an ad is already flagged as
        // loaded.
        if (getVisibility() == GONE || isAdLoaded) {
            binding.loading.setVisibility(View.GONE);
            binding.myTemplate.setVisibility(View.GONE);
        } else {
            binding.loading.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the template's layout space reserved while the
            // spinner shows.
            binding.myTemplate.setVisibility(View.INVISIBLE);
            if (SharePreferenceRepositoryImpl.getSharedPreferences().getPremium() == null) {
                new AdLoader.Builder(getContext(), getContext().getString(R.string.processing_native_ad_unit_id))
                        .forNativeAd(nativeAd -> {
                            binding.myTemplate.setNativeAd(nativeAd);
                            binding.myTemplate.setVisibility(View.VISIBLE);
                            binding.loading.setVisibility(View.GONE);
                            nativeAd.setOnPaidEventListener(adValue -> {
                                // Revenue is logged under the same ad unit id used for the
                                // request, typed as a native ad.
                                Constants.pushPaidToFireBase(FirebaseAnalytics.getInstance(getContext()), getContext().getString(R.string.processing_native_ad_unit_id), adValue, AdType.NATIVE);
                            });
                            isAdLoaded = true;
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Without an ad the spinner goes, leaving the bar empty.
                                binding.loading.setVisibility(View.GONE);
                            }
                        }).build().loadAd(new AdRequest.Builder().build());
            } else {
                binding.itemRoot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAdLoaded = false;
    }
}
