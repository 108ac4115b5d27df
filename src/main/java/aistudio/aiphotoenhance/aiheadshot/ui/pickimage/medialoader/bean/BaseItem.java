package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean;

/**
 * One media file from MediaStore: its row id, display name, file path, size in bytes and date
 * added (seconds).
 */
public class BaseItem {
    protected int id;
    protected String name;
    protected String path;
    protected long size;
    protected long date;

    public BaseItem() {
    }

    public BaseItem(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public BaseItem(int id, String name, String path, long size) {
        this(id, name, path);
        this.size = size;
    }

    public BaseItem(int id, String name, String path, long size, long date) {
        this(id, name, path, size);
        this.date = date;
    }

    public String getPath() {
        return path;
    }
}
