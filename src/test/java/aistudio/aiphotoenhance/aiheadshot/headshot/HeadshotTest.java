/*
 * Exercises the AI headshot flow under Robolectric, from the home style list through intro,
 * library, crop, preview and generation to the result screen, plus regenerate, style changes,
 * save, ad gates and the daily limit. Helpers start activities, follow the intents they start and
 * run the main looper in 100 ms steps, so app time only moves when a helper runs it. FakeApi is a
 * local HTTP server that records each request and answers replies queued per path, which lets
 * tests check server choice, polling and multipart parts. setUp resets app state through
 * TestSupport and clears the Remote Config singleton, and tearDown stops every fake. The public
 * static helpers are reused by other tests.
 */
package aistudio.aiphotoenhance.aiheadshot.headshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.TestSupport;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.FragmentStylePreviewPager;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotPreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotResultActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotStyleIntroActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotViewModel;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.photo.Gallery;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import com.ai.face.detect.utils.CopyAssetFolderKt;
import com.ai.face.detect.utils.ModelCopyCallback;
import com.callerix.cropimage.view.ImageCropView;

/** AI headshot: style intro, crop, generate with the face mask, result, regenerate, styles, save, limits. */
@RunWith(RobolectricTestRunner.class)
public class HeadshotTest {
    private Application app;
    private String server;
    /**
     * Every FakeApi made through fake is added here, so tearDown can stop it.
     */
    private final List<FakeApi> fakes = new ArrayList<>();
    private Gallery gallery;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
        server = TestSupport.startServer();
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null); // fetches this test's config
        Constants.PHOTOS_CATEGORY = null;
        Constants.SAVE_URI = null;
        // Kept so tests can add photos to the device gallery.
        gallery = Gallery.install();
    }

    @After
    public void tearDown() {
        for (FakeApi fake : fakes) fake.server.stop(0);
    }

    /** Home style -> intro -> library -> crop -> preview (gender, carousel) -> generate -> result. */
    @Test
    public void homeStyleToHeadshotResult() throws Exception {
        // Photo in the camera folder, and gallery permissions granted, so the library screen can
        // list it.
        gallery.photo("DCIM/Camera", "face.jpg", 300, 400);
        shadowOf(app).grantPermissions(Constants.arrayGallery);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("from", "splash")).setup().get();
        // One second of app time lets Home load its styles from the config before the list is
        // tapped.
        TestSupport.run(1000);
        // Position 0 is the first config style, "office".
        click(home.findViewById(R.id.rvHeadshot), 0);

        Activity intro = start(next(home, HeadshotStyleIntroActivity.class));
        // The name and description come from the config that TestSupport wrote.
        assertEquals("Office", ((TextView) intro.findViewById(R.id.tvStyleName)).getText().toString());
        assertEquals("d", ((TextView) intro.findViewById(R.id.tvStyleDesc)).getText().toString());
        intro.findViewById(R.id.btnNext).performClick();

        Activity library = start(next(intro, LibraryActivity.class));
        TestSupport.run(2000);
        click(library.findViewById(R.id.rvLibrary), 1); // 0 is the camera tile

        Activity crop = start(next(library, CropImageActivity.class));
        ImageCropView cropView = crop.findViewById(R.id.imageCropView);
        // Each ratio button sets the crop aspect, and the cropped bitmap must match width/height
        // within 0.02, for example 16/9 ≈ 1.778.
        int[] ids = {R.id.ratio11btn, R.id.ratio34btn, R.id.ratio43btn, R.id.ratio169btn, R.id.ratio916btn, R.id.ratio45btn, R.id.ratio54btn};
        float[] ratios = {1f, 3 / 4f, 4 / 3f, 16 / 9f, 9 / 16f, 4 / 5f, 5 / 4f};
        for (int i = 0; i < ids.length; i++) {
            crop.findViewById(ids[i]).performClick();
            Bitmap cut = cropView.getCroppedImage();
            assertEquals(ratios[i], cut.getWidth() / (float) cut.getHeight(), 0.02f);
        }
        // Back to 1:1, so the written image is 300×300, the shorter side of the 300×400 photo.
        crop.findViewById(R.id.ratio11btn).performClick();
        crop.findViewById(R.id.done).performClick();

        Intent toPreview = next(crop, HeadshotPreviewActivity.class);
        Bitmap written = BitmapFactory.decodeFile(toPreview.getStringExtra("image_before"));
        assertEquals(300, written.getWidth());
        assertEquals(300, written.getHeight());
        Activity preview = start(toPreview);
        // The preview opens with the gender sheet showing; the pick reaches the result as the
        // "gender" extra.
        Dialog genderSheet = ShadowDialog.getLatestDialog();
        assertTrue(genderSheet.isShowing());
        genderSheet.findViewById(R.id.btnMale).performClick();
        ((ViewPager2) preview.findViewById(R.id.viewPager)).setCurrentItem(2); // the second style
        // One drawn frame lets views that wait for their first draw go on.
        frame(preview);
        preview.findViewById(R.id.btnGenerate).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tvWatchAd).getVisibility()); // free: no-fill rewarded ad awaited, generation goes on

        Intent result = next(preview, HeadshotResultActivity.class);
        // The shared server serves results under "files/".
        assertTrue(result.getStringExtra("image_after").startsWith(server + "files/"));
        assertEquals("male", result.getStringExtra("gender"));
        assertEquals("studio", result.getStringExtra("style"));
        assertEquals(300, result.getIntExtra("image_width", 0));
        // The face mask was written to a file whose path the result receives.
        assertTrue(new File(result.getStringExtra("mask_uri")).exists());
        // The result screen stays open with these extras.
        assertFalse(start(result).isFinishing());
    }

    /** The style banners of the preview keep their style when the system recreates the screen. */
    @Test
    public void recreatedPreviewKeepsItsBanners() throws Exception {
        String photo = photo("lib_1.jpg", 300, 400);
        // The icon is a local file path, so the banner can load a real bitmap instead of its
        // placeholder.
        CartoonAI style = new Gson().fromJson("{\"style\":\"office\",\"icon\":" + new Gson().toJson(photo) + "}", CartoonAI.class);
        Constants.STYLES.add(style);
        ActivityController<HeadshotPreviewActivity> preview = Robolectric.buildActivity(HeadshotPreviewActivity.class, fromCrop(photo, style)).setup();
        // recreate destroys and rebuilds the activity, and the fragment manager restores its
        // pages.
        preview.recreate();
        TestSupport.run(1000);
        List<Fragment> pages = new ArrayList<>(preview.get().getSupportFragmentManager().getFragments());
        // Only the style pages matter; other fragments are dropped from the list.
        pages.removeIf(page -> !(page instanceof FragmentStylePreviewPager));
        assertFalse(pages.isEmpty());
        for (Fragment page : pages) {
            await(() -> ((ImageView) page.requireView().findViewById(R.id.banner)).getDrawable() instanceof BitmapDrawable); // the icon, not the placeholder
        }
    }

    /** The model copy reports a file it could not copy as a failure. */
    @Test
    public void failedModelCopyIsNoSuccess() {
        // An array is used as the holder because the anonymous callback can only write to an
        // effectively final variable.
        String[] heard = {null};
        // Copies the "model" assets into a directory under the cache that does not exist yet.
        CopyAssetFolderKt.copyAssetFolder(app.getAssets(), "model", new File(app.getCacheDir(), "none/model").getPath(), new ModelCopyCallback() {
            @Override
            public void copyFinish() {
                heard[0] = "finish";
            }

            @Override
            public void copyFail() {
                heard[0] = "fail";
            }
        });
        // The check follows at once, so the callback is expected before copyAssetFolder returns.
        assertEquals("fail", heard[0]);
    }

    /** The face mask made from the cropped photo goes with generate as the "mask" part, and with regenerate. */
    @Test
    public void faceMaskIsSentWithGenerate() throws Exception {
        // Load 0 on /health makes this fake the obvious choice.
        FakeApi api = fake(0);
        String cropped = photo("lib_1.jpg", 300, 400);
        // Generate answers code 0 with a local file of 300×400 as the result.
        api.reply("/generate", "{\"code\":0,\"images\":[{\"id\":\"m\",\"url\":\"file://" + cropped + "\",\"size\":{\"width\":300,\"height\":400}}]}");
        Constants.STYLES.add(style(api.url()));
        Activity preview = start(fromCrop(cropped, Constants.STYLES.get(0)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFemale).performClick();
        frame(preview);
        preview.findViewById(R.id.btnGenerate).performClick();
        Activity result = start(next(preview, HeadshotResultActivity.class));

        // The body is the bytes as ISO-8859-1 text, so plain substring checks find the part
        // headers and values.
        String body = api.body("/generate");
        assertTrue(body.contains("name=\"file\""));
        assertTrue(body.contains("name=\"mask\"; filename=\"AIFace_mask_"));
        // The gender part's value sits between the headers' blank line and the next CRLF.
        assertTrue(body.contains("\r\n\r\nfemale\r\n"));
        byte[] mask = api.part("/generate", "mask");
        Bitmap maskImage = BitmapFactory.decodeByteArray(mask, 0, mask.length);
        // The mask has the size of the cropped photo it was made from, 300×400.
        assertEquals(300, maskImage.getWidth());
        assertEquals(400, maskImage.getHeight());

        regenerate(result);
        // Regenerate sends a second /generate, and the last body must carry the mask again.
        await(() -> api.count("/generate") == 2);
        assertTrue(api.body("/generate").contains("name=\"mask\"; filename=\"AIFace_mask_"));
    }

    /** Regenerate shows and counts the new result; Save writes the result shown and opens Saved. */
    @Test
    public void regenerateThenSave() throws Exception {
        // Fills Constants.STYLES and Constants.CATEGORIES the way Home would.
        loadStyles();
        // The first result is 100×100 and the regenerated one comes from the shared server at
        // 300×400, so the saved size shows which was saved.
        Activity result = start(fromPreview(photo("lib_1.jpg", 300, 400), "file://" + photo("first.jpg", 100, 100), "office"));
        // Opening the result counts one use for today.
        assertEquals(1, usesToday());

        regenerate(result);
        await(() -> usesToday() == 2);

        result.findViewById(R.id.btnSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick(); // no ad loaded: saves at once
        Intent saved = next(result, SavedActivity.class);
        Bitmap image = BitmapFactory.decodeFile(saved.getStringExtra("image_after").replace("file://", ""));
        assertEquals(300, image.getWidth()); // the regenerated result, not the first (100 px)
        assertEquals(400, image.getHeight());
    }

    /** "More style" and the style row go back to the preview with the style picked (discard dialog when unsaved). */
    @Test
    public void otherStyleGoesBackToPreview() throws Exception {
        loadStyles();
        String before = photo("lib_1.jpg", 300, 400);
        Activity result = start(fromPreview(before, "file://" + photo("first.jpg", 300, 400), "office"));

        // "More style" opens a style dialog; its item 1 is "studio".
        result.findViewById(R.id.llMoreStyle).performClick();
        TestSupport.run(500);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rvCartoonStyle), 1);
        Intent picked = next(result, HeadshotPreviewActivity.class);
        assertEquals("studio", ((CartoonAI) picked.getParcelableExtra("style")).getStyle());
        // Going back to the preview keeps the original image.
        assertEquals(before, picked.getStringExtra("image_before"));

        // Tapping a style in the result's own row while the result is unsaved asks first; Continue
        // goes to the preview with that style and finishes the result.
        click(result.findViewById(R.id.rvCartoonStyle), 2);
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        discard.findViewById(R.id.tvDialogCustom2Continue).performClick();
        assertEquals("street", ((CartoonAI) next(result, HeadshotPreviewActivity.class).getParcelableExtra("style")).getStyle());
        assertTrue(result.isFinishing());
    }

    /** With the no-fill ad stand-in: the watermark stays hidden, and "No" in the save dialog saves nothing. */
    @Test
    public void watermarkAndAdGates() throws Exception {
        loadStyles();
        Activity result = start(fromPreview(photo("lib_1.jpg", 300, 400), "file://" + photo("first.jpg", 300, 400), "office"));
        assertEquals(View.GONE, result.findViewById(R.id.rlViewBeauty).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.imgCloseWaterMark).getVisibility());

        result.findViewById(R.id.btnSave).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        // Nothing is saved: no Saved screen within 3 s of app time, and SAVE_URI stays null.
        assertNull(next(result, SavedActivity.class, 3000));
        assertNull(Constants.SAVE_URI);
    }

    /** The least loaded server gets the job: a tie goes to the later one, a failed check counts 999, 15 or more is busy (98). */
    @Test
    public void serverChoice() throws Exception {
        // Both fakes report load 3; the tie goes to the later one, and the fakes' default
        // /generate reply gives code 99.
        FakeApi first = fake(3), second = fake(3);
        assertEquals(Integer.valueOf(99), generate(first, second)); // the fakes answer generate with 99
        assertEquals(0, first.count("/generate"));
        assertEquals(1, second.count("/generate"));

        // A stopped server counts as load 999, so the fake with load 14 wins.
        FakeApi down = fake(0);
        down.server.stop(0);
        FakeApi light = fake(14);
        generate(down, light);
        assertEquals(1, light.count("/generate"));

        // A load of 15 is busy, and HTTP 500 on /health counts as 999, so with no server free the
        // result is 98 and no /generate is sent.
        FakeApi busy = fake(15), failing = fake(-1);
        assertEquals(Integer.valueOf(98), generate(busy, failing));
        assertEquals(0, busy.count("/generate") + failing.count("/generate"));
    }

    /** Code 2 polls get_photo at once, then every 2 s until code 0; a closed screen or a reply without a code stops it with 99. */
    @Test
    public void polling() throws Exception {
        FakeApi api = fake(0);
        // Generate answers code 2, so the job is polled: two more code-2 replies, then code 0 with
        // the URL.
        api.reply("/generate", "{\"code\":2,\"images\":[{\"id\":\"j1\",\"size\":{\"width\":8,\"height\":8}}]}");
        api.reply("/get_photo", "{\"code\":2,\"images\":[{\"id\":\"j1\"}]}");
        api.reply("/get_photo", "{\"code\":2,\"images\":[{\"id\":\"j1\"}]}");
        api.reply("/get_photo", "{\"code\":0,\"images\":[{\"id\":\"j1\",\"url\":\"http://done/j1.jpg\",\"size\":{\"width\":8,\"height\":8}}]}");
        HeadshotViewModel viewModel = new HeadshotViewModel();
        viewModel.onCartoon(photo("lib_1.jpg", 8, 8), null, style(api.url()), 1.0, "other");
        // The first poll follows generate at once.
        await(() -> api.count("/get_photo") == 1);
        TestSupport.run(1000);
        // One second later there is still only one poll, because the next one waits 2 s.
        assertEquals(1, api.count("/get_photo")); // the next poll waits 2 s
        await(() -> viewModel.getImageResponse().getValue() != null);
        // Three polls in all: two that answered code 2 and the last that answered code 0.
        assertEquals(3, api.count("/get_photo"));
        assertEquals("http://done/j1.jpg", viewModel.getImageResponse().getValue().getUrl());

        FakeApi slow = fake(0);
        slow.reply("/generate", "{\"code\":2,\"images\":[{\"id\":\"j2\"}]}");
        for (int i = 0; i < 5; i++) slow.reply("/get_photo", "{\"code\":2,\"images\":[{\"id\":\"j2\"}]}");
        HeadshotViewModel closed = new HeadshotViewModel();
        closed.onCartoon(photo("lib_1.jpg", 8, 8), null, style(slow.url()), 1.0, "other");
        await(() -> slow.count("/get_photo") == 1);
        // Marks the screen closed while the job is still answering code 2.
        closed.setActivityFinished();
        await(() -> closed.getErrorCode().getValue() != null);
        assertEquals(Integer.valueOf(99), closed.getErrorCode().getValue());
        int polls = slow.count("/get_photo");
        TestSupport.run(5000);
        // After the stop, 5 s of app time brings no further poll.
        assertEquals(polls, slow.count("/get_photo"));

        FakeApi codeless = fake(0);
        codeless.reply("/generate", "{\"code\":2,\"images\":[{\"id\":\"j3\"}]}");
        // A poll reply without a code also ends the job with 99.
        codeless.reply("/get_photo", "{\"images\":[{\"id\":\"j3\"}]}");
        HeadshotViewModel noCode = new HeadshotViewModel();
        noCode.onCartoon(photo("lib_1.jpg", 8, 8), null, style(codeless.url()), 1.0, "other");
        await(() -> noCode.getErrorCode().getValue() != null);
        assertEquals(Integer.valueOf(99), noCode.getErrorCode().getValue());
    }

    /** Each result counts a daily use (preferences and database); at the limit a free user goes to the paywall. */
    @Test
    public void dailyLimit() throws Exception {
        loadStyles();
        // A limit of 2 uses per day.
        Constants.AB_CARTOON_LIMIT_USE = 2;
        Activity result = start(fromPreview(photo("lib_1.jpg", 300, 400), "file://" + photo("first.jpg", 300, 400), "office"));
        // The stored value puts the count in the millions and the yymmdd date below them; one use
        // gives 1,000,000 plus the date, and today's number is at most 991231, so the two fields
        // never overlap.
        int stored = app.getSharedPreferences("KEY_SHARE_APP", 0).getInt("KEY_USED_ON_DAY_ALL_STYLE", 0);
        assertEquals(1_000_000 + today(), stored);
        // The same value goes to the database node under this device's id.
        assertEquals(stored, database("users/" + SharePreferenceRepositoryImpl.getDeviceId(app) + "/KEY_USED_ON_DAY_ALL_STYLE"));

        click(result.findViewById(R.id.rvCartoonStyle), 1);
        // With one use left, the style row shows the discard dialog instead of the paywall.
        assertNull(next(result, PremiumActivity.class, 1000)); // one use left: the discard dialog instead
        ShadowDialog.getLatestDialog().dismiss();

        regenerate(result);
        await(() -> usesToday() == 2);
        // This use would pass the limit of 2, so the result opens the paywall tagged "result".
        regenerate(result);
        assertEquals("result", next(result, PremiumActivity.class).getStringExtra("from"));
        click(result.findViewById(R.id.rvCartoonStyle), 1);
        // The style row, at the limit, opens the paywall tagged "aiavatar_style_limit".
        assertEquals("aiavatar_style_limit", next(result, PremiumActivity.class).getStringExtra("from"));
    }

    // ---- helpers ----

    private Integer generate(FakeApi... apis) throws Exception {
        // The fakes' URLs go into the style in the order given, which decides ties in
        // serverChoice.
        List<String> urls = new ArrayList<>();
        for (FakeApi api : apis) urls.add(api.url());
        HeadshotViewModel viewModel = new HeadshotViewModel();
        viewModel.onCartoon(photo("lib_1.jpg", 8, 8), null, style(urls.toArray(new String[0])), 1.0, "other");
        // Waits for the error code, which every path that ends without a result sets.
        await(() -> viewModel.getErrorCode().getValue() != null);
        return viewModel.getErrorCode().getValue();
    }

    private void regenerate(Activity result) {
        // Regenerate asks for confirmation first, through a dialog.
        result.findViewById(R.id.imgRegen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRegen).performClick();
    }

    private int usesToday() {
        // "_ALL_STYLE" is the key of the count shared by all styles.
        return SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
    }

    private static int today() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1; the result has the form yymmdd.
        return c.get(Calendar.YEAR) % 100 * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DATE);
    }

    private Object database(String path) throws Exception {
        Object[] value = new Object[1];
        // Reads the node once; the listener stores the value in the array holder.
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Integer.class);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // 100 ms of app time for the callback; if it has not come, the result is null.
        TestSupport.run(100);
        return value[0];
    }

    /** The styles and categories of Remote Config, as HomeActivity loads them. */
    private void loadStyles() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The instance was cleared in setUp, so this fetch reads this test's config file.
        config.fetchAndActivate();
        List<CartoonAI> styles = new Gson().fromJson(config.getString("styles"), new TypeToken<List<CartoonAI>>() {
        }.getType());
        Constants.STYLES.addAll(styles);
        List<CategoriesAI> categories = new Gson().fromJson(config.getString("categories"), new TypeToken<List<CategoriesAI>>() {
        }.getType());
        Constants.CATEGORIES.addAll(categories);
    }

    private static CartoonAI style(String... apis) {
        // The apis array becomes a JSON array of URLs in the given order; the other fields match
        // the "office" config style.
        return new Gson().fromJson("{\"style\":\"office\",\"name\":\"Office\",\"icon\":\"i1\",\"category\":\"business\",\"enable\":true,"
                + "\"token\":\"" + TestSupport.TOKEN + "\",\"api\":" + new Gson().toJson(apis) + "}", CartoonAI.class);
    }

    /** The preview's intent as CropImageActivity builds it. */
    private Intent fromCrop(String cropped, CartoonAI style) {
        // The width and height extras are read from the file itself.
        Bitmap size = BitmapFactory.decodeFile(cropped);
        return new Intent(app, HeadshotPreviewActivity.class).putExtra("image_before", cropped)
                .putExtra("image_width", size.getWidth()).putExtra("image_height", size.getHeight()).putExtra("style", style);
    }

    /** The result's intent as HeadshotPreviewActivity builds it. */
    private Intent fromPreview(String before, String after, String style) {
        // mask_uri is null here, so the result starts without a face mask.
        return new Intent(app, HeadshotResultActivity.class).putExtra("image_before", before).putExtra("image_after", after)
                .putExtra("image_width", 300).putExtra("image_height", 400).putExtra("gender", "male")
                .putExtra("mask_uri", (String) null).putExtra("style", style);
    }

    /** A JPEG photo of the given size under external storage (a path with "/") or in the cache; returns its path. */
    public static String photo(String name, int width, int height) throws Exception {
        // A name with "/" is placed under external storage, where the gallery looks; a bare name
        // goes to the app's cache.
        File file = name.contains("/") ? new File(Environment.getExternalStorageDirectory(), name)
                : new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Creates the parent folders, such as DCIM/Camera, as needed.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid skin-like color at quality 95 gives a valid JPEG of the exact size.
        bitmap.eraseColor(Color.rgb(200, 150, 120));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private FakeApi fake(int process) throws Exception {
        FakeApi api = new FakeApi(process);
        fakes.add(api);
        return api;
    }

    public static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume; the looper then runs 500 ms so the screen's start
        // jobs can finish.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.run(500);
        return activity;
    }

    public static Intent next(Activity from, Class<?> type) throws Exception {
        // Up to a minute of app time.
        return next(from, type, 60_000);
    }

    /** The next activity of the given class that the app starts within ms (others are passed over), or null. */
    public static Intent next(Activity from, Class<?> type, long ms) throws Exception {
        // App time moves only when no intent is waiting; a started intent of another class is
        // consumed and passed over at once.
        for (long t = 0; t < ms; t += 100) {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Intents started from the application context are recorded on the application, not on
            // the activity.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) TestSupport.run(100);
            else if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** Runs the app until the condition holds (at most a minute of app time). */
    public static void await(java.util.function.BooleanSupplier condition) throws Exception {
        // Checks before each 100 ms step and once more at the end, so a condition that never holds
        // fails the test after a minute.
        for (long t = 0; t < 60_000 && !condition.getAsBoolean(); t += 100) TestSupport.run(100);
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the item at position of a RecyclerView (laid out first). */
    public static void click(RecyclerView list, int position) throws Exception {
        // 200 ms lets the RecyclerView lay out, so the view holder at that position exists.
        TestSupport.run(200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Draws the window once, as the device does on its next frame (Robolectric draws none). */
    public static void frame(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and one second of app time follows for
        // whatever the draw set off.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        TestSupport.run(1000);
    }

    /**
     * An AI server that records what it is sent: health answers the given load (negative: HTTP 500), other paths
     * answer their queued replies in turn, then {"code":99}.
     */
    public static final class FakeApi {
        public final HttpServer server;
        private final int process;
        /**
         * Queued replies per path, taken first in first out; the handler thread and the test
         * thread share this map under its lock.
         */
        private final Map<String, Deque<String>> replies = new HashMap<>();
        /**
         * Each entry is {path, body}; the list is synchronized because requests arrive on the
         * server's threads.
         */
        private final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());

        public FakeApi(int process) throws Exception {
            this.process = process;
            // Loopback on port 0 gets a free port, so fakes never clash; url reads the port back.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // ISO-8859-1 turns each byte into one char, so binary parts such as images come
                // back byte for byte in part.
                requests.add(new String[]{path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1)});
                String reply;
                synchronized (replies) {
                    Deque<String> queue = replies.get(path);
                    // A queued reply comes first; with none left, /health reports the configured
                    // load and any other path gets code 99 with no images.
                    reply = queue != null && !queue.isEmpty() ? queue.poll()
                            : path.equals("/health") ? "{\"code\":0,\"process\":" + process + "}" : "{\"code\":99,\"images\":[]}";
                }
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                // A negative load turns /health into HTTP 500, which the app counts as a failed
                // check.
                exchange.sendResponseHeaders(path.equals("/health") && process < 0 ? 500 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }

        public String url() {
            // The trailing slash lets the app append paths such as "health" or "generate".
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }

        public void reply(String path, String json) {
            synchronized (replies) {
                replies.computeIfAbsent(path, p -> new ArrayDeque<>()).add(json);
            }
        }

        public int count(String path) {
            int n = 0;
            // Iterating a synchronized list needs its own lock, or a request arriving meanwhile
            // could break the loop.
            synchronized (requests) {
                for (String[] r : requests) if (r[0].equals(path)) n++;
            }
            return n;
        }

        /** The last body sent to path (bytes as ISO-8859-1 text), or null. */
        public String body(String path) {
            String body = null;
            synchronized (requests) {
                // Later matches overwrite earlier ones, so the newest body wins.
                for (String[] r : requests) if (r[0].equals(path)) body = r[1];
            }
            return body;
        }

        /** The content of a multipart part of the last request to path. */
        public byte[] part(String path, String name) {
            String body = body(path);
            // The part starts after the blank line that ends its headers and ends before the CRLF
            // that opens the next boundary.
            int head = body.indexOf("name=\"" + name + "\"");
            int start = body.indexOf("\r\n\r\n", head) + 4;
            int end = body.indexOf("\r\n--", start);
            return body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
