/*
 * Drives HomeActivity under Robolectric and checks which screen each tap starts and what extras it
 * carries, and how static Constants and shared-preference counts steer the daily limit. home()
 * launches Home the way onboarding does and is reused by CategoryTest along with assertStarted.
 * The tests alternate one click with one check of the intent that click started.
 */
package aistudio.aiphotoenhance.aiheadshot.home;

import static aistudio.aiphotoenhance.aiheadshot.TestSupport.nextStarted;
import static aistudio.aiphotoenhance.aiheadshot.TestSupport.run;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.click;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityHomeBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest;
import aistudio.aiphotoenhance.aiheadshot.ui.category.CategoryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotStyleIntroActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.settings.SettingsActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.SharePrefUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's lists from Remote Config, where each tap leads, history, exit, the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        // Cleared after freshApp() so each test starts with no photos category set.
        Constants.PHOTOS_CATEGORY = null;
    }

    @Test
    public void listsComeFromRemoteConfigAndEachTapOpensItsScreen() throws Exception {
        HomeActivity home = home();
        ActivityHomeBinding b = home.getBinding();
        // These counts are what the fetch awaited in home() yields: three headshot styles and two
        // top styles.
        assertEquals(3, b.rvHeadshot.getAdapter().getItemCount());
        assertEquals(2, b.rcvTop.getAdapter().getItemCount());

        // Headshot position 2 ("street") opens the style intro, while top position 1 ("studio")
        // opens the library directly; both carry feature "aiavatar".
        click(b.rvHeadshot, 2);
        assertStarted(home, HeadshotStyleIntroActivity.class, "street", "aiavatar");
        click(b.rcvTop, 1);
        assertStarted(home, LibraryActivity.class, "studio", "aiavatar");
        // The AI Avatar bottom tab shows its own category tabs, and choosing tab 1 narrows
        // rvAiAvatar to one style, "street", as on the category screen.
        b.llBottom.btnMenuAIAvatar.performClick();
        run(200);
        b.rvCategories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCategoryName).performClick();
        run(200);
        assertEquals(1, b.rvAiAvatar.getAdapter().getItemCount());
        click(b.rvAiAvatar, 0);
        assertStarted(home, LibraryActivity.class, "street", "aiavatar");

        // Enhance carries no style, so assertStarted compares null against the absent CartoonAI.
        b.btnEnhance.performClick();
        assertStarted(home, LibraryActivity.class, null, "enhance");
        b.btnAIAvt.performClick();
        // Checked by hand because CategoryActivity gets a "categories" string extra, "business",
        // instead of a style.
        Intent category = nextStarted(home, 1000);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("business", category.getStringExtra("categories"));
        b.imgSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(home, 1000).getComponent().getClassName());
        b.llHomePremium.performClick();
        Intent premium = nextStarted(home, 1000);
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("home", premium.getStringExtra("from"));

        // a saved photo shows in History
        String saved = Constants.saveToStorage(home, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "jpeg", null);
        // saveToStorage returns a string that must come back unchanged as the "image_after" extra
        // of the SavedActivity intent started from History position 0.
        b.llBottom.btnMenuHistory.performClick();
        run(200);
        assertEquals(View.VISIBLE, b.rvHistory.getVisibility());
        click(b.rvHistory, 0);
        Intent history = nextStarted(home, 1000);
        assertEquals(SavedActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(saved, history.getStringExtra("image_after"));

        // notification permission asked once
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // A second Home launched with home() must request nothing, asserting the permission
        // request is not repeated.
        assertNull(shadowOf(home()).getLastRequestedPermission());

        // Back opens a dialog, and Home must be finishing once that dialog's continue view is
        // tapped.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogCustomContinue).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void dailyLimitSendsFreeUsersToThePaywall() throws Exception {
        HomeActivity home = home();
        // Worked example: with limit 2 and one use recorded under "_ALL_STYLE", headshot 0
        // ("office") still opens its intro; after a second recorded use the same tap starts
        // PremiumActivity instead.
        Constants.AB_CARTOON_LIMIT_USE = 2;
        SharePreferenceRepositoryImpl.getSharedPreferences().addCountUseCartoonStyleOnDay("_ALL_STYLE");
        click(home.getBinding().rvHeadshot, 0);
        assertStarted(home, HeadshotStyleIntroActivity.class, "office", "aiavatar");

        SharePreferenceRepositoryImpl.getSharedPreferences().addCountUseCartoonStyleOnDay("_ALL_STYLE");
        click(home.getBinding().rvHeadshot, 0);
        assertEquals(PremiumActivity.class.getName(), nextStarted(home, 1000).getComponent().getClassName());

        // a limited country: the country's daily limit applies whatever the A/B limit
        Constants.AB_CARTOON_LIMIT_USE = 0;
        // With the A/B limit at 0, the country flag and a country limit of 2 still send a top-list
        // tap to the paywall, since the two uses recorded above already reach it.
        SharePrefUtils.putBoolean("isLimitAction", true);
        SharePrefUtils.putInt("_country_limit_day", 2);
        click(home.getBinding().rcvTop, 0);
        assertEquals(PremiumActivity.class.getName(), nextStarted(home, 1000).getComponent().getClassName());
    }

    /** Get Started tapped twice before the styles come: each style is listed once. Styles without categories: home still opens. */
    @Test
    public void overlappingFetchesAndMissingCategories() throws Exception {
        HomeActivity home = home();
        // STYLES is emptied and Get Started is tapped twice before run(2000); the result must be
        // three styles, not six, so overlapping fetches do not append the same styles twice.
        Constants.STYLES.clear();
        home.getBinding().btnGetstarted.performClick();
        home.getBinding().btnGetstarted.performClick();
        run(2000);
        assertEquals(3, Constants.STYLES.size());

        // With CATEGORIES emptied, a fresh Home must still open and list all three headshot
        // styles.
        Constants.CATEGORIES.clear();
        assertEquals(3, home().getBinding().rvHeadshot.getAdapter().getItemCount());
    }

    /** Home as Welcome opens it, after the Remote Config fetch has filled the lists. */
    public static HomeActivity home() throws Exception {
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "onboard"));
        run(2000);
        return home;
    }

    static void assertStarted(Activity from, Class<?> screen, String style, String feature) throws Exception {
        Intent next = nextStarted(from, 1000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(feature, next.getStringExtra("feature"));
        // A missing parcelable gives null, so a null expected style means the intent carries no
        // CartoonAI or one whose style is null.
        CartoonAI cartoonAI = next.getParcelableExtra("style");
        assertEquals(style, cartoonAI == null ? null : cartoonAI.getStyle());
    }
}
