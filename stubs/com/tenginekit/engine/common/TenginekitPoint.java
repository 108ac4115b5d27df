// Stand-in for com.tenginekit.engine.common.TenginekitPoint (TengineKit face SDK, not served).
package com.tenginekit.engine.common;

public class TenginekitPoint {
    public float X;
    public float Y;

    public TenginekitPoint(float x, float y) {
        X = x;
        Y = y;
    }
}
