// Stand-in for com.google.android.gms:play-services-ads (not served by the registry): an ad request.
package com.google.android.gms.ads;

import android.os.Bundle;

/** Carries nothing the stand-in needs: with no fill, every request fails the same way. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
