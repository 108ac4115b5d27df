/*
 * fetchAllConfig sets the fetch interval and the XML defaults, then starts a fetch. Once the fetch
 * completes, whether or not it succeeded, apply() copies the active values into static fields of
 * Constants and AiphotoService. It also saves the country model and alarm config through the
 * preferences, reschedules the alarms and logs a summary with getInfo(). The read helpers take the
 * field's current value as the fallback, so apply() can run any number of times.
 */
package aistudio.aiphotoenhance.aiheadshot.utils;

import aistudio.aiphotoenhance.aiheadshot.CallerixApplication;
import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.alarm.AlarmScheduler;
import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmConfig;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepository;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.model.AiAging;
import aistudio.aiphotoenhance.aiheadshot.model.CountryModel;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Remote Config values the app runs on. Each Constants switch is read from the key named like
 * the field in lower case (AB_CARTOON_LIMIT_USE -> "ab_cartoon_limit_use"); an empty value keeps
 * the current one. The style list and its categories are loaded by HomeActivity
 * (refreshAIAvatarStyle), which appends them; this class only replaces the server lists.
 */
public class RemoteConfig {
    private static final String TAG = "RemoteConfig";

    public static void fetchAllConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches within 30 seconds of the last one are served from the cached values instead of
        // the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(30)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Keys the server does not send read from this XML resource; a key in neither reads as an
        // empty string.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // On failure the values last activated (or the defaults) still apply.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> apply(remoteConfig));
    }

    private static void apply(FirebaseRemoteConfig config) {
        // A Bitmap (AiAging's watermark) is no JSON value: the parse leaves it out.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // No field is skipped by name; only values of Bitmap type are left out.
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return clazz == Bitmap.class;
            }
        }).create();
        Constants.AB_LIBRARY_NEW_ENABLE = readBoolean(config, "ab_library_new_enable", Constants.AB_LIBRARY_NEW_ENABLE);
        Constants.AB_CARTOON_LIMIT_USE = readLong(config, "ab_cartoon_limit_use", Constants.AB_CARTOON_LIMIT_USE);
        Constants.AB_FREE_TRIAL_SHOW = readBoolean(config, "ab_free_trial_show", Constants.AB_FREE_TRIAL_SHOW);
        Constants.AB_PREVIEW_ENHANCE_AD_TYPE = readString(config, "ab_preview_enhance_ad_type", Constants.AB_PREVIEW_ENHANCE_AD_TYPE);
        Constants.AB_COLLAP_ALL_BOTTOM = readBoolean(config, "ab_collap_all_bottom", Constants.AB_COLLAP_ALL_BOTTOM);
        Constants.AB_HOME_BANNER_TYPE = readString(config, "ab_home_banner_type", Constants.AB_HOME_BANNER_TYPE);
        Constants.AB_LIBRARY_BOTTOM_AD_TYPE = readString(config, "ab_library_bottom_ad_type", Constants.AB_LIBRARY_BOTTOM_AD_TYPE);
        // readLong parses a long, and the cast keeps its low 32 bits, so only values within int
        // range arrive unchanged.
        Constants.TIME_SHOW_INTER = (int) readLong(config, "time_show_inter", Constants.TIME_SHOW_INTER);
        Constants.MAX_MULTI_ENHANCE = (int) readLong(config, "max_multi_enhance", Constants.MAX_MULTI_ENHANCE);
        Constants.SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP = readBoolean(config, "show_ad_after_off_premium_open_app", Constants.SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP);
        Constants.SHOW_AD_AFTER_OFF_PREMIUM_PREVIEW = readBoolean(config, "show_ad_after_off_premium_preview", Constants.SHOW_AD_AFTER_OFF_PREMIUM_PREVIEW);
        Constants.PREMIUM_PUSH_AFTER_ONBOARD = readBoolean(config, "premium_push_after_onboard", Constants.PREMIUM_PUSH_AFTER_ONBOARD);
        Constants.PREMIUM_PUSH_AFTER_OPEN_APP = readBoolean(config, "premium_push_after_open_app", Constants.PREMIUM_PUSH_AFTER_OPEN_APP);
        Constants.CARTOON_STYLE_PREMIUM = readBoolean(config, "cartoon_style_premium", Constants.CARTOON_STYLE_PREMIUM);

        // Same parse as HomeActivity: the enhance server list is replaced as a whole.
        String enhanceApis = config.getString("enhance_api");
        // An empty value keeps the previous list; JSON null makes fromJson return null, which the
        // check below also ignores.
        if (!enhanceApis.isEmpty()) {
            List<EnhanceApi> list = gson.fromJson(enhanceApis, new TypeToken<List<EnhanceApi>>() {
            }.getType());
            if (list != null) AiphotoService.ENHANCE_URLS = list;
        }
        String vipUrls = config.getString("vip_urls");
        if (!vipUrls.isEmpty()) {
            List<String> list = gson.fromJson(vipUrls, new TypeToken<List<String>>() {
            }.getType());
            // Replaced as a whole, like the enhance list.
            if (list != null) AiphotoService.VIP_URLS = list;
        }
        String aiAging = config.getString("ai_aging");
        if (!aiAging.isEmpty()) {
            List<AiAging> list = gson.fromJson(aiAging, new TypeToken<List<AiAging>>() {
            }.getType());
            if (list != null) {
                // AI_AGING is emptied and refilled in place, so anyone holding this same list sees
                // the new items, while ENHANCE_URLS and VIP_URLS get new list objects.
                Constants.AI_AGING.clear();
                Constants.AI_AGING.addAll(list);
            }
        }
        // {"country": "VN,US", "limit": 3}: HomeViewModel matches the device country against it.
        String countryModel = config.getString("country_model");
        if (!countryModel.isEmpty()) {
            // The parsed object is saved with CountryModel's fully qualified class name as the
            // key.
            SharePrefUtils.putObject(CountryModel.class.getName(), gson.fromJson(countryModel, CountryModel.class));
        }
        // {"alarms": [...]}: the daily reminders.
        String alarmConfig = config.getString("alarm_config");
        // Fetched once and shared by the save and the scheduling below.
        SharePreferenceRepository prefs = SharePreferenceRepositoryImpl.getSharedPreferences();
        // With no preferences repository, the alarm config is neither saved nor scheduled.
        if (!alarmConfig.isEmpty() && prefs != null) {
            prefs.saveAlarmConfig(gson.fromJson(alarmConfig, AlarmConfig.class));
        }
        // The reminders of the saved config are set again on every fetch.
        if (prefs != null) {
            AlarmScheduler.scheduleAll(CallerixApplication.getInstance());
        }
        // Only logs here; the returned line is dropped.
        getInfo();
    }

    /**
     * The values in effect, as one line (for the log).
     */
    public static String getInfo() {
        // The server lists are shown as sizes, except enhance_api, whose elements are printed
        // through the list's toString.
        String info = "limit_use=" + Constants.AB_CARTOON_LIMIT_USE
                + ", preview_ad=" + Constants.AB_PREVIEW_ENHANCE_AD_TYPE
                + ", home_banner=" + Constants.AB_HOME_BANNER_TYPE
                + ", library_ad=" + Constants.AB_LIBRARY_BOTTOM_AD_TYPE
                + ", time_show_inter=" + Constants.TIME_SHOW_INTER
                + ", max_multi_enhance=" + Constants.MAX_MULTI_ENHANCE
                + ", style_premium=" + Constants.CARTOON_STYLE_PREMIUM
                + ", enhance_api=" + AiphotoService.ENHANCE_URLS
                + ", vip_urls=" + AiphotoService.VIP_URLS.size()
                + ", ai_aging=" + Constants.AI_AGING.size();
        Log.i(TAG, info);
        return info;
    }

    private static String readString(FirebaseRemoteConfig config, String key, String current) {
        String value = config.getString(key);
        // Unlike the other readers, this one does not trim, so a value of only spaces replaces the
        // current one.
        return value.isEmpty() ? current : value;
    }

    private static boolean readBoolean(FirebaseRemoteConfig config, String key, boolean current) {
        String value = config.getString(key).trim();
        // parseBoolean gives true only for "true" in any letter case; any other non-empty text,
        // such as "1" or "yes", gives false rather than the current value.
        return value.isEmpty() ? current : Boolean.parseBoolean(value);
    }

    private static long readLong(FirebaseRemoteConfig config, String key, long current) {
        // Trimmed so " 5 " parses as 5.
        String value = config.getString(key).trim();
        try {
            return value.isEmpty() ? current : Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.w(TAG, key + " is not a number: " + value);
            return current;
        }
    }
}
