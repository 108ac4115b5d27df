/*
 * Shows a crop overlay view from the host activity's layout and feeds it a bitmap shrunk so
 * neither side exceeds 1280 pixels. setBitmap stores the scaled copy and then wires the view,
 * whose apply and close callbacks both hide it again. isBackContinue lets back handling close an
 * open overlay before leaving the screen.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.listener.ICropListenner
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.view.CropMagicView
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.View

class PopupCrop(private val activity:Activity ) {
    val tag = "PopupEditorEdit"

    private var cropView:CropMagicView? = null

    private var bitmap:Bitmap? = null

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setBitmap(bitmap: Bitmap):PopupCrop{
        this.bitmap = scaleBitmapItemPhoto(bitmap)
        initCrop()
        return this
    }

    /**
     * Keeps the aspect ratio using integer division: 2560x1920 becomes 1280x960, and 1000x2000
     * becomes 640x1280. Images already within the limit are returned as the same object, without
     * scaling.
     */
    fun scaleBitmapItemPhoto(decodedBitmap: Bitmap, photoMaxResolution:Int = 1280):Bitmap {
        val bitmap = decodedBitmap
        var w: Int;
        var h: Int;
        if (bitmap.width > photoMaxResolution || bitmap.height > photoMaxResolution) {
            h = 0;
            w = 0;
            if (bitmap.width > photoMaxResolution) {
                w = photoMaxResolution;
                h = bitmap.height * w / bitmap.width;
                if (h > photoMaxResolution) {
                    h = photoMaxResolution;
                    w = bitmap.width * h / bitmap.height;
                }
            }
            if (bitmap.height > photoMaxResolution) {
                h = photoMaxResolution;
                w = bitmap.width * h / bitmap.height;
                if (w > photoMaxResolution) {
                    w = photoMaxResolution;
                    h = bitmap.height * w / bitmap.width;
                }
            }
            return Bitmap.createScaledBitmap(bitmap, w, h, true);
        } else {
            return bitmap;
        }
    }

    /**
     * If the activity's layout has no view with this id, cropView stays null and every later safe
     * call does nothing.
     */
    private fun initCrop() {
        cropView = activity.findViewById(R.id.cropMagicView)
        cropView?.visibility = View.VISIBLE
        bitmap?.let {
            cropView?.setPathImage(it,activity)
        }
        cropView?.setCropListener(object : ICropListenner{
            override fun onApplyCrop(bitmap: Bitmap, rect: Rect) {
                cropView?.visibility = View.GONE
                Log.e("LOC_DPPPPPPPPP_ANH1111", "bitmap = $bitmap")
            }

            override fun onClose(rect: Rect) {
                cropView?.visibility = View.GONE
            }
        })
    }


    /**
     * Returns false when the overlay was open, hiding it, so the caller should treat the back
     * press as handled; true means no overlay was showing.
     */
    fun isBackContinue():Boolean{
        if( cropView?.visibility == View.VISIBLE) {
            cropView?.visibility = View.GONE
            return false
        }
        return true
    }



}
