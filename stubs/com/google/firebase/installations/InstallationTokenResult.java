// Stand-in for com.google.firebase.installations.InstallationTokenResult (Firebase, not served).
package com.google.firebase.installations;

/**
 * Only the token is held; Firebase's class also reports creation and expiry timestamps.
 */
public class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
