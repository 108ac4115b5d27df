/*
 * A single Robolectric test that opens SavedActivity on a real 640x480 image in the
 * AIHeadshot_AIFace folder and checks three ways on from it: four share intents, the dehaze
 * feature leading to PreviewActivity, and Home. Every click is followed by reading exactly one
 * started intent from the shadow, which keeps each check tied to its own click.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;

/** The Saved screen shares the saved image, goes Home and runs more features on it. */
@RunWith(RobolectricTestRunner.class)
public class SavedJobTest {

    @Test
    public void savedImageIsSharedAndTakenFurther() throws Exception {
        TestSupport.app();
        // The file name follows the app's save pattern: AIHeadshot_AIFace_, digits, then .jpeg.
        File saved = new File(Gallery.install().photo("Pictures/AIHeadshot_AIFace", "AIHeadshot_AIFace_1.jpeg", 640, 480));
        Intent toSaved = new Intent(TestSupport.app(), SavedActivity.class)
                .putExtra("image_before", "file:///sdcard/DCIM/Camera/a.jpg")
                .putExtra("image_after", "file://" + saved)
                .putExtra("image_width", 640)
                .putExtra("image_height", 480);
        SavedActivity savedScreen = Robolectric.buildActivity(SavedActivity.class, toSaved).setup().get();
        // Gives the preview view up to 5000 ms to count as loaded by Gallery.loaded.
        assertTrue(Gallery.until(() -> Gallery.loaded(savedScreen.findViewById(R.id.ibasPreview)), 5000));

        // share: Facebook, Instagram and Twitter by package, anything else through the chooser; the image goes along
        int[] buttons = {R.id.llShareFacebook, R.id.llShareInstagram, R.id.llShareTwitter, R.id.llShareOther};
        // apps is parallel to buttons; null marks the Other button, whose send intent is wrapped
        // in a chooser and carries no package.
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            savedScreen.findViewById(buttons[i]).performClick();
            Intent share = shadowOf(savedScreen).getNextStartedActivity();
            if (apps[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, share.getAction());
                // The actual send intent is inside the chooser's EXTRA_INTENT.
                share = share.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(apps[i], share.getPackage());
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // Reading the shared stream through the content resolver must give exactly the saved
            // file's bytes.
            assertArrayEquals(Files.readAllBytes(saved.toPath()),
                    savedScreen.getContentResolver().openInputStream(stream).readAllBytes());
        }

        // more features: Preview on the saved image
        savedScreen.findViewById(R.id.btnDehaze).performClick();
        Intent toPreview = shadowOf(savedScreen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals("dehaze", toPreview.getStringExtra("feature"));
        // Building Preview from the handed-over intent checks that the saved image can be shown
        // there.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        ImageView shown = preview.findViewById(R.id.imgPreview);
        assertTrue(Gallery.until(() -> shown.getDrawable() != null, 5000));

        // Home
        savedScreen.findViewById(R.id.btnHome).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(savedScreen).getNextStartedActivity().getComponent().getClassName());
        // Going Home also finishes the Saved screen.
        assertTrue(savedScreen.isFinishing());
    }
}
