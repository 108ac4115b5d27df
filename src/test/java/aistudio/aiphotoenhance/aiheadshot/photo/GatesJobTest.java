/*
 * Checks the Pro and watch-ad gates on the brighten flow. The Library's Pro button and the
 * watch-ad dialog's Pro button each start PremiumActivity with a "from" extra naming their screen.
 * With an ad type that asks first, Generate shows the dialog, which counts down, finds no ad and
 * still lets the processed photo reach Result. setUp adds one gallery photo and points the enhance
 * servers at the test server.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.result.ResultActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/** With no ad to show, the watch-ad gate lets processing go on; the Pro buttons open the paywall. */
@RunWith(RobolectricTestRunner.class)
public class GatesJobTest {
    /**
     * Absolute path of the one gallery photo, handed to Preview as a file uri.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        TestSupport.app();
        photo = Gallery.install().photo("DCIM/Camera", "a.jpg", 640, 480);
        Gallery.useServer();
    }

    @Test
    public void proButtonsOpenThePaywallAndNoAdHoldsProcessingUp() throws Exception {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(TestSupport.app(), LibraryActivity.class).putExtra("feature", "brighten")).setup().get();
        library.findViewById(R.id.btnPremium).performClick();
        // The paywall is started with from=library; a null from Gallery.next would fail here with
        // an exception rather than an assertion.
        assertEquals("library", Gallery.next(library, PremiumActivity.class, 500).getStringExtra("from"));

        // an ad type that asks first: the watch-ad dialog, with its own way to Pro
        Constants.AB_PREVIEW_ENHANCE_AD_TYPE = "inter_reward_2";
        // Preview is opened directly with the photo instead of through the grid.
        PhotoLibrary picked = new PhotoLibrary("file://" + photo);
        Intent toPreview = new Intent(TestSupport.app(), PreviewActivity.class).putExtra("feature", "brighten")
                .putExtra("images", new ArrayList<>(Collections.singletonList(picked)));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btnGenerate).performClick();
        // The latest dialog is the watch-ad prompt that Generate opened.
        Dialog watchAd = ShadowDialog.getLatestDialog();
        assertTrue(watchAd.isShowing());
        watchAd.findViewById(R.id.btnPremium).performClick();
        // The Pro button inside the dialog starts the paywall with from=preview.
        assertEquals("preview", Gallery.next(preview, PremiumActivity.class, 500).getStringExtra("from"));

        // the dialog counts down to the ad; none fills, and the processed photo still reaches the Result
        Intent toResult = Gallery.next(preview, ResultActivity.class, 30000);
        // A null here means no Result was started within 30 seconds of app time.
        assertNotNull(toResult);
        assertEquals("brighten", toResult.getStringExtra("feature"));
        // By the time Result is started, the dialog has closed.
        assertTrue(!watchAd.isShowing());
    }
}
