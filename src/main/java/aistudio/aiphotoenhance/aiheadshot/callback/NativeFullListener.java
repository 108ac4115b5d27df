package aistudio.aiphotoenhance.aiheadshot.callback;

/**
 * Called when the full-screen native ad step is over (shown and closed, or skipped).
 */
public interface NativeFullListener {
    void onNext();
}
