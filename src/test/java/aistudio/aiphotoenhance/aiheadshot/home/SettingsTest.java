/*
 * Drives the settings screen under Robolectric and checks where each entry leads. Rate, policy and
 * terms each start a view intent whose data string is asserted. The rate entry falls back to a web
 * address once store intents cannot resolve but an http handler can. The language entry opens the
 * language picker, and the choice made there is saved and leads to Home. Each click is followed by
 * nextStarted with a 100 ms run, so the intents are read in the order the screen started them.
 */
package aistudio.aiphotoenhance.aiheadshot.home;

import static aistudio.aiphotoenhance.aiheadshot.TestSupport.nextStarted;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.click;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.language.LanguageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.settings.SettingsActivity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Locale;

/** The settings screen's rate, policy, terms and language entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Read once when the class loads, before any test can change the default locale, so tearDown
     * can put the host's locale back.
     */
    private static final Locale HOST_LOCALE = Locale.getDefault();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
    }

    @After
    public void tearDown() {
        // Keeps a locale change made while picking a language from carrying into later test
        // classes in the same JVM.
        Locale.setDefault(HOST_LOCALE);
    }

    @Test
    public void rateLinksAndLanguageOpenWhereTheyShould() throws Exception {
        Activity settings = launch(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.llSettingRate).performClick();
        // With no other handler registered yet, the rate entry's intent uses the store scheme with
        // this app's package name as the id.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(settings, 100).getDataString());
        settings.findViewById(R.id.llSettingPolicy).performClick();
        assertEquals(settings.getString(R.string.policy_link), nextStarted(settings, 100).getDataString());
        settings.findViewById(R.id.llSettingTerms).performClick();
        assertEquals(settings.getString(R.string.term_link), nextStarted(settings, 100).getDataString());

        // no store app, a browser: the store's web page
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity that answers ACTION_VIEW on http with the default category, so web
        // links resolve while store links still do not.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded, so the store intent fails and the http address is the one recorded.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.llSettingRate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                nextStarted(settings, 100).getDataString());
        // Back to recording intents without resolving them, as for the first three clicks.
        shadowOf(app).checkActivities(false);

        settings.findViewById(R.id.llSettingLanguage).performClick();
        Intent intent = nextStarted(settings, 100);
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        // The language screen is told it was opened from settings, and once launched it shows its
        // back arrow.
        assertEquals("settings", intent.getStringExtra("from"));
        Activity language = launch(intent);
        assertEquals(View.VISIBLE, language.findViewById(R.id.imgPreviewBack).getVisibility());
        // Picks position 4 of the language list; the saved preference below shows that entry to be
        // "es".
        click(language.findViewById(R.id.rvLanguage), 4);
        language.findViewById(R.id.btnChooseLanguage).performClick();
        Intent home = nextStarted(language, 100);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("language", home.getStringExtra("from"));
        assertEquals("es", SharePreferenceRepositoryImpl.getSharedPreferences().getLanguage());

        // Relaunches from the same settings intent to check the other exit: the back arrow
        // finishes the screen instead of starting Home.
        language = launch(intent);
        language.findViewById(R.id.imgPreviewBack).performClick();
        assertTrue(language.isFinishing());
    }
}
