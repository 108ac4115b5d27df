/*
 * Holds the log tag shared by the asset-copy logging.
 */
package com.ai.face.detect.utils

object Constant {
    const val LOG_TAG = "LibFaceApp"
}
