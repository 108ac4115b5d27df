// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): base of click handlers that ignore double clicks.
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class a_2 {
    protected abstract void onNoDoubleClick(View v);
}
