/*
 * A card that lays a "before" image over a full-size "after" image, with a divider that the user
 * drags through a seek bar or that slides by itself in a loop. init inflates the layout and wires
 * the listeners. The first layout pass of imgAfter records its measured size, calls reSizeView to
 * size the views and centre the divider, then starts the auto-slide loop if a duration is set.
 * Seek bar progress is used directly as flBefore's pixel width. setImagesResult loads both images
 * with Glide, crops and resizes them, and closes the given Loading and Processing dialogs once the
 * after image settles.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.LayoutImageBeforeAfterSilderBinding;
import aistudio.aiphotoenhance.aiheadshot.utils.BitmapCropUtils;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.logging.Logger;

public class ImageBeforeAfterSlider extends androidx.cardview.widget.CardView {
    private LayoutImageBeforeAfterSilderBinding binding;
    private FrameLayout flSlider, flBefore, flSliderTop, flSliderBottom;
    private SeekBar seekSlider;
    private ImageView imgBefore, imgAfter, imgBg;
    public ImageView btnRegen;
    private CardView rootView;
    private int progress = 400;
    /**
     * width and height start as imgAfter's measured size and setImagesResult can override them;
     * they set the animation end points, serve as fallbacks in reSizeView, and give flBefore its
     * height in the seek handler.
     */
    private int width = 0;
    private int height = 0;
    private TextView tvTitle, tvDesc, tvBefore, tvAfter, btnChangePhoto;
    private LinearLayout llTitle;

    private Logger logger = Logger.getLogger(ImageBeforeAfterSlider.class.getName());
    private View.OnClickListener onClickListener;
    /**
     * Set true by any seek bar touch event other than DOWN or UP and reset on UP, so an UP that
     * follows movement is not treated as a tap.
     */
    private Boolean swipeSlider = false;
    private Context context;
    /**
     * Base step length in milliseconds for the auto-slide loop; 0 or less means no animation and
     * leaves the seek bar in use.
     */
    private Integer autoSlideDuration = 0;

    /**
     * Receives change-photo and regenerate button clicks; while null those clicks do nothing.
     */
    private ViewListener viewListener;

    public ImageBeforeAfterSlider(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageBeforeAfterSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageBeforeAfterSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.layout_image_before_after_silder, this);
        rootView = findViewById(R.id.root);
        seekSlider = findViewById(R.id.seekSlider);
        imgBefore = findViewById(R.id.imgBefore);
        imgAfter = findViewById(R.id.imgAfter);
        flSlider = findViewById(R.id.flSlider);
        flSliderTop = findViewById(R.id.flSliderTop);
        flSliderBottom = findViewById(R.id.flSliderBottom);
        flBefore = findViewById(R.id.flBefore);
        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);
        llTitle = findViewById(R.id.llTitle);
        btnRegen = findViewById(R.id.imgRegen);
        tvBefore = findViewById(R.id.tvBefore);
        tvAfter = findViewById(R.id.tvAfter);
        btnChangePhoto = findViewById(R.id.btnChangePhoto);

        // white with zero alpha
        setCardBackgroundColor(0x00FFFFFF);

        // Returning false means the seek bar does not accept drag-and-drop events; the handler
        // only logs.
        seekSlider.setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                logger.info("onDrag x: ");
                return false;
            }
        });

        btnChangePhoto.setOnClickListener(v -> {
            if(viewListener != null) {
                viewListener.onClickChangePhoto();
            }
        });
        btnRegen.setOnClickListener(v -> {
            if(viewListener != null) {
                viewListener.onClickRegen();
            }
        });
        // DOWN and UP return true, so they never reach the SeekBar's own handling, and only other
        // events such as MOVE fall through to move the thumb. An UP with nothing between it and
        // DOWN counts as a tap and is passed to onClickListener with a null view.
        seekSlider.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!swipeSlider) {
                    if (onClickListener != null) {
                        onClickListener.onClick(null);
                    }
                }
                swipeSlider = false;
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            swipeSlider = true;
            return false;
        });
        // Global layout fires on every layout pass, so the initView flag makes the body run once;
        // later passes return at once, since the listener is never removed.
        imgAfter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (initView) {
                    return;
                }
                initView = true;
                logger.info("width Image Compare: " + imgAfter.getMeasuredWidth());
                // For example, if imgAfter measures 800 by 600, width becomes 800, reSizeView sets
                // the seek max to 800 and the divider to 400, and the loop animates between 0 and
                // 800.
                width = imgAfter.getMeasuredWidth();
                height = imgAfter.getMeasuredHeight();
                reSizeView(width, height);

                activeAnimation();
            }
        });

        seekSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress maps straight to pixels because reSizeView sets the max to the view width:
            // with max 800, progress 200 makes flBefore 200 px wide, a quarter of the image.
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                ViewGroup.LayoutParams params = flBefore.getLayoutParams();
                params.width = p;
                params.height = height;
                flBefore.setLayoutParams(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Field initializers run after the super constructor returns and before init, so this is false
     * when the layout listener is registered.
     */
    private boolean initView = false;



    /**
     * Runs only when autoSlideDuration is positive. It builds four ResizeWidthAnimations on
     * flBefore (0 to 2/5, 2/5 to 3/5, 3/5 to full width, full width to 0) and chains them through
     * onAnimationEnd into an endless cycle. With width 1000 and duration 500 the steps take 0→400
     * in 500 ms, 400→600 in 1000 ms, 600→1000 in 500 ms and 1000→0 in 500 ms, so one cycle lasts
     * 2500 ms. Both images zoom in as the first step starts and zoom out as the sweep back to 0
     * begins.
     */
    private void activeAnimation() {
        if(autoSlideDuration > 0) {
            // Multiplying before dividing keeps integer precision: width 1001 gives 2002 / 5 = 400
            // rather than 1001 / 5 * 2 = 400 by luck; width 7 gives 14 / 5 = 2.
            ResizeWidthAnimation slider2_0_40 = new ResizeWidthAnimation(flBefore, 0, width * 2 / 5);
            ResizeWidthAnimation slider2_40_60 = new ResizeWidthAnimation(flBefore, width * 2 / 5, width * 3 / 5);
            ResizeWidthAnimation slider2_60_100 = new ResizeWidthAnimation(flBefore, width * 3 / 5, width);
            ResizeWidthAnimation slider2_100_0 = new ResizeWidthAnimation(flBefore, width, 0);

            Animation anim_zoom_in = AnimationUtils.loadAnimation(context, R.anim.zoom_in_image_slider);
            Animation anim_zoom_out = AnimationUtils.loadAnimation(context, R.anim.zoom_out_image_slider);

            slider2_0_40.setDuration(autoSlideDuration);
            // The middle fifth runs at half the speed of the other steps, so the divider lingers
            // near the centre.
            slider2_40_60.setDuration(autoSlideDuration * 2);
            slider2_60_100.setDuration(autoSlideDuration);
            slider2_100_0.setDuration(autoSlideDuration);

            flBefore.startAnimation(slider2_0_40);
            slider2_0_40.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Because the first step restarts on every cycle, this zoom-in replays each
                    // time the divider leaves 0.
                    imgBefore.startAnimation(anim_zoom_in);
                    imgAfter.startAnimation(anim_zoom_in);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    flBefore.startAnimation(slider2_40_60);


                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    logger.info("onAnimationRepeat");

                }
            });

            slider2_40_60.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    flBefore.startAnimation(slider2_60_100);


                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    logger.info("onAnimationRepeat");
                }
            });
            slider2_60_100.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    flBefore.startAnimation(slider2_100_0);
                    imgBefore.startAnimation(anim_zoom_out);
                    imgAfter.startAnimation(anim_zoom_out);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            slider2_100_0.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the first step closes the loop; nothing in this class stops it.
                    flBefore.startAnimation(slider2_0_40);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * A null argument falls back to the stored width or height. The seek bar max becomes the width
     * and progress half of it, so the divider starts centred. setProgress can fire
     * onProgressChanged, which sizes flBefore with the stored height. The explicit flBefore sizing
     * below runs afterwards, so wdHeight wins.
     */
    public void reSizeView(Integer wdwidth, Integer wdHeight) {
        logger.info("reSizeView width: " + wdwidth);
        logger.info("reSizeView height: " + wdHeight);

        if(wdwidth == null) {
            wdwidth = width;
        }
        if(wdHeight == null) {
            wdHeight = height;
        }
        seekSlider.setMax(wdwidth);
        seekSlider.setProgress(wdwidth / 2);

        ViewGroup.LayoutParams params = imgAfter.getLayoutParams();
        params.width = wdwidth;
        params.height = wdHeight;
        imgAfter.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = flBefore.getLayoutParams();
        params2.width = wdwidth / 2;
        params2.height = wdHeight;
        flBefore.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = imgBefore.getLayoutParams();
        params3.width = wdwidth;
        params3.height = wdHeight;
        imgBefore.setLayoutParams(params3);
    }

    /**
     * Kept in a field so the seek bar's tap handling can call it, and also registered on the card
     * itself.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        logger.info("onClickListener..........");
        super.setOnClickListener(onClickListener);
    }



    /**
     * Elevation is set equal to the radius, so any radius change also changes the card's shadow.
     */
    @Override
    public void setRadius(float radius) {
        setCardElevation(radius);
        super.setRadius(radius);
    }

    /**
     * The parameters shadow the view fields, so this. is needed to reach the ImageViews.
     */
    public void setImages(int imgBefore, int imgAfter) {
        logger.info("setImages......");
        this.imgAfter.setImageResource(imgAfter);
        this.imgBefore.setImageResource(imgBefore);
    }

    public void setImages(@Nullable String imgBefore, @Nullable String imgAfter) {
        Glide.with(context).load(imgAfter).into(this.imgAfter);
        Glide.with(context).load(imgBefore).into(this.imgBefore);
    }

    public void setImages(@Nullable Bitmap imgBefore, @Nullable Bitmap imgAfter) {
        logger.info("setBitmap");
        this.imgAfter.setImageBitmap(imgAfter);
        this.imgBefore.setImageBitmap(imgBefore);
    }

    /**
     * Behaves like setImagesResult, but the regenerate button is hidden.
     */
    public void setImagesResultAlarm(String imgBefore, String imgAfter, Loading loading, Processing processing, String type, Integer wdwidth, Integer wdheight) {
        setImagesResult(imgBefore, imgAfter, loading, processing, type, wdwidth, wdheight);
        btnRegen.setVisibility(View.GONE);
    }

    /**
     * A non-null size replaces the stored width and height before loading. The title row is hidden
     * and the Before and After labels are shown. Nothing loads when imgAfter is null. Each bitmap
     * reaches its view only when both sizes are non-null; it is then cropped with
     * BitmapCropUtils.crop to that size, and reSizeView recentres the divider. Whichever image
     * arrives second recentres it again.
     */
    public void setImagesResult(String imgBefore, String imgAfter, Loading loading, Processing processing, String type, Integer wdwidth, Integer wdheight) {
        if(wdwidth != null) {
            width = wdwidth;
        }
        if(wdheight != null) {
            height = wdheight;
        }
        llTitle.setVisibility(View.GONE);
        tvBefore.setVisibility(View.VISIBLE);
        tvAfter.setVisibility(View.VISIBLE);
        if(type != null && type.equals("removebg") && imgBg != null) {
            imgBg.setVisibility(VISIBLE);
        }

        if(imgAfter != null) {
            if (loading != null) {
                // The dialog is shown before the request starts and is dismissed only by the after
                // image's success or failure callbacks.
                loading.show();
            }
            try {
                Glide.with(context).asBitmap().load(imgAfter).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        logger.info("onSuccess load image: ");
                        if(wdwidth != null && wdheight != null) {
                            ImageBeforeAfterSlider.this.imgAfter.setImageBitmap(BitmapCropUtils.crop(resource, wdwidth, wdheight, 0f, 0f));
                            reSizeView(wdwidth, wdheight);
                        }
                        if (loading != null) {
                            loading.dismiss();
                        }
                        if(processing != null) {
                            processing.dismiss();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        if(processing != null) {
                            processing.dismiss();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

                // This target has no onLoadFailed override, so a failed before-image load leaves
                // the dialogs and views as they are.
                Glide.with(context).asBitmap().load(imgBefore).into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if(wdwidth != null && wdheight != null) {
                            ImageBeforeAfterSlider.this.imgBefore.setImageBitmap(BitmapCropUtils.crop(resource, wdwidth, wdheight, 0f, 0f));
                            reSizeView(wdwidth, wdheight);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setEnableChangePhoto(boolean enable) {
        btnChangePhoto.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        // A null title clears the text rather than leaving the old one.
        if(title == null) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }
    }

    public void setSliderThumb(int resId) {
        seekSlider.setThumb(context.getDrawable(resId));
    }

    /**
     * Only "large" and "xlarge" change anything, and a null size throws on size.equals. The title
     * gets 24 or 32 sp text and left gravity. The divider flSlider becomes 2 dp wide with a -1 dp
     * left margin, so it sits centred on its position. Padding is dp times screen density: "large"
     * at density 2.0 gives 24 px on the left, top and right and 12 px at the bottom. Only "xlarge"
     * adds the gradient title background.
     */
    public void setSize(String size) {
        if(size.equals("large")|| size.equals("xlarge")) {
            this.tvTitle.setTextSize(size.equals("large") ? 24 : 32);

            FrameLayout.MarginLayoutParams params =
                    (FrameLayout.MarginLayoutParams) flSlider.getLayoutParams();
            params.width = Constants.dpToPixel(2);
            params.setMargins(Constants.dpToPixel(-1), 0, 0, 0);
            flSlider.setLayoutParams(params);

            this.tvTitle.setGravity(Gravity.LEFT);
            float dpValue = size.equals("large") ? 12 : 20;
            float d = context.getResources().getDisplayMetrics().density;
            int padding = (int) (dpValue * d);
            this.tvTitle.setPadding(padding, padding, padding, padding / 2);
            if(size.equals("xlarge")) {
                llTitle.setBackground(context.getDrawable(R.drawable.bg_gradient_auto_slider));
            }
        }
    }

    /**
     * A positive duration hides the seek bar, so manual dragging is no longer possible, and paints
     * the divider white. If start is false, the loop can still begin at the first layout, because
     * that listener calls activeAnimation, which reads this field. A null duration throws when
     * unboxed.
     */
    public void setAutoSlideDuration(Integer autoSlideDuration, Boolean start) {
        this.autoSlideDuration = autoSlideDuration;
        if(autoSlideDuration > 0) {
            seekSlider.setVisibility(GONE);

            this.flSlider.setBackgroundColor(context.getColor(R.color.white));

            if(start) {
                activeAnimation();
            }
        }
    }

    public void setDesc(String desc) {
        // A null desc leaves the previous text and visibility unchanged.
        if(desc != null) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
    }

    public void setOnClickViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface ViewListener {
        void onClickChangePhoto();
        void onClickRegen();
    }

}
