package aistudio.aiphotoenhance.aiheadshot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the AI server: code 0 = done, 2 = still processing (poll with the images), 98 = busy,
 * anything else = failure. countPreview counts the app's failed loads of the result image.
 */
public class CallerixResponse {
    private Integer code;
    private List<ImageResponse> images;
    private List<ImageFace> faces;
    public int countPreview = 0;

    public Integer getCode() {
        return code;
    }

    public List<ImageResponse> getImages() {
        if (images == null) images = new ArrayList<>();
        return images;
    }

    public List<ImageFace> getFaces() {
        if (faces == null) faces = new ArrayList<>();
        return faces;
    }

    @Override
    public String toString() {
        return "CallerixResponse{code=" + code + ", images=" + images + "}";
    }
}
