package aistudio.aiphotoenhance.aiheadshot.model;

import java.util.List;

/**
 * Poll body: the images of an earlier reply, sent back as {"images":[...]}.
 */
public class GetImageRequest {
    private List<ImageResponse> images;

    public List<ImageResponse> getImages() {
        return images;
    }

    public void setImages(List<ImageResponse> images) {
        this.images = images;
    }
}
