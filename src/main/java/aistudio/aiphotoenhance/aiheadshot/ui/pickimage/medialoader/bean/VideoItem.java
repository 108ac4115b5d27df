/*
 * A gallery video entry built on BaseItem that adds a duration, a selection flag and a separate
 * video id.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean;

public class VideoItem extends BaseItem {

    private long duration;
    private boolean isChecked;
    /**
     * This field is kept apart from the id passed to BaseItem; getIdVideo and idVideo both return
     * it.
     */
    private int idVideo;

    public int getIdVideo() {
        return idVideo;
    }

    public void setIdVideo(int idVideo) {
        this.idVideo = idVideo;
    }

    public VideoItem() {
        super();
    }

    /**
     * Only duration is stored here; every other argument goes to BaseItem.
     */
    public VideoItem(int id, String name, String data, long size, long date, long duration) {
        super(id, name, data, size, date);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int idVideo() {
        return idVideo;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


}
