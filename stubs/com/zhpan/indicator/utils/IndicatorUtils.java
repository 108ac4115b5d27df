// Stand-in for com.zhpan.indicator.utils.IndicatorUtils (zhpan IndicatorView library, not served).
package com.zhpan.indicator.utils;

import android.content.res.Resources;

public class IndicatorUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
