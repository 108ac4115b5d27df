package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * Pixel size of an image; also the "size" object of a server image reply.
 */
public class SizeImage {
    private int width;
    private int height;

    public SizeImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
