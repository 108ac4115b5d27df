/*
 * Tests the reminder alarms: an alarm config arriving through Remote Config is scheduled with
 * AlarmManager, and a fired alarm posts a notification only on a day its date names. Further tests
 * cover the day-matching rule of AlarmModel, alarm edits that AlarmsDao saves in preferences, and
 * the reminder job service. setUp saves an empty AlarmConfig and clears the Remote Config
 * singleton, so each test starts with no alarms and reads its own config file.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.os.Parcel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;
import org.threeten.bp.DayOfWeek;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmConfig;
import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmModel;
import aistudio.aiphotoenhance.aiheadshot.alarm.service.AlarmJobService;
import aistudio.aiphotoenhance.aiheadshot.alarm.source.AlarmsDao;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepository;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.ui.splash.SplashActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private Application app;
    private SharePreferenceRepository prefs;

    @Before
    public void setUp() {
        // app only sets the device id; it does not reset the preference singletons the way
        // freshApp does.
        app = TestSupport.app();
        prefs = SharePreferenceRepositoryImpl.getSharedPreferences();
        prefs.saveAlarmConfig(new AlarmConfig());
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null);
    }

    /** The config comes through Remote Config, every alarm is set daily, the one fired posts its reminder. */
    @Test
    public void remoteConfigAlarmsAreSetAndTheFiredOnePostsItsReminder() throws Exception {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so adding value − 1 to
        // SUNDAY gives the same day as a DayOfWeek: Tuesday is 3, and SUNDAY.plus(2) is TUESDAY.
        String today = DayOfWeek.SUNDAY.plus(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1L).toString();
        // DayOfWeek.plus wraps round, so a Saturday gives Sunday.
        String notToday = DayOfWeek.valueOf(today).plus(1).toString();
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        // Two alarms: one on today's day at 20:00 and one on the next day at 21:30.
        Files.write(file.toPath(), ("{\"alarm_config\":{\"alarms\":["
                + "{\"hour\":20,\"min\":0,\"title\":\"Enhance your photos\",\"content\":\"Old photos\",\"date\":\"" + today + "\",\"id\":1},"
                + "{\"hour\":21,\"min\":30,\"title\":\"Other day\",\"content\":\"c\",\"date\":\"" + notToday + "\",\"id\":2}]}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("remote.config.file", file.getAbsolutePath());
        RemoteConfig.fetchAllConfig();
        TestSupport.run(500);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Map<Long, ShadowAlarmManager.ScheduledAlarm> byId = new HashMap<>();
        // Every scheduled alarm repeats once a day, and each is keyed by the alarm id carried in
        // its PendingIntent's extras.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            byId.put(shadowOf(alarm.operation).getSavedIntent().getLongExtra(AlarmScheduler.EXTRA_ALARM_ID, 0), alarm);
        }
        // The test expects the two config alarms under ids 10 and 20, which the trigger times
        // below match, plus an extra alarm with id 1.
        assertEquals(Set.of(1L, 10L, 20L), byId.keySet());
        long inTwoMinutes = byId.get(1L).getTriggerAtMs() - System.currentTimeMillis();
        // The id 1 alarm is due within the next two minutes.
        assertTrue(inTwoMinutes > 0 && inTwoMinutes <= 2 * 60 * 1000);
        // HH:mm is formatted in the default time zone, the same zone the alarms were set in.
        assertEquals("20:00", new SimpleDateFormat("HH:mm").format(byId.get(10L).getTriggerAtMs()));
        assertEquals("21:30", new SimpleDateFormat("HH:mm").format(byId.get(20L).getTriggerAtMs()));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The receiver works on its own thread, in order: the other day's alarm is done before today's posts.
        alarms.fireAlarm(byId.get(20L));
        alarms.fireAlarm(byId.get(10L));
        // Waits at most 50 steps of 100 ms app time for the receiver's thread to post.
        for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            TestSupport.run(100);
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size()); // the other day's alarm stays quiet
        assertEquals("Enhance your photos", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Old photos", shadowOf(posted.get(0)).getContentText().toString());
        // Tapping the reminder opens the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The same PendingIntent serves as the full-screen intent.
        assertEquals(posted.get(0).contentIntent, posted.get(0).fullScreenIntent);
    }

    @Test
    public void dateRule() {
        // The test expects days to match case-insensitively in a comma-separated list, "weekly" to
        // match every day and an empty date to match none.
        AlarmModel days = new AlarmModel(8, 0, "", "", "", "", "", "Monday, friday", 0);
        assertTrue(days.isActiveWithDate(DayOfWeek.MONDAY));
        assertTrue(days.isActiveWithDate(DayOfWeek.FRIDAY));
        assertFalse(days.isActiveWithDate(DayOfWeek.TUESDAY));
        assertTrue(new AlarmModel(8, 0, "", "", "", "", "", "weekly", 0).isActiveWithDate(DayOfWeek.SUNDAY));
        assertFalse(new AlarmModel(8, 0, "", "", "", "", "", "", 0).isActiveWithDate(DayOfWeek.SUNDAY));
    }

    /** Update and delete change the config's own alarms and never save the added "now + 2 minutes" one. */
    @Test
    public void daoUpdatesAndDeletesTheConfigsAlarms() {
        prefs.saveAlarmConfig(new AlarmConfig(List.of(
                new AlarmModel(8, 0, "", "a", "", "", "", "Monday", 0),
                new AlarmModel(9, 30, "", "b", "", "", "", "weekly", 0))));
        AlarmsDao dao = AlarmsDao.Companion.instance();

        // The update carries the second alarm's time, 9:30, and id 99; the test expects the second
        // saved entry to take id 99 while the list keeps its 2 entries.
        dao.updateAlarm(new AlarmModel(9, 30, "", "", "", "", "", "", 99));
        List<AlarmModel> saved = prefs.getAlarmConfig().getListAlarms();
        assertEquals(2, saved.size());
        assertEquals(99, saved.get(1).getAlarmId());

        // The test expects id 10 to remove the first entry, "a", and to leave only "b".
        dao.deleteAlarmById(10);
        saved = prefs.getAlarmConfig().getListAlarms();
        assertEquals(1, saved.size());
        assertEquals("b", saved.get(0).getTitle());
    }

    /** The reminder job service reports its job finished. */
    @Test
    public void jobServiceFinishesItsJob() {
        AlarmJobService service = Robolectric.setupService(AlarmJobService.class);
        // An empty Parcel gives JobParameters with default fields, enough for onStartJob.
        Parcel parcel = Parcel.obtain();
        service.onStartJob(JobParameters.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        // ShadowJobService records whether jobFinished was called.
        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
    }
}
