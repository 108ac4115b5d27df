package aistudio.aiphotoenhance.aiheadshot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: starts the app the way Android does, with Robolectric as its host (README: "Start the app").
 * The Application named in the manifest is created by Robolectric; the launcher activity is launched, the main looper
 * runs, and every activity that gets started is followed; each screen reached is printed with its visible texts.
 * -Dsteps=N sets how many half-second steps of app time it runs (default 60); -Dremote.config.file and the AI server
 * stand-in are set up by {@link #startServer()} when -Daiserver=true.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        // a device has an id; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = launch(intent);
        int steps = Integer.getInteger("steps", 60);
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                current = launch(next);
            }
        }
    }

    private static void startServer() throws Exception {
        if (!Boolean.getBoolean("aiserver")) {
            return;
        }
        Class<?> server = Class.forName("aiserver.AiServer");
        Object instance = server.getConstructor(int.class, String.class).newInstance(
                Integer.getInteger("aiserver.port", 8765), System.getProperty("aiserver.token", "local-token"));
        server.getMethod("start").invoke(instance);
        if (System.getProperty("remote.config.file") == null) {
            System.setProperty("remote.config.file", "stubs/aiserver/remote-config.json");
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + cls.getSimpleName() + " " + texts);
        return activity;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
