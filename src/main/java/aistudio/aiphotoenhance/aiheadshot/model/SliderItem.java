package aistudio.aiphotoenhance.aiheadshot.model;

import aistudio.aiphotoenhance.aiheadshot.ui.view.slide.ItemBeforeAfterSlide;

/**
 * One onboarding page: before/after drawables, or a raw video when videoId is not 0. An id of -1
 * marks a full-page ad. The bound before/after view is kept so the screen can drive it.
 */
public class SliderItem {
    private final int id;
    private final String title;
    private final int imageBeforeResource;
    private final int imageAfterResource;
    private ItemBeforeAfterSlide beforeAfterSlider;
    public int videoId;

    public SliderItem(int id, String title, int imageBeforeResource, int imageAfterResource, ItemBeforeAfterSlide beforeAfterSlider) {
        this.id = id;
        this.title = title;
        this.imageBeforeResource = imageBeforeResource;
        this.imageAfterResource = imageAfterResource;
        this.beforeAfterSlider = beforeAfterSlider;
    }

    public int getId() {
        return id;
    }

    public int getImageBeforeResource() {
        return imageBeforeResource;
    }

    public int getImageAfterResource() {
        return imageAfterResource;
    }

    public ItemBeforeAfterSlide getBeforeAfterSlider() {
        return beforeAfterSlider;
    }

    public void setBeforeAfterSlider(ItemBeforeAfterSlide beforeAfterSlider) {
        this.beforeAfterSlider = beforeAfterSlider;
    }
}
