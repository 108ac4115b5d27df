package aistudio.aiphotoenhance.aiheadshot.aging;

import static aistudio.aiphotoenhance.aiheadshot.headshot.HeadshotTest.await;
import static aistudio.aiphotoenhance.aiheadshot.headshot.HeadshotTest.next;
import static aistudio.aiphotoenhance.aiheadshot.headshot.HeadshotTest.photo;
import static aistudio.aiphotoenhance.aiheadshot.headshot.HeadshotTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.headshot.HeadshotTest;
import aistudio.aiphotoenhance.aiheadshot.headshot.HeadshotTest.FakeApi;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.ui.ai_aging.AiAgingCropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.ai_aging.AiAgingResultActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.ai_aging.AiAgingViewModel;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.photo.Gallery;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.RemoteConfig;

/** AI aging: square crop, an age processed on the server, the age list, watermark and save. */
@RunWith(RobolectricTestRunner.class)
public class AgingTest {
    private Application app;
    private String server;
    private final List<FakeApi> fakes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
        // freshApp has already started the shared server, so this call only returns its base URL
        // and writes the config file again.
        server = TestSupport.startServer();
        // With the singleton cleared, the next getInstance builds a new instance, which picks up
        // this test's remote.config.file.
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null); // fetches this test's config
        Constants.SAVE_URI = null;
        RemoteConfig.fetchAllConfig(); // as Splash does: the ages and the servers
        // Gives the fetch and its callbacks app time to finish before any screen reads the ages or
        // the servers.
        TestSupport.run(200);
        Gallery.install();
    }

    @After
    public void tearDown() {
        // Stops each fake's HttpServer without delay, so its thread and port do not outlive the
        // test.
        for (FakeApi fake : fakes) fake.server.stop(0);
    }

    /** Crop -> result: the tapped age is processed and shown (list bordered, watermark for free users), then saved. */
    @Test
    public void cropToAgedResultAndSave() throws Exception {
        String picked = photo("DCIM/Camera/face.jpg", 300, 400);
        Activity crop = start(new Intent(app, AiAgingCropImageActivity.class).putExtra("image_uri", "file://" + picked)
                .putExtra("image_width", 300).putExtra("image_height", 400));
        // Done crops to a square of the shorter side, so the 300×400 photo becomes 300×300.
        crop.findViewById(R.id.btn_done).performClick();
        Intent toResult = next(crop, AiAgingResultActivity.class);
        Bitmap cropped = BitmapFactory.decodeFile(toResult.getStringExtra("image_view_origin"));
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());

        Activity result = start(toResult);
        RecyclerView ages = result.findViewById(R.id.rvResult);
        // Position 0 is "Original" and position 1 is age 60.
        assertEquals(2, ages.getAdapter().getItemCount()); // Constants.AI_AGING: Original, 60
        // The processed image stays hidden until an age has been processed.
        assertEquals(View.GONE, result.findViewById(R.id.img_view).getVisibility());
        HeadshotTest.click(ages, 1);
        // The activity is the owner, so the provider returns the same view model the screen uses,
        // not a new one.
        AiAgingViewModel viewModel = new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) result).get(AiAgingViewModel.class);
        await(() -> viewModel.getUrlImage().getValue().startsWith(server + "files/"));
        TestSupport.run(200);
        // The picked age gets the gradient_3 border and the others get gradient_2.
        assertEquals(R.drawable.bg_border_gradient_2, border(ages, 0));
        assertEquals(R.drawable.bg_border_gradient_3, border(ages, 1));
        assertEquals(View.VISIBLE, result.findViewById(R.id.img_view).getVisibility());
        // For a free user, closing the watermark leads to the paywall instead of removing it.
        result.findViewById(R.id.imgCloseWaterMark).performClick();
        assertEquals("result", next(result, PremiumActivity.class).getStringExtra("from"));

        result.findViewById(R.id.btnSave).performClick();
        Intent saved = next(result, SavedActivity.class);
        // The saved file keeps the 300 px width of the square crop.
        Bitmap image = BitmapFactory.decodeFile(saved.getStringExtra("image_after").replace("file://", ""));
        assertEquals(300, image.getWidth());
    }

    /** processPhoto with feature ai_aging and the age as version: 0 at once, 2 then 0 by polling, a failure code, 99 on a transport error, also while polling. */
    @Test
    public void viewModelCodes() throws Exception {
        String face = photo("lib_1.jpg", 64, 64);
        // This fake answers /process with code 0 at once, so no polling happens.
        FakeApi done = fake("{\"code\":0,\"images\":[{\"id\":\"a\",\"url\":\"http://done/a.jpg\"}]}");
        AiAgingViewModel now = process(done.url(), face);
        assertEquals(Integer.valueOf(0), now.getStatusCode().getValue());
        assertEquals("http://done/a.jpg", now.getMImagesResponse().getValue().getImages().get(0).getUrl());
        // The feature and the age reach the server as the multipart parts "mode" and "version".
        assertEquals("ai_aging", new String(done.part("/process", "mode")));
        assertEquals("60", new String(done.part("/process", "version")));

        AiAgingViewModel polled = process(server, face); // the stand-in answers 2, then 0 once done
        assertEquals(Integer.valueOf(0), polled.getStatusCode().getValue());
        assertTrue(polled.getMImagesResponse().getValue().getImages().get(0).getUrl().startsWith(server + "files/"));

        // A failure code from the server comes through unchanged as the status.
        assertEquals(Integer.valueOf(98), process(fake("{\"code\":98,\"images\":[]}").url(), face).getStatusCode().getValue());

        FakeApi down = fake("{}");
        down.server.stop(0);
        // The server is stopped before the call, so the connection fails and the view model
        // reports 99.
        assertEquals(Integer.valueOf(99), process(down.url(), face).getStatusCode().getValue());

        // /process answers 2, so the view model polls, and the helper thread stops the server as
        // soon as the first /get_photo is recorded. The next poll then hits a closed port, which
        // gives 99.
        FakeApi dropping = fake("{\"code\":2,\"images\":[{\"id\":\"a\"}]}");
        dropping.reply("/get_photo", "{\"code\":2,\"images\":[{\"id\":\"a\"}]}");
        new Thread(() -> {
            while (dropping.count("/get_photo") == 0) Thread.onSpinWait();
            dropping.server.stop(0);
        }).start();
        assertEquals(Integer.valueOf(99), process(dropping.url(), face).getStatusCode().getValue());
    }

    /**
     * Points AiphotoService.ENHANCE_URLS, a static, at just this one server, then processes one
     * photo at age 60 and waits for any status code.
     */
    private AiAgingViewModel process(String api, String face) throws Exception {
        EnhanceApi server = new EnhanceApi();
        server.setApi(api);
        AiphotoService.ENHANCE_URLS = new ArrayList<>(Collections.singletonList(server));
        AiAgingViewModel viewModel = new AiAgingViewModel(app);
        viewModel.onProcessPhoto(Collections.singletonList(new PhotoLibrary(face)), "ai_aging", 60);
        await(() -> viewModel.getStatusCode().getValue() != null);
        return viewModel;
    }

    /**
     * FakeApi(0) reports a load of 0 on /health; the one queued reply answers the first /process,
     * and later calls get code 99.
     */
    private FakeApi fake(String processReply) throws Exception {
        FakeApi api = new FakeApi(0);
        api.reply("/process", processReply);
        fakes.add(api);
        return api;
    }

    /** The border drawable of an age in the list. */
    private static int border(RecyclerView ages, int position) {
        // The border is the background of the item's root view, and getCreatedFromResId gives the
        // drawable resource it was inflated from.
        View root = ages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rootItemCartoonAI);
        return shadowOf(root.getBackground()).getCreatedFromResId();
    }
}
