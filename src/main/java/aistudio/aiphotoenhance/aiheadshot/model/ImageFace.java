package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * One face result of a server reply; afterLoaded is set by the app once the image is loaded.
 */
public class ImageFace {
    private String urlAfter;
    private boolean afterLoaded;

    public String getUrlAfter() {
        return urlAfter;
    }

    public boolean getAfterLoaded() {
        return afterLoaded;
    }

    public void setAfterLoaded(boolean afterLoaded) {
        this.afterLoaded = afterLoaded;
    }
}
