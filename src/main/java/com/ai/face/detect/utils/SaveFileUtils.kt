package com.ai.face.detect.utils

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

object SaveFileUtils {
    /**
     * Writes the bitmap as a PNG (transparency kept) into the cache dir under a new name and
     * returns the file.
     */
    fun bitmapConvertToFile(activity: AppCompatActivity, bitmap: Bitmap): File {
        val file = File(activity.cacheDir, "AIFace_mask_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
