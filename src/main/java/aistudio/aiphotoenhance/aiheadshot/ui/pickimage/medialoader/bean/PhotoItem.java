/*
 * A gallery photo entry that adds a selection flag to BaseItem; each constructor forwards its
 * arguments unchanged to the matching BaseItem constructor.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean;

public class PhotoItem extends BaseItem {
    /**
     * Defaults to false; it is changed only through setChecked.
     */
    private boolean checked;

    public PhotoItem() {
        super();
    }

    public PhotoItem(int id, String name, String path) {
        super(id, name, path);
    }

    public PhotoItem(int id, String name, String path, long size) {
        super(id, name, path, size);
    }

    public PhotoItem(int id, String name, String path, long size, long date) {
        super(id, name, path, size, date);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
