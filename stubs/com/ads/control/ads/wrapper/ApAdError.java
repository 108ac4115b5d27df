// Stand-in for the ITG ads library com.ads.control (not served by the registry): a wrapped ad error.
package com.ads.control.ads.wrapper;

import com.google.android.gms.ads.AdError;

public class ApAdError {
    private final String message;

    public ApAdError(AdError adError) {
        this(adError.toString());
    }

    public ApAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
