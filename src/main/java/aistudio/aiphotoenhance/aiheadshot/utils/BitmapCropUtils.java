package aistudio.aiphotoenhance.aiheadshot.utils;

import android.graphics.Bitmap;

public class BitmapCropUtils {
    /**
     * Cuts from source the largest region with the aspect ratio width:height. The region is
     * centred, then moved by offsetX/offsetY (fractions of the spare room each side, -1..1; 0 keeps
     * it centred). The result keeps the source's scale.
     */
    public static Bitmap crop(Bitmap source, Integer width, Integer height, float offsetX, float offsetY) {
        if (source == null || width == null || height == null || width <= 0 || height <= 0) {
            return source;
        }
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        int cropW = srcW;
        int cropH = (int) ((long) srcW * height / width);
        if (cropH > srcH) {
            cropH = srcH;
            cropW = (int) ((long) srcH * width / height);
        }
        cropW = Math.max(1, cropW);
        cropH = Math.max(1, cropH);
        int spareX = (srcW - cropW) / 2;
        int spareY = (srcH - cropH) / 2;
        int x = spareX + Math.round(spareX * Math.max(-1f, Math.min(1f, offsetX)));
        int y = spareY + Math.round(spareY * Math.max(-1f, Math.min(1f, offsetY)));
        if (x == 0 && y == 0 && cropW == srcW && cropH == srcH) {
            return source;
        }
        return Bitmap.createBitmap(source, x, y, cropW, cropH);
    }
}
