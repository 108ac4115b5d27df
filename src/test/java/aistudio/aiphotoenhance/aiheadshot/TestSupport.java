package aistudio.aiphotoenhance.aiheadshot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.splash.SplashActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.SharePrefUtils;
import aiserver.AiServer;

/** Shared set-up of the tests: the device id, the AI server stand-in and the Remote Config data that points at it. */
public final class TestSupport {
    public static final String TOKEN = "test-token";
    private static AiServer server;

    private TestSupport() {
    }

    /** Starts the AI server stand-in once on a free port and points Remote Config at it; returns its base URL. */
    public static synchronized String startServer() throws Exception {
        if (server == null) {
            server = new AiServer(0, TOKEN);
            server.start();
        }
        String api = server.baseUrl();
        String style = "{\"style\":\"%s\",\"name\":\"%s\",\"icon\":\"%s\",\"lottie\":null,\"category\":\"%s\",\"desc\":\"d\","
                + "\"premium\":%s,\"enable\":true,\"token\":\"" + TOKEN + "\",\"api\":[\"" + api + "\"]}";
        String json = "{\"styles\":[" + String.format(style, "office", "Office", "i1", "business", "false") + ","
                + String.format(style, "studio", "Studio", "i2", "business", "false") + ","
                + String.format(style, "street", "Street", "i3", "casual", "true") + "],"
                + "\"categories\":[{\"name\":\"Business\",\"category\":\"business\"},{\"name\":\"Casual\",\"category\":\"casual\"}],"
                + "\"enhance_api\":[{\"api\":\"" + api + "\",\"token\":\"" + TOKEN + "\"}],"
                + "\"vip_urls\":[\"" + api + "\"],"
                + "\"ai_aging\":[{\"name\":\"Original\",\"age\":0},{\"name\":\"60\",\"age\":60}]}";
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config.file", file.getAbsolutePath());
        return api;
    }

    /** A device has an id; Robolectric's has none (the app keys its database node by it). */
    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return app;
    }

    /**
     * A new app state for each test: the app's preference singletons (kept in statics across tests in one JVM)
     * opened again on this test's files, and the statics the start jobs read reset.
     */
    public static Application freshApp() throws Exception {
        Application app = app();
        startServer();
        for (Class<?> type : new Class<?>[]{SharePreferenceRepositoryImpl.class, SharePrefUtils.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        SharePreferenceRepositoryImpl.initialSharePreference(app);
        SharePrefUtils.init(app);
        Constants.STYLES.clear();
        Constants.CATEGORIES.clear();
        Constants.SPLASH_INTER_AD = null;
        Constants.IS_SHOWED_AD = false;
        Constants.AB_CARTOON_LIMIT_USE = 0;
        Constants.CARTOON_STYLE_PREMIUM = false;
        Constants.PREMIUM_PUSH_AFTER_ONBOARD = false;
        Constants.PREMIUM_PUSH_AFTER_OPEN_APP = false;
        Constants.CARTOON_USED_ALL_STYLE_ON_DAY = null;
        SplashActivity.isShowingAd = false;
        HomeActivity.countItem = 0;
        return app;
    }

    /** Runs the main looper for the given app time, in steps, giving the app's worker threads real time too. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Runs the app until the activity starts another one (or the time is up); returns that intent or null. */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            run(100);
        }
        return null;
    }
}
