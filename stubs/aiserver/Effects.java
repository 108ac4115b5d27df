// Part of the stand-in for the app's remote AI photo server: the plain image operations that make each result from the
// uploaded photo, chosen by feature (mode) and version for process, by style, gender and style value for generate.
package aiserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Arrays;

final class Effects {
    private Effects() {
    }

    static boolean knows(String mode) {
        return Arrays.asList("enhance", "descratch", "dehaze", "brighten", "colorize", "ai_aging").contains(mode);
    }

    /** process: enhance = sharpen, descratch = median smoothing, dehaze = contrast stretch, brighten = lift,
     *  colorize = warm tint, ai_aging = grey and darker lines; version 2/3 is stronger, for ai_aging it is the age. */
    static BufferedImage process(BufferedImage src, String mode, int version) {
        int v = Math.max(1, Math.min(version, 3));
        switch (mode) {
            case "enhance":
                return sharpen(src, 0.5 + 0.5 * v);
            case "descratch":
                BufferedImage out = median(src);
                return v > 1 ? median(out) : out;
            case "dehaze":
                return stretch(src, 0.01 * v);
            case "brighten":
                return gamma(src, 1 / (1.25 + 0.25 * v));
            case "colorize":
                return tint(src, v == 1 ? new Color(225, 170, 120) : new Color(235, 150, 110), 0.45 + 0.2 * v);
            default:
                return age(src, version);
        }
    }

    /** generate: posterised photo tinted by a colour taken from the style name and gender, weighted by value. */
    static BufferedImage style(BufferedImage src, String style, String gender, double value) {
        int h = (style + "/" + gender).hashCode();
        Color c = new Color(Color.HSBtoRGB((h & 0xffff) / 65536f, 0.55f, 0.95f));
        int levels = 3 + Math.floorMod(h >> 16, 4);
        float k = (float) Math.max(0, Math.min(value, 1)) * 0.45f;
        int[] p = pixels(src);
        int step = 255 / (levels - 1);
        for (int i = 0; i < p.length; i++) {
            int r = (p[i] >> 16) & 255, g = (p[i] >> 8) & 255, b = p[i] & 255;
            float l = (0.299f * r + 0.587f * g + 0.114f * b) / 255f;
            r = Math.round(r / (float) step) * step;
            g = Math.round(g / (float) step) * step;
            b = Math.round(b / (float) step) * step;
            p[i] = rgb(r + k * (c.getRed() * l - r), g + k * (c.getGreen() * l - g), b + k * (c.getBlue() * l - b));
        }
        return image(src, p);
    }

    /** The effect only where the mask is white, the original where it is black, blended in between. */
    static BufferedImage mask(BufferedImage src, BufferedImage effect, BufferedImage mask) {
        if (mask == null) return effect;
        BufferedImage m = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = m.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(mask, 0, 0, src.getWidth(), src.getHeight(), null);
        g.dispose();
        int[] a = pixels(src), b = pixels(effect), w = pixels(m);
        for (int i = 0; i < a.length; i++) {
            float t = ((w[i] >> 16 & 255) + (w[i] >> 8 & 255) + (w[i] & 255)) / 765f;
            a[i] = rgb((a[i] >> 16 & 255) * (1 - t) + (b[i] >> 16 & 255) * t,
                    (a[i] >> 8 & 255) * (1 - t) + (b[i] >> 8 & 255) * t, (a[i] & 255) * (1 - t) + (b[i] & 255) * t);
        }
        return image(src, a);
    }

    /** A copy as TYPE_INT_RGB, transparent areas on white. */
    static BufferedImage rgb(BufferedImage img) {
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, Color.WHITE, null);
        g.dispose();
        return out;
    }

    /** Unsharp mask: the photo plus amount times its difference from a 3x3 blur. */
    private static BufferedImage sharpen(BufferedImage src, double amount) {
        int[] p = pixels(src), blur = pixels(box(src));
        for (int i = 0; i < p.length; i++) {
            int[] c = new int[3];
            for (int s = 0, sh = 16; s < 3; s++, sh -= 8) {
                int o = p[i] >> sh & 255;
                c[s] = (int) Math.round(o + amount * (o - (blur[i] >> sh & 255)));
            }
            p[i] = rgb(c[0], c[1], c[2]);
        }
        return image(src, p);
    }

    private static BufferedImage box(BufferedImage src) {
        return filter3x3(src, false);
    }

    private static BufferedImage median(BufferedImage src) {
        return filter3x3(src, true);
    }

    /** 3x3 neighbourhood per channel (edges clamped): the median, or the mean. */
    private static BufferedImage filter3x3(BufferedImage src, boolean median) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src), out = new int[p.length], n = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] c = new int[3];
                for (int s = 0, sh = 16; s < 3; s++, sh -= 8) {
                    int k = 0, sum = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        int yy = Math.max(0, Math.min(h - 1, y + dy));
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = Math.max(0, Math.min(w - 1, x + dx));
                            n[k] = p[yy * w + xx] >> sh & 255;
                            sum += n[k++];
                        }
                    }
                    if (median) Arrays.sort(n);
                    c[s] = median ? n[4] : Math.round(sum / 9f);
                }
                out[y * w + x] = rgb(c[0], c[1], c[2]);
            }
        }
        return image(src, out);
    }

    /** Per channel, maps the clip..1-clip quantiles to 0..255. */
    private static BufferedImage stretch(BufferedImage src, double clip) {
        int[] p = pixels(src);
        int[][] lut = new int[3][256];
        for (int s = 0, sh = 16; s < 3; s++, sh -= 8) {
            int[] hist = new int[256];
            for (int v : p) hist[v >> sh & 255]++;
            int lo = quantile(hist, p.length * clip), hi = quantile(hist, p.length * (1 - clip));
            for (int i = 0; i < 256; i++) lut[s][i] = hi <= lo ? i : Math.round((i - lo) * 255f / (hi - lo));
        }
        return map(src, p, lut);
    }

    private static int quantile(int[] hist, double count) {
        long seen = 0;
        for (int i = 0; i < 256; i++) {
            seen += hist[i];
            if (seen > count) return i;
        }
        return 255;
    }

    private static BufferedImage gamma(BufferedImage src, double g) {
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) lut[i] = (int) Math.round(255 * Math.pow(i / 255.0, g));
        return map(src, pixels(src), new int[][]{lut, lut, lut});
    }

    /** Pushes the midtones towards a colour, keeping blacks and whites. */
    private static BufferedImage tint(BufferedImage src, Color c, double strength) {
        int[] p = pixels(src);
        int[] t = {c.getRed() - 128, c.getGreen() - 128, c.getBlue() - 128};
        for (int i = 0; i < p.length; i++) {
            int r = p[i] >> 16 & 255, g = p[i] >> 8 & 255, b = p[i] & 255;
            double l = (0.299 * r + 0.587 * g + 0.114 * b) / 255, mid = 4 * l * (1 - l) * strength;
            p[i] = rgb(r + t[0] * mid, g + t[1] * mid, b + t[2] * mid);
        }
        return image(src, p);
    }

    /** Older look: loses colour, darkens, and its edges (Sobel on the grey) turn into darker lines, by age. */
    private static BufferedImage age(BufferedImage src, int age) {
        float t = Math.max(0.05f, Math.min(1f, (age - 20) / 60f));
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src), grey = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            grey[i] = (int) (0.299 * (p[i] >> 16 & 255) + 0.587 * (p[i] >> 8 & 255) + 0.114 * (p[i] & 255));
        }
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - 1), x1 = Math.min(w - 1, x + 1), y0 = Math.max(0, y - 1), y1 = Math.min(h - 1, y + 1);
                int gx = grey[y0 * w + x1] + 2 * grey[y * w + x1] + grey[y1 * w + x1]
                        - grey[y0 * w + x0] - 2 * grey[y * w + x0] - grey[y1 * w + x0];
                int gy = grey[y1 * w + x0] + 2 * grey[y1 * w + x] + grey[y1 * w + x1]
                        - grey[y0 * w + x0] - 2 * grey[y0 * w + x] - grey[y0 * w + x1];
                float line = Math.min(1f, (float) Math.sqrt(gx * gx + gy * gy) / 400f) * t;
                int i = y * w + x, l = grey[i];
                float keep = (1 - line * 0.8f) * (1 - 0.15f * t);
                out[i] = rgb(((p[i] >> 16 & 255) + (l - (p[i] >> 16 & 255)) * 0.8f * t) * keep,
                        ((p[i] >> 8 & 255) + (l - (p[i] >> 8 & 255)) * 0.8f * t) * keep,
                        ((p[i] & 255) + (l - (p[i] & 255)) * 0.8f * t) * keep);
            }
        }
        return image(src, out);
    }

    private static BufferedImage map(BufferedImage src, int[] p, int[][] lut) {
        for (int i = 0; i < p.length; i++) {
            p[i] = rgb(lut[0][p[i] >> 16 & 255], lut[1][p[i] >> 8 & 255], lut[2][p[i] & 255]);
        }
        return image(src, p);
    }

    private static int[] pixels(BufferedImage img) {
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    private static BufferedImage image(BufferedImage like, int[] p) {
        BufferedImage out = new BufferedImage(like.getWidth(), like.getHeight(), BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, like.getWidth(), like.getHeight(), p, 0, like.getWidth());
        return out;
    }

    private static int rgb(double r, double g, double b) {
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
