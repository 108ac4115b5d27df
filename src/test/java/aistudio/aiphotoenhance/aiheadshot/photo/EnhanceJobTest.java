/*
 * Walks the enhance flow through real activities. Home's enhance button starts the Library, which
 * asks for gallery permission and shows the camera tile plus the photos. A picked photo goes to
 * Preview, and generating reaches Result with an after image served from TestSupport's server.
 * Saving then leads to Saved and to a History entry on Home. Robolectric does not start activities
 * itself, so at each hop the test reads the started intent with Gallery.next and builds the next
 * activity from it. The second test starts at a colorize Result and follows the copy a follow-up
 * feature makes until it is deleted.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.result.ResultActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/** A feature card on Home through the Library, Preview and Result to a saved image that History lists. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceJobTest {
    /**
     * The MediaStore installed in setUp; each test adds its own photos.
     */
    private Gallery gallery;

    @Before
    public void setUp() throws Exception {
        TestSupport.app();
        // Started before any activity; later calls return the same address, which the result image
        // is compared against.
        TestSupport.startServer();
        // An empty list of enhance servers; the second test fills it through Gallery.useServer.
        AiphotoService.ENHANCE_URLS = new ArrayList<>();
        // Fixes the ad type Preview reads, so a value left by another test does not carry over.
        Constants.AB_PREVIEW_ENHANCE_AD_TYPE = "reward";
        // Cleared so the file checked after Save is the one this test's save wrote.
        Constants.SAVE_URI = null;
        gallery = Gallery.install();
    }

    @Test
    public void enhanceCardToSavedImageInHistory() throws Exception {
        // a.jpg is added first, so it is the older of the two photos.
        String before = gallery.photo("DCIM/Camera", "a.jpg", 640, 480);
        gallery.photo("Pictures/Holiday", "b.jpg", 480, 640);
        // Built with no intent; the History check at the end comes back to this same instance.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnEnhance).performClick();
        Intent toLibrary = Gallery.next(home, LibraryActivity.class, 3000);
        assertEquals("enhance", toLibrary.getStringExtra("feature"));

        // the gallery permission is asked; once given, the grid shows the camera tile, then the photos newest first
        ActivityController<LibraryActivity> libraryScreen = Robolectric.buildActivity(LibraryActivity.class, toLibrary).setup();
        LibraryActivity library = libraryScreen.get();
        // The Library asks for exactly the gallery permissions when it starts.
        assertArrayEquals(Constants.arrayGallery, shadowOf(library).getLastRequestedPermission().requestedPermissions);
        shadowOf(library.getApplication()).grantPermissions(Constants.arrayGallery);
        // Pause and resume make the Library see the permission granted after its request.
        libraryScreen.pause().resume();
        RecyclerView grid = library.findViewById(R.id.rvLibrary);
        // Camera tile plus two photos; newest first puts b.jpg at child 1 and a.jpg at child 2.
        assertTrue(Gallery.until(() -> grid.getChildCount() == 3, 20000));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.llIconCamera).getVisibility());
        // Child 2 is the oldest photo, a.jpg, which the Result's image_before then confirms.
        grid.getChildAt(2).performClick();
        Intent toPreview = Gallery.next(library, PreviewActivity.class, 3000);

        // Preview: generate; no ad fills, so processing goes on without one until the result is in
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btnGenerate2).performClick();
        // Processing goes through the test server, so up to 30 seconds of app time is allowed.
        Intent toResult = Gallery.next(preview, ResultActivity.class, 30000);
        assertEquals("file://" + before, toResult.getStringExtra("image_before"));
        // The after image is a file on the test server, under its files/ path.
        assertTrue(toResult.getStringExtra("image_after").startsWith(TestSupport.startServer() + "files/"));

        // Result: before/after slider; X3 asks the server for the second version and shows it
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.ibasPreview).getVisibility());
        TextView x1 = result.findViewById(R.id.btnVersion1);
        TextView x3 = result.findViewById(R.id.btnVersion3);
        // For enhance the version buttons read X1 and X3; the colorize Result in the second test
        // reads V1 and V2.
        assertEquals("X1 X3", x1.getText() + " " + x3.getText());
        x3.performClick();
        // Waits up to 20 seconds for X3's text colour to turn text_secondary once the second
        // version is in.
        assertTrue(Gallery.until(() -> x3.getCurrentTextColor() == result.getColor(R.color.text_secondary), 20000));

        // Save (no ad fills): the image lands in Pictures/AIHeadshot_AIFace and the Saved screen shows it
        result.findViewById(R.id.btnSave).performClick();
        // Save opens the ad prompt first; confirming it goes on to the save itself.
        Dialog askAd = ShadowDialog.getLatestDialog();
        askAd.findViewById(R.id.btn_yes).performClick();
        Intent toSaved = Gallery.next(result, SavedActivity.class, 20000);
        // After saving, Constants.SAVE_URI holds the plain file path of the written image.
        File saved = new File(Constants.SAVE_URI);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AIHeadshot_AIFace"),
                saved.getParentFile());
        // ImageIO.read returns null for a file it cannot decode, so this proves a real image was
        // written.
        assertNotNull(ImageIO.read(saved));
        assertEquals("file://" + saved, toSaved.getStringExtra("image_after"));
        SavedActivity savedScreen = Robolectric.buildActivity(SavedActivity.class, toSaved).setup().get();
        ImageView shown = savedScreen.findViewById(R.id.ibasPreview);
        // Gallery.loaded checks whether Glide's request on the view has completed.
        assertTrue(Gallery.until(() -> Gallery.loaded(shown), 10000));

        // History on Home lists it and opens it again
        home.findViewById(R.id.btnMenuHistory).performClick();
        RecyclerView history = home.findViewById(R.id.rvHistory);
        // Exactly one history row: the image just saved.
        assertTrue(Gallery.until(() -> history.getChildCount() == 1, 3000));
        history.getChildAt(0).performClick();
        Intent again = Gallery.next(home, SavedActivity.class, 1000);
        assertEquals("file://" + saved, again.getStringExtra("image_after"));
        // History opens Saved with from=history.
        assertEquals("history", again.getStringExtra("from"));
    }

    /** A follow-up feature on a Result (here of colorize) saves a copy, runs Preview on it and deletes it after. */
    @Test
    public void followUpFeatureRunsOnASavedCopy() throws Exception {
        // The original photo, which must survive the whole follow-up.
        String before = gallery.photo("DCIM/Camera", "a.jpg", 640, 480);
        String after = gallery.photo("Pictures/Holiday", "b.jpg", 640, 480);
        // Puts the test server into AiphotoService.ENHANCE_URLS for Preview's processing.
        Gallery.useServer();
        // Builds the Result intent directly, as Preview would for colorize; process_and_delete is
        // false, so the before image is not a copy to remove.
        Intent toResult = new Intent(TestSupport.app(), ResultActivity.class).putExtra("feature", "colorize")
                .putExtra("image_before", "file://" + before).putExtra("image_after", "file://" + after)
                .putExtra("image_width", 640).putExtra("image_height", 480).putExtra("process_and_delete", false);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        // Colorize labels its versions V1 and V2.
        assertEquals("V1 V2", ((TextView) result.findViewById(R.id.btnVersion1)).getText() + " "
                + ((TextView) result.findViewById(R.id.btnVersion3)).getText());
        result.findViewById(R.id.btnDehaze).performClick();
        // Confirms the follow-up dialog; the Result then writes a copy and starts Preview on it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogCustom2Continue).performClick();
        Intent toPreview = Gallery.next(result, PreviewActivity.class, 10000);
        // SAVE_URI now holds the copy's path, and the next Preview and Result must work on this
        // file rather than the original.
        String copy = "file://" + Constants.SAVE_URI;
        assertTrue(new File(Constants.SAVE_URI).exists());
        assertEquals("dehaze", toPreview.getStringExtra("feature"));
        // The follow-up Preview is marked to delete its image once done.
        assertTrue(toPreview.getBooleanExtra("process_and_delete", false));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btnGenerate2).performClick();
        Intent toNextResult = Gallery.next(preview, ResultActivity.class, 30000);
        assertEquals(copy, toNextResult.getStringExtra("image_before"));
        // The delete flag carries on to the next Result.
        assertTrue(toNextResult.getBooleanExtra("process_and_delete", false));
        ResultActivity nextResult = Robolectric.buildActivity(ResultActivity.class, toNextResult).setup().get();
        // Leaving that Result by the back button and confirming is what deletes the copy.
        nextResult.findViewById(R.id.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogCustom2Continue).performClick();
        assertFalse(new File(Constants.SAVE_URI).exists());
        // Only the copy goes; the original photo is still there.
        assertTrue(new File(before).exists());
    }
}
