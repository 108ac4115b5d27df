/*
 * Checks the Library's camera tile end to end. A click on the first grid child starts
 * CameraActivity, and the test plays its permission request, capture and result back into the
 * Library by hand. The Library then starts Preview with the shot in a serializable list of
 * PhotoLibrary. The second test skips the camera and feeds the Library two oversized result files
 * directly, checking that each keeps an entry of its own. setUp puts one JPEG in the Gallery
 * MediaStore and grants the gallery permissions before the Library is built, so its grid needs no
 * permission round trip.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.ui.camera.CameraActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/** The camera tile of the Library takes a picture that goes on to Preview like a gallery photo. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
    /**
     * Built in setUp with the "enhance" feature extra and shared by both tests.
     */
    private LibraryActivity library;

    @Before
    public void setUp() throws Exception {
        TestSupport.app();
        // One photo gives the grid two children: the camera tile plus that photo.
        Gallery.install().photo("DCIM/Camera", "a.jpg", 640, 480);
        shadowOf(TestSupport.app()).grantPermissions(Constants.arrayGallery);
        library = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(TestSupport.app(), LibraryActivity.class).putExtra("feature", "enhance")).setup().get();
    }

    @Test
    public void cameraTileTakesAPictureForPreview() throws Exception {
        RecyclerView grid = library.findViewById(R.id.rvLibrary);
        // The scan runs off the main thread, so the grid is polled with app time advanced between
        // checks, for up to 20 seconds.
        assertTrue(Gallery.until(() -> grid.getChildCount() == 2, 20000));
        // Child 0 is the camera tile; photos follow it.
        grid.getChildAt(0).performClick();
        Intent toCamera = Gallery.next(library, CameraActivity.class, 1000);

        // the camera permission is asked; once given, the shutter takes a picture and hands it back
        ActivityController<CameraActivity> cameraScreen = Robolectric.buildActivity(CameraActivity.class, toCamera).setup();
        CameraActivity camera = cameraScreen.get();
        // The camera screen asks for exactly Constants.arrayCamera when it starts.
        assertArrayEquals(Constants.arrayCamera, shadowOf(camera).getLastRequestedPermission().requestedPermissions);
        shadowOf(camera.getApplication()).grantPermissions(Constants.arrayCamera);
        // Pausing and resuming lets the screen see the permission granted after its request, as on
        // return from the system dialog.
        cameraScreen.pause().resume();
        camera.findViewById(R.id.btnCapture).performClick();
        assertTrue(Gallery.until(camera::isFinishing, 5000));
        // Robolectric does not route a finished activity's result back to its caller, so the code
        // and intent the camera set are delivered to the Library by hand.
        shadowOf(library).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Intent toPreview = Gallery.next(library, PreviewActivity.class, 1000);
        PhotoLibrary shot = images(toPreview).get(0);
        // The Preview entry carries the same uri the camera returned as "image_uri".
        assertEquals(shadowOf(camera).getResultIntent().getStringExtra("image_uri"), shot.getUri());
        assertTrue(new File(shot.getPath()).length() > 0 && shot.getWidth() > 0 && shot.getHeight() > 0);
        Bitmap picture = BitmapFactory.decodeFile(shot.getPath());
        // Masking with 0xFFFFFF drops alpha, so a pure black centre pixel counts as blank and
        // fails the test.
        assertNotEquals("the picture is blank", 0, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) & 0xFFFFFF);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        ImageView shown = preview.findViewById(R.id.imgPreview);
        // Glide loads the image asynchronously, so the drawable is polled for up to 5 seconds.
        assertTrue(Gallery.until(() -> shown.getDrawable() != null, 5000));
    }

    /** Large shots are downscaled into the cache under their own names: a later shot never takes an earlier one's copy. */
    @Test
    public void largeShotsKeepTheirOwnCacheCopies() throws Exception {
        // Each shot below is this 800x600 JPEG followed by 5,000,000 zero bytes, so the file is
        // several megabytes while the image data stays at its head.
        byte[] jpeg = Gallery.jpeg(800, 600);
        RecyclerView grid = library.findViewById(R.id.rvLibrary);
        assertTrue(Gallery.until(() -> grid.getChildCount() == 2, 20000));
        grid.getChildAt(0).performClick();
        Intent toCamera = Gallery.next(library, CameraActivity.class, 1000);
        for (int i = 1; i <= 2; i++) {
            File shot = new File(library.getExternalCacheDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                out.write(jpeg);
                out.write(new byte[5_000_000]);
            }
            shadowOf(library).receiveResult(toCamera, 100, new Intent().putExtra("image_uri", "file://" + shot));
        }
        Intent toPreview = null;
        // Drains every Preview start, waiting 500 ms for each, and keeps the last one, which must
        // list both shots.
        for (Intent next; (next = Gallery.next(library, PreviewActivity.class, 500)) != null; ) toPreview = next;
        List<PhotoLibrary> shots = images(toPreview);
        assertEquals(2, shots.size());
        // Distinct uris show the second shot did not take over the first one's copy.
        assertNotEquals(shots.get(0).getUri(), shots.get(1).getUri());
    }

    @SuppressWarnings("unchecked")
    private static List<PhotoLibrary> images(Intent toPreview) {
        // The "images" extra is an ArrayList of PhotoLibrary stored as a Serializable, hence the
        // unchecked cast.
        return (List<PhotoLibrary>) toPreview.getSerializableExtra("images");
    }
}
