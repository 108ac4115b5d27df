// Stand-in for the Google Mobile Ads native templates (sample code, not served by the registry): template styling; the default style is the only one used.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
