package aistudio.aiphotoenhance.aiheadshot.ui.widget.cropvideoview;

/**
 * Callbacks of CropVideoView, on the main thread.
 */
public interface MediaPlayerListener {
    void onVideoEnd();

    void onError(Exception e);

    /** The video is ready: play() can start it. */
    void onVideoPrepared();
}
