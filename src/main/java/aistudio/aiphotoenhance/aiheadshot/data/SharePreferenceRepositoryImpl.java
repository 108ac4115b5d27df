/*
 * Stores settings in one SharedPreferences file, with objects saved as Gson JSON strings. Daily
 * style usage is mirrored to Firebase Realtime Database under users/<ANDROID_ID>/<key+style>.
 * initialSharePreference must run before getSharedPreferences, which otherwise returns null. The
 * daily usage count lives as one packed int in Constants.CARTOON_USED_ALL_STYLE_ON_DAY. That value
 * is shared by every style, even though it is written under per-style keys. getDataUseCartoonStyle
 * fills it from the remote store, addCountUseCartoonStyleOnDay updates it, and
 * getCountUseCartoonStyleOnDay and isFirstCartoonStyle read it.
 */
package aistudio.aiphotoenhance.aiheadshot.data;

import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmConfig;
import aistudio.aiphotoenhance.aiheadshot.model.Language;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibraryList;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class SharePreferenceRepositoryImpl implements SharePreferenceRepository{
    private static SharedPreferences sharedPreferences;
    private static SharePreferenceRepository sharePreferenceRepository;

    /**
     * Scratch values written by getCountUseCartoonStyleOnDay; addCountUseCartoonStyleOnDay uses
     * locals of the same names instead.
     */
    int nowDay;
    int lastDay;
    int lastCount;
    private DatabaseReference databaseRef;
    private Context context;

    /**
     * The context and database reference are set only in the branch that creates the shared
     * preferences.
     */
    private SharePreferenceRepositoryImpl(Context context) {
        synchronized (this){
            if (sharedPreferences == null) {
                this.context = context;
                sharedPreferences = context.getSharedPreferences(KEY_SHARE_APP,  Context.MODE_PRIVATE);
                databaseRef = FirebaseDatabase.getInstance().getReference();
            }
        }
    }

    /**
     * Only the first call builds the instance, and the context from that call is the one kept.
     */
    public static void initialSharePreference(Context context){
        if (sharePreferenceRepository == null){
            sharePreferenceRepository  = new SharePreferenceRepositoryImpl(context);
        }
    }

    public static SharePreferenceRepository getSharedPreferences(){
        return sharePreferenceRepository;
    }

    @Override
    public void savePremium(Premium premium) {
        Gson gson = new Gson();
        sharedPreferences.edit().putString(KEY_PREMIUM, gson.toJson(premium)).apply();
    }

    @Override
    public Premium getPremium() {
        // An empty default means nothing has been saved, so null is returned.
        String premiumStr = sharedPreferences.getString(KEY_PREMIUM, "");
        if (premiumStr != null && !premiumStr.isEmpty()){
            Gson gson = new Gson();
            Premium premium = gson.fromJson(premiumStr, Premium.class);
            return premium;
        }
        return null;
    }

    @Override
    public void saveShouldShowRequestPermissionGalleryRationale(boolean isDenied) {
        sharedPreferences.edit().putBoolean(KEY_DENIED_GALLERY, isDenied).apply();
    }

    @Override
    public boolean isShouldShowRequestPermissionGalleryRationale() {
        // Defaults to false when the flag has never been saved; the camera and notification flags
        // below behave the same way.
        return sharedPreferences.getBoolean(KEY_DENIED_GALLERY, false);
    }

    @Override
    public void saveShouldShowRequestPermissionCameraRationale(boolean isDenied) {
        sharedPreferences.edit().putBoolean(KEY_DENIED_CAMERA, isDenied).apply();
    }

    @Override
    public boolean isShouldShowRequestPermissionCameraRationale() {
        return sharedPreferences.getBoolean(KEY_DENIED_CAMERA, false);
    }

    @Override
    public void saveShouldShowRequestPermissionNotificationRationale(boolean isDenied) {
        sharedPreferences.edit().putBoolean(KEY_DENIED_NOTIFICATION, isDenied).apply();
    }

    @Override
    public boolean isShouldShowRequestPermissionNotificationRationale() {
        return sharedPreferences.getBoolean(KEY_DENIED_NOTIFICATION, false);
    }

    @Override
    public void setTRoasRevenue(float revenue) {
        sharedPreferences.edit().putFloat(KEY_TROAS_REVENUE, revenue).apply();
    }

    @Override
    public float getTRoasRevenue() {
        return sharedPreferences.getFloat(KEY_TROAS_REVENUE, 0f);
    }

    @Override
    public void setPhotosLibrary(List<PhotoLibrary> photosLibrary) {
        // Wrapping the list lets Gson read it back as PhotoLibraryList.class without a generic
        // type.
        PhotoLibraryList photoLibraryList = new PhotoLibraryList();
        photoLibraryList.setPhotoLibraryList(photosLibrary);
        sharedPreferences.edit().putString(KEY_PHOTOS_LIBRARY, new Gson().toJson(photoLibraryList)).apply();
    }

    @Override
    public List<PhotoLibrary> getPhotosLibrary() {
        String photosLibraryJson = sharedPreferences.getString(KEY_PHOTOS_LIBRARY, "");
        if (photosLibraryJson != null && !photosLibraryJson.isEmpty()){
            Gson gson = new Gson();
            PhotoLibraryList photoLibraryList = gson.fromJson(photosLibraryJson, PhotoLibraryList.class);
            List<PhotoLibrary> photoLibraries = photoLibraryList.getPhotoLibraryList();
            return photoLibraries;
        }
        // Returns null rather than an empty list when nothing has been saved.
        return null;
    }

    @Override
    public void addOpenAppCount() {
        // With a default of 0, the first call stores 1.
        int count = sharedPreferences.getInt(KEY_OPEN_APP_COUNT, 0);
        count++;
        sharedPreferences.edit().putInt(KEY_OPEN_APP_COUNT, count).apply();
    }

    @Override
    public int getOpenAppCount() {
        return sharedPreferences.getInt(KEY_OPEN_APP_COUNT, 0);
    }

    @Override
    public void setLastShowRateStore(int opens) {
        sharedPreferences.edit().putInt(KEY_LAST_SHOW_RATE_STORE, opens).apply();
    }

    @Override
    public int getLastShowRateStore() {
        return sharedPreferences.getInt(KEY_LAST_SHOW_RATE_STORE, 0);
    }

    @Override
    public void addCountUseCartoonStyleOnDay(String style) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Encodes the date as a decimal yymmdd number: two-digit year times 10000, plus month
        // times 100 (Calendar months start at 0, hence the +1), plus day. The result is at most
        // 991231.
        int nowDay = calendar.get(Calendar.YEAR)%100 * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
        int count = 1;
        // Null means no count has been loaded or added yet.
        if (Constants.CARTOON_USED_ALL_STYLE_ON_DAY!= null){
            int lastDay = Constants.CARTOON_USED_ALL_STYLE_ON_DAY % (1000000);
            int lastCount = Constants.CARTOON_USED_ALL_STYLE_ON_DAY / (1000000);
            // On the same day the stored count grows by one; on a new day it restarts at 1.
            if (lastDay == nowDay){
                count += lastCount;
            }
        }
        // Packs the count above the date. For example, count 3 with day value D gives 3000000 + D,
        // so dividing by 1000000 returns 3 and the modulo returns D. This fits in an int for
        // counts up to 2146.
        Constants.CARTOON_USED_ALL_STYLE_ON_DAY = nowDay + count * (1000000);
        markUsage(getDeviceId(context), style, Constants.CARTOON_USED_ALL_STYLE_ON_DAY);
        sharedPreferences.edit().putInt(KEY_USED_ON_DAY + style, Constants.CARTOON_USED_ALL_STYLE_ON_DAY).apply();
    }


    /**
     * The snapshot is ignored; the write happens inside onDataChange, so nothing is written if the
     * read is cancelled.
     */
    public void markUsage(String userId, String cartoonStyle, int count) {
        Log.i("realtime database", "userid : " + userId);
        DatabaseReference cartoonStyleRef = databaseRef.child("users").child(userId).child(KEY_USED_ON_DAY + cartoonStyle);
        cartoonStyleRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.i("realtime database", "new data : " + count);
                cartoonStyleRef.setValue(count);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    @Override
    public int getCountUseCartoonStyleOnDay(String style) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Reads the shared packed value, so the result does not depend on style. It returns 0 when
        // nothing is known or the stored day is not today.
        if (Constants.CARTOON_USED_ALL_STYLE_ON_DAY != null){
            Log.d("LOC_DP", "value =" + Constants.CARTOON_USED_ALL_STYLE_ON_DAY);
            lastDay = Constants.CARTOON_USED_ALL_STYLE_ON_DAY % (1000000);
            lastCount = Constants.CARTOON_USED_ALL_STYLE_ON_DAY / (1000000);
            nowDay = calendar.get(Calendar.YEAR)%100 * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
            if (lastDay != nowDay){
                return 0;
            }
            return lastCount;
        }
        return 0;
    }

    @Override
    public void getDataUseCartoonStyle(String style) {
        // The callback arrives later, so a count read before it arrives still sees the earlier
        // value; a missing or non-integer remote value leaves that value unchanged.
        databaseRef.child("users").child(getDeviceId(context)).child(KEY_USED_ON_DAY + style).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Integer tempCountUseStyleOnDay = dataSnapshot.getValue(Integer.class);
                if (tempCountUseStyleOnDay != null){
                    Constants.CARTOON_USED_ALL_STYLE_ON_DAY = tempCountUseStyleOnDay;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    public boolean isFirstCartoonStyle(String style) {
        // True only while no count has been loaded or added for any style.
        return Constants.CARTOON_USED_ALL_STYLE_ON_DAY== null;
    }

    @Override
    public void saveLanguage(String language) {
        Log.i("", "save Language: " + language);
        // The Language class name serves as the key.
        sharedPreferences.edit().putString(Language.class.getName(), language).apply();
    }

    @Override
    public String getLanguage() {
        String language = sharedPreferences.getString(Language.class.getName(), "");
        // An empty stored string is reported as null.
        if (!language.isEmpty()){
            return language;
        }
        return null;
    }

    @Override
    public boolean isToolTip(String className) {
        return sharedPreferences.getBoolean(className,false);
    }

    @Override
    public void setToolTip(String className, boolean isToolTip) {
        sharedPreferences.edit().putBoolean(className, isToolTip).apply();
    }

    @Override
    public void saveAlarmConfig(AlarmConfig alarmConfig) {
        Gson gson = new Gson();
        sharedPreferences.edit().putString(AlarmConfig.class.getName(), gson.toJson(alarmConfig)).apply();
    }

    @Override
    public AlarmConfig getAlarmConfig() {
        String alarmConfigStr = sharedPreferences.getString(AlarmConfig.class.getName(), "");
        if (!alarmConfigStr.isEmpty()){
            Gson gson = new Gson();
            AlarmConfig alarmConfig = gson.fromJson(alarmConfigStr, AlarmConfig.class);
            return alarmConfig;
        }
        // Falls back to a new default AlarmConfig, whereas getPremium returns null when nothing
        // has been saved.
        return new AlarmConfig();
    }
}
