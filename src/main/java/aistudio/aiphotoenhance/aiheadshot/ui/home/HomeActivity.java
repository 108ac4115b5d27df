/*
 * Runs the app's home screen, where taps lead to photo features, AI avatar styles, a history grid,
 * the premium screen and an exit dialog, with ads shown along the way for non-premium users.
 * onCreate wires the buttons and builds the top style strip. onResume re-reads premium status,
 * rebuilds the main style list or fetches it from Firebase Remote Config when the shared
 * Constants.STYLES list is empty, and schedules a notification permission check. Navigation
 * methods share one gate: with no premium record and a home interstitial that is ready and allowed
 * by the show timer, the ad is shown first and navigation continues in its callbacks; otherwise
 * the target screen opens at once. Shared state is the premium field, the static countItem and the
 * Constants style and category lists.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.home;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAI3Adapter;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAITopHomeAdapter;
import aistudio.aiphotoenhance.aiheadshot.adapter.PhotoLibraryAdapter;
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager;
import aistudio.aiphotoenhance.aiheadshot.ads.CheckTimeShowAdsInter;
import aistudio.aiphotoenhance.aiheadshot.ads.ControlAds;
import aistudio.aiphotoenhance.aiheadshot.cropimage.PopupCrop;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityHomeBinding;
import aistudio.aiphotoenhance.aiheadshot.homenew.MyAdapter;
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemImageClickListener;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoCategory;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.model.SlideHome;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.category.CategoryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotStyleIntroActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.avatar.AIAvatarHome;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.settings.SettingsActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ExitAppDialog;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.ITGAd;
import com.ads.control.ads.ITGAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.funtion.AdType;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class HomeActivity extends BaseActivity implements OnItemImageClickListener {

    /**
     * Receives the bitmap decoded in startCropImage after another screen returns an image path.
     */
    private PopupCrop popupCrop;
    private final Logger logger = Logger.getLogger(HomeActivity.class.getName());
    private ActivityHomeBinding binding;
    private CartoonAI3Adapter cartoonAIAdapter;
    private List<CartoonAI> itemList;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Null means the user has no premium record; every ad gate, the premium button and the banner
     * depend on this, and onResume refreshes it.
     */
    private Premium premium;
    /**
     * Image URI string taken from the "deeplink_uri" intent extra; when present, onCreate copies
     * that image into the cache directory.
     */
    private String deeplinkUri;
    /**
     * Last feature tag passed to nextFeature, for example "dehaze".
     */
    private String featureSelected = "";
    private ExitAppDialog dialogExitApp;
    private int currentPage = 1;
    private final List<SlideHome> listBanner = new ArrayList<>();

    private List<PhotoLibrary> history;

    /**
     * Static, so the value outlives this activity instance for the whole process. While it is 0,
     * the first style picked from the top strip opens the library without an interstitial;
     * onSelectStyle then raises it to 1 and never resets it.
     */
    public static int countItem = 0;
    private List<CategoriesAI> category;
    private AIAvatarHome aiAvatarHome;
    private ShimmerFrameLayout shimmerSmall;
    private MyAdapter myAdapter;
    /**
     * Set once showNativeHome has filled the native ad frame, so the same ad is not populated
     * twice in one activity instance.
     */
    private boolean populateNativeAdView;
    private HomeViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity and asked for API info before any views are
        // inflated.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.getApiInfo();
        AdsManager.INSTANCE.loadInterHome(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Logs one "Home_visit" event with empty parameters for each creation of this screen, not
        // on each resume.
        firebaseAnalytics.logEvent("Home_visit", params);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        shimmerSmall = findViewById(R.id.shimmer_native_small);
        View decorView = getWindow().getDecorView();
        // Hides the navigation and status bars; the sticky immersive flag makes them reappear only
        // briefly after a swipe.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        deeplinkUri = getIntent().getStringExtra("deeplink_uri");
        // With styles loaded, opens the first style's intro screen through goAIAvatar. With none,
        // it only starts a remote config fetch that rebuilds the lists, so the user has to tap
        // again to navigate.
        binding.btnGetstarted.setOnClickListener(v -> {
            if(Constants.STYLES!= null && !Constants.STYLES.isEmpty()){
                goAIAvatar(Constants.STYLES.get(0));

            }else
            refreshAIAvatarStyle();
        });
        // Each button passes a fixed tag that becomes LibraryActivity's "feature" extra and the
        // suffix of the analytics event, so "dehaze" logs "a02_Home_Page_dehaze".
        binding.btnEnhance.setOnClickListener(v -> onClickFeature("enhance"));
        binding.btnDescratch.setOnClickListener(v -> onClickFeature("descratch"));
        binding.btnDehaze.setOnClickListener(v -> onClickFeature("dehaze"));
        binding.btnBrighten.setOnClickListener(v -> onClickFeature("brighten"));
        binding.btnAiAging.setOnClickListener(v -> onClickFeature("ai_aging"));
        binding.btnAIAvt.setOnClickListener(v -> {
            // Does nothing unless both shared lists have entries. It sends CategoryActivity only
            // the styles whose category equals the first category's; for example, 4 of 10 styles
            // in that category means 4 are sent.
            if(!Constants.CATEGORIES.isEmpty() && !Constants.STYLES.isEmpty()) {
                Intent intent = new Intent(this, CategoryActivity.class);
                List<CartoonAI> category_items =  new ArrayList<>();
                for (CartoonAI cartoonAI: Constants.STYLES){
                    if(cartoonAI.getCategory().equals(Constants.CATEGORIES.get(0).getCategory())){
                        category_items.add(cartoonAI);
                    }
                }
                // The cast holds because category_items is created as an ArrayList just above.
                intent.putParcelableArrayListExtra("cartoonAIList", (ArrayList<CartoonAI>) category_items);
                intent.putExtra("categories", Constants.CATEGORIES.get(0).getCategory());
                intent.putExtra("name_style", Constants.CATEGORIES.get(0).getName());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            }
        });

        binding.imgSettings.setOnClickListener(v -> {
            Bundle params1 = new Bundle();
            firebaseAnalytics.logEvent("Home_Menu_click", params1);
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_nothing);
        });

        popupCrop = new PopupCrop(this);
        category =  new ArrayList<>();

        itemList = new ArrayList<>();
        // The bottom menu tabs switch panels within this activity instead of starting new screens.
        binding.llBottom.btnMenuAIAvatar.setOnClickListener(this::switchMenuAiAvatar);
        binding.llBottom.btnMenuHome.setOnClickListener(this::switchMenuHome);
        binding.llBottom.btnMenuHistory.setOnClickListener(this::switchMenuHistory);


        binding.llHomePremium.setOnClickListener(v -> {
            Bundle params1 = new Bundle();
            firebaseAnalytics.logEvent("Home_Probutton_click", params1);
            goPremium("home");
        });


        // Opens the linked content through the content resolver and decodes it. A decoded image is
        // written as a full-quality JPEG to the app cache; a failure to open, decode or write is
        // caught and printed, so the home screen still opens.
        if (deeplinkUri != null) {
                // Called from onCreate, which already runs on the main thread, so the block runs
                // immediately rather than later.
                runOnUiThread(() -> {
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(Uri.parse(deeplinkUri));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        if (bitmap != null) {
                            ContextWrapper cw = new ContextWrapper(this);
                            File dir = cw.getCacheDir();
                            // The timestamp in milliseconds gives each copy its own name, so
                            // repeated deep links do not overwrite each other.
                            File file = new File(dir, "AIHeadshot_AIFace_Temp_" + new Date().getTime() + ".jpg");
                            FileOutputStream fos = new FileOutputStream(file);
                            Boolean isSave = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            isSave = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
        }


        // OK calls finishAffinity, which finishes this activity and the ones below it in the task;
        // Cancel just lets the dialog close. onBackPressed shows the dialog.
        dialogExitApp = new ExitAppDialog(this, new ExitAppDialog.OKListener() {
            @Override
            public void onOk() {
                finishAffinity();
            }

            @Override
            public void onCancel() {

            }
        }, getString(R.string.want_exit_app), getString(R.string.exit_app), getString(R.string.cancel));


        // The premium screen is pushed only when the network flag is set, the user has no premium
        // record, and the screen was opened from "onboard" with the after-onboard flag on, or from
        // "splash" with the after-open flag on.
        String from = getIntent().getStringExtra("from");
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (Constants.IS_NETWORK_CONNECTED && ((premium == null && from != null && from.equals("onboard") && Constants.PREMIUM_PUSH_AFTER_ONBOARD)
                || (premium == null && from != null && from.equals("splash") && Constants.PREMIUM_PUSH_AFTER_OPEN_APP))) {
            Handler handler = new Handler();
            // First runs one second after onCreate and then polls once a second while
            // Constants.IS_SHOWED_AD is true, so the premium screen never opens over an ad that is
            // still showing.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!Constants.IS_SHOWED_AD) {
                        Intent intentPremium = new Intent(HomeActivity.this, PremiumActivity.class);
                        // The "home_open_app" source is added whenever the open-app flag is on,
                        // even when the user arrived from onboarding.
                        if (Constants.PREMIUM_PUSH_AFTER_OPEN_APP) {
                            intentPremium.putExtra("from", "home_open_app");
                        }
                        startActivity(intentPremium);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_nothing);
                        // The runnable is not posted again in this branch, so polling stops after
                        // the premium screen opens.
                        handler.removeCallbacks(this); // Remove the callback
                    } else {
                        // Re-schedule the runnable if `Constants.IS_SHOWED_AD` is true
                        handler.postDelayed(this, 1000); // Check again after 1 second
                    }
                }
            }; // 1000 milliseconds = 1 second
            handler.postDelayed(runnable, 1000);
        }

        // History starts grayed out because the home panel is the one visible at launch.
        binding.llBottom.imgMenuHistory.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), android.graphics.PorterDuff.Mode.MULTIPLY);
        aiAvatarHome =  new AIAvatarHome(this);
        // Built from whatever Constants.STYLES holds now; if the list is still empty,
        // refreshAIAvatarStyle calls this again after a successful fetch.
        initTopView();

    }


    /**
     * Fills the top strip with the styles of the first category and sends taps through the
     * daily-limit check to onSelectStyle.
     */
    private void initTopView(){
        List<CartoonAI> category_items =  new ArrayList<>();
        for (CartoonAI cartoonAI: Constants.STYLES){
            // The isEmpty test guards the get(0) call; with no categories, the strip stays empty.
            if(!Constants.CATEGORIES.isEmpty() && cartoonAI.getCategory().equals(Constants.CATEGORIES.get(0).getCategory())){
                category_items.add(cartoonAI);
            }
        }
        CartoonAITopHomeAdapter adapterTop = new CartoonAITopHomeAdapter(this, category_items, false);
        binding.rcvTop.setAdapter(adapterTop);
        // The daily count under "_ALL_STYLE" and the premium record are read on every tap, so uses
        // made since the strip was built count. For example, with AB_CARTOON_LIMIT_USE 3 and a
        // count of 3, a non-premium user is sent to premium. A limit of 0 switches that rule off,
        // leaving only the country rule.
        ItemClickSupport.addTo(binding.rcvTop).setOnItemClickListener((recyclerView, position, v) -> {
            int countFreeLimit = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay(
                    "_ALL_STYLE");
            Premium premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
            if ((premium == null && Constants.AB_CARTOON_LIMIT_USE > 0 && countFreeLimit >= Constants.AB_CARTOON_LIMIT_USE) || Constants.isCheckCountryLimit(premium, countFreeLimit)) {
                goPremium(null);
            } else {
                // Checked against the list the adapter was built from, so a stale position cannot
                // index past its end.
                if (position >= 0 && position < category_items.size()) {
                    onSelectStyle(category_items.get(position));
                }
            }
        });
    }
    /**
     * Opens the library in "aiavatar" mode for one style. The first selection in the process skips
     * ads, and later ones go through the home interstitial gate.
     */
    private void onSelectStyle(CartoonAI cartoonAI) {
        // The first selection opens the library without an interstitial
        if(countItem == 0){
            Intent intent = new Intent(HomeActivity.this, LibraryActivity.class);
            intent.putExtra("style", cartoonAI);
            intent.putExtra("feature", "aiavatar");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            countItem ++;
            return;
        }

        // The ad is shown only for non-premium users when the home interstitial exists, the show
        // timer allows it and the ad reports ready; the null check comes before the two calls that
        // dereference it.
        if (premium == null && AdsManager.INSTANCE.getMInterstitialAdHome() != null  && CheckTimeShowAdsInter.INSTANCE.isTimeShow() &&
                AdsManager.INSTANCE.getMInterstitialAdHome().isReady()) {
            // Reports the ad's paid value to Firebase Analytics, tagged with the home interstitial
            // unit id and the interstitial type.
            AdsManager.INSTANCE.getMInterstitialAdHome().getInterstitialAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics,
                    getString(R.string.home_inter_ad_unit_id), adValue, AdType.INTERSTITIAL));
            // All three callbacks open the library, so the tap always navigates whether the ad
            // fails to load, fails to show or is closed. Only the closed path calls logShowed, so
            // a failed ad is not recorded as shown.
            ITGAd.getInstance().forceShowInterstitial(this, AdsManager.INSTANCE.getMInterstitialAdHome(), new ITGAdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable ApAdError i) {
                    super.onAdFailedToLoad(i);
                    Intent intent = new Intent(HomeActivity.this, LibraryActivity.class);
                    intent.putExtra("style", cartoonAI);
                    intent.putExtra("feature", "aiavatar");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(HomeActivity.this, LibraryActivity.class);
                    intent.putExtra("style", cartoonAI);
                    intent.putExtra("feature", "aiavatar");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                    CheckTimeShowAdsInter.INSTANCE.logShowed();

                }

                @Override
                public void onAdFailedToShow(@Nullable ApAdError adError) {
                    super.onAdFailedToShow(adError);
                    Intent intent = new Intent(HomeActivity.this, LibraryActivity.class);
                    intent.putExtra("style", cartoonAI);
                    intent.putExtra("feature", "aiavatar");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                }
            }, true);
        } else {
            Intent intent = new Intent(HomeActivity.this, LibraryActivity.class);
            intent.putExtra("style", cartoonAI);
            intent.putExtra("feature", "aiavatar");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        }

    }

    /**
     * Identifies the notification permission request made in requestNotificationPermission.
     */
    private static final int NOTIFICATION_REQUEST_CODE = 123;


    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, which is why onResume checks
     * TIRAMISU before calling this.
     */
    private boolean isNotificationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The flag is saved before the system dialog appears, and onResume skips the request while it
     * is true, so the prompt is triggered at most once while the preference holds.
     */
    private void requestNotificationPermission() {
        SharePreferenceRepositoryImpl.getSharedPreferences().saveShouldShowRequestPermissionNotificationRationale(true);
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                NOTIFICATION_REQUEST_CODE);
    }

    /**
     * Runs the interstitial gate for a feature button. After the ad closes, a full-screen native
     * ad is shown before navigation; if the ad fails to load or show, nextFeature runs directly.
     */
    public  void onClickFeature(String feature){
        if (premium == null && AdsManager.INSTANCE.getMInterstitialAdHome() != null  && CheckTimeShowAdsInter.INSTANCE.isTimeShow() &&
                AdsManager.INSTANCE.getMInterstitialAdHome().isReady()) {
            AdsManager.INSTANCE.getMInterstitialAdHome().getInterstitialAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics,
                    getString(R.string.home_inter_ad_unit_id), adValue, AdType.INTERSTITIAL));
            ITGAd.getInstance().forceShowInterstitial(this, AdsManager.INSTANCE.getMInterstitialAdHome(), new ITGAdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable ApAdError i) {
                    super.onAdFailedToLoad(i);
                    nextFeature(feature);

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    showNativeFullAds(feature);
                    CheckTimeShowAdsInter.INSTANCE.logShowed();

                }

                @Override
                public void onAdFailedToShow(@Nullable ApAdError adError) {
                    super.onAdFailedToShow(adError);
                    nextFeature(feature);

                }
            }, true);
        } else {
            nextFeature(feature);
        }
    }
    /**
     * Hands nextFeature to ControlAds as the step that continues navigation after the full-screen
     * native ad.
     */
    private void showNativeFullAds(String feature){
        System.out.println("showNativeFullAds" + feature);
        ControlAds.getInstance().showNativeFull(this, () -> nextFeature(feature));

    }
    /**
     * Logs the feature event, stores the tag and opens the library with only a "feature" extra;
     * unlike the style paths, no "style" extra is added.
     */
    private void nextFeature(String featureSelected){
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("a02_Home_Page_" + featureSelected, params);
        this.featureSelected = featureSelected;
        Intent intent = new Intent(HomeActivity.this, LibraryActivity.class);
            intent.putExtra("feature", featureSelected);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Asks the native ad pool, when present, to refresh ads keyed by this class's name and the
        // home native banner unit id.
        if(AdsManager.INSTANCE.getNativeAdsPool() != null) AdsManager.INSTANCE.getNativeAdsPool().refreshAds(this.getClass().getName(), getString(R.string.home_native_banner_ad_unit_id));
        // The style list is rebuilt on every resume when styles are loaded; otherwise shimmer
        // placeholders show while remote config is fetched, and the fetch rebuilds the list
        // itself.
        if(!Constants.STYLES.isEmpty()){
            binding.rvHeadshot.hideShimmer();
            initAIAvatar();
        }else{
            binding.rvHeadshot.showShimmer();
            refreshAIAvatarStyle();
        }

        // Runs once, 1.5 seconds after resume, on API 33 and above. It asks for notification
        // permission only if it is not granted, no ad is showing and it was never asked before; if
        // an ad is showing at that moment, nothing is retried until the next resume.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if(!isNotificationPermissionGranted() && !Constants.IS_SHOWED_AD  && !SharePreferenceRepositoryImpl.getSharedPreferences().isShouldShowRequestPermissionNotificationRationale()){
                        requestNotificationPermission();
                    }
                }
                handler.removeCallbacks(this); // Remove the callback
            }
        };
        handler.postDelayed(runnable, 1500);
        // Re-read on every resume, so a purchase made on the premium screen takes effect when the
        // user returns.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        // Hides the premium button and both ad containers first; only the non-premium branch below
        // shows the premium button and banner again, and frAds stays hidden here.
        binding.llHomePremium.setVisibility(View.GONE);
        binding.adViewContainer.setVisibility(View.GONE);
        binding.frAds.setVisibility(View.GONE);
        if(premium != null){
            logger.info("cartoonAIAdapter: " + cartoonAIAdapter);
            // The adapter is still null when styles were not loaded and initAIAvatar has not run.
            if(cartoonAIAdapter!= null) {
                cartoonAIAdapter.setPremium(premium);
        }
        }
        else{
            binding.llHomePremium.setVisibility(View.VISIBLE);
            AdsManager.INSTANCE.loadNativeExitApp(this);
            loadBanner();
        }

    }

    /**
     * Builds a new horizontal adapter over Constants.STYLES itself, so positions in the adapter
     * match indexes in that shared list, and wires taps through the daily-limit check to
     * goAIAvatar.
     */
    private void initAIAvatar() {

        CartoonAI3Adapter adapter = cartoonAIAdapter =
                new CartoonAI3Adapter(this, Constants.STYLES,null,"home");
       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        // Every position uses the shimmer item layout as its placeholder view type.
        binding.rvHeadshot.setItemViewType((layoutPosition, itemViewType) -> R.layout.item_cartoon_shimmer_ai3);
        binding.rvHeadshot.setLayoutManager(linearLayoutManager, R.layout.item_cartoon_shimmer_ai3);
        binding.rvHeadshot.setAdapter(adapter);
        // Gives the adapter today's "_ALL_STYLE" use count as read when the list is built.
        adapter.setNumUseOnDay(SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE"));
        try {
            ItemClickSupport.addTo(binding.rvHeadshot).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    // A negative position is ignored, so no style opens and no limit check runs.
                    if (position < 0) {
                        return;
                    }
                    int countFreeLimit = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
                    // Same limit rule as the top strip: limit 3 and count 3 send a non-premium
                    // user to premium, here with "aiavatar_style_limit" as the source.
                    if ((premium == null && Constants.AB_CARTOON_LIMIT_USE > 0 && countFreeLimit >= Constants.AB_CARTOON_LIMIT_USE) || Constants.isCheckCountryLimit(premium, countFreeLimit)) {
                        goPremium("aiavatar_style_limit");
                    } else {
                        CartoonAI cartoonAI = Constants.STYLES.get(position);
                        goAIAvatar(cartoonAI);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Constants.showToast(this, "Cannot open style, please exit and re-open app");
        }
    }

    /**
     * Fetches and activates remote config with a 30-second minimum fetch interval, then parses
     * three keys. A failed task leaves the shared lists untouched and rebuilds no views.
     */
    private void refreshAIAvatarStyle() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(30)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String stylesStr = mFirebaseRemoteConfig.getString("styles");
                        String categoriesStr = mFirebaseRemoteConfig.getString("categories");
                        String enhaceApisStr= mFirebaseRemoteConfig.getString("enhance_api");

                        // A non-empty "enhance_api" string replaces AiphotoService.ENHANCE_URLS as
                        // a whole with the parsed list.
                        if (enhaceApisStr != null && !enhaceApisStr.isEmpty()) {
                            Gson gson = new Gson();
                            Type categoryListType = new TypeToken<ArrayList<EnhanceApi>>() {
                            }.getType();
                            AiphotoService.ENHANCE_URLS = gson.fromJson(enhaceApisStr, categoryListType);
                        }


                        if (stylesStr != null && !stylesStr.isEmpty()) {
                            Gson gson = new Gson();
                            Type categoryListType = new TypeToken<ArrayList<CartoonAI>>() {
                            }.getType();
                            List<CartoonAI> categories = gson.fromJson(stylesStr, categoryListType);
                            // The shared STYLES list is refilled with only the styles whose
                            // isEnable() is true.
                            Constants.STYLES.clear();
                            // For example, 12 parsed styles with 9 enabled leave 9 entries in
                            // STYLES.
                            for (CartoonAI category : categories) {
                                if(category.isEnable())
                                    Constants.STYLES.add(category);
                            }
                        }

                        if (categoriesStr != null && !categoriesStr.isEmpty()) {
                            // Categories are added only while the shared list is empty, so
                            // repeated fetches never duplicate entries but also never update them.
                            if(Constants.CATEGORIES.size() == 0) {
                                Gson gson = new Gson();
                                Type categoryListType = new TypeToken<ArrayList<CategoriesAI>>() {
                                }.getType();
                                List<CategoriesAI> categories = gson.fromJson(categoriesStr, categoryListType);
                                for (CategoriesAI category : categories) {
                                    Constants.CATEGORIES.add(category);
                                }
                            }

                        }
                        // Both lists are rebuilt after every successful fetch, even when the style
                        // and category strings were empty.
                        initAIAvatar();
                        initTopView();
                    }
                });
    }

    /**
     * Opens the intro screen for one style. The intent is built before the ad gate so every
     * callback opens the same target; after a closed interstitial, a full-screen native ad runs
     * before the intro.
     */
    private void goAIAvatar(CartoonAI cartoonAI) {
        Bundle params1 = new Bundle();
        // The event name carries the style id, for example "Home_" followed by the value of
        // getStyle().
        firebaseAnalytics.logEvent("Home_"+cartoonAI.getStyle(), params1);
        Intent intent = new Intent(HomeActivity.this, HeadshotStyleIntroActivity.class);
        intent.putExtra("style", cartoonAI);
        intent.putExtra("feature", "aiavatar");
        if (premium == null && AdsManager.INSTANCE.getMInterstitialAdHome() != null  && CheckTimeShowAdsInter.INSTANCE.isTimeShow() &&
                AdsManager.INSTANCE.getMInterstitialAdHome().isReady()) {
            AdsManager.INSTANCE.getMInterstitialAdHome().getInterstitialAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics,
                    getString(R.string.home_inter_ad_unit_id), adValue, AdType.INTERSTITIAL));
            ITGAd.getInstance().forceShowInterstitial(this, AdsManager.INSTANCE.getMInterstitialAdHome(), new ITGAdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable ApAdError i) {
                    super.onAdFailedToLoad(i);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Logged before the native full ad, so the interstitial counts as shown even
                    // if the user leaves during the native ad.
                    CheckTimeShowAdsInter.INSTANCE.logShowed();
                    gotoActivityAiAvatar(intent);

                }
                @Override
                public void onAdFailedToShow(@Nullable ApAdError adError) {
                    super.onAdFailedToShow(adError);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                }
            }, true);
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        }
    }

    /**
     * Shows a full-screen native ad and starts the given intent with the slide animation from its
     * completion callback.
     */
    private void gotoActivityAiAvatar(Intent intent){
        ControlAds.getInstance().showNativeFull(this, () -> {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        });
    }

    /**
     * Delegates to aiAvatarHome; unlike the other tabs, no menu colors or panels are changed here.
     */
    private void switchMenuAiAvatar(View view) {
        aiAvatarHome.initListAiAvatar();
    }

    /**
     * Highlights the home tab, grays the other two, shows only the home scroll view and sets the
     * header to the app name.
     */
    private void switchMenuHome(View view) {
        binding.llBottom.imgMenuHome.setColorFilter(ContextCompat.getColor(this, R.color.text_primary), android.graphics.PorterDuff.Mode.MULTIPLY);
        binding.llBottom.imgMenuHistory.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), android.graphics.PorterDuff.Mode.MULTIPLY);

        binding.llBottom.tvMenuHome.setTextColor(getColor(R.color.text_primary));
        binding.llBottom.tvMenuHistory.setTextColor(getColor(R.color.text_gray));

        binding.llBottom.imgMenuAIAvatar.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), android.graphics.PorterDuff.Mode.MULTIPLY);
        binding.llBottom.tvMenuAIAvatar.setTextColor(getColor(R.color.text_gray));

        binding.flAIAvatar.setVisibility(View.GONE);
        binding.svHome.setVisibility(View.VISIBLE);
        binding.flHistory.setVisibility(View.GONE);
        binding.tvResultHeader.setText(getString(R.string.app_name));

    }
    /**
     * Highlights the history tab and rebuilds the history grid from the shared photo categories
     * each time the tab is opened.
     */
    private void switchMenuHistory(View view) {
        Bundle params1 = new Bundle();
        firebaseAnalytics.logEvent("Home_Profile_Click", params1);
        binding.llBottom.imgMenuHistory.setColorFilter(ContextCompat.getColor(this, R.color.text_primary), android.graphics.PorterDuff.Mode.MULTIPLY);
        binding.llBottom.imgMenuHome.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), android.graphics.PorterDuff.Mode.MULTIPLY);

        binding.llBottom.tvMenuHistory.setTextColor(getColor(R.color.text_primary));
        binding.llBottom.tvMenuHome.setTextColor(getColor(R.color.text_gray));

        binding.llBottom.imgMenuAIAvatar.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), android.graphics.PorterDuff.Mode.MULTIPLY);
        binding.llBottom.tvMenuAIAvatar.setTextColor(getColor(R.color.text_gray));

        binding.svHome.setVisibility(View.GONE);
        binding.flHistory.setVisibility(View.VISIBLE);
        binding.flAIAvatar.setVisibility(View.GONE);
        binding.tvResultHeader.setText(getString(R.string.history));
        // History
        history = new ArrayList<>();
        if(Constants.PHOTOS_CATEGORY != null && Constants.PHOTOS_CATEGORY.size() > 0) {
            PhotoCategory photoCategory = Constants.getCategory("AIHeadshot_AIFace");
            if(photoCategory != null) {
                history = photoCategory.getPhotos();
            }
        }
        if (history.size() > 0) {
            binding.rvHistory.setVisibility(View.VISIBLE);
            binding.llNoContent.setVisibility(View.GONE);
            PhotoLibraryAdapter adapter = new PhotoLibraryAdapter(this, history,  "history");
            binding.rvHistory.setAdapter(adapter);
            // Three columns per row.
            binding.rvHistory.setLayoutManager(new GridLayoutManager(this, 3));
            adapter.notifyDataSetChanged();
            // The click handler reads the history field, which is replaced each time this tab is
            // opened, so it matches the adapter just built.
            ItemClickSupport.addTo(binding.rvHistory).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    onClickHistory(history.get(position));
                }
            });
        }else{
            binding.rvHistory.setVisibility(View.GONE);
            binding.llNoContent.setVisibility(View.VISIBLE);
        }
        logger.info("history: " + history.size());
    }

    /**
     * Reacts only to RESULT_OK and passes a non-null "KEY_GET_IMAGE" path on to the crop popup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String pathImage = data.getStringExtra("KEY_GET_IMAGE");
            Log.d("LOC_DP_RESPONSE", "pathImage" + pathImage);
            if (pathImage != null) {
                startCropImage(pathImage);
            }
        }
    }

    /**
     * An empty path is skipped; any other path is decoded at full size and handed to the crop
     * popup.
     */
    private void startCropImage(String filePath) {
        if (!filePath.equals("")) {
            File mImageFile = new File(filePath);
            Bitmap croppedBmp = BitmapFactory.decodeFile(String.valueOf(mImageFile));
            popupCrop.setBitmap(croppedBmp);

        }
    }

    /**
     * Opens the saved-image screen for one history item, passing its URI and "history" as the
     * source.
     */
    private void onClickHistory(PhotoLibrary photoLibrary) {
        Bundle params1 = new Bundle();
        firebaseAnalytics.logEvent("a03_History_Page_Click_Item", params1);
        Intent intent = new Intent(HomeActivity.this, SavedActivity.class);
        intent.putExtra("image_after", photoLibrary.getUri());
        intent.putExtra("from", "history");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

    /**
     * Back always shows the exit confirmation instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        dialogExitApp.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Becomes true after the first layout pass has configured and loaded the banner, so later
     * loadBanner calls only show the container again and the AdView is created at most once per
     * instance.
     */
    private boolean initialLayoutComplete = false;

    public void loadBanner() {
        // Without ad consent, the method returns before showing the container, so it stays hidden
        // as onResume left it.
        if(!AdsManager.INSTANCE.isHasAdsConsent())return;
        binding.adViewContainer.setVisibility(View.VISIBLE);
        if (initialLayoutComplete) return;
        // A new AdView has no parent, so it is simply added to the container.
        AdView adView = new AdView(this);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        binding.adViewContainer.addView(adView);

        ViewTreeObserver viewTreeObserver = binding.adViewContainer.getViewTreeObserver();
        // Sizing and loading wait until the container has been laid out, so Constants.setAdSize
        // receives a container whose layout is done.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true;
                    // The listener removes itself on its first pass, so later layouts do not
                    // configure or load the banner again.
                    binding.adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                    Constants.setAdSize(HomeActivity.this, binding.adViewContainer, adView);
                    // The unit id is set after the size, and both are set before loadAd below.
                    adView.setAdUnitId(getString(R.string.home_collapsible_ad_unit_id));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The container's margins are reset to zero once an ad has loaded.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            binding.adViewContainer.setLayoutParams(layoutParams);
                            binding.adViewContainer.requestLayout();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            binding.adViewContainer.setLayoutParams(layoutParams);
                        }
                    });
                    adView.loadAd(adRequest);
                    // Reports the banner's paid value to Firebase Analytics under the collapsible
                    // unit id and the banner type.
                    adView.setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics,
                            getString(R.string.home_collapsible_ad_unit_id), adValue, AdType.BANNER));
                }
            }
        });


    }

    /**
     * Shows the home native ad in frAds once per instance when one is loaded, reporting its paid
     * value; without an ad, the frame is hidden.
     */
    private void showNativeHome() {
        if (AdsManager.INSTANCE.getNativeAdHome() != null) {
            if (!populateNativeAdView) {
                binding.frAds.setVisibility(View.VISIBLE);
                populateNativeAdView = true;
                AdsManager.INSTANCE.getNativeAdHome().getAdmobNativeAd().setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics,
                        getString(R.string.home_native_ad_unit_id), adValue, AdType.NATIVE));
                ITGAd.getInstance().populateNativeAdView(this, AdsManager.INSTANCE.getNativeAdHome(), binding.frAds, shimmerSmall);
            }

        } else binding.frAds.setVisibility(View.GONE);
    }




    /**
     * Returns null if called before onCreate inflates the layout.
     */
    public ActivityHomeBinding getBinding(){
        return this.binding;
    }

    @Override
    public void onItemImageClickListener(int position,  CartoonAI cartoonAI) {

    }

    private void initVideoAging() {
    }

}
