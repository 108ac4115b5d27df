package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.LayoutAitoolSaveBinding;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

/**
 * Saves a result image to the gallery. setImageUri keeps the image shown on screen; save writes
 * it (or the URI it is given) through Constants.saveToStorage and then sets Constants.SAVE_URI to
 * the saved file's plain path, which the result screens poll for.
 */
public class ViewAIToolSave extends FrameLayout {
    private final Activity activity;
    private String imageUri;

    public ViewAIToolSave(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutAitoolSaveBinding.inflate(LayoutInflater.from(activity), this, true);
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Blocking: callers run it on a worker thread. imageUri null saves the image set by
     * setImageUri; an http(s) URL, a file path or a "file://" URI are all accepted.
     * fileNamePrefix goes to saveToStorage (null: none). SAVE_URI is cleared first and stays null
     * when the image cannot be loaded or written.
     */
    public void save(String imageUri, String fileNamePrefix) {
        Constants.SAVE_URI = null;
        String uri = imageUri != null ? imageUri : this.imageUri;
        String saved = null;
        try {
            Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(uri).submit().get();
            saved = Constants.saveToStorage(activity, bitmap, "jpeg", fileNamePrefix);
        } catch (Exception e) {
            Log.e("ViewAIToolSave", "save " + uri, e);
        }
        if (saved == null) {
            activity.runOnUiThread(() -> Constants.showToast(activity, activity.getString(R.string.photo_save_failed)));
            return;
        }
        Constants.SAVE_URI = saved.replace("file://", "");
    }
}
