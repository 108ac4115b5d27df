package aistudio.aiphotoenhance.aiheadshot.model;

import java.util.List;

/**
 * Wrapper that stores a photo list as one JSON object in preferences.
 */
public class PhotoLibraryList {
    private List<PhotoLibrary> photoLibraryList;

    public List<PhotoLibrary> getPhotoLibraryList() {
        return photoLibraryList;
    }

    public void setPhotoLibraryList(List<PhotoLibrary> photoLibraryList) {
        this.photoLibraryList = photoLibraryList;
    }
}
