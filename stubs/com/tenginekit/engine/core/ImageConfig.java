// Stand-in for com.tenginekit.engine.core.ImageConfig (TengineKit face SDK, not served): the image
// handed to detectFace.
package com.tenginekit.engine.core;

public class ImageConfig {
    public enum FaceImageFormat { RGB }

    public byte[] data;
    public int degree;
    public boolean mirror;
    public int width;
    public int height;
    public FaceImageFormat format;
}
