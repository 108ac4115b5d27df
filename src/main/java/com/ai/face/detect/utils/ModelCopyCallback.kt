/*
 * Receives the result of an asset copy: copyFinish on success, copyFail otherwise.
 */
package com.ai.face.detect.utils

interface ModelCopyCallback {
    fun copyFinish()

    fun copyFail()
}
