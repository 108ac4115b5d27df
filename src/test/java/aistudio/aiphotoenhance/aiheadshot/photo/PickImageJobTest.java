/*
 * Robolectric tests of the image picker. The first test walks PickImageActivity from its grid
 * through the folder list to CropImageActivity and CameraActivity, then opens the picker again to
 * check that the last folder is remembered. The second drives the PopupCrop overlay on top of the
 * picker. setUp gives each test a 640x480 photo and a 480x640 photo in two folders, and grants the
 * media read permissions so the picker can load them without asking.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.cropimage.view.ImageCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.cropimage.PopupCrop;
import aistudio.aiphotoenhance.aiheadshot.cropimage.crop.CropImageView;
import aistudio.aiphotoenhance.aiheadshot.ui.camera.CameraActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.PickImageActivity;

/** The folder picker (MediaLoader, Hawk cache) hands a photo to the crop screen; the crop popup crops at a ratio. */
@RunWith(RobolectricTestRunner.class)
public class PickImageJobTest {
    /**
     * File paths of the two photos; b is the only photo in Holiday, and the crop intent's
     * image_uri is checked against it.
     */
    private String a;
    private String b;

    @Before
    public void setUp() throws Exception {
        TestSupport.app();
        Gallery gallery = Gallery.install();
        a = gallery.photo("DCIM/Camera", "a.jpg", 640, 480);
        b = gallery.photo("Pictures/Holiday", "b.jpg", 480, 640);
        // Granting the READ_MEDIA permissions up front keeps a permission request from coming
        // between the screen and its grid.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void folderPickerHandsAPhotoToCrop() throws Exception {
        PickImageActivity pick = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        RecyclerView grid = pick.findViewById(R.id.rvListPickImage);
        // Three children: the camera tile plus both photos. The tile is child 0, the only one with
        // its camera icon shown.
        assertTrue(Gallery.until(() -> grid.getChildCount() == 3, 10000));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.llIconCamera).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.llIconCamera).getVisibility());

        // folders: all images first, then each bucket; picking one shows its photos
        pick.findViewById(R.id.rvButtonChooseFolder).performClick();
        RecyclerView folders = pick.findViewById(R.id.mgImageRcvListFolder);
        // Three folder rows: all images first, then one row per bucket, with Holiday at row 1.
        assertTrue(Gallery.until(() -> folders.getChildCount() == 3, 1000));
        assertEquals("Holiday", ((TextView) folders.getChildAt(1).findViewById(R.id.mgImageTxNameAllFolder)).getText().toString());
        folders.getChildAt(1).performClick();
        // After Holiday is chosen, the grid holds only the camera tile and b.
        assertTrue(Gallery.until(() -> grid.getChildCount() == 2, 1000));
        assertEquals("Holiday", ((TextView) pick.findViewById(R.id.txtAllImage)).getText().toString());

        // a photo goes to the crop screen, which shows it; the camera tile opens the camera
        Gallery.tap(grid.getChildAt(1));
        Intent toCrop = Gallery.next(pick, CropImageActivity.class, 500);
        assertEquals(b, toCrop.getStringExtra("image_uri"));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // A non-null bitmap shows that the crop screen decoded the path it was given.
        assertNotNull(((ImageCropView) crop.findViewById(R.id.imageCropView)).getViewBitmap());
        Gallery.tap(grid.getChildAt(0));
        assertNotNull(Gallery.next(pick, CameraActivity.class, 500));

        // the next visit opens on the folder picked last (Hawk cache)
        PickImageActivity again = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.rvListPickImage);
        // Two children on a fresh screen, with no folder tapped, show that Holiday was loaded
        // rather than all images.
        assertTrue(Gallery.until(() -> grid2.getChildCount() == 2, 10000));
        assertEquals("Holiday", ((TextView) again.findViewById(R.id.txtAllImage)).getText().toString());
    }

    @Test
    public void cropPopupCropsAtTheChosenRatio() throws Exception {
        PickImageActivity pick = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        // Calling setBitmap on a new PopupCrop makes cropMagicView visible in the picker's own
        // layout.
        new PopupCrop(pick).setBitmap(BitmapFactory.decodeFile(a));
        View popup = pick.findViewById(R.id.cropMagicView);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // Half a second of looper time lets the crop view lay out, so it has a crop rectangle.
        TestSupport.run(500);
        CropImageView cropView = pick.findViewById(R.id.cropImageView);
        assertNotNull(cropView.getCropRect());

        // the 10:16 entry of the ratio bar: its icon has that shape, a tap fixes the frame to it
        RecyclerView ratios = pick.findViewById(R.id.recyclerViewCrop);
        // The 10:16 entry may be off screen. Scrolling to position 10 and running 200 ms brings it
        // into the bound children, which the loop then searches by title.
        ratios.scrollToPosition(10);
        TestSupport.run(200);
        View item = null;
        for (int i = 0; i < ratios.getChildCount(); i++) {
            TextView title = ratios.getChildAt(i).findViewById(R.id.txtTitle);
            if (title.getText().toString().equals("10:16")) item = ratios.getChildAt(i);
        }
        Drawable icon = ((ImageView) item.findViewById(R.id.imgRatio)).getDrawable();
        // A cross-multiplied shape check: for example, a 20x32 icon gives 10*32 = 16*20 = 320.
        assertEquals(10 * icon.getIntrinsicHeight(), 16 * icon.getIntrinsicWidth());
        item.performClick();
        // The one tap both sets the ratio to 10:16 and fixes it.
        assertEquals(Pair.create(10, 16), cropView.getAspectRatio());
        assertTrue(cropView.isFixAspectRatio());

        pick.findViewById(R.id.llBtnDoneCropImage).performClick();
        // Done must hide the popup within 2000 ms.
        assertTrue(Gallery.until(() -> popup.getVisibility() == View.GONE, 2000));
    }
}
