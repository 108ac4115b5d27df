/*
 * Contract for the app's persisted settings: premium data, permission-rationale flags, a revenue
 * figure, the saved photo list, app-open and rate-prompt counters, per-style daily usage,
 * language, tooltip flags and alarm configuration. The string constants are the storage keys that
 * the implementation uses.
 */
package aistudio.aiphotoenhance.aiheadshot.data;

import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmConfig;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;

import java.util.List;

public interface SharePreferenceRepository {
    /**
     * The implementation uses this as the name of the preferences file, not as an entry key.
     */
    String KEY_SHARE_APP = "KEY_SHARE_APP";
    String KEY_PREMIUM = "KEY_PREMIUM";
    String KEY_DENIED_GALLERY = "KEY_DENIED_GALLERY";
    String KEY_DENIED_CAMERA = "KEY_DENIED_CAMERA";
    String KEY_DENIED_NOTIFICATION = "KEY_DENIED_NOTIFICATION";
    String KEY_TROAS_REVENUE = "KEY_TROAS_REVENUE";
    String KEY_PHOTOS_LIBRARY = "KEY_PHOTOS_LIBRARY";
    String KEY_OPEN_APP_COUNT = "KEY_OPEN_APP_COUNT";
    String KEY_LAST_SHOW_RATE_STORE = "KEY_LAST_SHOW_RATE_STORE";
    /**
     * Used as a prefix with the style name appended, giving one key per style.
     */
    String KEY_USED_ON_DAY = "KEY_USED_ON_DAY";
    String KEY_PERMISSION_GALLERY = "KEY_PERMISSION_GALLERY";

    void savePremium(Premium premium);
    Premium getPremium();
    void saveShouldShowRequestPermissionGalleryRationale(boolean isDenied);
    boolean isShouldShowRequestPermissionGalleryRationale();
    void saveShouldShowRequestPermissionCameraRationale(boolean isDenied);
    boolean isShouldShowRequestPermissionCameraRationale();
    void saveShouldShowRequestPermissionNotificationRationale(boolean isDenied);
    boolean isShouldShowRequestPermissionNotificationRationale();
    void setTRoasRevenue(float revenue);
    float getTRoasRevenue();
    void setPhotosLibrary(List<PhotoLibrary> photosLibrary);
    List<PhotoLibrary> getPhotosLibrary();
    void addOpenAppCount();
    int getOpenAppCount();
    /**
     * Stores an open count, as the parameter name suggests, rather than a time.
     */
    void setLastShowRateStore(int opens);
    int getLastShowRateStore();
    void addCountUseCartoonStyleOnDay(String style);
    int getCountUseCartoonStyleOnDay(String style);

    /**
     * Returns nothing; the implementation fetches the value asynchronously into shared state.
     */
    void getDataUseCartoonStyle(String style);
    boolean isFirstCartoonStyle(String style);
    void saveLanguage(String language);
    String getLanguage();

    /**
     * The implementation uses the given string directly as the preference key.
     */
    boolean isToolTip(String key);
    void setToolTip(String key, boolean isToolTip);

    void saveAlarmConfig(AlarmConfig alarmConfig);
    AlarmConfig getAlarmConfig();
}
