package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * One image of a server reply. id is the server's job id and is sent back unchanged when polling
 * (GetImageRequest); url stays null while the job runs. urlBefore and loaded are set by the app.
 */
public class ImageResponse {
    private String id;
    private String url;
    private String urlBefore;
    private SizeImage size;
    private boolean loaded;

    public String getUrl() {
        return url;
    }

    public String getUrlBefore() {
        return urlBefore;
    }

    public void setUrlBefore(String urlBefore) {
        this.urlBefore = urlBefore;
    }

    public SizeImage getSize() {
        return size;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public String toString() {
        return "ImageResponse{id=" + id + ", url=" + url + "}";
    }
}
