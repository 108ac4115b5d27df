package aistudio.aiphotoenhance.aiheadshot.start;

import static aistudio.aiphotoenhance.aiheadshot.TestSupport.nextStarted;
import static aistudio.aiphotoenhance.aiheadshot.TestSupport.run;
import static aistudio.aiphotoenhance.aiheadshot.start.FirstOpenTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aistudio.aiphotoenhance.aiheadshot.MainActivity;
import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.ads.FullNativeActivity;
import aistudio.aiphotoenhance.aiheadshot.base.ActivityManager;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.splash.FullSplashNativeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.welcome.AllowPhotoActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

/** The screens nothing starts yet open with the extras they read and lead on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
    }

    @Test
    public void allowPhotoFullNativesAndMainOpenAndLeadOn() throws Exception {
        // No screen open: none is the active one
        ActivityManager.INSTANCE.clearAll();
        assertFalse(ActivityManager.INSTANCE.getActivityActive(HomeActivity.class.getName()));

        // AllowPhoto: the ad bar's spinner goes when no ad comes; the first tap asks for the gallery;
        // back from the dialog it goes home
        Constants.IS_NETWORK_CONNECTED = true;
        ActivityController<AllowPhotoActivity> allow = Robolectric.buildActivity(AllowPhotoActivity.class).setup();
        Constants.IS_NETWORK_CONNECTED = false;
        run(100);
        assertEquals(View.GONE, allow.get().findViewById(R.id.adViewContainer).findViewById(R.id.loading).getVisibility());
        allow.get().findViewById(R.id.btnAllow).performClick();
        assertEquals(222, shadowOf(allow.get()).getLastRequestedPermission().requestCode);
        nextStarted(allow.get(), 100); // the system's permission dialog
        shadowOf(app).grantPermissions(Constants.arrayGallery);
        allow.pause().resume();
        Intent home = nextStarted(allow.get(), 1000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("onboard", home.getStringExtra("from"));
        assertEquals(1, SharePreferenceRepositoryImpl.getSharedPreferences().getOpenAppCount());

        // FullSplashNative and FullNative (no pooled ad): back leaves after 4 s of wall-clock time
        Activity splashNative = launch(new Intent(app, FullSplashNativeActivity.class)
                .putExtra("openAppCount", 1).putExtra("deeplink_uri", "content://media/7"));
        AtomicBoolean next = new AtomicBoolean();
        FullNativeActivity.Instance.INSTANCE.gotoActivity(splashNative, () -> next.set(true));
        Activity fullNative = launch(nextStarted(splashNative, 1000));
        Thread.sleep(4100);
        splashNative.onBackPressed();
        home = nextStarted(splashNative, 1000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("content://media/7", home.getStringExtra("deeplink_uri"));
        assertTrue(splashNative.isFinishing());
        fullNative.onBackPressed();
        assertTrue(next.get() && fullNative.isFinishing());

        // Main: the bottom bar switches the navigation destination
        Activity main = launch(new Intent(app, MainActivity.class));
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_dashboard);
        run(200);
        assertEquals(R.id.navigation_dashboard, Navigation.findNavController(main, R.id.nav_host_fragment_activity_main)
                .getCurrentDestination().getId());
    }
}
