/*
 * Presents the settings screen with links to rate the app, open the policy and terms pages, and
 * change the language, and logs a visit event when it is created. Every touch passes through a
 * GestureFilter before normal dispatch. The activity is registered as the filter's listener, and
 * its swipe and double-tap callbacks take no action.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.settings;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivitySettingsBinding;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.language.LanguageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.GestureFilter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.logging.Logger;

public class SettingsActivity extends BaseActivity implements GestureFilter.GestureListener{
    Logger logger = Logger.getLogger(SettingsActivity.class.getName());

    private GestureFilter detector;
    private int progress = 300;
    private FirebaseAnalytics firebaseAnalytics;
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("Setting_visit", params);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The filter receives this activity as both context and listener, so its callbacks land in
        // onSwipe and onDoubleTap.
        detector = new GestureFilter(this,this);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called after finish() to replace the default exit animation with a left slide.
                overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_left);
            }
        });

        binding.llSettingRate.setOnClickListener(this::rateApp);
        binding.llSettingPolicy.setOnClickListener(this::openPolicy);
        binding.llSettingTerms.setOnClickListener(this::openTerms);
        binding.llSettingLanguage.setOnClickListener(view -> {
            Intent intent = new Intent(this, LanguageActivity.class);
            // The from extra names settings as the caller; the language screen opens over this
            // one, which stays on the back stack.
            intent.putExtra("from", "settings");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        });

    }

    private void openTerms(View view) {
        // Any failure to open the link, such as no app handling ACTION_VIEW for the URL, is only
        // logged, so the tap has no visible effect.
        try {
            Uri uri = Uri.parse(getString(R.string.term_link));
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(likeIng);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openPolicy(View view) {
        // Same handling as openTerms, applied to the policy link string.
        try {
            Uri uri = Uri.parse(getString(R.string.policy_link));
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(likeIng);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void rateApp(View view){
        String appPackageName = getPackageName(); // package name of the app
        // The market scheme targets an installed store app and uses this app's own package id.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once it is left, and NEW_DOCUMENT
        // with MULTIPLE_TASK opens it in its own task rather than inside this one.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            try {
                // Web fallback for the same page; if no browser handles it either, the error is
                // only logged.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before normal dispatch, and the super result is returned
        // so views still receive their touches.
        this.detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSwipe(int direction) {

    }

    @Override
    public void onDoubleTap() {

    }
}
