/*
 * Robolectric tests of the rules the photo screens depend on. Each test starts from the app and a
 * Gallery whose photo(...) calls write image files under a folder path and return their paths.
 * albumsByFolder runs the LibraryViewModel scan and reads the albums back from the static
 * Constants.PHOTOS_CATEGORY. The save test drives ViewAIToolSave on a worker thread and checks the
 * static Constants.SAVE_URI. The permission and crop tests loop over parallel arrays, so index i
 * pairs each screen with its own permission or done-button id.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoCategory;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.ui.ai_aging.AiAgingCropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.camera.CameraActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryViewModel;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewAIToolSave;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/** The rules the photo screens rest on: albums of the gallery scan, where a save goes, permissions, the crop overlay. */
@RunWith(RobolectricTestRunner.class)
public class PhotoRulesTest {
    private Gallery gallery;

    @Before
    public void setUp() throws Exception {
        // Called only for its effect of readying the application, before the Gallery is installed;
        // the returned instance is ignored here.
        TestSupport.app();
        gallery = Gallery.install();
    }

    /** One album per folder, newest photo first; "All photos" holds them all behind one camera tile. */
    @Test
    public void albumsByFolder() throws Exception {
        // Adding a, b, c in that order makes c the newest, so newest-first gives c b a in All
        // photos and c a in Camera.
        gallery.photo("DCIM/Camera", "a.jpg", 64, 48);
        gallery.photo("Pictures/Holiday", "b.jpg", 64, 48);
        gallery.photo("DCIM/Camera", "c.jpg", 64, 48);
        LibraryViewModel viewModel = new LibraryViewModel();
        viewModel.getAllPhotos(TestSupport.app());
        // The test treats getLoadMore() turning false as the end of the scan; until must report it
        // within 10000 ms.
        assertTrue(Gallery.until(() -> !viewModel.getLoadMore().getValue(), 10000));

        // albums() lists All photos first with all three photos, then one album per folder, named
        // after the folder's last path segment (DCIM/Camera gives Camera).
        assertEquals("[All photos: c.jpg b.jpg a.jpg, Camera: c.jpg a.jpg, Holiday: b.jpg]", albums());
        // The first call is made on purpose. If each lookup added a camera tile, the second would
        // give five entries instead of 3 photos plus 1 tile.
        Constants.getCategory("All photos");
        PhotoCategory all = Constants.getCategory("All photos"); // a second look adds no second tile
        // The tile is entry 0 and is recognised by its thumb URI "camera".
        assertEquals("camera", all.getPhotos().get(0).getThumbUri());
        assertEquals(4, all.getPhotos().size());
        for (PhotoLibrary photo : all.getPhotos()) assertNotNull(photo.getThumbUri());
    }

    /** A save goes to Pictures/AIHeadshot_AIFace and leads the app's own album; a failed one leaves no SAVE_URI behind. */
    @Test
    public void saveToPicturesAndSaveUri() throws Exception {
        // A real 64x48 image, used later as the source of the save that succeeds.
        String photo = gallery.photo("DCIM/Camera", "a.jpg", 64, 48);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewAIToolSave save = new ViewAIToolSave(activity);
        // Seeds a stale value, so the assertion below passes only if the failed save clears
        // SAVE_URI instead of leaving it untouched.
        Constants.SAVE_URI = "left from an earlier save";
        // The source file does not exist, so this save fails; run keeps the main looper going
        // while the call blocks.
        run(() -> save.save("file:///nowhere/missing.jpg", null));
        assertNull(Constants.SAVE_URI);

        // The next save passes null as its first argument, so its input comes from the URI set
        // here.
        save.setImageUri("file://" + photo);
        run(() -> save.save(null, null));
        // SAVE_URI now holds a plain path, because new File(...) on it must reach a file that can
        // be read below.
        File saved = new File(Constants.SAVE_URI);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AIHeadshot_AIFace"),
                saved.getParentFile());
        // The name is AIHeadshot_AIFace_, then one or more digits, then .jpeg, for example
        // AIHeadshot_AIFace_123.jpeg.
        assertTrue(saved.getName().matches("AIHeadshot_AIFace_\\d+\\.jpeg"));
        // ImageIO.read returns null for bytes it cannot decode, so this checks that the file holds
        // a real image.
        assertNotNull(ImageIO.read(saved));
        assertEquals("file://" + saved, Constants.getCategory("AIHeadshot_AIFace").getPhotos().get(0).getUri());
    }

    /** Gallery and camera permission: asked, asked again after one refusal, the settings sheet after a refusal for good. */
    @Test
    public void refusalForGoodOpensTheSettingsSheet() throws Exception {
        // screens and permissions are parallel arrays: index 0 is the gallery screen with the
        // enhance feature, index 1 is the camera screen.
        Intent[] screens = {new Intent(TestSupport.app(), LibraryActivity.class).putExtra("feature", "enhance"),
                new Intent(TestSupport.app(), CameraActivity.class)};
        String[] permissions = {Constants.arrayGallery[0], Constants.arrayCamera[0]};
        // The shadow package manager decides what shouldShowRequestPermissionRationale returns;
        // this is how the test stages the two kinds of refusal.
        ShadowPackageManager packageManager = shadowOf(TestSupport.app().getPackageManager());
        for (int i = 0; i < screens.length; i++) {
            // The activity class is loaded from the intent's component name, so one loop body can
            // build either screen.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(screens[i].getComponent().getClassName()).asSubclass(Activity.class), screens[i]).setup();
            // setup() takes the screen to resumed, and its first permission request must name this
            // screen's permission at index 0.
            assertEquals(permissions[i], shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions[0]);
            // Rationale true stands for a single refusal. Pausing and resuming makes the screen
            // check again, and no visible sheet may appear.
            packageManager.setShouldShowRequestPermissionRationale(permissions[i], true);
            screen.pause().resume();
            Dialog sheet = ShadowDialog.getLatestDialog();
            // getLatestDialog is null when no dialog has been made, so null also counts as no
            // sheet.
            assertTrue(sheet == null || !sheet.isShowing());
            // Rationale false after a request stands for a refusal for good, which must bring up
            // the settings sheet on the next resume.
            packageManager.setShouldShowRequestPermissionRationale(permissions[i], false);
            screen.pause().resume();
            sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // tvGoSetting must open this app's details page in system settings, addressed as
            // package:<package name>.
            sheet.findViewById(R.id.tvGoSetting).performClick();
            Intent settings = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + TestSupport.app().getPackageName(), settings.getDataString());
            // Clears the dialog record so the second screen's checks see only its own dialogs.
            ShadowDialog.reset();
        }
    }

    /** Done while the picture is being pinched does nothing, and the loading overlay goes away again. */
    @Test
    public void doneDuringAPinchLeavesNoOverlay() throws Exception {
        // The image is 640x480, matching the width and height extras put into each crop intent.
        String photo = "file://" + gallery.photo("DCIM/Camera", "a.jpg", 640, 480);
        Class<?>[] screens = {CropImageActivity.class, AiAgingCropImageActivity.class};
        // Parallel to screens: each crop screen has its own id for the done button.
        int[] doneButtons = {R.id.done, R.id.btn_done};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = new Intent(TestSupport.app(), screens[i]).putExtra("image_uri", photo)
                    .putExtra("image_width", 640).putExtra("image_height", 480);
            Activity crop = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // pinch leaves both fingers down, so done is pressed while the gesture is still in
            // progress.
            pinch(crop.findViewById(R.id.imageCropView));
            crop.findViewById(doneButtons[i]).performClick();
            View loading = crop.findViewById(R.id.loading);
            // The screen's simple name is the failure message, showing which screen kept its
            // overlay; the overlay must be GONE within 2000 ms.
            assertTrue(screens[i].getSimpleName(), Gallery.until(() -> loading.getVisibility() == View.GONE, 2000));
            // No activity may start within 300 ms, so the press of done led nowhere.
            assertNull(TestSupport.nextStarted(crop, 300));
        }
    }

    /**
     * Joins each category's name, a colon and its photo names, each after a space, in
     * PHOTOS_CATEGORY order. List.toString adds the brackets and the comma separators, for example
     * [Camera: c.jpg a.jpg, Holiday: b.jpg].
     */
    private static String albums() {
        List<String> albums = new ArrayList<>();
        for (PhotoCategory category : Constants.PHOTOS_CATEGORY) {
            StringBuilder names = new StringBuilder(category.getName() + ":");
            for (PhotoLibrary photo : category.getPhotos()) names.append(' ').append(photo.getName());
            albums.add(names.toString());
        }
        return albums.toString();
    }

    /** Runs a blocking call on a worker thread, as the app does, while the main looper goes on. */
    private static void run(Runnable call) throws InterruptedException {
        Thread worker = new Thread(call);
        worker.start();
        // Fails the test if the worker is still alive after 10000 ms; the thread is not
        // interrupted and keeps running.
        assertTrue(Gallery.until(() -> !worker.isAlive(), 10000));
    }

    /** Two fingers down on the view that move apart, and stay down. */
    private static void pinch(View view) {
        // Pointer 0 keeps the default id 0 and pointer 1 gets id 1; every event reuses these ids,
        // so the view sees one continuous gesture.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // There are three steps, and the finger gap is 100 + 200 * spread: spread 0 puts the
        // fingers at cx-50 and cx+50 (100 px apart), spread 1 300 px apart, spread 2 500 px apart.
        for (int spread = 0; spread <= 2; spread++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = cx - 50 - 100 * spread;
            at[1].x = cx + 50 + 100 * spread;
            at[0].y = at[1].y = cy;
            // Step 0 is a second-finger down, with pointer index 1 shifted into the action's index
            // bits; later steps are moves. No up event is ever sent, so both fingers stay down.
            int action = spread == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (spread == 0) {
                // The gesture opens with ACTION_DOWN at time 0, with a pointer count of 1, so only
                // the first finger is down at first.
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            // Event times are 10, 20 and 30 ms, all after the opening down.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 * (spread + 1), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
