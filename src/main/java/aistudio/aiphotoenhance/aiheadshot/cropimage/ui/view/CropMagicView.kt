/*
 * Hosts a crop screen that inflates its own layout, wires every button to one click handler and
 * places a CropFragment for a rectangular or circular preset into frameCropImage. setPathImage
 * must be called first with the bitmap and an activity. It shows the loading overlay, optionally
 * builds the ratio lists and installs the fragment; 50 ms later the fragment gets the bitmap and
 * the overlay fades out. Ratio items and the "free" buttons all write into one shared
 * CropImageViewOptions object, which is then pushed to whichever fragment is current. Done starts
 * an asynchronous crop, and the result comes back through OnCropComplete, which forwards it with
 * the crop rectangle to the ICropListenner.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.view

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.cropimage.bean.CropItem
import aistudio.aiphotoenhance.aiheadshot.cropimage.`object`.CropListItemFactory
import aistudio.aiphotoenhance.aiheadshot.cropimage.`object`.OvalUtils
import aistudio.aiphotoenhance.aiheadshot.cropimage.`object`.RectangleUtils
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.CropImageViewOptions
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.CropPreset
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.OnCropListener
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.adapter.CropOvalAdapter
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.adapter.CropRectangleAdapter
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.base.OnRecyclerObjectClickListener
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.listener.ICropListenner
import aistudio.aiphotoenhance.aiheadshot.cropimage.utils.BaseRx
import aistudio.aiphotoenhance.aiheadshot.cropimage.utils.CropViewUtils
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * attrs is non-nullable, so the view can only be built with an AttributeSet, as when it is
 * inflated from XML. It passes itself to each CropFragment it creates.
 */
class CropMagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, OnCropListener {

    companion object {
        private const val TAG = "CropMagicView"
    }

    private var layoutBottomCrop: LinearLayout? = null
    private var layoutLoadingCenterCrop: LinearLayout? = null
    private var drawer_layout: LinearLayout? = null
    private var btnFreeRectangle: RelativeLayout? = null
    private var btnFreeOval: RelativeLayout? = null
    private var btnCropRect: ImageView? = null
    private var btnCropEclipse: ImageView? = null
    private var imgBackCropImage: ImageView? = null
    private var llBtnDoneCropImage: LinearLayout? = null
    private var recyclerViewCrop: RecyclerView? = null
    private var mActivity: Activity? = null
    private var mCropRectangleAdapter: CropRectangleAdapter? = null
    /**
     * The factory's CropItem objects are handed to the adapter as they are, so the isSelected
     * flags set on this list are the ones the adapter rows show.
     */
    private var mListCropItemsRectangle: ArrayList<CropItem> = ArrayList()
    private var mCropOvalAdapter: CropOvalAdapter? = null
    private var mListCropItemsOval: ArrayList<CropItem> = ArrayList()
    private var bitmap: Bitmap? = null
    /**
     * One shared options object: changeRatioCrop and makeToDefault change it in place, and
     * setCurrentOptions swaps it for another.
     */
    private var mCropImageViewOptions: CropImageViewOptions = CropImageViewOptions()
    private var ivFreeRectangle: ImageView? = null
    private var tvFreeRectangle: TextView? = null
    private var tvFreeOval: TextView? = null
    private var ivFreeOval: ImageView? = null
    private var listener: ICropListenner? = null
    /**
     * This is replaced on every preset switch, and the many !! uses below rely on
     * setMainFragmentByPreset having run at least once.
     */
    var mCurrentFragment: CropFragment? = null
    private var baseRx: BaseRx? = null
    /**
     * Passed to fadeOutView as its callback each time the loading overlay is hidden.
     */
    var onLoadingHide: () -> Unit = {}

    /**
     * Records the active shape, so tapping the shape that is already active does nothing in
     * onClick.
     */
    private var isRect = false

    init {
        LayoutInflater.from(context).inflate(R.layout.activity_crop_magic, this, true)
        finByViewId()
        setOnClick()
        // Starts as true to match the RECT preset that setPathImage installs.
        isRect = true
    }

    private fun finByViewId() {
        layoutBottomCrop = findViewById(R.id.layoutBottomCrop)
        layoutLoadingCenterCrop = findViewById(R.id.layoutLoadingCenterCrop)
        drawer_layout = findViewById(R.id.drawer_layout)

        btnFreeRectangle = findViewById(R.id.btnFreeRectangle)
        btnFreeOval = findViewById(R.id.btnFreeOval)

        btnCropRect = findViewById(R.id.btnCropRect)
        btnCropEclipse = findViewById(R.id.btnCropEclipse)

        imgBackCropImage = findViewById(R.id.imgBackCropImage)
        llBtnDoneCropImage = findViewById(R.id.llBtnDoneCropImage)

        recyclerViewCrop = findViewById(R.id.recyclerViewCrop);
        ivFreeRectangle = findViewById(R.id.ivFreeRectangle);
        tvFreeRectangle = findViewById(R.id.tvFreeRectangle);
        tvFreeOval = findViewById(R.id.tvFreeOval);
        ivFreeOval = findViewById(R.id.ivFreeOval);
    }


    /**
     * mActivity is stored before any fragment work because setMainFragmentByPreset casts it to
     * FragmentActivity. When isSelectRatio is false, the bottom bar is hidden and neither ratio
     * adapter is created.
     */
    fun setPathImage(bitmap: Bitmap, activity: Activity, isSelectRatio: Boolean = true) {
        mActivity = activity
        showLoading()
        this.bitmap = bitmap

        if (isSelectRatio) {
            initRecyclerViewCrop()
        } else {
            layoutBottomCrop?.visibility = GONE
            setMainFragmentByPreset(CropPreset.RECT)
        }
    }

    /**
     * Throws if called before setPathImage has installed a fragment.
     */
    fun setRect(rect: Rect) {
        mCurrentFragment!!.cropView?.setCropRect(rect)
    }

    /**
     * If context is not an AppCompatActivity, the ClassCastException is caught and printed, and
     * the overlay is not shown. runOnUiThread lets this be called from any thread.
     */
    private fun showLoading() {
        try {
            (context as AppCompatActivity).runOnUiThread {
                CropViewUtils().fadeInView(layoutLoadingCenterCrop as View)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        try {
            (context as AppCompatActivity).runOnUiThread {
                CropViewUtils().fadeOutView(layoutLoadingCenterCrop as View) {
                    onLoadingHide()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the rectangle adapter is attached here, and it also installs the RECT fragment. The
     * oval adapter waits until showHideRectangleOval attaches it.
     */
    private fun initRecyclerViewCrop() {
        loadAndInitAdapterRectangle()
        loadAndInitAdapterCropOval()
    }

    private fun setOnClick() {
        // Swallow clicks so they don't fall through to views underneath
        drawer_layout?.setOnClickListener { }
        btnFreeRectangle?.setOnClickListener(this)
        btnFreeOval?.setOnClickListener(this)
        btnCropRect?.setOnClickListener(this)
        btnCropEclipse?.setOnClickListener(this)
        imgBackCropImage?.setOnClickListener(this)
        llBtnDoneCropImage?.setOnClickListener(this)
    }

    private fun loadAndInitAdapterRectangle() {
        mListCropItemsRectangle = CropListItemFactory(RectangleUtils()).listCropItem

        mCropRectangleAdapter = CropRectangleAdapter(context)
        recyclerViewCrop?.adapter = mCropRectangleAdapter
        recyclerViewCrop?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mCropRectangleAdapter!!.setItems(mListCropItemsRectangle)
        // A ratio tap marks the single selected row, returns the free-rectangle icon and label to
        // white normal text and fixes the crop to the item's ratio.
        mCropRectangleAdapter!!.setListener(object : OnRecyclerObjectClickListener<CropItem> {
            override fun onItemClicked(item: CropItem, position: Int) {
                notifyItemCropRectangleAdapter(item, position)
                ivFreeRectangle?.setColorFilter(Color.parseColor("#FFFFFF"));
                changeTextNormalRectangle();
                changeRatioCrop(item);
                tvFreeRectangle?.setTextColor(Color.parseColor("#FFFFFF"))
            }
        })

        // setPathImage installs the first fragment here when ratio selection is on.
        setMainFragmentByPreset(CropPreset.RECT)
    }

    private fun changeTextNormalRectangle() {
        tvFreeRectangle?.setTextAppearance(context, R.style.Segoe_Regular);
        // The typeface is taken from tvFreeOval, not from tvFreeRectangle itself.
        tvFreeRectangle?.setTypeface(tvFreeOval?.getTypeface(), Typeface.NORMAL);
    }

    private fun loadAndInitAdapterCropOval() {
        mListCropItemsOval = CropListItemFactory(OvalUtils()).listCropItem

        mCropOvalAdapter = CropOvalAdapter(context)

        mCropOvalAdapter!!.setListener(object : OnRecyclerObjectClickListener<CropItem> {
            override fun onItemClicked(item: CropItem, position: Int) {
                notifyItemCropOvalAdapter(item, position)
                ivFreeOval?.setColorFilter(Color.parseColor("#FFFFFF"));
                changeTextNormalOval();
                changeRatioCrop(item);
            }
        })

        mCropOvalAdapter!!.setItems(mListCropItemsOval)
    }

    private fun changeTextOvalSelected() {
        tvFreeOval?.setTextAppearance(context, R.style.Segoe_Regular);
        tvFreeOval?.setTypeface(tvFreeOval?.getTypeface(), Typeface.BOLD);
        tvFreeOval?.setTextColor(resources.getColor(R.color.text_color));
    }

    private fun changeTextNormalOval() {
        tvFreeOval?.setTextAppearance(context, R.style.Segoe_Regular);
        tvFreeOval?.setTypeface(tvFreeOval?.getTypeface(), Typeface.NORMAL);
        tvFreeOval?.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Keeps a single selection: all flags are cleared, then the tapped item is set. position is
     * not used, and notifyDataSetChanged rebinds every row.
     */
    private fun notifyItemCropOvalAdapter(item: CropItem, position: Int) {
        for (item1 in mCropOvalAdapter!!.items) {
            item1.isSelected = false
        }
        item.isSelected = true
        mCropOvalAdapter!!.notifyDataSetChanged()
    }

    private fun notifyItemCropRectangleAdapter(item: CropItem, position: Int) {
        for (item1 in mCropRectangleAdapter!!.items) {
            item1.isSelected = false
        }
        item.isSelected = true
        mCropRectangleAdapter!!.notifyDataSetChanged()
    }

    /**
     * For example, an item whose point is (16, 9) sets aspectRatio to Pair(16, 9) with
     * fixAspectRatio true. With no fragment yet, the values are only stored in the shared options.
     */
    fun changeRatioCrop(item: CropItem) {
        val point = item.point
        mCropImageViewOptions.showProgressBar = false
        mCropImageViewOptions.fixAspectRatio = true
        mCropImageViewOptions.aspectRatio = Pair(point.x, point.y)
        mCurrentFragment?.setCropImageViewOptions(mCropImageViewOptions)
    }

    /**
     * Each call builds a new CropFragment and replaces whatever is in frameCropImage.
     * commitAllowingStateLoss still commits after the activity has saved its state. The new
     * fragment does not get the shared options here; callers that switch presets push them
     * afterwards through makeToDefault.
     */
    private fun setMainFragmentByPreset(demoPreset: CropPreset) {
        val fragmentManager = (mActivity as FragmentActivity).supportFragmentManager
        mCurrentFragment = CropFragment(this, demoPreset)
        fragmentManager
            .beginTransaction()
            .replace(R.id.frameCropImage, mCurrentFragment!!)
            .commitAllowingStateLoss()

        // Handler() binds to the calling thread's looper. The bitmap is handed over 50 ms after
        // the commit is posted, and the overlay is hidden in the same callback even when bitmap is
        // null.
        Handler().postDelayed({
            if (this.bitmap != null) mCurrentFragment!!.setImageBitmap(this.bitmap!!)
            hideLoading()
        }, 50)
    }

    /**
     * Swaps which ratio list the RecyclerView shows and which of the two "free" buttons is
     * visible.
     */
    private fun showHideRectangleOval(demoPreset: CropPreset) {
        if (CropPreset.CIRCULAR == demoPreset) {
            recyclerViewCrop?.adapter = mCropOvalAdapter
            btnFreeRectangle?.visibility = View.GONE
            btnFreeOval?.visibility = View.VISIBLE
        } else {
            recyclerViewCrop?.adapter = mCropRectangleAdapter
            btnFreeRectangle?.visibility = View.VISIBLE
            btnFreeOval?.visibility = View.GONE
        }
    }

    /**
     * Scales by densityDpi / 160. For example, at 480 dpi, 10 dp becomes 10 × 3 = 30 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Tints the active shape button white and the other grey. The context argument is not read.
     */
    fun updateColor(enabledImg: ImageView, disableImg: ImageView, context: Context) {
        enabledImg.setColorFilter(Color.parseColor("#FFFFFF"));
        disableImg.setColorFilter(Color.parseColor("#8D8D8D"));
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnCropEclipse) {
            if (isRect) {
                updateColor(btnCropEclipse!!, btnCropRect!!, context)
                isRect = false
                // The order matters: the fragment is replaced first, so freeCropOvalClick pushes
                // the unfixed options to the new fragment rather than the old one.
                setMainFragmentByPreset(CropPreset.CIRCULAR)
                showHideRectangleOval(CropPreset.CIRCULAR)
                freeCropOvalClick()
            }
        } else if (v.id == R.id.btnCropRect) {
            if (!isRect) {
                updateColor(btnCropRect!!, btnCropEclipse!!, context)
                isRect = true
                setMainFragmentByPreset(CropPreset.RECT)
                showHideRectangleOval(CropPreset.RECT)
                freeCropRectangleClick()
            }
        } else if (v.id == R.id.llBtnDoneCropImage) {
            // Done needs a fragment with a crop view. Otherwise it only shows an error toast.
            if (mCurrentFragment == null || mCurrentFragment!!.cropView == null) {
                Toast.makeText(mActivity, R.string.message_cut_img_error, Toast.LENGTH_SHORT).show()
                return
            }
            // The crop arrives in OnCropComplete through the fragment.
            mCurrentFragment!!.cropView?.getCroppedImageAsync()
        } else if (v.id == R.id.imgBackCropImage) {
            // Needs both a current fragment and a non-null crop rect. With no listener set, the
            // tap does nothing.
            if (listener != null) listener!!.onClose(mCurrentFragment!!.cropView?.cropRect!!)
        } else if (v.id == R.id.btnFreeRectangle) {
            // Resets the oval list as well, so both ratio lists end up with nothing selected.
            freeCropRectangleClick()
            freeCropOvalClick();
        } else if (v.id == R.id.btnFreeOval) {
            freeCropOvalClick()
        }
    }

    private fun freeCropOvalClick() {
        changeFreeAdapterOval()
        makeToDefault()
    }

    private fun freeCropRectangleClick() {
        changeFreeAdapterRectangle()
        makeToDefault()
    }

    /**
     * Clears every oval selection, greys the free-oval icon and makes its label bold to mark free
     * cropping as active.
     */
    private fun changeFreeAdapterOval() {
        for (item in mListCropItemsOval) item.isSelected = false
        mCropOvalAdapter!!.notifyDataSetChanged()
        ivFreeOval?.setColorFilter(Color.parseColor("#929292"));
        changeTextOvalSelected();
    }

    private fun changeTextRectangleSelected() {
        tvFreeRectangle?.setTextAppearance(context, R.style.Segoe_Regular);
        tvFreeRectangle?.setTypeface(tvFreeOval?.getTypeface(), Typeface.BOLD);
        tvFreeRectangle?.setTextColor(resources.getColor(R.color.text_color));
    }

    /**
     * Mirrors changeFreeAdapterOval for the rectangle list and its label and icon.
     */
    private fun changeFreeAdapterRectangle() {
        for (item in mListCropItemsRectangle)
            item.isSelected = false

        mCropRectangleAdapter!!.notifyDataSetChanged()
        changeTextRectangleSelected()
        ivFreeRectangle?.setColorFilter(Color.parseColor("#929292"));
    }

    /**
     * Clears only fixAspectRatio and leaves aspectRatio as it was last set. It is applied only
     * when a fragment exists.
     */
    private fun makeToDefault() {
        mCropImageViewOptions.showProgressBar = false
        mCropImageViewOptions.fixAspectRatio = false
        if (mCurrentFragment != null) mCurrentFragment!!.setCropImageViewOptions(mCropImageViewOptions)
    }

    /**
     * The new options reach the fragment only on the next changeRatioCrop or makeToDefault.
     */
    fun setCurrentOptions(options: CropImageViewOptions) {
        mCropImageViewOptions = options
    }

    private fun removeAdsAndCallbacks() {
        baseRx?.onDestroy()
    }

    fun setCropListener(callback: ICropListenner) {
        this.listener = callback
    }

    /**
     * The result replaces the stored bitmap, so a later preset switch loads the cropped image into
     * the new fragment. A null result is reported as onClose and a real bitmap as onApplyCrop.
     * Both read the current crop rect and need a fragment with a non-null rect.
     */
    override fun OnCropComplete(bitmap: Bitmap?) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            listener?.onClose(mCurrentFragment!!.cropView?.cropRect!!)
            return
        }
        listener?.onApplyCrop(bitmap, mCurrentFragment!!.cropView?.cropRect!!)
    }
}
