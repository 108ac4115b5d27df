/*
 * Onboarding screen that asks for gallery access and then moves on to the home screen. The Allow
 * button calls requestPermissionGallery. On that first pass it either loads all photos on a worker
 * thread or opens the system permission dialog. The pushAllow flag makes the next pass, from a
 * second tap or from onResume after the dialog closes, open HomeActivity and finish.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.welcome;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityAllowPhotoBinding;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.logging.Logger;

public class AllowPhotoActivity extends BaseActivity {
    private ActivityAllowPhotoBinding binding;
    private FirebaseAnalytics firebaseAnalytics;
    Logger logger = Logger.getLogger(AllowPhotoActivity.class.getName());
    /**
     * False until the first pass of requestPermissionGallery ends; once it is true, every later
     * pass, including the one onResume starts, goes on to onNext.
     */
    private boolean pushAllow = false;
    private boolean initialLayoutComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllowPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("AllowPhoto_visit", new Bundle());

        binding.btnAllow.setOnClickListener(this::requestPermissionGallery);

        binding.adViewContainer.setVisibility(Constants.IS_NETWORK_CONNECTED ? View.VISIBLE : View.GONE);
        logger = Logger.getLogger(CropImageActivity.class.getName());
    }

    /**
     * Starts HomeActivity marked as coming from onboarding, counts one more app open, slides the
     * new screen in from the right and closes this one so Back does not return here.
     */
    private void onNext(View layout) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("from", "onboard");
        startActivity(intent);
        SharePreferenceRepositoryImpl.getSharedPreferences().addOpenAppCount();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        finish();
    }

    private void requestPermissionGallery(View view) {
        boolean shouldShowRequestPermissionRationale = false;
        // Below API 33 a rationale counts only when both gallery permission entries want one; from
        // 33 on only the first entry is checked.
        if (Build.VERSION.SDK_INT < 33)
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Constants.arrayGallery[0]) &&
                    shouldShowRequestPermissionRationale(Constants.arrayGallery[1]);
        else
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Constants.arrayGallery[0]);
        // The stored rationale flag is written only while it is false, so once it has been saved
        // as true it stays true.
        if (!SharePreferenceRepositoryImpl.getSharedPreferences().isShouldShowRequestPermissionGalleryRationale()) {
            SharePreferenceRepositoryImpl.getSharedPreferences()
                    .saveShouldShowRequestPermissionGalleryRationale(shouldShowRequestPermissionRationale);
        }
        // With permission granted, photos load off the main thread; without it, the dialog is
        // requested only on the first pass, so a refusal does not reopen it.
        if (Constants.checkGalleryPermission(this))
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Constants.getAllPhoto(AllowPhotoActivity.this, null, null);
                }
            }).start();
        else
            if (!pushAllow)ActivityCompat.requestPermissions(this, Constants.arrayGallery, LibraryActivity.REQUEST_CODE_GALLERY);
        // From the second call on (e.g. back from the permission dialog) continue to home
        if (pushAllow) onNext(null);
        pushAllow = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closing the permission dialog resumes the activity, so this second pass continues to
        // home whether or not access was granted.
        if (pushAllow) requestPermissionGallery(null);
    }
}
