// Stand-in for the face result of TengineKit (face SDK, not served): box corners and 212 landmark
// x,y pairs, all as fractions of the image size.
package com.tenginekit.engine.face;

import java.util.Locale;

public class Face {
    public float x1, y1, x2, y2;
    public float[] landmark;

    @Override
    public String toString() {
        return String.format(Locale.US, "Face[%.3f,%.3f - %.3f,%.3f, %d landmarks]", x1, y1, x2, y2, landmark.length / 2);
    }
}
