/*
 * Detects faces in an image file, draws landmark results over it, and saves a processed snapshot
 * whose path goes to a listener. The singleton's init copies the model assets and then starts the
 * SDK. addViewReal decodes and resizes the image, shows it and runs doDetect synchronously;
 * doDetect passes scaled landmarks to the overlay. When the circle encoder reports done, the
 * overlay becomes a black-and-white mask, and genFileAiFace saves a snapshot of the main layout.
 * pathFileAIFace keeps the latest outcome so a listener set later still receives it, and
 * isDetecting and isGenFile keep runs from overlapping.
 */
package com.ai.face.detect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ai.face.detect.currencyview.OverlayView
import com.ai.face.detect.encoder.BitmapEncoder
import com.ai.face.detect.encoder.CircleEncoder
import com.ai.face.detect.encoder.RectEncoder
import com.ai.face.detect.utils.AssetUtils
import com.ai.face.detect.utils.ImageUtils
import com.ai.face.detect.utils.ModelCopyCallback
import com.ai.face.detect.utils.SaveFileUtils
import com.tenginekit.engine.common.TenginekitPoint
import com.tenginekit.engine.core.ImageConfig
import com.tenginekit.engine.core.SdkConfig
import com.tenginekit.engine.core.TengineKitSdk
import com.tenginekit.engine.face.FaceConfig

class DetectFaceManager {

    companion object {
        @Volatile
        private var manage: DetectFaceManager? = null

        @JvmStatic
        fun instance(): DetectFaceManager {
            // Double-checked locking on the class object, so concurrent first calls build only one
            // manager; the @Volatile field makes the new instance visible to other threads.
            if (manage == null) {
                synchronized(DetectFaceManager::class.java) {
                    if (manage == null) {
                        manage = DetectFaceManager()
                    }
                }
            }
            // If onDestroy cleared the field after the check, the recursive call builds a fresh
            // manager instead of returning null.
            return manage ?: instance()
        }
    }

    interface OnPathFileDetect {
        fun pathFile(path: String?)
    }


    /**
     * Mask built in register: pure black pixels keep their colour and alpha, and every other pixel
     * becomes white.
     */
    private var modifiedBitmap: Bitmap? = null

    /**
     * Resized copy of the decoded file; it is displayed and is the bitmap handed to detection.
     */
    private var bitmapReal: Bitmap? = null

    /**
     * True while doDetect runs; a second call during that time shows a toast and returns without
     * detecting.
     */
    var isDetecting = false

    private var imageViewFace: ImageView? = null
    private var overlayView: OverlayView? = null

    /**
     * Size of the bitmap given to detection, used to scale normalized landmarks and to size the
     * overlay capture.
     */
    private var width = 0
    private var height = 0
    /**
     * Size of the decoded file before resizing, passed to getResizedBitmap when saving.
     */
    private var widthReal = 0
    private var heightReal = 0

    private var main: RelativeLayout? = null

    /**
     * Set on the first done callback so later callbacks don't start another save; cleared after
     * saving or by init.
     */
    var isGenFile = false

    /**
     * Either the marker "NOT_FACE" or the absolute path of the saved file.
     */
    private var pathFileAIFace: String? = null
    private var onPathFileDetect: OnPathFileDetect? = null

    @SuppressLint("InflateParams")
    fun addViewReal(activity: AppCompatActivity, path: String): View? {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val subView: View = layoutInflater.inflate(R.layout.face_layout, null)
        path.replace("file://", "").let {
            try {
                getBitmapFromPath(it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.let {
            try {
                widthReal = it.width
                heightReal = it.height
                println("FACE_APP_LIBS${widthReal}====${heightReal}")
                bitmapReal = ImageUtils.getResizedBitmap(it)
                main = subView.findViewById(R.id.main)
                overlayView = subView.findViewById(R.id.overlayView)
                val bmReal = bitmapReal
                when {
                    bmReal == null -> {
                        // No listener is called on this branch; the marker is only reported later
                        // through setOnPathFileDetect.
                        pathFileAIFace = "NOT_FACE"
                    }

                    else -> {
                        bmReal.let { bm ->
                            println("FACE_APP_LIBS-->${bm.width}====${bm.height}")
                            // The sub view and main both get the bitmap's size so the later
                            // snapshot of main matches the detected image.
                            subView.layoutParams = RelativeLayout.LayoutParams(bm.width, bm.height)
                            subView.requestLayout()
                            main?.layoutParams = FrameLayout.LayoutParams(bm.width, bm.height)
                            main?.requestLayout()
                            imageViewFace = subView.findViewById(R.id.viewImageRead)
                            imageViewFace?.setImageBitmap(bm)
                            doDetect(activity, bm)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return subView
    }

    private fun getBitmapFromPath(filePath: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // decodeFile returns null when the file cannot be decoded. The non-null return type then
        // throws, and the caller catches this.
        return BitmapFactory.decodeFile(filePath, options)
    }

    private fun doDetect(context: AppCompatActivity, bitmap: Bitmap?) {
        if (isDetecting) {
            Toast.makeText(context, "is detecting current now please wait", Toast.LENGTH_LONG).show()
            return
        } else {
            // Encoders are registered on the overlay before each detection that passes the guard.
            register(context)
        }
        isDetecting = true
        bitmap?.let { bmp ->
            width = bmp.width
            height = bmp.height
            // Image metadata says RGB with degree 0 and mirror false, so results come back
            // relative to this unrotated bitmap.
            val bgrByteArray = ImageUtils.bitmap2RGB(bmp)
            val faceConfig = FaceConfig()
            faceConfig.detect = true
            faceConfig.landmark2d = true
            val imageConfig = ImageConfig()
            imageConfig.data = bgrByteArray
            imageConfig.degree = 0
            imageConfig.mirror = false
            imageConfig.height = bmp.height
            imageConfig.width = bmp.width
            imageConfig.format = ImageConfig.FaceImageFormat.RGB
            TengineKitSdk.getInstance().detectFace(imageConfig, faceConfig).let { faceS ->
                if (faceS.isNullOrEmpty()) {
                    pathFileAIFace = "NOT_FACE"
                    onPathFileDetect?.pathFile(null)
                    return@let
                }
                Log.i("LibFaceApp", "faces length:${faceS.size}")
                val rects: Array<Rect?> = arrayOfNulls(faceS.size)
                val pointsResult = ArrayList<List<TenginekitPoint>>()
                faceS.forEachIndexed { index, face ->
                    val pointsList = ArrayList<TenginekitPoint>()
                    // Each face has 212 points stored as x,y pairs at 2i and 2i+1 in normalized
                    // form; for example, landmark[0] = 0.5 with width 400 gives x = 200.
                    for (i in 0..211) {
                        val x = face.landmark[2 * i] * width
                        val y = face.landmark[2 * i + 1] * height
                        val point = TenginekitPoint(x, y)
                        pointsList.add(i, point)
                    }
                    Log.i("LibFaceApp", face.toString())
                    val rect = Rect(
                        (face.x1 * width).toInt(),
                        (face.y1 * height).toInt(),
                        (face.x2 * width).toInt(),
                        (face.y2 * height).toInt()
                    )
                    pointsResult.add(index, pointsList)
                    rects[index] = rect
                }
                // The overlay receives one 212-point list per face, in detection order.
                overlayView?.onProcessResults(pointsResult)
            }
            Log.i("LibFaceApp", "end detect")
        }
        // The redraw is posted to the UI thread, so isDetecting is cleared before the overlay has
        // actually drawn.
        context.runOnUiThread {
            overlayView?.invalidate()
        }
        isDetecting = false
    }

    private fun register(context: AppCompatActivity) {
        val circleEncoder = CircleEncoder(context)
        circleEncoder.setOnImageDone(object : CircleEncoder.OnImageDone {
            override fun done() {
                if (isGenFile) {
                    return
                }
                isGenFile = true
                val handler = Handler(Looper.getMainLooper())
                // Capture waits 300 ms and then runs on the main thread.
                handler.postDelayed({
                    context.runOnUiThread {
                        // The overlay is rendered at the detection size, not its on-screen size.
                        val bitmap: Bitmap? = overlayView?.let { getBitmapFromView(it,width,height) }
                        if (bitmap != null) {
                            modifiedBitmap = Bitmap.createBitmap(
                                bitmap.width,
                                bitmap.height,
                                Bitmap.Config.ARGB_8888
                            )
                            for (x in 0 until bitmap.width) {
                                for (y in 0 until bitmap.height) {
                                    val pixelColor = bitmap.getPixel(x, y)
                                    // For example, (0,0,0) is copied unchanged and (10,0,0)
                                    // becomes white; getPixel and setPixel run width × height
                                    // times on the UI thread.
                                    if (Color.red(pixelColor) == 0 && Color.green(pixelColor) == 0 && Color.blue(
                                            pixelColor
                                        ) == 0
                                    ) {
                                        modifiedBitmap?.setPixel(x, y, pixelColor)
                                    } else {
                                        modifiedBitmap?.setPixel(x, y, Color.WHITE)
                                    }
                                }
                            }
                            println("GEN_FILE${modifiedBitmap}")
                            imageViewFace?.setImageBitmap(modifiedBitmap)
                            // Posting lets the image view show the mask before main is captured
                            // and saved.
                            imageViewFace?.post {
                                genFileAiFace(context)
                            }
                        }
                    }
                }, 300)
            }
        })
        overlayView?.register(BitmapEncoder(context))
        overlayView?.register(circleEncoder)
        overlayView?.register(RectEncoder(context))
    }

    fun genFileAiFace(activity: AppCompatActivity) {
        main?.let { getBitmapFromView(it) }?.let { bm ->
            val bmReal = ImageUtils.getResizedBitmap(bm, widthReal, heightReal).let {
                SaveFileUtils.bitmapConvertToFile(activity, it)
            }.absolutePath
            pathFileAIFace = bmReal
            pathFileAIFace?.let {
                onPathFileDetect?.pathFile(it)
            }
            // Reset only when main exists; if main is null, isGenFile stays true and later done
            // callbacks return early.
            isGenFile = false
        }
    }

    /**
     * A view not yet laid out is measured unconstrained and laid out at its measured size; if it
     * is still empty, require throws IllegalArgumentException.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        require(!(view.width <= 0 || view.height <= 0)) { "View must have non-zero width and height." }
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Lays out at the given size only when the view is empty; the bitmap always uses the given
     * size, so a larger view is clipped.
     */
    private fun getBitmapFromView(view: View, width:Int, height:Int): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, width, height)
        }
        require(!(view.width <= 0 || view.height <= 0)) { "View must have non-zero width and height." }
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * After this, instance() builds a new manager and init must run again before detecting, since
     * the SDK has been released.
     */
    fun onDestroy() {
        releaseSdk()
        modifiedBitmap?.recycle()
        bitmapReal?.recycle()
        overlayView?.unRegisterAll()
        manage = null
    }

    /**
     * Frees the bitmaps and clears the encoders but keeps the SDK and the singleton.
     */
    fun onRecycle() {
        modifiedBitmap?.recycle()
        bitmapReal?.recycle()
        overlayView?.clearEncoder()
        overlayView?.invalidate()
    }

    private fun releaseSdk() {
        // Face detection is released before the SDK itself.
        TengineKitSdk.getInstance().releaseFaceDetect()
        TengineKitSdk.getInstance().release()
    }

    fun init(activity: AppCompatActivity) {
        // The SDK starts only after the model copy finishes, on the UI thread; on copy failure
        // nothing runs and the flags are not reset.
        AssetUtils.copyModel(activity, object : ModelCopyCallback {
            override fun copyFinish() {
                activity.runOnUiThread {
                    val sdkConfig = SdkConfig()
                    sdkConfig.setAllowReport(false)
                    TengineKitSdk.getInstance()
                        .initSdk(activity.externalCacheDir?.absolutePath, sdkConfig, activity)
                    TengineKitSdk.getInstance().initFaceDetect()
                    isGenFile = false
                    isDetecting = false
                }
            }

            override fun copyFail() {}
        })
    }

    /**
     * Any stored outcome is replayed at once, with "NOT_FACE" mapped to null, before the listener
     * is kept for later results.
     */
    fun setOnPathFileDetect(onPathFileDetect: OnPathFileDetect) {
        pathFileAIFace?.run {
            onPathFileDetect.pathFile(if (this == "NOT_FACE") null else this)
        }
        this.onPathFileDetect = onPathFileDetect
    }

}
