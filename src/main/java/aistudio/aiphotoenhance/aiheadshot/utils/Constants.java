/*
 * Static helpers and process-wide state for an Android photo app. They copy content URIs into
 * local files, save bitmaps to the public Pictures folder, and scan the MediaStore into an
 * in-memory gallery grouped by folder name, with WebP thumbnails kept in the cache. The gallery
 * lives in PHOTOS_CATEGORY. Both getAllPhoto and saveToStorage route each image through
 * addPhotoToCategory, which files it under its folder and under "All photos", creating either
 * category when first needed and making a thumbnail at that point. getCategory later reads a
 * category and keeps a camera placeholder at the head of "All photos". The remaining methods cover
 * permission checks, adaptive banner sizing, ad revenue reporting, the language list and a per-day
 * usage limit.
 */
package aistudio.aiphotoenhance.aiheadshot.utils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.model.AiAging;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.Language;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoCategory;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.model.SizeImage;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ads.control.funtion.AdType;
import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Apart from the instance methods saveImgToCache and downloadImageNew, every member is static. The
 * public non-final static fields can be reassigned from any code in the app, and nothing here
 * synchronizes access to them.
 */
public class Constants {
    public static final String TOOLTIP_CAMERA = "tooltip_camera";
    public static Boolean IS_SIZE_3x4 = false;
    public static Boolean IS_NETWORK_CONNECTED = false;
    public static Boolean IS_GO_HOME = false;
    public static Boolean IS_SHOW_NETWORK_DISCONNECTED = false;
    public static Boolean IS_SHOWED_AD = false;
    public static boolean IS_TABLET = false;
    public static int RESULT_CODE_CLOSE_PREMIUM_AND_SHOW_SAVE_MODAL  = 300;
    /**
     * These fields are public and non-final, so the values written here are only starting values
     * that other code can overwrite at runtime.
     */
    public static boolean AB_LIBRARY_NEW_ENABLE = false;
    public static long AB_CARTOON_LIMIT_USE = 0;
    public static boolean AB_FREE_TRIAL_SHOW = false;
    public static String AB_PREVIEW_ENHANCE_AD_TYPE = "reward";
    public static Boolean AB_COLLAP_ALL_BOTTOM = true;
    public static String AB_HOME_BANNER_TYPE = "collapsible";
    public static String AB_LIBRARY_BOTTOM_AD_TYPE = "banner";
    public static int  TIME_SHOW_INTER = 30;
    public static int  MAX_MULTI_ENHANCE = 5;
    public static String APPFLY_DEV_KEY="YOUR_APPSFLYER_DEV_KEY";
    public static Integer CARTOON_USED_ALL_STYLE_ON_DAY = null;
    public static boolean SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP = true;
    public static boolean SHOW_AD_AFTER_OFF_PREMIUM_PREVIEW = false;
    public static boolean PREMIUM_PUSH_AFTER_ONBOARD = false;
    public static boolean PREMIUM_PUSH_AFTER_OPEN_APP = false;
    public static InterstitialAd SPLASH_INTER_AD = null;
    public static List<PhotoLibrary> MULTI_PHOTOS = new ArrayList<PhotoLibrary>();
    public static ArrayList<CartoonAI> STYLES = new ArrayList<CartoonAI>();
    public static ArrayList<CategoriesAI> CATEGORIES = new ArrayList<CategoriesAI>();
    public static ArrayList<AiAging> AI_AGING = new ArrayList<AiAging>();
    public static String SAVE_URI = null;
    public static boolean CARTOON_STYLE_PREMIUM = false;
    /**
     * Stays null until the first addPhotoToCategory call. A CopyOnWriteArrayList lets the for-each
     * loops in getAllPhoto and getCategory walk a snapshot while categories are being added,
     * without a ConcurrentModificationException. Each category's photo list has the same type.
     */
    public static CopyOnWriteArrayList<PhotoCategory> PHOTOS_CATEGORY = null;
    /**
     * Starts true, so code that reads it before any scan sees a load in progress. getAllPhoto sets
     * it to true when a scan starts and back to false when the scan finishes, including the early
     * return when the query gives no cursor.
     */
    public static Boolean IS_LOADING_PHOTOS =  true;


    /**
     * Looks up the MediaStore DATA column for the URI and returns the filesystem path string
     * exactly as the provider stores it.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        // Reads the DATA column of the first row only. Returns null when the provider gives no
        // cursor, no row or no DATA column.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst())
                return null;
            String s = cursor.getString(column_index);
            return s;
        } finally {
            // Closing in finally releases the cursor on both returns inside the try block and when
            // a call inside it throws.
            cursor.close();
        }
    }

    public static String convertMediaUriToPath(Context context, Uri uri) {

        return "file://" + getFilePathForN(uri, context);
    }

    private static String getFilePathForN(Uri uri, Context context) {
        // Copies the content into the app's files directory under its display name, so a later
        // copy with the same name replaces the earlier file. getName() drops any directory part of
        // the display name. An empty string is returned if the copy throws.
        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
        if (returnCursor == null) return "";
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        if (name != null) {
            name = new File(name).getName();
        }
        String size = Long.toString(returnCursor.getLong(sizeIndex));
        returnCursor.close();
        File file = new File(context.getFilesDir(), name);

        // Try-with-resources closes both streams even when the copy throws. If openInputStream
        // returns null, the call to available() fails, the catch below handles it, and the method
        // returns an empty string.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {

            int read;
            // The buffer size comes from available(), capped at 1 MiB here and raised to at least
            // 1024 below. For example, available() = 5,000,000 gives 1,048,576 bytes, and
            // available() = 200 gives 1024.
            int maxBufferSize = 1 * 1024 * 1024;

            int bytesAvailable = inputStream.available();

            // available() may report 0, which would leave an empty buffer and an endless loop
            int bufferSize = Math.max(Math.min(bytesAvailable, maxBufferSize), 1024);

            final byte[] buffers = new byte[bufferSize];

            // read() returns -1 only at end of stream, so the whole content is copied whatever the
            // buffer size. The size only sets how many bytes move per call.
            while ((read = inputStream.read(buffers)) != -1) {

                outputStream.write(buffers, 0, read);

            }
            Log.e("File Size", "Size " + file.length());

            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {

            Log.e("Exception", e.getMessage());
            return "";

        }

        return file.getPath();

    }

    public static String saveImage(Context cxt, String url) {
        int index = url.lastIndexOf("png");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL urls = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) urls.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    int response = connection.getResponseCode();
                    if (response == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        Bitmap result = BitmapFactory.decodeStream(in);
                        in.close();
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }

            }
        });
        t.start();
        return null;
    }

    public static String saveToStorage(Context cxt, Bitmap bitmapImage, String extension, String fileNamePrefix) {
        String result = null;
        // Sets the thumbnail edge for the gallery entry: screens 1080 px wide or wider get 768,
        // narrower screens get 480. For example, a 720 px wide screen gives 480.
        Integer scaleSize = cxt.getResources().getDisplayMetrics().widthPixels >= 1080 ? 768 : 480;
        // The millisecond timestamp keeps names distinct between saves. For example, prefix "Temp"
        // and extension "png" give "TempAIHeadshot_AIFace_<millis>.png", and a null prefix drops
        // the leading part.
        String fileName =   (fileNamePrefix != null ? fileNamePrefix : "") + "AIHeadshot_AIFace_" + System.currentTimeMillis() + "." + extension;
        // On Android 10 and later the file is created through a MediaStore insert with
        // RELATIVE_PATH under Pictures. Older versions create the folder and the file directly on
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Code for Android 10 and above
            try {
                ContentResolver resolver = cxt.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + extension);
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AIHeadshot_AIFace");

                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                // insert returns null when the provider refuses the row. In that case result stays
                // null and the method returns null.
                if (imageUri != null) {
                    OutputStream outputStream = resolver.openOutputStream(imageUri);
                    // The extension "png" selects PNG, and any other extension selects JPEG.
                    // Quality 100 is the maximum for JPEG.
                    bitmapImage.compress(extension.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    // This path is assembled from the public Pictures directory and the file name,
                    // not read back from the inserted row.
                    result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/AIHeadshot_AIFace/" + fileName;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Before Android 10 the folder sits at the root of external storage rather than under
            // Pictures. It is created on the first save.
            File mediaFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AIHeadshot_AIFace");
            if (!mediaFolder.exists()) {
                mediaFolder.mkdirs();
            }

            File currentFile = new File(mediaFolder.getAbsolutePath(), fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                bitmapImage.compress(extension.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
                // result is only set after compress returns, so an exception while opening the
                // stream leaves it null.
                result = currentFile.getAbsolutePath();
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A successful save also puts the new file into the in-memory gallery, so it shows without
        // a rescan.
        if (result != null) {
            //add to all photo
            if(fileNamePrefix == null || (fileNamePrefix != null && !fileNamePrefix.contains("Temp"))) {
                PhotoLibrary photoLibrary = new PhotoLibrary(fileName, result, "file://" + result, null, "AIHeadshot_AIFace");
                photoLibrary.setThumbUri("file://" + result);
                // Position 0 puts the photo first in its folder list and at index 1 of "All
                // photos", whose index 0 getCategory keeps for the camera entry. Passing false,
                // which is non-null, makes any newly created category build its thumbnail with
                // compressPixelPhoto.
                addPhotoToCategory(cxt, "AIHeadshot_AIFace", photoLibrary, 0, false, scaleSize);
            }
            return "file://" + result;
        }else {
            return null;
        }
    }

    /**
     * Saves the first code from getAllLanguage that equals the system locale's language code, or
     * "en" when none matches. For example, a device set to French saves "fr" and one set to
     * Italian saves "en".
     */
    public static void setDefaultLanguage(Context context){
        String defaultSystem= Locale.getDefault().getLanguage();
        List<Language>listLanguage=getAllLanguage(context,false);
        String lang="en";
        for (int i=0;i<listLanguage.size();i++){
            if(listLanguage.get(i).getLang().equals(defaultSystem)){
                lang=listLanguage.get(i).getLang();
                break;
            }
        }
        SharePreferenceRepositoryImpl.getSharedPreferences().saveLanguage(lang);
    }
    private void downloadImageNew(Context context, String url, String extension, String fileNamePrefix) {

        String fname = (fileNamePrefix != null ? fileNamePrefix : "") + "AIHeadshot_AIFace_" + System.currentTimeMillis() + "." + extension;
        try {
            DownloadManager downloadmanager = (DownloadManager)
                    context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                    DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(fname)
                    .setMimeType("image/jpeg")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                            File.separator + fname);

            downloadmanager.enqueue(request);
            Toast.makeText(context, "Image download started.",
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "Image download failed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    //Storage Permissions variables
    public static final String[] arrayGallery = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ?
            new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE} : new String[]{READ_MEDIA_IMAGES};
    public static final String[] arrayCamera = {Manifest.permission.CAMERA};
    /**
     * Returns true only when every permission in arrayGallery is granted. On API 33 and later that
     * is READ_MEDIA_IMAGES alone; below 33 both read and write external storage must be granted.
     */
    public static boolean checkGalleryPermission(Context context) {
        for (String permission: arrayGallery) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when every entry of arrayCamera, which is just CAMERA, is granted.
     */
    public static boolean checkCameraPermission(Context context) {
        for (String permission: arrayCamera) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads every image row from external MediaStore and files each readable file under its parent
     * folder name and "All photos" through addPhotoToCategory. It then makes sure each "All
     * photos" entry has a cached thumbnail. The work is synchronous, so call it off the main
     * thread.
     */
    public static void getAllPhoto(Context context, Integer categoryPosition, String path) {
        // Uses the same width rule as saveToStorage: 768 px thumbnails on screens at least 1080 px
        // wide, 480 px otherwise.
        Integer SCALE_SIZE = context.getResources().getDisplayMetrics().widthPixels >= 1080 ? 768 : 480;
        IS_LOADING_PHOTOS = true;
        List<PhotoLibrary> result = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Log.i("getAllPhooto", "absolutePathOfImage uri: " + uri);
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        try {
            // Sorting by DATE_ADDED descending means the appends below fill every category newest
            // first.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            Log.i("getAllPhooto", "absolutePathOfImage cursor: " + cursor);
            if (cursor == null) {
                IS_LOADING_PHOTOS = false;
                return;
            }
            // getColumnIndexOrThrow throws when DATA is absent. The catch below prints the error,
            // and the method still runs the thumbnail pass and clears IS_LOADING_PHOTOS.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            Integer index = 0;
            while (cursor.moveToNext()) {
                // index counts every row read, including rows skipped below, so it is the row's
                // rank in newest-first order.
                index += 1;
                PhotoLibrary newPhoto = null;

                // On API 27 and below only the 300 newest rows are used. Later rows are still
                // walked but skipped.
                if(index > 300 && Build.VERSION.SDK_INT <= 27)
                    continue;

                String absolutePathOfImage = cursor.getString(columnIndex);
                File photoFile = new File(absolutePathOfImage);
                Log.i("getAllPhooto", "absolutePathOfImage: " + absolutePathOfImage);
                String categoryName = "Other";
                // The category is the last folder in the path. For example,
                // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera", and a path with no slash
                // keeps "Other".
                if(absolutePathOfImage.lastIndexOf("/") >= 0) {
                    String categoryPath = absolutePathOfImage.substring(0, absolutePathOfImage.lastIndexOf("/"));
                    categoryName = categoryPath.substring(categoryPath.lastIndexOf("/") + 1);
                }

                String img_name = absolutePathOfImage.substring(absolutePathOfImage.lastIndexOf("/") + 1);
                // Skips files that no longer exist on disk or are larger than 30,000,000 bytes.
                if(photoFile.exists() && photoFile.length() <= 30000000) //Max 30mb
                    newPhoto = new PhotoLibrary(img_name, absolutePathOfImage, "file://" + absolutePathOfImage, null, categoryName);
                if(newPhoto != null) {
                    // A null position appends. false is non-null, so a category created by this
                    // call builds the thumbnail with compressPixelPhoto.
                    addPhotoToCategory(context, newPhoto.getCategory(), newPhoto, null, false, SCALE_SIZE);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Photos added to categories that already existed got no thumbnail in addPhotoToCategory.
        // This pass covers them. compressPhoto reuses a cached thumbnail file, so photos already
        // done cost only a file check.
        if(Constants.PHOTOS_CATEGORY != null) {
            for (PhotoCategory category : Constants.PHOTOS_CATEGORY) {
                CopyOnWriteArrayList<PhotoLibrary> photoLibraries = category.getPhotos();
                if (category.getName().equals("All photos")) {
                    Log.i("getAllPhoto", "fetch image start: " + new Date().getTime());
                    for (PhotoLibrary photo : photoLibraries) {
                        compressPhoto(context, photo, SCALE_SIZE);
                    }
                    Log.i("getAllPhoto", "fetch image end: " + new Date().getTime());

                }
            }
        }
        IS_LOADING_PHOTOS = false;
    }

    /**
     * Adds the photo to the category named categoryName and to "All photos", then returns the
     * named category. A missing category is created and appended with the photo as its only entry.
     * A thumbnail is generated only in that creation step.
     */
    public static PhotoCategory addPhotoToCategory(Context context, String categoryName, PhotoLibrary newPhoto, Integer position, Boolean isCompressPixel, Integer SCALE_SIZE) {
        Boolean isAllPhotos = false;
        // Created lazily, so the first photo ever added also creates the list.
        if(PHOTOS_CATEGORY == null){
            PHOTOS_CATEGORY = new CopyOnWriteArrayList<>();
        }
        PhotoCategory newCategory = null;
        // Each category is checked against both names, so the loop always runs to the end instead
        // of stopping at the first match.
        for (PhotoCategory category: PHOTOS_CATEGORY) {
            if(category.getName().equals(categoryName)){
                CopyOnWriteArrayList<PhotoLibrary> photoslib = category.getPhotos();
                if(position != null){
                    photoslib.add(position, newPhoto);
                } else {
                    photoslib.add( newPhoto);
                }
                newCategory = category;

            }
            if(category.getName().equals("All photos")){
                CopyOnWriteArrayList<PhotoLibrary> photoslib = category.getPhotos();
                if(position != null){
                    // When a position is given, "All photos" always takes the photo at index 1,
                    // leaving index 0 for the camera entry that getCategory inserts. The position
                    // argument applies only to the folder list.
                    photoslib.add(1, newPhoto);
                } else {
                    photoslib.add( newPhoto);
                }
                isAllPhotos = true;

            }
        }
        // On the very first call this adds "All photos" before the folder category, so it becomes
        // the first element of PHOTOS_CATEGORY.
        if(!isAllPhotos) {
            CopyOnWriteArrayList<PhotoLibrary> photoslib = new CopyOnWriteArrayList<>();
            // Any non-null flag, including false, picks compressPixelPhoto, which always decodes
            // and rewrites the thumbnail. Null picks compressPhoto, which reuses an existing
            // cached file.
            if(isCompressPixel != null) {
                compressPixelPhoto(context, newPhoto, SCALE_SIZE);
            } else {
                compressPhoto(context, newPhoto, SCALE_SIZE);
            }

            photoslib.add(newPhoto);
            PhotoCategory category = new PhotoCategory("All photos", photoslib);

            PHOTOS_CATEGORY.add(category);
        }
        // Runs when no category had the given name.
        if(newCategory == null) {
            CopyOnWriteArrayList<PhotoLibrary> photoslib = new CopyOnWriteArrayList<>();
            if(isCompressPixel != null) {
                compressPixelPhoto(context, newPhoto, SCALE_SIZE);
            } else {
                compressPhoto(context, newPhoto, SCALE_SIZE);
            }

            photoslib.add(newPhoto);
            newCategory = new PhotoCategory(categoryName, photoslib);
            PHOTOS_CATEGORY.add(newCategory);
        }
        return newCategory;
    }

    /**
     * Returns the category with this exact name, or null when none exists or nothing has been
     * loaded yet. Reading "All photos" also changes it: if its first entry does not have the uri
     * "camera", a placeholder is inserted at index 0, so repeated calls add only one.
     */
    public static PhotoCategory getCategory(String categoryName) {

        if(PHOTOS_CATEGORY == null){
            return null;
        }
        for (PhotoCategory category: PHOTOS_CATEGORY) {
            if(category.getName().equals(categoryName)){
                if(categoryName.equals("All photos") && !category.getPhotos().get(0).getUri().equals("camera")) {
                    PhotoLibrary photoCamera = new PhotoLibrary ("camera");
                    photoCamera.setThumbUri("camera");
                    category.getPhotos().add(0, photoCamera);
                }
                return  category;
            }
        }
        return null;

    }


    /**
     * Makes sure the photo has a WebP thumbnail in the app cache and points its thumbUri at it. An
     * existing thumbnail file is reused without decoding the image. Otherwise the image is
     * decoded, its size is recorded, and it is scaled and written.
     */
    public static void compressPhoto(Context context, PhotoLibrary photo, Integer SCALE_SIZE) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getCacheDir();
        // The cache name joins category, "_Thumb_", file name and ".WEBP". For example, a.jpg in
        // Camera gives "Camera_Thumb_a.jpg.WEBP". Two folders with the same name therefore share
        // thumbnail files.
        File mypath=new File(directory,photo.getCategory() + "_Thumb_" + photo.getName() + ".WEBP");
        FileOutputStream fos = null;
        Log.i("compressPhoto","destThumb exists: " + mypath.exists());
        // The early return for a cached file leaves width and height unset on the photo, because
        // they are only filled after a decode.
        if(mypath.exists()) {
            photo.setThumbUri("file://" + mypath.getAbsolutePath());
            return;
        } else {
            if(photo.getPath() == null)
                return;
            if(!new File(photo.getPath()).exists())
                return;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, so the width and height recorded
            // below are the real pixel size.
            options.inSampleSize = 1;
            Bitmap d = BitmapFactory.decodeFile(photo.getPath(), options);
            if(d == null) return;
            int width = d.getWidth();
            int height = d.getHeight();
            Log.i("compressPhoto","compressPhoto width: " + width);
            photo.setWidth(width);
            photo.setHeight(height);
            try {

                // Scale down to the output size
                Bitmap scaledBitmap;
                // The longer side is scaled down to SCALE_SIZE and the other side is scaled in
                // integer proportion. For example, 4000x3000 with 768 gives 768x576
                // (768*3000/4000), and 3000x4000 gives 576x768. Images whose longer side is at
                // most SCALE_SIZE are written unscaled.
                if(height > 0 &&  width >= height && width > SCALE_SIZE && SCALE_SIZE > 0) {
                    scaledBitmap = Bitmap.createScaledBitmap(d, SCALE_SIZE, SCALE_SIZE * height / width, true);
                } else if(width > 0 &&  height >  width && height > SCALE_SIZE  && SCALE_SIZE > 0) {
                    scaledBitmap= Bitmap.createScaledBitmap(d, SCALE_SIZE * width / height, SCALE_SIZE, true);
                } else {
                    scaledBitmap = d;
                }
                // Save the scaled down image to file
                fos = new FileOutputStream(mypath);

                // thumbUri changes only when compress reports success. A failed write leaves the
                // previous value.
                if (scaledBitmap.compress(Bitmap.CompressFormat.WEBP,
                        100, fos)) {
                    photo.setThumbUri("file://" + mypath.getAbsolutePath());
                }
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Same scaling and cache naming as compressPhoto, but it never checks for an existing file. It
     * always decodes the source and overwrites the thumbnail, and it records width and height each
     * time.
     */
    public static void compressPixelPhoto(Context context, PhotoLibrary photo, Integer SCALE_SIZE) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap d = BitmapFactory.decodeFile(photo.getPath(), options);
        if(d == null) {
            Log.i("compressPixelPhoto", "compressPixelPhoto thumb=null: " + photo.getPath());
            return;
        }

        int width = d.getWidth();
        int height = d.getHeight();
        Log.i("compressPhoto","compressPhoto width: " + width);
        photo.setWidth(width);
        photo.setHeight(height);
        try {

            // Scale down to the output size
            Bitmap scaledBitmap;
            if(height > 0 &&  width >= height && width > SCALE_SIZE && SCALE_SIZE > 0) {
                scaledBitmap = Bitmap.createScaledBitmap(d, SCALE_SIZE, SCALE_SIZE * height / width, true);
            } else if(width > 0 &&  height >=  width && height > SCALE_SIZE  && SCALE_SIZE > 0) {
                scaledBitmap= Bitmap.createScaledBitmap(d, SCALE_SIZE * width / height, SCALE_SIZE, true);
            } else {
                scaledBitmap = d;
            }
            // Save the scaled down image to file
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getCacheDir();
            File mypath= new File(directory, photo.getCategory() + "_Thumb_" + photo.getName() + ".WEBP");
            // Opening the stream truncates any earlier thumbnail with the same name before the new
            // one is written.
            FileOutputStream out = new FileOutputStream(mypath);
            if (scaledBitmap.compress(Bitmap.CompressFormat.WEBP,
                    100, out)) {
                Log.i("save thumb file", "save thumb uri ok " + mypath.getAbsolutePath());
                photo.setThumbUri("file://" + mypath.getAbsolutePath());
            } else {
                Log.i("save thumb file", "save thumb uri failed");
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private static final String CHILD_DIR = "images";

    /**
     * PNG is lossless, and Bitmap.compress ignores the quality value for it.
     */
    private static final int COMPRESS_QUALITY = 100;
    private static final String FILE_EXTENSION = ".png";

    private static final String TEMP_FILE_NAME = "img";
    /**
     * Writes name + ".png" into cache/images, replacing any file with the same name, and returns
     * the directory rather than the file, or null if writing fails. An empty or null name becomes
     * "img".
     */
    public File saveImgToCache(Context context, Bitmap img, String name) {
        if (TextUtils.isEmpty(name)) name = TEMP_FILE_NAME;
        File dir = null;
        FileOutputStream fos = null;
        try {
            dir = new File(context.getCacheDir(), CHILD_DIR);
            dir.mkdirs();
            String path = dir + "/" + name + FILE_EXTENSION;
            fos = new FileOutputStream(path);
            img.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, fos);
            fos.close();
        } catch (IOException e) {
            return null;
        }
        return dir;
    }

    /**
     * Returns the image's pixel width and height without decoding pixels. It returns null only
     * when an IOException occurs, for example when the resolver cannot open the URI.
     */
    public static SizeImage getImageDimension(final Context context,
                                              final Uri uri) {
        try {
            BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and
            // returns null instead of a bitmap.
            bitmapFactoryOptions.inJustDecodeBounds = true;


            // Both decodes write into the same options object. The stream decode runs second, so
            // when it succeeds its bounds are the ones kept.
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), bitmapFactoryOptions);
            InputStream inputStream = context.getContentResolver().openInputStream(
                    uri);
            BitmapFactory
                    .decodeStream(inputStream, null, bitmapFactoryOptions);
            if (inputStream != null) inputStream.close();
            // If neither decode could read the image, BitmapFactory leaves outWidth and outHeight
            // at -1, and those values go into the result.
            SizeImage size = new SizeImage(bitmapFactoryOptions.outWidth, bitmapFactoryOptions.outHeight);
            return size;

        } catch (final IOException ioe) {
            return null;
        }
    }

    /**
     * Builds a Picasso Target that shows the Loading view while a fetch is pending and hides it on
     * success or failure. Only success sets the bitmap into the image view. Picasso keeps Targets
     * weakly, so the caller must hold a reference until a callback fires.
     */
    public static Target pushTarget(ImageView image, ImageView btnSave, Loading loading) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                image.setImageBitmap(bitmap);
                loading.dismiss();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                loading.dismiss();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                loading.show();

            }
        };
    }

    /**
     * Formats with the default locale and time zone. For example, 0 millis in a UTC zone with an
     * English locale gives "Jan 01, 1970". It returns an empty string only if formatting throws.
     */
    public static String formatDateMMDDYYYYString(long millis) {
        Date date = new Date(millis);
        try {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy");
            String strDate = f.format(date);
            return  strDate;
        } catch (Exception ex) {
        }
        return "";

    }

    /**
     * Reports one paid ad impression to AppsFlyer and to Firebase Analytics. It also adds the
     * impression to a running total kept in shared preferences and reports that total as a
     * separate event once it reaches 0.01.
     */
    public static void pushPaidToFireBase(FirebaseAnalytics firebaseAnalytics, String adUnitId, AdValue adValue, AdType adType) {
        // Ad values are in micros, so dividing by one million gives currency units. For example,
        // 2500 micros is 0.0025.
        AFAdRevenueData adRevenue = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB,
                adValue.getCurrencyCode(), (double)adValue.getValueMicros() / (double) 1000000);
        Map<String, Object> additionalParam = new HashMap<>();
        additionalParam.put("ad_unit", adUnitId);
        additionalParam.put("ad_type", adType);
        AppsFlyerLib.getInstance().logAdRevenue(adRevenue, additionalParam);

        Bundle params = new Bundle();
        params.putString("valuemicros", String.valueOf(adValue.getValueMicros()));
        params.putString("currency", adValue.getCurrencyCode());
        params.putString("precision", String.valueOf( adValue.getPrecisionType()));
        params.putString("adunitid", adUnitId);
        params.putString("network", "Admob");
        firebaseAnalytics.logEvent("paid_ad_impression", params);

        float tRoasRevenueNew = SharePreferenceRepositoryImpl.getSharedPreferences().getTRoasRevenue();

        // Worked case: a stored total of 0.008 plus 0.0025 gives 0.0105, so both revenue events
        // are logged and the stored total resets to 0. A stored total of 0.004 plus 0.0025 gives
        // 0.0065, which is saved for the next impression. The batched total is tagged with the
        // latest impression's currency.
        tRoasRevenueNew += (float)adValue.getValueMicros() / (float)1000000;
        //calculate revenue value
        if(tRoasRevenueNew >= 0.01) {
            Bundle params1 = new Bundle();
            params1.putDouble("value",tRoasRevenueNew);
            params1.putString("currency", adValue.getCurrencyCode());
            firebaseAnalytics.logEvent("Daily_Ads_Revenue", params1);
            firebaseAnalytics.logEvent("Daily_Ads_Revenue_Copy", params1);

            //reset revenue value to 0: tRoasRevenue = 0
            SharePreferenceRepositoryImpl.getSharedPreferences().setTRoasRevenue(0);
        } else {
            //save revenue value
            SharePreferenceRepositoryImpl.getSharedPreferences().setTRoasRevenue(tRoasRevenueNew);
        }
    }

    /**
     * Sizes the banner to the container's width in dp. When the container has not been laid out
     * yet and its width is 0, the full display width is used instead.
     */
    public static void setAdSize(Context c, FrameLayout layoutBanner, AdView adView) {
        AdSize adSize;
        float layoutBannerWidth = layoutBanner.getWidth();
        // Step 1: Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        if (layoutBannerWidth == 0) {
            layoutBannerWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        // Step 2: Get adaptive ad size and return for setting on the ad view.
        int adWidth = (int) (layoutBannerWidth / c.getResources().getDisplayMetrics().density);
        // Pixels are divided by density and truncated. For example, 1080 px at density 2.75 gives
        // 392 dp.
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c, adWidth);
        // Step 3: Set the adSize on the ad view.
        adView.setAdSize(adSize);
    }

    /**
     * Same sizing as the FrameLayout overload, for a LinearLayout container.
     */
    public static void setAdSize(Context c, LinearLayout layoutBanner, AdView adView) {
        AdSize adSize;
        float layoutBannerWidth = layoutBanner.getWidth();
        // Step 1: Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        if (layoutBannerWidth == 0) {
            layoutBannerWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        // Step 2: Get adaptive ad size and return for setting on the ad view.
        int adWidth = (int) (layoutBannerWidth / c.getResources().getDisplayMetrics().density);
        int h = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c, adWidth).getHeight();
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c, adWidth);
        // Step 3: Set the adSize on the ad view.
        adView.setAdSize(adSize);
    }

    /**
     * Uses the system display metrics rather than an app context, and the int cast truncates. For
     * example, 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    public static int dpToPixel(float  dp) {

        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. Having no
     * active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return ( cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected() );
    }


    /**
     * Shows a short toast centred on screen, using the custom layout with its text set to content.
     */
    public static void showToast(Context context, String content){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_custom_toast,null);
        TextView tv = view.findViewById(R.id.tvToast);
        tv.setText(content);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * A stored value of zero or less means no earlier record, so the rating prompt is allowed.
     */
    public static Boolean isShowRateStore(){
        long time=SharePreferenceRepositoryImpl.getSharedPreferences().getLastShowRateStore();
        if(time<=0){
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int maxDay =calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        if(maxDay==time){
            return false;
        }else {
            return true;
        }

    }

    /**
     * Reads the whole file into an array sized from file.length(). Base64.DEFAULT wraps the output
     * with line breaks, so callers that need a single line must strip them. It returns null if the
     * file cannot be opened or read.
     */
    public static String convertImageToBase64(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] imageBytes = new byte[(int) file.length()];
            fis.read(imageBytes);
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a fresh list of the ten supported languages in a fixed order, each with its label,
     * code and flag. An entry is marked selected only when the stored language code equals its
     * code exactly, so a null stored value selects none.
     */
    public static List<Language> getAllLanguage(Context context,boolean isFirstLauch){
        String langSelected= SharePreferenceRepositoryImpl.getSharedPreferences().getLanguage();
        List<Language>listLanguage=new ArrayList<>();
        Language language=null;
        language=new Language(context.getString(R.string.language_english),"en",AppCompatResources.getDrawable(context,R.drawable.ic_uk),langSelected!=null && langSelected.equals("en"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_indian),"hi",AppCompatResources.getDrawable(context,R.drawable.ic_india),langSelected!=null && langSelected.equals("hi"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_korean),"ko",AppCompatResources.getDrawable(context,R.drawable.ic_korean),langSelected!=null && langSelected.equals("ko"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_brazilian),"pt-BR",AppCompatResources.getDrawable(context,R.drawable.ic_brazil),langSelected!=null && langSelected.equals("pt-BR"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_spanish),"es",AppCompatResources.getDrawable(context,R.drawable.ic_spain),langSelected!=null && langSelected.equals("es"),false);
        listLanguage.add(language);

        language=new Language(context.getString(R.string.language_portuguese),"pt-PT",AppCompatResources.getDrawable(context,R.drawable.ic_portugal),langSelected!=null && langSelected.equals("pt-PT"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_german),"de",AppCompatResources.getDrawable(context,R.drawable.ic_germany),langSelected!=null && langSelected.equals("de"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_french),"fr",AppCompatResources.getDrawable(context,R.drawable.ic_france),langSelected!=null && langSelected.equals("fr"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_japanese),"ja",AppCompatResources.getDrawable(context,R.drawable.ic_japan),langSelected!=null && langSelected.equals("ja"),false);
        listLanguage.add(language);
        language=new Language(context.getString(R.string.language_vietnamese),"vi",AppCompatResources.getDrawable(context,R.drawable.ic_vietnam),langSelected!=null && langSelected.equals("vi"),false);
        listLanguage.add(language);
        return listLanguage;
    }

    /**
     * Copies the content behind the URI string into a new file in the cache directory and returns
     * it. It returns null when the URI cannot be opened, because the temp file is created only
     * after the input stream opens.
     */
    public static File convertContentToFile(Context context, String contentUriString) {
        Uri contentUri = Uri.parse(contentUriString);
        File tempFile = null;
        try (InputStream inputStream = context.getContentResolver().openInputStream(contentUri)) {
            // createTempFile adds a unique part to the "temp_file" prefix and uses ".tmp" when the
            // suffix is null, so repeated calls never overwrite each other.
            tempFile = File.createTempFile("temp_file", null, context.getCacheDir());
            try (OutputStream outputStream = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }
    /**
     * Returns true only when there is no premium object, the "isLimitAction" flag is on, and
     * today's use count has reached the "_country_limit_day" value (0 is passed as its fallback).
     * For example, limit 3 with 3 uses gives true. With the fallback of 0, any count gives true
     * once the flag is on.
     */
    public static boolean isCheckCountryLimit(Premium premium,int numUseOnDay){
        boolean setLimitStyleDay = SharePrefUtils.getBoolean("isLimitAction",false);
        int numLimit = SharePrefUtils.getInt("_country_limit_day",0);
        System.out.println("isCheckCountryLimit____"+numLimit+"numUseOnDay"+numUseOnDay);
        return (premium == null && setLimitStyleDay && numUseOnDay >= numLimit);
    }

}
