/*
 * loadPhotos starts a thread that runs queryPhotos and posts its PhotoResult back through the
 * activity. queryPhotos walks the cursor once, creating a PhotoFolder the first time a bucket name
 * appears and appending each row's PhotoItem to it. A null result reaches the callback when the
 * query gives no cursor or throws.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader;

import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean.PhotoFolder;
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean.PhotoItem;
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean.PhotoResult;
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.callback.OnPhotoLoaderCallBack;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images from MediaStore on a worker thread, newest first, grouped by bucket.
 * The result is handed over on the main thread, and dropped if the activity is gone by then.
 */
public class MediaLoader {
    /**
     * There is one shared loader, and it holds no state between calls.
     */
    private static final MediaLoader LOADER = new MediaLoader();

    public static MediaLoader getLoader() {
        return LOADER;
    }

    public void loadPhotos(FragmentActivity activity, OnPhotoLoaderCallBack callBack) {
        // The query uses the application context; the activity is kept only to post the result
        // back.
        Context context = activity.getApplicationContext();
        new Thread(() -> {
            PhotoResult result = queryPhotos(context);
            activity.runOnUiThread(() -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) callBack.onResult(result);
            });
        }).start();
    }

    @SuppressWarnings("deprecation")
    private PhotoResult queryPhotos(Context context) {
        // Rows are read by column index, so this order fixes the indices below: 0 id, 1 name, 2
        // path, 3 size, 4 date added, 5 bucket.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Insertion order is kept and rows come newest first, so folders are ordered by their
        // newest photo. Each cover, set from a folder's first row, is its newest photo.
        LinkedHashMap<String, PhotoFolder> folders = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) return null;
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                // Rows without a file path are skipped.
                if (path == null) continue;
                // A missing bucket name falls back to the parent directory's name.
                String bucket = cursor.getString(5);
                if (bucket == null) {
                    // Example: /storage/emulated/0/DCIM/Camera/x.jpg falls into "Camera"; a path
                    // with no parent gets the empty name.
                    File parent = new File(path).getParentFile();
                    bucket = parent == null ? "" : parent.getName();
                }
                PhotoFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new PhotoFolder();
                    folder.setName(bucket);
                    folder.setCover(path);
                    folders.put(bucket, folder);
                }
                folder.getItems().add(new PhotoItem(cursor.getInt(0), cursor.getString(1), path,
                        cursor.getLong(3), cursor.getLong(4)));
            }
        } catch (RuntimeException e) {
            // SecurityException without read permission, or a provider failure
            e.printStackTrace();
            return null;
        }
        return new PhotoResult(new ArrayList<>(folders.values()));
    }
}
