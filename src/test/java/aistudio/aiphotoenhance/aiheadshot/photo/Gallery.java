package aistudio.aiphotoenhance.aiheadshot.photo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.request.Request;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/**
 * The device's photo gallery in the tests: a MediaStore that keeps each image where a device does (RELATIVE_PATH under
 * the public directory it starts with, file name DISPLAY_NAME; Robolectric's own media provider renames files and keeps
 * them elsewhere), lists them newest first with the columns the app asks for, and holds real JPEG files. Also the
 * helpers the photo tests share.
 */
public class Gallery extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    /**
     * Lets the app's start-up gallery scan (a thread of CallerixApplication) end and forgets what it found, so the screen
     * under test makes its own scan; then puts this MediaStore in place, empty.
     */
    public static Gallery install() throws InterruptedException {
        Thread.sleep(50);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("aistudio.aiphotoenhance.aiheadshot.CallerixApplication")) {
                    t.join(10000);
                    break;
                }
            }
        }
        Constants.PHOTOS_CATEGORY = null;
        Constants.IS_LOADING_PHOTOS = true;
        // as on a device, the public directories (Pictures, DCIM) are in external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The enhance servers as remote config gives them once the app has fetched it: the AI server stand-in. */
    static void useServer() throws Exception {
        EnhanceApi server = new EnhanceApi();
        server.setApi(TestSupport.startServer());
        server.setToken(TestSupport.TOKEN);
        AiphotoService.ENHANCE_URLS = new ArrayList<>(Collections.singletonList(server));
    }

    /** Runs the app until the condition holds or the app time is up (a quarter of it passes in real time too). */
    static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 100) {
            TestSupport.run(100);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the app until an activity of class cls is started (others started meanwhile are passed over); its intent or
     * null. App time goes at the pace of real time here, since the app also measures time with System.currentTimeMillis.
     */
    static Intent next(Activity activity, Class<?> cls, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Intent next = TestSupport.nextStarted(activity, 100);
            Thread.sleep(95);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    /** A finger tap in the middle of the view (for views that take touches, not clicks). */
    static void tap(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Tells whether the image Glide was asked to show in the view is in it. */
    static boolean loaded(View view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    /** Writes a w x h JPEG at relativePath/name (e.g. "DCIM/Camera", "a.jpg") and lists it as the newest photo; its path. */
    public String photo(String relativePath, String name, int w, int h) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        File file = file(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, add(values)));
        Files.write(file.toPath(), jpeg(w, h));
        return file.getAbsolutePath();
    }

    /** A w x h JPEG image. */
    static byte[] jpeg(int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, Color.ORANGE, w, h, Color.BLUE));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private synchronized long add(ContentValues values) {
        long id = rows.size() + 1;
        String[] dirs = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).split("/", 2);
        File file = new File(Environment.getExternalStoragePublicDirectory(dirs[0]),
                (dirs.length > 1 ? dirs[1] + "/" : "") + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        file.getParentFile().mkdirs();
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaStore.MediaColumns.DATE_ADDED, id);
        rows.add(0, row);
        return id;
    }

    private synchronized File file(Uri uri) throws FileNotFoundException {
        for (ContentValues row : rows) {
            if (row.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri)) {
                return new File(row.getAsString(MediaStore.MediaColumns.DATA));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = projection[i].equals(MediaStore.MediaColumns.SIZE)
                        ? new File(row.getAsString(MediaStore.MediaColumns.DATA)).length() : row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, add(values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
