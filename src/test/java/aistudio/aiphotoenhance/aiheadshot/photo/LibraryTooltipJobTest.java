/*
 * Checks the Library's first-visit tooltips. After the grid fills, ShowcaseActivity is started
 * twice, first with the album hint and then with the camera hint. Each is closed by its close
 * button, and its RESULT_OK is handed back to the Library by hand so the next one can follow. The
 * camera tooltip is then recorded in preferences, and a second Library that scans again starts no
 * showcase. close builds the showcase from its intent and returns the tooltip text it showed.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britenia.showcase.ui.showcase.ShowcaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/** On the first visit the Library shows the album tooltip, then the camera one, and not again. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTooltipJobTest {

    @Test
    public void albumThenCameraTooltipOnFirstVisit() throws Exception {
        // Touching the app first lets Gallery.install wait for the app's start-up scan thread
        // before the MediaStore is replaced.
        TestSupport.app();
        Gallery.install().photo("DCIM/Camera", "a.jpg", 640, 480);
        // Granted before the Library is built, so it scans without asking.
        shadowOf(TestSupport.app()).grantPermissions(Constants.arrayGallery);
        Intent toLibrary = new Intent(TestSupport.app(), LibraryActivity.class).putExtra("feature", "enhance");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class, toLibrary).setup().get();
        RecyclerView grid = library.findViewById(R.id.rvLibrary);
        // Camera tile plus the one photo.
        assertTrue(Gallery.until(() -> grid.getChildCount() == 2, 20000));

        Intent albums = Gallery.next(library, ShowcaseActivity.class, 1000);
        assertEquals(library.getString(R.string.label_click_here_to_switch_albums), close(albums));
        // The album tooltip's result must reach the Library before it starts the camera tooltip,
        // and Robolectric does not deliver it on its own.
        shadowOf(library).receiveResult(albums, Activity.RESULT_OK, null);
        Intent camera = Gallery.next(library, ShowcaseActivity.class, 1000);
        assertEquals(library.getString(R.string.label_click_here_to_take_a_photo), close(camera));
        shadowOf(library).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera tooltip is stored as seen, which is what keeps the later visit from showing
        // it.
        assertTrue(SharePreferenceRepositoryImpl.getSharedPreferences().isToolTip(Constants.TOOLTIP_CAMERA));

        // a later visit, opened without a feature, that scans again shows none
        Constants.PHOTOS_CATEGORY = null;
        // Built without a feature extra; clearing PHOTOS_CATEGORY above makes this Library scan
        // again instead of reusing the first one's result.
        LibraryActivity again = Robolectric.buildActivity(LibraryActivity.class, new Intent(TestSupport.app(), LibraryActivity.class)).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.rvLibrary);
        assertTrue(Gallery.until(() -> grid2.getChildCount() == 2, 20000));
        // Null means no ShowcaseActivity was started within 500 ms.
        assertEquals(null, Gallery.next(again, ShowcaseActivity.class, 500));
    }

    /** Shows the showcase screen, reads its tooltip and closes it with its close button. */
    private static String close(Intent showcase) {
        ShowcaseActivity screen = Robolectric.buildActivity(ShowcaseActivity.class, showcase).setup().get();
        String text = ((TextView) screen.findViewById(com.britenia.showcase.R.id.textViewTooltipTitle)).getText().toString();
        screen.findViewById(com.britenia.showcase.R.id.imageViewTooltipClose).performClick();
        // The close button ends the showcase with RESULT_OK, the same code the test then feeds
        // back to the Library.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        return text;
    }
}
