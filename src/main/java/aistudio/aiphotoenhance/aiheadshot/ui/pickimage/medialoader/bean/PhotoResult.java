package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean;

import java.util.List;

/**
 * The folders found by one MediaLoader query, in the order their newest photo appears.
 */
public class PhotoResult {
    private final List<PhotoFolder> folders;

    public PhotoResult(List<PhotoFolder> folders) {
        this.folders = folders;
    }

    public List<PhotoFolder> getFolders() {
        return folders;
    }
}
