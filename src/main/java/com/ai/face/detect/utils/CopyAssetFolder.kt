/*
 * Recursively copies a single file or a folder out of the APK assets to a filesystem path.
 * copyAssetFolder lists an asset path and treats an empty listing as a file, which it hands to
 * copyAssetFile. Otherwise it creates the target directory and recurses into each child, combining
 * the results with a logical AND, so one failed child makes the whole copy report false.
 */
package com.ai.face.detect.utils

import android.content.res.AssetManager
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Only the top-level call gets the callback, because recursion passes null. copyFinish fires
 * when every file was copied; a false result or an IOException gives copyFail.
 */
fun AssetManager.copyAssetFolder(srcName: String, dstName: String, callback: ModelCopyCallback?): Boolean {
    return try {
        val fileList = this.list(srcName) ?: return false
        val result: Boolean
        // AssetManager.list returns an empty array for a plain file, which is how files are told
        // apart from folders.
        if (fileList.isEmpty()) { // 说明已经是文件夹下的单个文件了
            result = copyAssetFile(srcName, dstName)
        } else { // 说明传进来的还是文件夹
            var tmp = File(dstName).mkdirs() // 在目标路径创建这个文件夹
            for (filePath in fileList) {
                val srcSubName = srcName + File.separator + filePath
                val dstSubName = dstName + File.separator + filePath
                // Kotlin's Boolean "and" does not short-circuit, so every child is still copied
                // after an earlier one fails.
                tmp = tmp and copyAssetFolder(srcSubName, dstSubName, null) // 递归调用
            }
            result = tmp
        }
        if (result) callback?.copyFinish() else callback?.copyFail()

        result
    } catch (e: IOException) {
        e.printStackTrace()
        callback?.copyFail()
        false
    }
}

fun AssetManager.copyAssetFile(srcName: String, dstName: String): Boolean {
    try {
        val isFileExists = PictureFileUtils.isFileExists(dstName)
        // A destination file that already exists is left untouched and counted as success, so
        // repeated runs skip it.
        if (!isFileExists) {
            this.open(srcName).use { inStream -> // open对应asset目录下的文件
                val outFile = File(dstName)
                try {
                    FileOutputStream(outFile).use { outStream ->
                        val buffer = ByteArray(1024)
                        var byteCount = 0
                        while (inStream.read(buffer).also { byteCount = it } != -1) {
                            outStream.write(buffer, 0, byteCount)
                        }
                    }
                } catch (e: IOException) {
                    // Deletes the partial file so that the existence check above does not treat it
                    // as complete on a later run.
                    outFile.delete()
                    throw e
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
    return true
}
