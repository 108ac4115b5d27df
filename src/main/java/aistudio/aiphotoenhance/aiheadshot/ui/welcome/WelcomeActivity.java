/*
 * Three-page onboarding carousel that shows before-and-after images and then opens the home
 * screen. onCreate fills the adapter and turns off swiping, so the Next button is the only way
 * forward. It also registers a page callback that swaps the title, subtitle, button label and
 * bottom padding once a page settles. Next moves one page on or, on the last page, calls
 * goHomePage and finishes; Skip does the same at once.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.welcome;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.OnboardSliderAdapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityWelcomeBinding;
import aistudio.aiphotoenhance.aiheadshot.model.SliderItem;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.slide.ItemBeforeAfterSlide;
import aistudio.aiphotoenhance.aiheadshot.ui.view.slide.SlideBeforeAfterView;
import aistudio.aiphotoenhance.aiheadshot.utils.DotUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.logging.Logger;

public class WelcomeActivity extends BaseActivity {
    Logger logger = Logger.getLogger(WelcomeActivity.class.getName());
    private ActivityWelcomeBinding binding;
    /**
     * Holds the three slides; the page callbacks read them by index, so the order they are added
     * in decides which texts and which before-after view each position gets.
     */
    private OnboardSliderAdapter sliderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseAnalytics.getInstance(this).logEvent("Onboarding01_visit", new Bundle());
        sliderAdapter = new OnboardSliderAdapter(this);
        sliderAdapter.addItem(new SliderItem(1, "", R.drawable.ic_onboarding01,
                R.drawable.ic_onboarding01_after, null));
        sliderAdapter.addItem(new SliderItem(2, "", R.drawable.ic_onboarding03,
                R.drawable.ic_onboarding03_after, null));
        sliderAdapter.addItem(new SliderItem(3, "", R.drawable.ic_onboarding02,
                R.drawable.ic_onboarding02_after, null));
        binding.imgSliderWelcome.setAdapter(sliderAdapter);
        binding.btnWelcomeNext.setVisibility(View.VISIBLE);
        binding.imgSliderWelcome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // An offset of zero means the pager rests exactly on position, so texts and
                // padding are set once per settled page rather than on every scroll frame.
                if (positionOffset == 0) {
                    runOnUiThread(() -> {
                        if (position == 0) {
                            binding.txtTitle2.setText(getString(R.string.onboard_1_title));
                            binding.txtTitle3.setText(getString(R.string.onboard_1_sub_title));
                            binding.btnWelcomeNext.setText(getString(R.string.next));
                        }
                        if (position == 1) {
                            binding.txtTitle2.setText(getString(R.string.onboard_3_title));
                            binding.txtTitle3.setText(getString(R.string.onboard_3_sub_title));
                            binding.btnWelcomeNext.setText(getString(R.string.next));
                            // Padding is given in dp and converted to pixels: at density 2.0 this
                            // gives 40 px here, and the last page's 150 dp becomes 300 px.
                            int height = (int) (20 * getResources().getDisplayMetrics().density);
                            binding.bottomView.setPadding(0, 0, 0, height);
                        } else if (position == 2) {
                            binding.txtTitle2.setText(getString(R.string.onboard_2_title));
                            binding.txtTitle3.setText(getString(R.string.onboard_2_sub_title));
                            binding.btnWelcomeNext.setText(getString(R.string.get_started));
                            int height = (int) (150 * getResources().getDisplayMetrics().density);
                            binding.bottomView.setPadding(0, 0, 0, height);
                        }
                    });

                    // When the settled slide has a before-after view, it is set to auto-slide with
                    // a duration of 2000 and listeners that do nothing.
                    if (sliderAdapter.getItem(position).getBeforeAfterSlider() != null) {
                        ItemBeforeAfterSlide v = sliderAdapter.getItem(position).getBeforeAfterSlider();
                        v.setAutoSlideDuration(2000, true, new SlideBeforeAfterView.SlideBeforeAfterListener() {
                            @Override
                            public void onRun() {
                            }

                            @Override
                            public void onDone() {
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (isFinishing()) return;
                runOnUiThread(() -> {
                    int count = sliderAdapter.getItemCount();
                    if (count < 2) return;

                    ItemBeforeAfterSlide v1 = sliderAdapter.getItem(0).getBeforeAfterSlider();
                    ItemBeforeAfterSlide v3 = sliderAdapter.getItem(2).getBeforeAfterSlider();
                    // If either end slide has no before-after view yet, the vibrate locks are left
                    // unchanged.
                    if (v1 == null || v3 == null) return;

                    // Only the slider on the visible end page is left unlocked for vibration;
                    // position 1 keeps both flags as they were.
                    if (position == 0) {
                        v1.setLockVibrate(false);
                        v3.setLockVibrate(true);
                    } else if (position == 2) {
                        v1.setLockVibrate(true);
                        v3.setLockVibrate(false);
                    }
                });
            }
        });
        // A limit equal to the item count keeps every page attached, so all three slides stay
        // built while the user moves between them.
        binding.imgSliderWelcome.setOffscreenPageLimit(sliderAdapter.getItemCount());
        // With swiping off, pages change only through onNext.
        binding.imgSliderWelcome.setUserInputEnabled(false);
        binding.dotsIndicator.setupWithViewPager(binding.imgSliderWelcome);

        DotUtils.INSTANCE.setupRoundRectIndicator(this, binding.dotsIndicator);
        binding.btnWelcomeNext.setOnClickListener(this::onNext);
        // Like the last-page path, Skip opens home and finishes this activity.
        binding.btnWelcomeSkip.setOnClickListener(v -> {
            // Taps that arrive while the activity is already closing are ignored, so home is not
            // started twice.
            if (isFinishing()) return;
            goHomePage();
            finish();
        });
    }

    /**
     * The titles are cleared before the move, and the scroll callback fills in the new page's text
     * once it settles. Example with 3 items: on page 1, 1 < 2, so the pager moves to page 2; on
     * page 2 the check fails and the user goes home.
     */
    private void onNext(View layout) {
        int current = binding.imgSliderWelcome.getCurrentItem();
        binding.txtTitle2.setText("");
        binding.txtTitle3.setText("");
        if (current < sliderAdapter.getItemCount() - 1) {
            binding.imgSliderWelcome.setCurrentItem(current + 1);
        } else {
            goHomePage();
            finish();
        }
    }

    /**
     * Passes any deeplink_uri extra from the launching intent on to HomeActivity and counts one
     * more app open; callers finish this activity themselves.
     */
    private void goHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("from", "onboard");
        intent.putExtra("deeplink_uri", getIntent().getStringExtra("deeplink_uri"));
        startActivity(intent);
        SharePreferenceRepositoryImpl.getSharedPreferences().addOpenAppCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
