package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A MediaStore bucket: its name, the path of its cover image and its photos, newest first.
 */
public class PhotoFolder {
    private String name;
    private String cover;
    private final List<PhotoItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<PhotoItem> getItems() {
        return items;
    }
}
