// Stand-in for com.google.android.ump:user-messaging-platform (not served by the registry): a consent form (the stand-in never needs one).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
