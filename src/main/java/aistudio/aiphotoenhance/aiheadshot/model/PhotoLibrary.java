package aistudio.aiphotoenhance.aiheadshot.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One photo of the device gallery (or a result). thumbUri is null until a thumbnail exists and
 * "camera" for the camera tile. thumb is kept in memory only.
 */
public class PhotoLibrary implements Serializable {
    private String name;
    private String path;
    private String uri;
    private String thumbUri;
    private transient Bitmap thumb;
    private String category;
    private int width;
    private int height;
    private int selectNumber;

    /**
     * A photo known by its uri only (a camera shot, a saved copy): its name is the file's name, so
     * a cache copy made from it (category_Temp_name) is its own.
     */
    public PhotoLibrary(String uri) {
        this.uri = uri;
        if (uri != null) {
            this.name = uri.substring(uri.lastIndexOf('/') + 1);
        }
    }

    public PhotoLibrary(String name, String path, String uri, Bitmap thumb, String category) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.thumb = thumb;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public String getCategory() {
        return category;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    @Override
    public String toString() {
        return "PhotoLibrary{uri=" + uri + ", path=" + path + ", " + width + "x" + height + "}";
    }
}
