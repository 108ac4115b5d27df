/*
 * Pairs a name with the photo list passed in, keeping and returning that same list object; being
 * copy-on-write, it can be iterated while other threads change it.
 */
package aistudio.aiphotoenhance.aiheadshot.model;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A gallery folder (or "All photos") and its photos.
 */
public class PhotoCategory {
    private final String name;
    private final CopyOnWriteArrayList<PhotoLibrary> photos;

    public PhotoCategory(String name, CopyOnWriteArrayList<PhotoLibrary> photos) {
        this.name = name;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public CopyOnWriteArrayList<PhotoLibrary> getPhotos() {
        return photos;
    }
}
