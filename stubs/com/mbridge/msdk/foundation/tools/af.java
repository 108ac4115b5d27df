// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): SDK logging.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class af {
    public static void b(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
