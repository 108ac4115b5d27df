/*
 * Shows a finished result image and offers next steps from it: sharing, choosing another cartoon
 * style, running another enhancement feature, or going home. onCreate reads the before and after
 * image paths, the size and the source screen from the launching intent, then wires each button to
 * a handler that passes the after image on to the next screen. The horizontal style list is built
 * only when Constants.STYLES is loaded. Each tap on a style checks the daily use count against the
 * premium state that onResume reloads from shared preferences. Picking a style opens
 * HeadshotPreviewActivity and closes this screen.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.saved;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAI3Adapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivitySavedBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotPreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.BottomSheetChooseStyle;
import aistudio.aiphotoenhance.aiheadshot.ui.view.BottomSheetShare;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class SavedActivity extends BaseActivity {

    Logger logger = Logger.getLogger(SavedActivity.class.getName());

    /**
     * Both paths are overwritten in onCreate by getStringExtra, which returns null when the extra
     * is absent, so the empty defaults do not survive.
     */
    private String imageBefore = "";
    private String imageAfter = "";
    /**
     * Pixel size forwarded unchanged to the style sheet and HeadshotPreviewActivity; it is 0 when
     * the intent lacks it.
     */
    private Integer imageWidth = 0;
    private Integer imageHeight = 0;
    /**
     * Stays null when Constants.STYLES is null, which is why onResume checks it before use.
     */
    private CartoonAI3Adapter cartoonAIAdapter;
    private String style = "";
    /**
     * Loaded in onResume and read on every style tap; a null value lets the daily limit clause of
     * the click check apply.
     */
    private Premium premium;
    private boolean initialLayoutComplete = false;
    private ActivitySavedBinding binding;
    private FirebaseAnalytics firebaseAnalytics;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("Saved_visit", params);

        // The binding must exist before any view below is touched.
        binding = ActivitySavedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imageBefore = getIntent().getStringExtra("image_before");
        imageAfter = getIntent().getStringExtra("image_after");
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        style = getIntent().getStringExtra("style");
        String from = getIntent().getStringExtra("from");

        binding.imgMaskLogo.requestLayout();

        // Without loaded styles the list is left empty and no click handler is attached.
        if (Constants.STYLES != null) {
            initListStyle();
        }

        binding.imgBack.setOnClickListener(v -> {
            this.onBack(null);
        });

        Glide.with(this).load(imageAfter)
                .placeholder(R.drawable.ic_no_image_pick_image)
                .into(binding.ibasPreview);

        binding.imgCloseWaterMark.setOnClickListener(view -> {
            goPremium("saved");
        });

        binding.llMoreStyle.setOnClickListener(this::onMoreStyle);

        // One sheet instance serves all four share buttons, each sharing imageAfter; only its
        // share methods are bound here.
        BottomSheetShare bottomSheet = new BottomSheetShare(this, null, imageAfter);
        binding.llShareFacebook.setOnClickListener(bottomSheet::onShareFb);
        binding.llShareInstagram.setOnClickListener(bottomSheet::onShareIn);
        binding.llShareTwitter.setOnClickListener(bottomSheet::onShareTw);
        binding.llShareOther.setOnClickListener(bottomSheet::onShareOther);


        // Arriving from the history screen hides the home button; any other or missing source
        // leaves it visible.
        if(from != null && from.equals("history")) {
            binding.btnHome.setVisibility(View.GONE);
        }

        // finish() removes this screen, so going back from home does not return here.
        binding.btnHome.setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        });

        binding.btnEnhance.setOnClickListener(view -> {
            this.onClickMoreFeature("enhance");
        });

        binding.btnDescratch.setOnClickListener(view -> {
            this.onClickMoreFeature("descratch");

        });

        binding.btnDehaze.setOnClickListener(view -> {
            this.onClickMoreFeature("dehaze");

        });

        binding.btnBrighten.setOnClickListener(view -> {
            this.onClickMoreFeature("brighten");

        });

    }

    /**
     * Every enhancement button goes through this path with only the feature name differing: the
     * after image becomes both the single entry of the photo list and the new image_before, so the
     * feature runs on the current result.
     */
    private void onClickMoreFeature(String feature){
        logger.info("onClickMoreFeature imageAfter: " + imageAfter);
        String url =  imageAfter;
        Intent intent = new Intent(this, PreviewActivity.class);
        List<PhotoLibrary> photoList = new ArrayList<>();
        photoList.add(new PhotoLibrary(url));
        // The list is written as a Serializable extra, so its PhotoLibrary entries must be
        // serializable for the intent to be delivered.
        intent.putExtra("images", (Serializable) photoList);
        intent.putExtra("image_before", url);
        intent.putExtra("feature", feature);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

    private void onMoreStyle(View view) {
        // Restyles from the original image when one was sent, and falls back to the result when
        // image_before is null.
        BottomSheetChooseStyle bottomSheet = new BottomSheetChooseStyle(this, this, this.imageBefore != null ? imageBefore : imageAfter, imageWidth, imageHeight);
        bottomSheet.show();
    }

    private void onBack(CartoonAI cartoonAI) {
        this.finish();
    }

    private void initListStyle() {
        cartoonAIAdapter = new CartoonAI3Adapter(this, Constants.STYLES, null, "aiavatar_result");
        binding.rvCartoonStyle.setAdapter(cartoonAIAdapter);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCartoonStyle.setLayoutManager(layoutManager);
        // The count stored under the shared _ALL_STYLE key is read once for the adapter display
        // and read again on every click, so the limit check uses the stored value at click time
        // rather than this snapshot.
        Integer countUseOnDay = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
        cartoonAIAdapter.setNumUseOnDay(countUseOnDay);

        try {
            ItemClickSupport.addTo(binding.rvCartoonStyle).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // A negative position is ignored, so STYLES.get is never called with it.
                    if(position < 0){
                        return;
                    }
                    Integer countUseOnDay = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
                    // Example: with premium null, a limit of 3 and 3 uses today, the first clause
                    // is true and the premium screen opens. With 2 uses, the result falls to the
                    // country check, and the style is selected only if that check is false too. A
                    // limit of 0 turns the first clause off entirely.
                    if ((premium == null && Constants.AB_CARTOON_LIMIT_USE > 0L && countUseOnDay >= Constants.AB_CARTOON_LIMIT_USE) || Constants.isCheckCountryLimit(premium, countUseOnDay)) {
                        goPremium("aiavatar_style_limit");
                    } else {
                        onSelectStyle(Constants.STYLES.get(position));
                    }
                }
            });
        } catch (Exception e) {
            // If attaching the listener throws, the list stays visible without click handling and
            // the user is told to restart.
            e.printStackTrace();
            Constants.showToast(this, "Cannot open style, please exit and re-open app");
        }
    }

    /**
     * The result image is sent as the new image_before, so the chosen style is applied to the
     * current output; finishing removes this screen from the back stack.
     */
    private void onSelectStyle(CartoonAI cartoonAI) {
        Intent intent = new Intent(this, HeadshotPreviewActivity.class);
        intent.putExtra("image_before", this.imageAfter);
        intent.putExtra("image_width", imageWidth);
        intent.putExtra("image_height", imageHeight);
        intent.putExtra("style", cartoonAI);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both the beauty panel and the watermark close button are hidden on every resume,
        // whatever the premium state.
        binding.rlViewBeauty.setVisibility(View.GONE);

        binding.imgCloseWaterMark.setVisibility(View.GONE);

        // Reloaded on each resume, so a premium change made while this screen was in the
        // background reaches both the click check and the adapter.
        this.premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (cartoonAIAdapter != null) {
            cartoonAIAdapter.setPremium(premium);
        }
    }
}
