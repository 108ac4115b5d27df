// Stand-in for com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
// (AutoImageSlider library, not served): how SliderView's selected dot moves. WORM stretches it
// towards the next dot while a page is dragged.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, WORM
}
