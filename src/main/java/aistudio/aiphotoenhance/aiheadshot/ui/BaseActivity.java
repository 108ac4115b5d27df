package aistudio.aiphotoenhance.aiheadshot.ui;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.base.ActivityManager;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepository;
import aistudio.aiphotoenhance.aiheadshot.model.Language;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Parent of the app's screens: shows each screen in the language chosen on the language screen,
 * keeps Constants.IS_NETWORK_CONNECTED current and registers the screen with ActivityManager.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Read straight from the file LanguageActivity saves into (SharePreferenceRepositoryImpl,
        // key = Language class name), so this works before anything else is set up.
        String lang = newBase.getSharedPreferences(SharePreferenceRepository.KEY_SHARE_APP, Context.MODE_PRIVATE)
                .getString(Language.class.getName(), "");
        if (lang != null && !lang.isEmpty()) {
            // Codes are language tags: "en", "pt-BR", "pt-PT", ...
            Locale locale = Locale.forLanguageTag(lang);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.INSTANCE.addActivity(this);
        Constants.IS_NETWORK_CONNECTED = Constants.isNetworkConnected(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.IS_NETWORK_CONNECTED = Constants.isNetworkConnected(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.INSTANCE.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Opens the paywall; from (when not null) tells it which screen sent the user.
     */
    public void goPremium(String from) {
        Intent intent = new Intent(this, PremiumActivity.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_nothing);
    }

    /**
     * Ends the screen through finish() (which screens override to clean up); with anim it slides
     * out to the right, otherwise the transition already set stays.
     */
    public void finish(boolean anim) {
        finish();
        if (anim) {
            overridePendingTransition(R.anim.slide_nothing, R.anim.slide_out_right);
        }
    }
}
