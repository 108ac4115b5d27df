package aistudio.aiphotoenhance.aiheadshot.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * A small preferences store of its own (apart from KEY_SHARE_APP): ad consent, the country limit
 * model and the flags derived from it. init must run first (Application.onCreate).
 */
public class SharePrefUtils {
    private static final String PREF_NAME = "SHARE_PREF_UTILS";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Stores the object as JSON. */
    public static void putObject(String key, Object value) {
        preferences.edit().putString(key, new Gson().toJson(value)).apply();
    }

    /** The object stored under key, or null when nothing is stored. */
    public static <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }
}
