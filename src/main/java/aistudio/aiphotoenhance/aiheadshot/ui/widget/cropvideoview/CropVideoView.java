/*
 * Keeps at most one MediaPlayer, tied to the current rawRes and surface. prepare() always releases
 * the old player first and builds a new one only when both exist, so setRawData and
 * onSurfaceTextureAvailable each try it and whichever comes second succeeds. Looping and volume
 * live in fields so every new player gets them. The player's callbacks set prepared, report to the
 * listener and feed the video size to updateTransform.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.widget.cropvideoview;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * Plays a raw-resource video scaled to fill the view (center crop). The video is prepared once
 * both the resource and the view's surface exist; the listener then hears onVideoPrepared and
 * play() starts it. The player is released when the surface goes away and made again when it
 * comes back.
 */
public class CropVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    /**
     * Set by the prepared callback and cleared by release(); play() does nothing while it is
     * false.
     */
    private boolean prepared;
    private Surface surface;
    private int rawRes;
    private MediaPlayerListener listener;
    private boolean looping;
    private float leftVolume = 1f, rightVolume = 1f;
    private int videoWidth, videoHeight;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public CropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /** The same resource again keeps the current player. */
    public void setRawData(int resId) {
        // With no surface yet, player stays null, so a repeat call prepares again; the stored
        // rawRes is also what onSurfaceTextureAvailable prepares later.
        if (resId == rawRes && player != null) return;
        rawRes = resId;
        prepare();
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) player.setVolume(left, right);
    }

    public void play() {
        if (player != null && prepared && !player.isPlaying()) player.start();
    }

    private void prepare() {
        release();
        if (rawRes == 0 || surface == null) return;
        MediaPlayer mp = new MediaPlayer();
        // Stored before setDataSource so the release() in the catch frees this player.
        player = mp;
        try (AssetFileDescriptor afd = getResources().openRawResourceFd(rawRes)) {
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (Exception e) {
            release();
            if (listener != null) listener.onError(e);
            return;
        }
        mp.setSurface(surface);
        mp.setLooping(looping);
        mp.setVolume(leftVolume, rightVolume);
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (listener != null) listener.onVideoPrepared();
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            updateTransform();
        });
        mp.setOnCompletionListener(p -> {
            if (listener != null) listener.onVideoEnd();
        });
        // Returning true marks the error handled, so the completion listener is not also called.
        // release() drops the player, so play() does nothing until prepare() runs again.
        mp.setOnErrorListener((p, what, extra) -> {
            release();
            if (listener != null) listener.onError(new Exception("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        mp.prepareAsync();
    }

    private void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** TextureView stretches the video to the view; this scales it back to its own aspect, cropping the overflow. */
    private void updateTransform() {
        int w = getWidth(), h = getHeight();
        // Called from both the video-size and surface-size callbacks; it acts only once both sizes
        // are known.
        if (w == 0 || h == 0 || videoWidth == 0 || videoHeight == 0) return;
        // Example: a 1080x1920 view and a 1920x1080 video give scale max(0.5625, 1.778) = 1.778,
        // so the video should be 3413x1920. TextureView already stretches it to 1080x1920, so the
        // matrix scales x by 3413/1080 ≈ 3.16 and y by 1 about the center, cropping equally left
        // and right.
        float scale = Math.max((float) w / videoWidth, (float) h / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / w, videoHeight * scale / h, w / 2f, h / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // The player is released before the surface it draws into.
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
