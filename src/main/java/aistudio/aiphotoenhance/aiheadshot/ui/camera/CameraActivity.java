/*
 * Shows a CameraX preview and takes one photo, then returns the saved file's path to the caller as
 * the activity result. The camera provider future from startCamera is shared: startCamera, the
 * permission check on each resume and the result callback all take the provider from it and call
 * bindPreview. bindPreview rebinds preview and capture for the current lensFacing and stores
 * camera and imageCapture, which the flash, switch and capture handlers read. When camera
 * permission is missing, onResume either asks the system or, once stored preference state shows
 * the rationale is no longer offered, shows a sheet leading to the app's settings page.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.camera;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityCameraBinding;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity {
    /**
     * Set by bindPreview when binding succeeds and reset to null when it throws; the flash handler
     * returns early while it is null.
     */
    private Camera camera;
    private ImageCapture imageCapture;
    /**
     * Torch state asked for by the flash button; it is cleared on pause and when switching to the
     * front lens, so the flag and icon start again from off.
     */
    private boolean isFlashOn = false;
    /**
     * Non-cancelable sheet built once in onCreate and shown by requestPermissionCamera when
     * permission can only be granted from system settings.
     */
    private Dialog requestPermissionDialog;
    /**
     * Request code for the runtime permission prompt, and also the result code that
     * activityResultLaunch reacts to.
     */
    private static final int REQUEST_CODE_CAMERA = 111;
    private ActivityCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starts fetching the camera provider before any listener is set; binding happens later on
        // the main thread, once the future completes.
        startCamera();
        binding.btnCapture.setOnClickListener(this::takePhoto);
        binding.imgBack.setOnClickListener(view -> finish());
        binding.btnFlash.setOnClickListener(view -> {
            // The front lens gets no torch, and before a successful bind there is no camera to
            // control.
            if (lensFacing == CameraSelector.LENS_FACING_FRONT || camera == null) return;
            isFlashOn = !isFlashOn;
            // On a device with no flash unit the flag and icon still flip; only the torch call is
            // skipped.
            if (camera.getCameraInfo().hasFlashUnit()) {
                camera.getCameraControl().enableTorch(isFlashOn);
            }
            binding.btnFlash.setImageResource(isFlashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        });
        binding.btnSwitchCamera.setOnClickListener(this::onSwitchCamera);

        // The content is set before the views are looked up, because the dialog's findViewById
        // searches the content just set.
        requestPermissionDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        requestPermissionDialog.setContentView(R.layout.bottom_sheet_allow_gallery);

        TextView tvGo = requestPermissionDialog.findViewById(R.id.tvGoSetting);
        TextView tvDesc = requestPermissionDialog.findViewById(R.id.tvDesc);
        tvDesc.setText(getString(R.string.access_camera));
        ImageView imgBanner = requestPermissionDialog.findViewById(R.id.imgBanner);
        imgBanner.setImageResource(R.drawable.ic_menu_camera);
        // Together these keep the user from dismissing the sheet except through the settings
        // button.
        requestPermissionDialog.setCanceledOnTouchOutside(false);
        requestPermissionDialog.setCancelable(false);
        tvGo.setOnClickListener(view -> {
            gotoSetting();
            requestPermissionDialog.dismiss();
        });
    }

    private void gotoSetting() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the details screen open this app's own entry.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        i.setData(uri);
        startActivity(i);
    }

    /**
     * Raw ListenableFuture, so each reader casts its result to ProcessCameraProvider; each call to
     * startCamera replaces it.
     */
    private ListenableFuture cameraProviderFuture;

    private void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The main executor keeps bindPreview and its view access on the UI thread; a failure is
        // only printed and leaves camera as it was.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private int lensFacing = CameraSelector.LENS_FACING_BACK;

    /**
     * Flips between back and front, then fetches the provider again so bindPreview rebinds with
     * the new selector; going from back to front also turns the flash flag and icon off.
     */
    private void onSwitchCamera(View view) {
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        } else if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
            isFlashOn = false;
            binding.btnFlash.setImageResource(R.drawable.ic_flash_off);
        }
        startCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the settings screen, so a grant made
        // there binds the camera right away.
        requestPermissionCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the flag and icon, so the next flash press asks for the torch on.
        isFlashOn = false;
        binding.btnFlash.setImageResource(R.drawable.ic_flash_off);
    }

    private void bindPreview(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.scanView.getSurfaceProvider());
        // requireLensFacing makes bindToLifecycle throw when no camera has that facing, and the
        // catch below then sets camera to null.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        imageCapture = new ImageCapture.Builder().build();
        try {
            // Unbinding first releases the use cases of any earlier bind, such as the other lens,
            // so only this preview and capture stay tied to the lifecycle.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
    }

    public void takePhoto(final View v) {
        // Press feedback: the button grows to 60 dp, then is set to 56 dp after 200 ms; the
        // capture does not wait for it.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = Constants.dpToPixel(60);
        layoutParams.height = Constants.dpToPixel(60);
        v.requestLayout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.width = Constants.dpToPixel(56);
                layoutParams.height = Constants.dpToPixel(56);
                v.requestLayout();
            }
        }, 200);
        // The file goes in the app's external cache directory and is named after the current
        // millisecond count with a .png suffix; imageCapture must already have been set by
        // bindPreview.
        File file = new File(getExternalCacheDir() + File.separator + System.currentTimeMillis() + ".png");
        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(file).build();
        // The callbacks run on the main executor, so they can set the result, show a toast or
        // finish directly.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        Intent intent = new Intent();
                        intent.putExtra("image_uri", "file://" + file.getAbsolutePath());
                        setResult(LibraryActivity.RESULT_CODE_TAKE_PHOTO, intent);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException e) {
                        e.printStackTrace();
                        // On failure the activity stays open, so the user can try again.
                        Constants.showToast(CameraActivity.this, getString(R.string.photo_save_failed));
                    }
                });
    }

    private void requestPermissionCamera() {
        // The first entry of Constants.arrayCamera is the permission checked here.
        boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Constants.arrayCamera[0]);
        // The stored flag is written only while it is false, so once true it stays true; after
        // this step the stored and current values can differ only when stored is true and current
        // is false.
        if (!SharePreferenceRepositoryImpl.getSharedPreferences().isShouldShowRequestPermissionCameraRationale()) {
            SharePreferenceRepositoryImpl.getSharedPreferences().saveShouldShowRequestPermissionCameraRationale(shouldShowRequestPermissionRationale);
        }
        if (Constants.checkCameraPermission(this)) {
            // A listener added to an already completed future still runs, so with permission
            // granted every resume binds the camera again.
            cameraProviderFuture.addListener(() -> {
                try {
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    bindPreview(cameraProvider);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, ContextCompat.getMainExecutor(this));
        } else {
            // From the step above, this branch means the rationale was offered before but no
            // longer is, so the sheet sends the user to settings instead of asking again.
            if (shouldShowRequestPermissionRationale != SharePreferenceRepositoryImpl.getSharedPreferences().isShouldShowRequestPermissionCameraRationale()) {
                if (!requestPermissionDialog.isShowing()) {
                    // Hides the system bars on the sheet's window and makes it focusable before
                    // showing it.
                    requestPermissionDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    requestPermissionDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    requestPermissionDialog.show();
                }
            } else {
                // The system prompt pauses the activity, and the onResume that follows checks the
                // permission again.
                ActivityCompat.requestPermissions(this, Constants.arrayCamera, REQUEST_CODE_CAMERA);
            }
        }

    }

    /**
     * Registered as a field initializer, because registerForActivityResult has to be called before
     * the activity is started.
     */
    ActivityResultLauncher<Intent> activityResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Acts only when the result code equals REQUEST_CODE_CAMERA; get blocks until the
            // provider future completes.
            if (result != null && result.getResultCode() == REQUEST_CODE_CAMERA) {
                if (Constants.checkCameraPermission(CameraActivity.this)) {
                    try {
                        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                        bindPreview(cameraProvider);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });
}
