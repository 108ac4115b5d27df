/*
 * Shows one headshot style before the user picks photos, then passes the chosen photo and style on
 * to the library screen. The style's preview image, name and description come from the "style"
 * intent extra. The image URI and size extras are read once in onCreate, and the Next button
 * forwards them. On each resume the stored premium state is checked, and loadBannerAd runs only
 * when no premium is stored.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.headshot;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityHeadshotStyleIntroBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.GlideUtils;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.logging.Logger;

public class HeadshotStyleIntroActivity extends BaseActivity {

    private ActivityHeadshotStyleIntroBinding binding;
    private boolean initialLayoutComplete = false;
    private Logger logger = Logger.getLogger(HeadshotStyleIntroActivity.class.getName());
    private Premium premium;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeadshotStyleIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Style_Intro_Visit", new Bundle());
        String imageUri = getIntent().getStringExtra("image_uri");
        // getIntExtra returns 0 when the extra is missing, so a caller that sends no size forwards
        // a width or height of 0.
        Integer imageWidth = getIntent().getIntExtra("image_width", 0);
        Integer imageHeight = getIntent().getIntExtra("image_height", 0);
        CartoonAI cartoonAI = getIntent().getParcelableExtra("style");

        // Without a style the preview and texts stay as laid out, and Next still forwards a null
        // style.
        if(cartoonAI != null)
        {
            GlideUtils.loadImage(this, cartoonAI.getIcon(),binding.imgPreviewStyle);
            binding.tvStyleName.setText(cartoonAI.getName());
            binding.tvStyleDesc.setText(cartoonAI.getDesc());

        }
        binding.btnNext.setOnClickListener(view -> {
            Intent intent = new Intent(HeadshotStyleIntroActivity.this, LibraryActivity.class);
            // The URI read from "image_uri" is sent on under the key "image_before".
            intent.putExtra("image_before", imageUri);
            intent.putExtra("image_width", imageWidth);
            intent.putExtra("image_height", imageHeight);
            intent.putExtra("style", cartoonAI);
            intent.putExtra("feature", "aiavatar");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            finish(false);

        });

        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a premium state stored while this screen was
        // hidden applies when the user returns.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (premium == null) {
            loadBannerAd();
        }
    }

    public void loadBannerAd()
    {

    }
}
