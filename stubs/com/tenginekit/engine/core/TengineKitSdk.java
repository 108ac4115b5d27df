// Stand-in for com.tenginekit.engine.core.TengineKitSdk (TengineKit face SDK, not served): a plain
// face model. Every image holds one face: a box centred in the image, half its shorter side wide
// and 1.25 times as tall, with 212 landmark points on the ellipse inside the box. Coordinates are
// fractions of the image width and height.
package com.tenginekit.engine.core;

import android.content.Context;

import com.tenginekit.engine.face.Face;
import com.tenginekit.engine.face.FaceConfig;

public class TengineKitSdk {
    private static final int LANDMARKS = 212;
    private static TengineKitSdk instance;

    private TengineKitSdk() {}

    public static synchronized TengineKitSdk getInstance() {
        if (instance == null) instance = new TengineKitSdk();
        return instance;
    }

    public void initSdk(String modelPath, SdkConfig config, Context context) {
    }

    public void initFaceDetect() {
    }

    /** One face for an image with a size, else null. */
    public Face[] detectFace(ImageConfig image, FaceConfig config) {
        if (image.width <= 0 || image.height <= 0) return null;
        float w = image.width, h = image.height;
        float boxW = Math.min(w, h) / 2f;
        float boxH = Math.min(boxW * 1.25f, h);
        Face face = new Face();
        face.x1 = (w - boxW) / 2f / w;
        face.x2 = (w + boxW) / 2f / w;
        face.y1 = (h - boxH) / 2f / h;
        face.y2 = (h + boxH) / 2f / h;
        face.landmark = new float[LANDMARKS * 2];
        for (int i = 0; i < LANDMARKS; i++) {
            double a = 2 * Math.PI * i / LANDMARKS;
            face.landmark[2 * i] = (float) (0.5 + boxW / 2 * Math.cos(a) / w);
            face.landmark[2 * i + 1] = (float) (0.5 + boxH / 2 * Math.sin(a) / h);
        }
        return new Face[] {face};
    }

    public void releaseFaceDetect() {
    }

    public void release() {
    }
}
