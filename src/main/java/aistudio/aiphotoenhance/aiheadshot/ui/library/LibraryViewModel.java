/*
 * Loads image rows from the device media store on a background thread, files each one under the
 * name of its parent folder through Constants, and publishes the shared category list to
 * observers. getAllPhotos raises the loadMore flag first; the worker then posts partial results
 * every ten rows, and on every exit path (null cursor, normal end or exception) it posts the list
 * once more and lowers loadMore.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.library;

import aistudio.aiphotoenhance.aiheadshot.model.PhotoCategory;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LibraryViewModel extends ViewModel {
    private Logger logger = Logger.getLogger(LibraryViewModel.class.getName());
    /**
     * Holds the shared Constants.PHOTOS_CATEGORY list, reposted as it grows rather than copied.
     */
    private MutableLiveData<List<PhotoCategory>> listPhotos = new MutableLiveData<>();
    /**
     * True while a load runs; observers can use it to show progress.
     */
    private MutableLiveData<Boolean> loadMore = new MutableLiveData<>();

    public LibraryViewModel() {
        loadMore.setValue(false);
    }

    /**
     * Must be called on the main thread, because setValue is used here; the worker thread then
     * only uses postValue.
     */
    public void getAllPhotos(Context context) {
        loadMore.setValue(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    // This global flag is reset to false on each of the three exit paths below.
                    Constants.IS_LOADING_PHOTOS = true;
                    // Thumbnails are sized from the screen width: for example, a 1440 px screen
                    // gets 768 and a 720 px screen gets 480.
                    Integer width = Resources.getSystem().getDisplayMetrics().widthPixels;
                    Integer targetWidth = 480;
                    if (width >= 1080) {
                        targetWidth = 768;
                    }
                    List<PhotoLibrary> photoLibraries = new ArrayList<>();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                    cursor = context.getContentResolver().query(uri, projection,
                            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (cursor == null) {
                        Constants.IS_LOADING_PHOTOS = false;
                        // With no cursor, observers still get whatever the shared list already
                        // holds, and loading ends.
                        listPhotos.postValue(Constants.PHOTOS_CATEGORY);
                        loadMore.postValue(false);
                        return;
                    }
                    int photoPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int i = 0;
                    // Parse all photo paths to a directory.
                    while (cursor.moveToNext()) {
                        i++;
                        // On Android 8.1 and below, only the first 300 rows are processed; later
                        // rows are still walked but skipped, because i counts every row.
                        if (i > 300 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                            continue;
                        }
                        String path = cursor.getString(photoPathIndex);
                        String directory = "Other";
                        // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" first becomes
                        // ".../DCIM/Camera" and then "Camera"; with no slash, the folder stays
                        // "Other" and the name is the whole path.
                        if (path.lastIndexOf("/") >= 0) {
                            directory = path.substring(0, path.lastIndexOf("/"));
                            directory = directory.substring(directory.lastIndexOf("/") + 1);
                        }
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        PhotoLibrary photoLibrary = new PhotoLibrary(name, path, "file://" + path,
                                null, directory);
                        Constants.addPhotoToCategory(context, photoLibrary.getCategory(), photoLibrary, null,
                                true, targetWidth);
                        Constants.compressPixelPhoto(context, photoLibrary, targetWidth);
                        // Partial results are posted at rows 10, 20 and so on, so the UI fills in
                        // before the scan ends.
                        if (i % 10 == 0) {
                            listPhotos.postValue(Constants.PHOTOS_CATEGORY);
                        }
                    }
                    cursor.close();
                    Constants.IS_LOADING_PHOTOS = false;
                    listPhotos.postValue(Constants.PHOTOS_CATEGORY);
                    loadMore.postValue(false);
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Failed to load photos", e);
                    Constants.IS_LOADING_PHOTOS = false;
                    listPhotos.postValue(Constants.PHOTOS_CATEGORY);
                    loadMore.postValue(false);
                } finally {
                    // The cursor is closed here only when an exception skipped the close above;
                    // isClosed prevents a second close.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    public LiveData<List<PhotoCategory>> getListPhotos() {
        return listPhotos;
    }

    public LiveData<Boolean> getLoadMore() {
        return loadMore;
    }
}
