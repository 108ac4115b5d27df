/*
 * Crops a picture whose path arrives in the image_uri extra to a square and hands the result to
 * AiAgingResultActivity. Tapping done shows a loading overlay and moves cropping and JPEG writing
 * onto a worker thread. The next screen is started back on the UI thread, and this one finishes
 * 500 ms later. Each new crop goes to a lib_ file in the cache directory after older cache entries
 * whose path contains lib_ are deleted, so normally only the latest crop stays there.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.ai_aging

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityCropImageAiAgingBinding
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.FileOutputStream
import java.util.logging.Logger

class AiAgingCropImageActivity : BaseActivity() {
    /**
     * Both sizes start from the intent extras (0 when absent) and are overwritten with the crop's
     * size once it is written.
     */
    private var imageHeight: Int = 0
    private var imageWidth: Int = 0
    private var initialLayoutComplete = false
    private val binding: ActivityCropImageAiAgingBinding by lazy {
        ActivityCropImageAiAgingBinding.inflate(
            layoutInflater
        )
    }
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    private val logger: Logger by lazy { Logger.getLogger(AiAgingCropImageActivity::class.java.name) }
    private var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        firebaseAnalytics.logEvent("Crop_visit", Bundle())
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            Resources.getSystem().displayMetrics.widthPixels
        )
        // getData runs before initView, so the sizes from the intent are set before the image
        // loads.
        getData()
        initView()
        onListening()
    }

    private fun initView() {
        val imageBe = intent.getStringExtra("image_uri")
        println("imageBefore$imageBe")
        binding.imageCropView.setImageFilePath(imageBe!!.replace("file:///", ""))
        // Locks the crop frame to a 1:1 square.
        binding.imageCropView.setAspectRatio(1, 1)

    }

    private fun getData() {
        imageWidth = intent.getIntExtra("image_width", 0)
        imageHeight = intent.getIntExtra("image_height", 0)
    }

    private fun onListening() {
        binding.btnDone.setOnClickListener {
            binding.loading.visibility = View.VISIBLE
            // Cropping and compression run off the UI thread; every view change is posted back
            // through runOnUiThread.
            Thread {
                // A tap during a scale gesture does nothing but take the overlay down again.
                if (binding.imageCropView.isChangingScale) {
                    runOnUiThread { binding.loading.visibility = View.GONE }
                } else {
                    val bitmap = binding.imageCropView.croppedImage
                    // The result is null only if the cache cleanup throws before the File is
                    // created, and then !! throws on this worker thread.
                    val file = bitmapConvertToFile(bitmap)!!
                    // If opening the stream failed, no file exists, so the overlay is hidden and
                    // nothing is launched.
                    if (!file.exists()) {
                        runOnUiThread { binding.loading.visibility = View.GONE }
                        return@Thread
                    }
                    runOnUiThread {
                        val style: CartoonAI? = intent.getParcelableExtra("style")
                        logger.info("crop style: $style")
                        startActivity(Intent(this, AiAgingResultActivity::class.java).apply {
                            putExtra("image_view_origin", file.absolutePath)
                            // The size is read again from croppedImage; if that throws, only the
                            // two size extras are left out, while the path and style are still
                            // sent.
                            try {
                                putExtra(
                                    "image_width",
                                    binding.imageCropView.croppedImage.width
                                )
                                putExtra(
                                    "image_height",
                                    binding.imageCropView.croppedImage.height
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            putExtra("style", style)
                        })
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing)
                        // Handler() binds to the current looper, which is the UI thread here;
                        // finishing after 500 ms lets the slide transition start first.
                        Handler().postDelayed({
                            finish()
                        }, 500L)
                    }
                }
            }.start()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        binding.loading.visibility = View.GONE
        super.onDestroy()
    }

    /**
     * Returns true when either side reaches its ratio and false when the view has no bitmap; for
     * example, a 100x50 bitmap checked against 200 and 40 passes on height.
     */
    private fun isPossibleCrop(widthRatio: Int, heightRatio: Int): Boolean {
        val bitmap = binding.imageCropView.viewBitmap ?: return false
        val width = bitmap.width
        val height = bitmap.height
        return if (width >= widthRatio || height >= heightRatio) {
            true
        } else false
    }

    /**
     * Matches on the whole absolute path, so any cache entry whose path contains lib_ is removed;
     * the !! throws if cacheDir cannot be listed.
     */
    private fun clearApplicationData() {
        val cacheDirectory = cacheDir
        val directories = cacheDirectory.list()
        for (child in directories!!) {
            val file = File(cacheDirectory, child)
            if (file.absolutePath.contains("lib_")) {
                deleteDir(file)
            }
        }
    }

    private fun bitmapConvertToFile(bitmap: Bitmap): File? {
        var file: File? = null
        var stream: FileOutputStream? = null
        try {
            // Remove earlier crops before writing the new one
            clearApplicationData()
            // The lib_ prefix puts this file under the cleanup filter, so the next crop deletes
            // it.
            file = File(cacheDir, "lib_" + System.currentTimeMillis() + ".jpg")
            stream = FileOutputStream(file)
            // The JPEG is written at quality 100, and compress's boolean result is not checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            imageHeight = bitmap.height
            imageWidth = bitmap.width
            MediaScannerConnection.scanFile(
                this, arrayOf(file.absolutePath), null
            ) { path, uri ->

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.flush()
                stream?.close()
            } catch (e: Exception) {
            }
        }
        // The file may be returned even when writing failed, which is why the caller checks
        // exists().
        return file
    }

    override fun onResume() {
        super.onResume()
        val pm = SharePreferenceRepositoryImpl.getSharedPreferences()
        pm.getPremium()
    }

    companion object {
        /**
         * Deletes depth-first, because File.delete fails on a non-empty directory. It returns
         * false at the first child that cannot be deleted and leaves the rest in place; a plain
         * file is deleted directly, and a null argument throws at the !!.
         */
        fun deleteDir(dir: File?): Boolean {
            if (dir != null && dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (i in children.indices) {
                        val success = deleteDir(File(dir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return dir!!.delete()
        }
    }
}
