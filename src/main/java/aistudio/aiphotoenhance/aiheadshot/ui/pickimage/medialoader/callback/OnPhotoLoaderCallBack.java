package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.callback;

import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean.PhotoResult;

/**
 * Receives the photos grouped by folder on the main thread; null when the query failed, e.g.
 * without read permission.
 */
public interface OnPhotoLoaderCallBack {
    void onResult(PhotoResult result);
}
