// Stand-in for the ITG ads library com.ads.control (not served by the registry): library settings.
package com.ads.control.config;

import android.app.Application;

public class ITGAdConfig {
    private final int mediationProvider;
    private final String environment;
    private String facebookClientToken;

    public ITGAdConfig(Application application, int mediationProvider, String environment) {
        this.mediationProvider = mediationProvider;
        this.environment = environment;
    }

    public void setFacebookClientToken(String facebookClientToken) {
        this.facebookClientToken = facebookClientToken;
    }

    @Override
    public String toString() {
        return "ITGAdConfig{provider=" + mediationProvider + ", environment=" + environment
                + ", facebookClientToken=" + facebookClientToken + "}";
    }
}
