/*
 * Shows the premium purchase screen: it loads subscription and one-time products through
 * PremiumViewModel, fills in each package's price and selects one, and hands the selected product
 * to the view model when the buy button is tapped. LiveData observers drive the UI: two product
 * lists fill the weekly, yearly and lifetime rows, the premium value closes the screen once a
 * purchase is found, and the restore flag reports a failed restore. The "from" intent extra
 * decides where closing leads and whether an interstitial ad is loaded. The shared
 * Constants.IS_SHOWED_AD flag, set when an ad is shown and cleared when one is dismissed, stops a
 * second ad from showing.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.premium;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityPremiumBinding;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ads.control.funtion.AdType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class PremiumActivity extends BaseActivity {

    public static String DEFAULT_SELECTED = "yearly";
    public  static  String SELECTED_GRADIENT = "";
    private InterstitialAd interstitialAd;


    ActivityPremiumBinding binding;
    PremiumViewModel viewModel;
    BillingClient billingClient;
    /**
     * Replaced wholesale by the subscription list from the view model; the lifetime product is
     * kept only in productDetailLifetime.
     */
    private List<ProductDetails> productDetailsList;
    /**
     * Entry point taken from the "from" intent extra; it may be null, so every comparison checks
     * for null first.
     */
    private String from;
    /**
     * Product the buy button purchases; it stays null until a package row is chosen or the weekly
     * price arrives, and onBuyPremium treats null as an error.
     */
    private ProductDetails productDetailSelected;
    private ProductDetails productDetailYearly;
    private String valueYear;
    private ProductDetails productDetailWeekly;
    private String valueWeek;
    private ProductDetails productDetailLifetime;
    private String valueLifetime;
    private String valueMonth;

    private Loading loading;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Set true only by the weekly row's click handler and false by the yearly and lifetime
     * handlers.
     */
    private boolean isPackageWeek;
    private int heightNestedScrollView;
    private Logger logger = Logger.getLogger(PremiumActivity.class.getName());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Premium_visit", new Bundle());
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        productDetailsList = new ArrayList<>();
        setContentView(binding.getRoot());
        from = getIntent().getStringExtra("from");
        // The application context is passed here, while a second call later in onCreate passes the
        // activity itself.
        viewModel.initSubscription( getApplicationContext(),null);

        int width = Resources.getSystem().getDisplayMetrics().widthPixels;

        // adjust button back, title
        binding.imgBack.setOnClickListener(view -> {
            logger.info("AB_FREE_TRIAL_SHOW: " + Constants.AB_FREE_TRIAL_SHOW);
                // Opened from the save flow: the result code tells the caller to close premium and
                // show its save modal, so setResult has to come before finish.
                if (from != null && from.equals("click_save")) {
                    setResult(Constants.RESULT_CODE_CLOSE_PREMIUM_AND_SHOW_SAVE_MODAL);
                    finish();
                    overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_down);
                } else {
                    // Opened from onboarding: HomeActivity is started before this screen finishes,
                    // so the user lands on home instead of returning to onboarding.
                    if (from != null && from.equals("onboard")) {
                        goHomePage();
                        finish();
                        overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_down);
                    } else {
                        finish();
                        overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_down);
                    }
                }
            logger.info("interstitialAd: " + interstitialAd);
            // The ad code runs after finish() has been called on every path. An ad opened from
            // home uses the splash ad kept in Constants; any other entry uses the ad from
            // loadInterAd, which is non-null only when opened from "preview_click_pro" with the
            // matching flag on. Both paths set IS_SHOWED_AD so that only one ad appears.
            if(from != null && from.equals("home_open_app") && Constants.SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP && Constants.SPLASH_INTER_AD != null && !Constants.IS_SHOWED_AD){
               Constants.SPLASH_INTER_AD.show(this);
                Constants.IS_SHOWED_AD = true;
            } else {
                if(interstitialAd != null && !Constants.IS_SHOWED_AD){
                    interstitialAd.show(this);
                    Constants.IS_SHOWED_AD = true;
                }
            }
        });

        loading = new Loading(this);
        // The loading view closes on the first list that arrives, subscription or one-time, or
        // when the interstitial fails to load.
        loading.show();
        viewModel.getProductDetailList().observe(this, productDetails -> {
            loading.dismiss();
            // A null list means the products could not be fetched: a toast is shown and the rows
            // keep their layout state.
            if (productDetails == null) {
                Constants.showToast(this, getString(R.string.cannot_get_package_premium));
                return;
            }
            productDetailsList = productDetails;
            for (ProductDetails product : productDetails) {
                logger.info("product: " + product);
                String priceStr = null;
                // Defaults for products with no matching phase; priceStr stays null, so such a
                // product is skipped below unless it is a one-time product.
                long price = 0;
                String priceCurrencyCode = "en";
                // Only the first offer of a subscription is read, and only if it has at least one
                // pricing phase.
                if(product.getProductType().equals(BillingClient.ProductType.SUBS) && product.getSubscriptionOfferDetails().size() > 0 && product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() > 0){
                    for (ProductDetails.PricingPhase pricingPhase : product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList()) {
                        logger.info("pricingPhase.getBillingPeriod().: " + pricingPhase.getBillingPeriod());
                        // Each phase with one of the four billing periods overwrites the previous
                        // values, so the last matching phase in the list supplies the price.
                        if(pricingPhase.getBillingPeriod().equals("P3M") || pricingPhase.getBillingPeriod().equals("P1M") || pricingPhase.getBillingPeriod().equals("P1Y") || pricingPhase.getBillingPeriod().equals("P1W")){
                            priceStr = pricingPhase.getFormattedPrice();
                            price = pricingPhase.getPriceAmountMicros();
                            priceCurrencyCode = pricingPhase.getPriceCurrencyCode();
                        }
                    }
                }
                // A one-time product in this list gets a price but only fills a row if its ID
                // contains "yearly" or "weekly"; lifetime products are handled by the second
                // observer.
                if(product.getProductType().equals(BillingClient.ProductType.INAPP)){
                    priceStr = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                }
                logger.info("priceStr: " + priceStr);
                logger.info("price: " +price);
                logger.info("priceCurrencyCode: " + priceCurrencyCode);
                if (priceStr != null) {
                    System.out.println("DLLLLLLLL"+ product.getProductId());
                    // Rows are chosen by substring of the product ID, so an ID containing both
                    // "yearly" and "weekly" goes only to the yearly row.
                    if (product.getProductId().contains("yearly")) {
                        binding.itemPremiumPackage.tvPremiumYearPrice.setText(priceStr);
                        // Longer price strings get smaller text; for example "$1,299.99" has 9
                        // characters and is set to 18, while strings of 7 characters or fewer keep
                        // the layout size.
                        if(priceStr.length() > 10){
                            binding.itemPremiumPackage.tvPremiumYearPrice.setTextSize(16);
                        } else if(priceStr.length() > 8){
                            binding.itemPremiumPackage.tvPremiumYearPrice.setTextSize(18);
                        } else if(priceStr.length() > 7){
                            binding.itemPremiumPackage.tvPremiumYearPrice.setTextSize(20);
                        }
                        binding.itemPremiumPackage.flPremiumYear.setVisibility(View.VISIBLE);
                        productDetailYearly = product;
                        valueYear = priceStr + "/" + getString(R.string.year);
                    } else if (product.getProductId().contains("weekly")) {
                        // weekly
                        logger.info("product:" + product);
                        // Reads the first pricing phase, not the one chosen above, doubles it and
                        // drops the fraction through integer division: 4,990,000 micros gives
                        // 9,980,000 / 1,000,000 = 9.
                        long pricePercent = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() * 2 / 1000000;
                        productDetailWeekly = product;
                        // keep only the currency symbol of the formatted price
                        String currencySymbol = priceStr.replace("0", "").replace("1", "").replace("2", "").replace("3", "").replace("4", "").replace("5", "").replace("6", "").replace("7", "").replace("8", "").replace("9", "").replace(",", "").replace(".", "");
                        binding.itemPremiumPackage.tvPremiumWeekPrice.setText(priceStr);
                        // With the numbers above the view shows "($9)".
                        binding.itemPremiumPackage.tvPremiumWeekDiscountPrice.setText("("+currencySymbol+pricePercent+")");
                        if(priceStr.length() > 10){
                            binding.itemPremiumPackage.tvPremiumWeekPrice.setTextSize(18);
                        } else if(priceStr.length() > 8){
                            binding.itemPremiumPackage.tvPremiumWeekPrice.setTextSize(20);
                        } else if(priceStr.length() > 7){
                            binding.itemPremiumPackage.tvPremiumWeekPrice.setTextSize(22);
                        }
                        binding.itemPremiumPackage.flPremiumWeek.setVisibility(View.VISIBLE);
                        valueWeek = priceStr + "/" + getString(R.string.week);
                        // Only the weekly product is selected automatically when prices load; the
                        // yearly and lifetime rows stay unselected until clicked.
                        onSelectPremium(product);
                    }
                }
            }
        });

        // One-time products arrive on their own LiveData; only IDs containing "lifetime" fill the
        // lifetime row, and they use the same text size thresholds as the yearly row.
        viewModel.getmProductDetailListIap().observe(this, productDetails -> {
            loading.dismiss();
            if (productDetails == null) {
                Constants.showToast(this, getString(R.string.cannot_get_package_premium));
                return;
            }
            for (ProductDetails product : productDetails) {
                logger.info("product: " + product);
                if (product.getProductType().equals(BillingClient.ProductType.INAPP)) {
                    if (product.getProductId().contains("lifetime")) {
                        String priceStr = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        productDetailLifetime = product;
                        binding.itemPremiumPackage.tvPremiumLifetimePrice.setText(priceStr);
                        if(priceStr.length() > 10){
                            binding.itemPremiumPackage.tvPremiumLifetimePrice.setTextSize(16);
                        } else if(priceStr.length() > 8){
                            binding.itemPremiumPackage.tvPremiumLifetimePrice.setTextSize(18);
                        } else if(priceStr.length() > 7){
                            binding.itemPremiumPackage.tvPremiumLifetimePrice.setTextSize(20);
                        }
                        binding.itemPremiumPackage.llPremiumLifetime.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A non-null Premium means a purchase is active, so the screen closes; it goes home first
        // when opened from onboarding.
        viewModel.getPremium().observe(this, new Observer<Premium>() {
            @Override
            public void onChanged(Premium premium) {
                // The restore flag is read when the premium value changes, so the success toast
                // shows only after a restore the user asked for.
                if(viewModel.getIsRestore().getValue() != null && viewModel.getIsRestore().getValue()){
                    Constants.showToast(PremiumActivity.this, getString(R.string.restore_purchase_successful));
                }
                if(premium != null){
                    if(from != null && from.equals("onboard")){
                        goHomePage();
                    }
                    finish();
                    overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_down);
                }
            }
        });

        binding.tvBuyPremium.setOnClickListener(view -> onBuyPremium());



        binding.tvPremiumRestore.setOnClickListener(this::onResore);

        // Row clicks pass the stored product, which is null until its price has loaded;
        // onSelectPremium then returns without changing anything.
        binding.itemPremiumPackage.llPremiumLifetime.setOnClickListener(view -> {
            isPackageWeek = false;
            onSelectPremium(productDetailLifetime);
        });

        binding.itemPremiumPackage.llPremiumYear.setOnClickListener(view -> {
            isPackageWeek = false;
            onSelectPremium(productDetailYearly);
        });

        binding.itemPremiumPackage.flPremiumWeek.setOnClickListener(view -> {
            isPackageWeek = true;
            onSelectPremium(productDetailWeekly);
        });

        viewModel.initSubscription(this,null);
        viewModel.getIsRestore().observe(this, isRestore -> {
            // A false value shows a toast saying the user has no active purchase.
            if(!isRestore){
                Constants.showToast(this, getString(R.string.you_have_not_active));
            }
        });

        binding.tvTerms.setOnClickListener(this::openTerms);
        binding.tvPolicy.setOnClickListener(this::openPolicy);
        if(from != null){
            // The interstitial is only loaded when the screen is opened from preview with the
            // preview flag on, so interstitialAd is null for any other entry.
            if(from.equals("preview_click_pro") && Constants.SHOW_AD_AFTER_OFF_PREMIUM_PREVIEW){
                loadInterAd();
            }
        }
    }

    /**
     * Guard that keeps slideUp from starting a new animation while one is still running.
     */
    boolean isAnimationUp = false;

    /**
     * Moves the view back to its resting position with full opacity; the guard is cleared in
     * onAnimationEnd, so calls made during the animation are ignored.
     */
    public void slideUp(View view) {
        if(isAnimationUp) return;
        isAnimationUp = true;
        view.animate()
                .translationY(0)
                .alpha(1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimationUp = false;
            }
        });
    }

    boolean isAnimation = false;

    /**
     * Records the product to buy and highlights its row with the selected background, giving the
     * other two rows the plain one. The "best sale" badge is visible only for the weekly product.
     * An ID matching none of the three substrings is still stored but leaves the UI unchanged.
     */
    private void onSelectPremium(ProductDetails productDetail) {
        logger.info("onSelectPremium productDetail: " + productDetail);
        if(productDetail == null) return;
        productDetailSelected = productDetail;
        if (productDetail.getProductId().contains("lifetime")) {
            //lifetime
            binding.tvBuyPremium.setText(getString(R.string.continue_premium));
            binding.itemPremiumPackage.bestSale.setVisibility(View.GONE);

            binding.itemPremiumPackage.llPremiumLifetime.setBackground(getDrawable(R.drawable.bg_item_premium_selected_2));
            binding.itemPremiumPackage.llPremiumYear.setBackground(getDrawable(R.drawable.bg_item_premium_selected));
            binding.itemPremiumPackage.llPremiumWeek.setBackground(getDrawable(R.drawable.bg_item_premium_selected));
        } else if (productDetail.getProductId().contains("yearly")) {
            //Yearly
            binding.tvBuyPremium.setText(getString(R.string.continue_premium));
            binding.itemPremiumPackage.bestSale.setVisibility(View.GONE);

            binding.itemPremiumPackage.llPremiumYear.setBackground(getDrawable(R.drawable.bg_item_premium_selected_2));
            binding.itemPremiumPackage.llPremiumLifetime.setBackground(getDrawable(R.drawable.bg_item_premium_selected));
            binding.itemPremiumPackage.llPremiumWeek.setBackground(getDrawable(R.drawable.bg_item_premium_selected));
        } else if(productDetail.getProductId().contains("weekly")){
            //Week
            binding.tvBuyPremium.setText(getString(R.string.continue_premium) );
            binding.itemPremiumPackage.bestSale.setVisibility(View.VISIBLE);

            binding.itemPremiumPackage.llPremiumWeek.setBackground(getDrawable(R.drawable.bg_item_premium_selected_2));
            binding.itemPremiumPackage.llPremiumYear.setBackground(getDrawable(R.drawable.bg_item_premium_selected));
            binding.itemPremiumPackage.llPremiumLifetime.setBackground(getDrawable(R.drawable.bg_item_premium_selected));
        }
    }


    /**
     * Passing true marks this check as a restore, so the view model's restore flag drives the
     * success or "not active" toasts.
     */
    private void onResore(View view) {
        viewModel.checkPurchase(true, from, firebaseAnalytics);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so an existing purchase
        // closes the screen through the premium observer.
        viewModel.checkPurchase(false,from, firebaseAnalytics);
    }

    private void onBuyPremium() {
        // Nothing selected, because prices never loaded or the user never chose a row: an error
        // event is logged and a failure sheet is shown instead of starting a purchase.
        if(productDetailSelected == null) {
            firebaseAnalytics.logEvent("Premium_Buy_" + from + "_error", new Bundle());
            BottomSheetDialog dialog;
            dialog = new BottomSheetDialog(this, R.style.SheetDialog);
            dialog.setContentView(R.layout.bottom_sheet_premium_failed);
            TextView tvOKBottomFailed = dialog.findViewById(R.id.tvOK);
            tvOKBottomFailed.setOnClickListener(view -> {
                dialog.dismiss();
            });
            // Full-screen immersive flags keep the system bars hidden while the sheet is open, and
            // clearing FLAG_NOT_FOCUSABLE lets the sheet receive focus and input.
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            return;
        }
        // Event name example: from "onboard" with ID "aistudio.aiphotoenhance.weekly" gives
        // "premium_Buy_onboardweekly".
        firebaseAnalytics.logEvent("premium_Buy_" + from + productDetailSelected.getProductId().replace("aistudio.aiphotoenhance.", ""), new Bundle());

        // The result comes back through the view model's premium LiveData, not through a return
        // value.
        viewModel.buyPremium(this, productDetailSelected);
    }

    private void goHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("from", "onboard");
        startActivity(intent);
        // The open-app counter goes up each time this screen sends the user home.
        SharePreferenceRepositoryImpl.getSharedPreferences().addOpenAppCount();
    }

    private void openTerms(View view) {
        // startActivity throws when no app can handle the link, so the failure is caught and shown
        // as a toast.
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.term_link))
            ));
        } catch (Exception e) {
            e.printStackTrace();
            Constants.showToast(this, "Cannot open browser");
        }
    }

    private void openPolicy(View view) {
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.policy_link))
            ));
        } catch (Exception e) {
            e.printStackTrace();
            Constants.showToast(this, "Cannot open browser");
        }
    }

    private void loadInterAd() {
        logger.info( "loadInterAd premium2");
        // A loaded ad is kept, so repeated calls do not request a second one.
        if(interstitialAd != null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.premium_inter_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        PremiumActivity.this.interstitialAd = interstitialAd;
                        firebaseAnalytics.logEvent("Premium_Inter_Loaded", new Bundle());
                        Log.d("LOG_TAG", "Inter Ad was loaded." + System.currentTimeMillis());
                        // Callbacks are attached as soon as the ad loads, before the back handler
                        // can show it.
                        callbackInterAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The loading view is also closed here, in case the ad fails before any
                        // product list arrives.
                        loading.dismiss();
                        logger.info( loadAdError.toString());
                        firebaseAnalytics.logEvent("Premium_Inter_FailedToLoad", new Bundle());
                        interstitialAd = null;

                    }
                });
    }
    private void callbackInterAd() {
        // Clearing interstitialAd and IS_SHOWED_AD on dismiss lets another ad show later; a
        // failure to show only logs an event and leaves both unchanged.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                interstitialAd = null;
                Constants.IS_SHOWED_AD = false;
                firebaseAnalytics.logEvent("Premium_Inter_Closed", new Bundle());
            }
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Constants.IS_SHOWED_AD = true;
                firebaseAnalytics.logEvent("Premium_Inter_Showed", new Bundle());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                firebaseAnalytics.logEvent("Premium_Inter_FailedToShow", new Bundle());
            }
        });
        // Each paid event of this ad is reported to Firebase with the premium interstitial unit ID
        // and the interstitial ad type.
        interstitialAd.setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.premium_inter_ad_unit_id), adValue, AdType.INTERSTITIAL));
    }



}
