/*
 * Robolectric tests of PreviewViewModel's server traffic, run against Scripted, a loopback
 * HttpServer whose /health, /process and polling replies each test writes. Tests point the static
 * AiphotoService.ENHANCE_URLS at EnhanceApi entries built by api(), then call onProcessPhoto. They
 * read the outcome from getImagesResponse and getErrorCode, and Scripted's counters show which
 * endpoints were hit. process() sets a fresh reply and resets the poll count for each request, so
 * replyCodes can run its cases one after another on the same server; tearDown stops it after every
 * test.
 */
package aistudio.aiphotoenhance.aiheadshot.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewViewModel;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

/** The rules Preview's processing rests on: which server gets the photos, what each reply code does, the batch limit. */
@RunWith(RobolectricTestRunner.class)
public class PreviewRulesTest {
    private List<PhotoLibrary> photos;
    private Scripted scripted;

    @Before
    public void setUp() throws Exception {
        TestSupport.app();
        photos = Collections.singletonList(new PhotoLibrary("file://" + Gallery.install().photo("DCIM/Camera", "a.jpg", 64, 48)));
        scripted = new Scripted();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        scripted.server.stop(0);
    }

    /** Several enhance servers: the least loaded by this round's health check gets every photo. */
    @Test
    public void leastLoadedServerByThisRoundsHealthCheck() throws Exception {
        // Scripted answers with a load of 50, but only after its 1.5 s health delay.
        scripted.health = "{\"code\":0,\"process\":50}";
        // idle comes from TestSupport.startServer(); busy is the Scripted server.
        EnhanceApi idle = api(TestSupport.startServer());
        EnhanceApi busy = api(scripted.base());
        // A stale 0 that must not decide the choice: this round's health figure has to replace it.
        busy.setProcess(0); // its load in a previous round
        AiphotoService.ENHANCE_URLS = new ArrayList<>(Arrays.asList(idle, busy));
        PreviewViewModel viewModel = new PreviewViewModel(TestSupport.app());
        viewModel.onProcessPhoto(photos, "enhance", 1);
        // The 20000 ms limit leaves room for the 1.5 s health delay plus the processing.
        assertTrue(Gallery.until(() -> !viewModel.getImagesResponse().getValue().isEmpty(), 20000));
        // The result URL begins with idle's base and Scripted got no /process call, so idle
        // received every photo.
        assertTrue(viewModel.getImagesResponse().getValue().get(0).getImages().get(0).getUrl().startsWith(idle.getApi()));
        assertEquals(0, scripted.processed.get());
        // busy's stored load is updated to this round's 50 from its health reply.
        assertEquals(50, (int) busy.getProcess());
    }

    /** 0 gives the result, 2 polls get_photo every 2 s until 0, 98, other codes and no code are failures that stop polling. */
    @Test
    public void replyCodes() throws Exception {
        // Only Scripted is listed, so every request in this test reaches it.
        AiphotoService.ENHANCE_URLS = new ArrayList<>(Collections.singletonList(api(scripted.base())));
        String done = "{\"code\":0,\"images\":[{\"id\":\"j\",\"url\":\"http://x/files/j.jpg\"}]}";
        String working = "{\"code\":2,\"images\":[{\"id\":\"j\",\"url\":null}]}";

        // Code 0 from /process gives the result at once, with no poll.
        PreviewViewModel viewModel = process(done);
        assertEquals("http://x/files/j.jpg", viewModel.getImagesResponse().getValue().get(0).getImages().get(0).getUrl());
        assertEquals(0, scripted.polled.get());

        // Queued poll replies are served in order (working, working, done), so exactly three polls
        // bring the result.
        scripted.polls.addAll(Arrays.asList(working, working, done));
        PreviewViewModel polling = process(working);
        // 10000 ms covers three polls spaced about 2 s apart, roughly 6 s.
        assertTrue(Gallery.until(() -> !polling.getImagesResponse().getValue().isEmpty(), 10000));
        assertEquals(3, scripted.polled.get());

        // Code 98 is reported as it is, and no poll follows.
        viewModel = process("{\"code\":98,\"images\":[]}");
        assertEquals(98, (int) viewModel.getErrorCode().getValue());
        assertEquals(0, scripted.polled.get());

        // The first poll answers 7, and the working reply queued after it must never be fetched.
        scripted.polls.addAll(Arrays.asList("{\"code\":7,\"images\":[]}", working));
        PreviewViewModel failing = process(working);
        assertTrue(Gallery.until(() -> failing.getErrorCode().getValue() != null, 5000));
        // An unlisted code met while polling is reported as 99, not as 7.
        assertEquals(99, (int) failing.getErrorCode().getValue());
        // Five more seconds would fit further 2 s polls, yet the count stays at 1, so polling has
        // stopped.
        TestSupport.run(5000);
        assertEquals(1, scripted.polled.get());

        // Drops the leftover working reply, so the next poll gets the body without a code.
        scripted.polls.clear();
        scripted.polls.add("{\"images\":[]}");
        PreviewViewModel codeless = process(working);
        assertTrue(Gallery.until(() -> codeless.getErrorCode().getValue() != null, 5000));
        assertEquals(99, (int) codeless.getErrorCode().getValue());
    }

    /** More photos than one batch allows: refused at once, and the loading spinner goes away. */
    @Test
    public void batchOverTheLimitIsRefused() throws Exception {
        AiphotoService.ENHANCE_URLS = new ArrayList<>(Collections.singletonList(api(scripted.base())));
        Constants.AB_PREVIEW_ENHANCE_AD_TYPE = "reward";
        // Six copies of one photo make a batch over the limit.
        List<PhotoLibrary> six = new ArrayList<>(Collections.nCopies(6, photos.get(0)));
        Intent toPreview = new Intent(TestSupport.app(), PreviewActivity.class).putExtra("feature", "enhance")
                .putExtra("images", (Serializable) six);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        // After btnGenerate2, 6000 ms of looper time lets the screen's delayed work run before the
        // checks.
        preview.findViewById(R.id.btnGenerate2).performClick();
        TestSupport.run(6000);
        // The toast uses a custom view, so its text is read from tvToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertTrue(toast.getText().toString().contains("exceeded"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No /process call was made, so the refusal came before any upload.
        assertEquals(0, scripted.processed.get());
    }

    /**
     * Sets the /process reply, zeroes the poll counter and starts a dehaze request on a fresh view
     * model. It waits up to 5000 ms for an error, a result or a first poll, ignores a timeout, and
     * leaves each caller to check the outcome.
     */
    private PreviewViewModel process(String reply) throws InterruptedException {
        scripted.reply = reply;
        scripted.polled.set(0);
        PreviewViewModel viewModel = new PreviewViewModel(TestSupport.app());
        viewModel.onProcessPhoto(photos, "dehaze", 1);
        Gallery.until(() -> viewModel.getErrorCode().getValue() != null || !viewModel.getImagesResponse().getValue().isEmpty()
                || scripted.polled.get() > 0, 5000);
        return viewModel;
    }

    /**
     * Builds an EnhanceApi for a base URL with the test token; its process load is not set here.
     */
    private static EnhanceApi api(String base) {
        EnhanceApi api = new EnhanceApi();
        api.setApi(base);
        api.setToken(TestSupport.TOKEN);
        return api;
    }

    /** An AI server whose replies the test writes: health after 1.5 s, process as set, get_photo from a queue. */
    private static final class Scripted {
        final HttpServer server;
        /**
         * The server's threads write these counters, queue and volatile replies while the test
         * thread reads them.
         */
        final AtomicInteger processed = new AtomicInteger();
        final AtomicInteger polled = new AtomicInteger();
        final ConcurrentLinkedQueue<String> polls = new ConcurrentLinkedQueue<>();
        volatile String health;
        volatile String reply;

        Scripted() throws IOException {
            // Port 0 lets the system pick a free loopback port, which base() reads back.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", this::handle);
            server.start();
        }

        String base() {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }

        private void handle(HttpExchange ex) throws IOException {
            // The request body is read fully before the reply is sent.
            ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            String body;
            if (path.equals("/health")) {
                try {
                    // Each health reply comes 1.5 s late; if the sleep is interrupted, the
                    // exchange ends with no reply.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    return;
                }
                body = health;
            } else if (path.equals("/process")) {
                processed.incrementAndGet();
                body = reply;
            } else {
                // Any path other than /health and /process counts as a poll and gets the next
                // queued body, in order.
                polled.incrementAndGet();
                body = polls.poll();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The declared length is the byte count of the UTF-8 body.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
