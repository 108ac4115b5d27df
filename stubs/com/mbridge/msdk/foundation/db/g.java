// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): the SDK database helper.
package com.mbridge.msdk.foundation.db;

import android.content.Context;

public class g {
    private static final g INSTANCE = new g();

    public static g a(Context context) {
        return INSTANCE;
    }
}
