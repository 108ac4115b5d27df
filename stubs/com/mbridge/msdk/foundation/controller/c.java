// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): the SDK controller, holding the app context (never set by this app, so null).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c {
    private static final c INSTANCE = new c();
    private Context context;

    public static c m() {
        return INSTANCE;
    }

    public Context c() {
        return context;
    }
}
