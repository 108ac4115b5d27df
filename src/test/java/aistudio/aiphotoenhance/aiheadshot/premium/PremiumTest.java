/*
 * Robolectric tests of the Premium flow: the paywall reached from Home, the restore at start-up in
 * SplashActivity, and restore on the paywall. All of them run against PlayStoreForTests, a
 * scripted store that tests fill with purchases by product type. The shared outcome is the Premium
 * record in SharePreferenceRepository, which tests read from prefs after running the main looper.
 * setUp resets that record, the store, the Remote Config instance and the Constants flags and
 * lists that Home reads, so no test depends on another's leftovers.
 */
package aistudio.aiphotoenhance.aiheadshot.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreForTests;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepository;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.splash.SplashActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * One week in milliseconds, 604800000. A restored subscription is expected to expire at
     * purchaseTime 1000 plus this.
     */
    private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;
    /**
     * The first argument fills productId's suffix and, through %1$s, the token; the second fills
     * acknowledged. So String.format(PURCHASE, "yearly", true) gives productId
     * aistudio.aiphotoenhance.yearly, purchaseToken token-yearly and acknowledged true.
     */
    private static final String PURCHASE = "{\"productId\":\"aistudio.aiphotoenhance.%s\",\"purchaseTime\":1000,"
            + "\"purchaseToken\":\"token-%1$s\",\"acknowledged\":%s}";

    private Application app;
    private SharePreferenceRepository prefs;

    @Before
    public void setUp() {
        app = TestSupport.app();
        prefs = SharePreferenceRepositoryImpl.getSharedPreferences();
        // Clears any saved Premium, so tests can expect null unless a restore writes one.
        prefs.savePremium(null);
        PlayStoreForTests.clear();
        // Remote Config keeps its defaults (no file): they are what these screens run on.
        System.clearProperty("remote.config.file");
        // Drops the cached Remote Config instance, so the next one is built after the file
        // property has been cleared.
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null);
        // Flags and lists read by Home, reset here so only the tests that set them see them.
        Constants.IS_SHOWED_AD = false;
        Constants.PREMIUM_PUSH_AFTER_OPEN_APP = false;
        Constants.AB_CARTOON_LIMIT_USE = 0;
        Constants.CARTOON_USED_ALL_STYLE_ON_DAY = null;
        Constants.STYLES.clear();
        Constants.CATEGORIES.clear();
    }

    /** Home's push and PRO button open the paywall; it lists the store's packages with weekly chosen; buying ends unpaid. */
    @Test
    public void paywallFromHomeShowsThePackagesAndTheUserStaysFree() throws Exception {
        // Turns on the push, so Home opens the paywall by itself after a start from splash.
        Constants.PREMIUM_PUSH_AFTER_OPEN_APP = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("from", "splash")).setup().get();
        // Waits up to 3000 ms for that automatic start, tagged home_open_app; the PRO button's
        // start below is tagged home.
        Intent pushed = TestSupport.nextStarted(home, 3000);
        assertEquals(PremiumActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals("home_open_app", pushed.getStringExtra("from"));
        home.findViewById(R.id.llHomePremium).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("home", intent.getStringExtra("from"));

        PremiumActivity paywall = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // The prices come from the store after setup, so the looper runs 500 ms before they are
        // read.
        TestSupport.run(500);
        assertEquals("$4.99", text(paywall, R.id.tvPremiumWeekPrice));
        assertEquals("$29.99", text(paywall, R.id.tvPremiumYearPrice));
        assertEquals("$49.99", text(paywall, R.id.tvPremiumLifetimePrice));
        // weekly is chosen
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.itemPremiumPackage).findViewById(R.id.bestSale).getVisibility());

        paywall.findViewById(R.id.tvBuyPremium).performClick();
        TestSupport.run(500);
        // Buying ends with no Premium saved and the paywall still open.
        assertNull(prefs.getPremium());
        assertFalse(paywall.isFinishing());
        paywall.findViewById(R.id.tvPremiumRestore).performClick();
        TestSupport.run(500);
        // Restoring from an empty store shows exactly one toast, the not-active message.
        assertEquals(List.of(paywall.getString(R.string.you_have_not_active)), toasts());

        paywall.findViewById(R.id.tvTerms).performClick();
        assertEquals(paywall.getString(R.string.term_link), shadowOf(paywall).getNextStartedActivity().getDataString());
        paywall.findViewById(R.id.tvPolicy).performClick();
        assertEquals(paywall.getString(R.string.policy_link), shadowOf(paywall).getNextStartedActivity().getDataString());
    }

    @Test
    public void buyBeforeAnyPackageIsChosenShowsTheFailedSheet() {
        // create() alone never starts or resumes the screen; the test relies on this to press buy
        // before any package is chosen.
        PremiumActivity paywall = Robolectric.buildActivity(PremiumActivity.class).create().get();
        paywall.findViewById(R.id.tvBuyPremium).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The failed sheet is recognised by its OK button.
        assertTrue(sheet.findViewById(R.id.tvOK) != null);
    }

    /** Every start restores the store's purchase, in-app before subscriptions, or clears Premium. */
    @Test
    public void splashRestoresOrClearsPremiumOnEveryStart() throws Exception {
        // A yearly subscription, already acknowledged, is the only purchase in the store.
        PlayStoreForTests.add(BillingClient.ProductType.SUBS, String.format(PURCHASE, "yearly", true));
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.run(1000);
        assertEquals("Yearly Pro", prefs.getPremium().getName());
        // Even the yearly plan is expected to expire at 1000 + 604800000 = 604801000.
        assertEquals(1000 + WEEK, prefs.getPremium().getExpireTime());

        // Adds a lifetime in-app purchase alongside the yearly subscription; the in-app purchase
        // takes precedence at the next start.
        PlayStoreForTests.add(BillingClient.ProductType.INAPP, String.format(PURCHASE, "lifetime", false));
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.run(1000);
        Premium premium = prefs.getPremium();
        assertEquals("Lifetime Enhancer Pro", premium.getName());
        // Lifetime is saved with expire time 0 and as acknowledged, although the store's purchase
        // says false.
        assertEquals(0, premium.getExpireTime());
        assertTrue(premium.getAcknowledged());

        // With the store empty, the next start clears Premium.
        PlayStoreForTests.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.run(1000);
        assertNull(prefs.getPremium());
    }

    /** A bought weekly plan is restored on the paywall, which closes; then Home has no PRO button, banner or daily limit. */
    @Test
    public void restoredPurchaseClosesThePaywallAndLiftsThePremiumGates() throws Exception {
        // An unacknowledged weekly subscription; restoring it saves it as acknowledged.
        PlayStoreForTests.add(BillingClient.ProductType.SUBS, String.format(PURCHASE, "weekly", false));
        PremiumActivity paywall = openPaywall();
        paywall.findViewById(R.id.tvPremiumRestore).performClick();
        TestSupport.run(1000);
        assertEquals(List.of(paywall.getString(R.string.restore_purchase_successful)), toasts());
        assertTrue(paywall.isFinishing());
        Premium premium = prefs.getPremium();
        assertEquals("Weekly Pro", premium.getName());
        assertEquals(1000 + WEEK, premium.getExpireTime());
        assertTrue(premium.getAcknowledged());

        Gson gson = new Gson();
        // One Business category and one non-premium Office style give rcv_top a first child to
        // click.
        Constants.CATEGORIES.add(gson.fromJson("{\"name\":\"Business\",\"category\":\"business\"}", CategoriesAI.class));
        Constants.STYLES.add(gson.fromJson("{\"style\":\"office\",\"name\":\"Office\",\"icon\":\"i\",\"category\":\"business\","
                + "\"premium\":false,\"enable\":true,\"token\":\"t\",\"api\":[]}", CartoonAI.class));
        // A daily limit of 1 marked as used up today. The day value is 5,000,000 + two-digit year
        // * 10000 + month * 100 + day; Calendar.MONTH counts from 0, hence the +1.
        Constants.AB_CARTOON_LIMIT_USE = 1;
        Calendar now = Calendar.getInstance();
        Constants.CARTOON_USED_ALL_STYLE_ON_DAY = 5_000_000 + now.get(Calendar.YEAR) % 100 * 10000
                + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DATE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.run(500);
        // With Premium saved, Home hides the PRO button and the ad container.
        assertEquals(View.GONE, home.findViewById(R.id.llHomePremium).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.adViewContainer).getVisibility());
        ((ViewGroup) home.findViewById(R.id.rcv_top)).getChildAt(0).performClick();
        assertEquals(LibraryActivity.class.getName(), TestSupport.nextStarted(home, 1000).getComponent().getClassName());
    }

    /** Restore on the paywall: an in-app purchase alone is restored (the empty subscription query says nothing); none clears Premium. */
    @Test
    public void restoreWithInAppOnlyOrNothing() throws Exception {
        // Only an in-app purchase; the subscription query comes back empty.
        PlayStoreForTests.add(BillingClient.ProductType.INAPP, String.format(PURCHASE, "lifetime", true));
        openPaywall().findViewById(R.id.tvPremiumRestore).performClick();
        TestSupport.run(1000);
        assertEquals("Lifetime Enhancer Pro", prefs.getPremium().getName());
        assertEquals(0, prefs.getPremium().getExpireTime());
        // Exactly one toast so far: the success message.
        assertEquals(List.of(app.getString(R.string.restore_purchase_successful)), toasts());

        PlayStoreForTests.clear();
        openPaywall().findViewById(R.id.tvPremiumRestore).performClick();
        TestSupport.run(1000);
        assertNull(prefs.getPremium());
        // Toasts pile up across both restores in this test, so the second message is at index 1.
        assertEquals(app.getString(R.string.you_have_not_active), toasts().get(1));
    }

    /**
     * Opens the paywall as if from Home, then runs the looper 500 ms so its start-up work is done
     * before a test clicks.
     */
    private PremiumActivity openPaywall() throws InterruptedException {
        PremiumActivity paywall = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(app, PremiumActivity.class).putExtra("from", "home")).setup().get();
        TestSupport.run(500);
        return paywall;
    }

    /**
     * Reads the text of the paywall's TextView with the given id as a String.
     */
    private static String text(PremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the toasts shown so far (Constants.showToast puts them in a custom view). */
    private List<String> toasts() {
        List<String> texts = new ArrayList<>();
        // Each toast is expected to have a custom view holding tvToast; the list keeps the order
        // in which the toasts were shown.
        for (Toast toast : shadowOf(app).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString());
        }
        return texts;
    }
}
