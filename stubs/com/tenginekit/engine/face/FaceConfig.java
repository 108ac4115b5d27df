// Stand-in for com.tenginekit.engine.face.FaceConfig (TengineKit face SDK, not served): what
// detectFace is asked to find.
package com.tenginekit.engine.face;

public class FaceConfig {
    public boolean detect;
    public boolean landmark2d;
}
