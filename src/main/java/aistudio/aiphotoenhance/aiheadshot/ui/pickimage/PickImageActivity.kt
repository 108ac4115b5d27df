/*
 * Shows the device's photos grouped by folder and sends the one the user picks to
 * CropImageActivity. onCreate binds the views and asks for media permissions, and the PermissionX
 * callback runs initView whether or not every permission was granted. initView restores the last
 * opened folder from Hawk, starts MediaLoader and wires the two adapters. mListAllFolder and
 * mListImage are shared by reference with FolderAdapter and ImageAdapter, so each change to them
 * is followed by notifyDataSetChanged. The tile at position 0 of the image grid opens
 * CameraActivity through activityResultLaunch, and that result is resized by onSelectOnePhoto
 * before it also goes to cropping.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.cropimage.PopupCrop
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary
import aistudio.aiphotoenhance.aiheadshot.ui.camera.CameraActivity
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.adapter.FolderAdapter
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.adapter.ImageAdapter
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel.ImageFolderModel
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel.ImageModel
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.MediaLoader
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean.PhotoResult
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.callback.OnPhotoLoaderCallBack
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface.OnItemClickImage
import aistudio.aiphotoenhance.aiheadshot.ui.premium.PremiumActivity
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp
import aistudio.aiphotoenhance.aiheadshot.utils.Constants

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.io.FileOutputStream

class PickImageActivity : AppCompatActivity() {

    var imgBtnBackPickImage: ImageView? = null
    var rvButtonChooseFolder: RelativeLayout? = null
    var imgAllFolderDown: ImageView? = null
    var rvListPickImage: RecyclerView? = null
    var txtAllImage: TextView? = null
    var mgImageRcvListFolder: RecyclerView? = null
    var layoutImageListFolderImageVertical: RelativeLayout? = null
    var btnPremium: TextViewApp? = null

    private var mImageAdapter: ImageAdapter? = null
    private var mFolderAdapter: FolderAdapter? = null

    /**
     * Backing list of ImageAdapter. Every path that fills it puts a camera tile with an empty
     * pathImage at index 0, followed by the selected folder's photos.
     */
    private var mListImage: ArrayList<ImageModel> = arrayListOf()
    /**
     * Backing list of FolderAdapter. After a load, index 0 is the all-images entry holding the
     * items of every other folder, so a size above 1 means at least one real folder exists.
     */
    private var mListAllFolder: ArrayList<ImageFolderModel> = arrayListOf()
    /**
     * Folder selections stored under the Hawk key LIST_IMAGE. Each folder change appends one
     * entry, and loadDataFolder reads back only the last one.
     */
    var mListCache: ArrayList<CacheImageFolder> = arrayListOf()
    var mListImageOfFolder: ArrayList<ImageModel> = arrayListOf()
    /**
     * True while the folder panel is shown; the folder button uses it as an open/close toggle.
     */
    var mIsStartAnimation = false
    /**
     * Index in mListAllFolder of the folder on screen. It starts at -1, so the first pick always
     * rebuilds the grid, even for index 0.
     */
    var mPosFolder = -1
    var mNameFolderSelect = ""
    var mImageUri: Uri? = null
    var mListPathImage: ArrayList<String> = arrayListOf()
    private var popupCrop: PopupCrop? = null
    var image: ImageModel? = null
    private var mIntentFromSelectImage: String? = null

    lateinit var activityResultLaunch: ActivityResultLauncher<Intent>

    init {
        activityResultLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // Handle the result here
            if (result.resultCode == LibraryActivity.RESULT_CODE_TAKE_PHOTO && result.data != null) {
                val data = result.data
                val mImageUri = data!!.getStringExtra("image_uri")

                val photo = PhotoLibrary(mImageUri)
                photo.path = mImageUri!!.replace("file://", "")
                // This call may swap the path for a smaller cache copy and fills in width and
                // height, which are then passed to CropImageActivity. If decoding fails it returns
                // early and the sizes keep their previous values.
                onSelectOnePhoto(photo)
                image = ImageModel(0, 0, "", mImageUri, 0, 0)
                val intent = Intent(this@PickImageActivity, CropImageActivity::class.java)
                intent.putExtra("image_uri", photo.path)
                intent.putExtra("image_width", photo.width)
                intent.putExtra("image_height", photo.height)

                startActivity(intent)
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_nothing
                )
            }
        }
    }



    companion object {
        const val KEY_GET_IMAGE = "KEY_GET_IMAGE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_pick_image)
        // Hawk has to be initialised here, before loadDataFolder reads LIST_IMAGE.
        Hawk.init(this).build()
        // Views first: with the permissions already given, the request answers at once (initView).
        finByviewId()
        requestMultiplePermissionWithListener()
        popupCrop = PopupCrop(this)

    }

    /**
     * Runs from the permission callback. The adapters are created after loadDataFolder starts the
     * loader. If the loader answers first, the null-safe notify calls do nothing, and the adapters
     * still show the shared lists once they are attached.
     */
    private fun initView() {
        Log.d("LOC_DP","mIntentFromSelectImage = $mIntentFromSelectImage ")
        loadDataFolder()
        initViewImageAdapter()
        initViewListFolder()
        setOnClickListener()
    }

    private fun finByviewId()  {
        imgBtnBackPickImage = findViewById(R.id.imgBtnBackPickImage)
        rvButtonChooseFolder = findViewById(R.id.rvButtonChooseFolder)
        imgAllFolderDown = findViewById(R.id.imgAllFolderDown)
        rvListPickImage = findViewById(R.id.rvListPickImage)
        txtAllImage = findViewById(R.id.txtAllImage)
        mgImageRcvListFolder = findViewById(R.id.mgImageRcvListFolder)
        layoutImageListFolderImageVertical = findViewById(R.id.layoutImageListFolderImageVertical)
        btnPremium = findViewById(R.id.btnPremium)

    }

    private fun setOnClickListener() {
        imgBtnBackPickImage?.setOnClickListener { finish() }
        // The panel only opens when a real folder exists besides the all-images entry. The arrow
        // turns to 180 while the panel is open, and goneListFolderVertical resets it.
        rvButtonChooseFolder?.setOnClickListener {
                if (mListAllFolder.size > 1) {
                    if (!mIsStartAnimation) {
                        visibleListFolderVertical()
                        imgAllFolderDown?.rotation = 180f
                    } else {
                        goneListFolderVertical()
                    }
                }
        }
        btnPremium?.setOnClickListener {
            goPremium("library")
        }
    }

    /**
     * from is added as an extra only when it is non-null.
     */
    fun goPremium(from: String?) {
        val intent = Intent(this, PremiumActivity::class.java)
        if (from != null) {
            intent.putExtra("from", from)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_nothing)
    }

    private fun initViewListFolder() {
        // Picking a folder always closes the panel. Only when the index differs from the current
        // one does it rebuild mListImage in place: the camera tile first, then one entry per photo
        // with the id position_name, for example 2_Camera for folder 2 named Camera.
        mFolderAdapter = FolderAdapter(mListAllFolder) { position ->
            goneListFolderVertical()
            if (mPosFolder != position) {
                mPosFolder = position
                mListImage.clear()
                mListImage.add(ImageModel(0, position, "", "", 0, 0))
                mListImageOfFolder.clear()
                rvListPickImage?.smoothScrollToPosition(0)
                // With a null name the title is cleared, but mNameFolderSelect keeps the previous
                // folder's name.
                if (mListAllFolder[position].name != null) {
                    txtAllImage?.text = mListAllFolder[position].name.toString()
                    mNameFolderSelect = mListAllFolder[position].name.toString()
                } else {
                    txtAllImage?.text = ""
                }
                // The range 0..size-1 is empty for a folder with no items, so only the camera tile
                // remains.
                for (index in 0 .. mListAllFolder[position].items.size -1 ) {
                    val idImage = "${position}_${mListAllFolder[position].name}"
                    val pathImage = mListAllFolder[position].items[index].path
                    mListImage.add(ImageModel(0, position, idImage, pathImage, 0, 0))
                }
                // Appends the selection and writes the whole list to Hawk, so reopening the screen
                // restores the last folder picked. The stored list grows by one entry per change.
                mListCache.add(CacheImageFolder(mListAllFolder[position].name, position, mListImage))
                Hawk.put("LIST_IMAGE", mListCache);
                mImageAdapter?.notifyDataSetChanged()
                mFolderAdapter?.notifyDataSetChanged()
            }
        }
        mgImageRcvListFolder?.adapter = mFolderAdapter
    }


    private fun initViewImageAdapter() {
        mImageAdapter = ImageAdapter(mListImage)
        // An item other than the first one with a non-empty path opens cropping for that item.
        // Position 0 or an empty path launches CameraActivity through activityResultLaunch, so its
        // result returns to the handler in init.
        mImageAdapter?.onItemClick = object : OnItemClickImage {
            override fun OnItemClick(position: Int, item: ImageModel) {
                if (position != 0 && item.pathImage != "" ) {
                    doneCollage(item.pathImage!!, mListImage, position)
                } else {
                    Log.d("LOC_DP_CLICK","thế có Vào không??")
                    activityResultLaunch?.launch(
                        Intent(this@PickImageActivity, CameraActivity::class.java))
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_nothing
                    )
                }
            }

        }
        rvListPickImage?.adapter = mImageAdapter
    }



    /**
     * Fills the grid from the all-images entry at index 0. It needs mListAllFolder to be
     * non-empty, and onResult ensures this by inserting that entry before calling it.
     */
    private fun loadDataImage() {
        mListImage.clear()
        // The camera tile: a blank item at position 0 (ImageAdapter, OnItemClick).
        mListImage.add(ImageModel(0, 0, "", "", 0, 0))
        for (index in 0..mListAllFolder[0].items.size - 1) {
            mListImage.add(ImageModel(0, 0, "0_" + mListAllFolder[0].name, mListAllFolder[0].items[index].path, 0, 0))
        }
        mImageAdapter?.notifyDataSetChanged()
    }

    private fun loadDataFolder() {
        // Hawk returns the empty default when nothing is stored. A stored list restores the last
        // selection's title and images before the media query answers, and because mListImage is
        // then non-empty, onResult leaves it alone.
        val list = Hawk.get("LIST_IMAGE", arrayListOf<CacheImageFolder>())
        mListCache = list
        if (list != null && list.isNotEmpty()) {
            mListImage.clear()
            txtAllImage?.setText(mListCache[mListCache.size - 1].mNameFolder)
            mListImage.addAll(mListCache[mListCache.size - 1].mListImageCache)
        }
        // Each result rebuilds mListAllFolder from scratch.
        MediaLoader.getLoader().loadPhotos(this, object : OnPhotoLoaderCallBack {
            override fun onResult(result: PhotoResult?) {
                mListAllFolder.clear()
                if (result != null) {
                    for (item in result.folders) {
                        val imageModel = ImageFolderModel()
                        // Drops every item whose path contains .gif anywhere in it, and folders
                        // left with no items are not added.
                        val listImage = item.items.filter {
                            !it.path!!.contains(".gif")
                        }

                        if (listImage.isNotEmpty()) {
                            for (index in listImage.indices) {
                                imageModel.items.add(listImage[index])
                            }
                            imageModel.cover = item.cover
                            imageModel.name = item.name
                            mListAllFolder.add(imageModel)
                        }

                    }
                    // The all-images entry has no cover and gathers the items of every kept folder
                    // in folder order. Inserting it at 0 makes position 0 of the folder list and
                    // loadDataImage refer to it.
                    val hashMap = ImageFolderModel()
                    hashMap.name = getString(R.string.txt_all_image)
                    for (folder in mListAllFolder) {
                        hashMap.items.addAll(folder.items)
                    }
                    mListAllFolder.add(0, hashMap)
                    mFolderAdapter?.notifyDataSetChanged()
                    // The grid is filled with all images only when the cache did not restore a
                    // selection.
                    if (mListImage.isEmpty()) {
                        loadDataImage()
                    }
                }
            }

        })
    }

    private fun goneListFolderVertical() {
        mIsStartAnimation = false
        imgAllFolderDown?.setRotation(0f)
        layoutImageListFolderImageVertical?.visibility = View.GONE
    }

    private fun visibleListFolderVertical() {
        mIsStartAnimation = true
        layoutImageListFolderImageVertical?.visibility = View.VISIBLE
    }

    private fun doneCollage(pathImage: String, mListImage: ArrayList<ImageModel>, pos: Int) {
        image = mListImage[pos]
        startCartoonActivity(image!!)
    }

    /**
     * Back first closes the folder panel if it is open; otherwise it finishes the activity.
     */
    override fun onBackPressed() {
        if (layoutImageListFolderImageVertical?.isVisible == true) {
            goneListFolderVertical()
        } else
        finish()
    }


    /**
     * Files at or above the size limit are replaced by a JPEG copy in the cache directory, decoded
     * at a larger inSampleSize so the crop screen gets a smaller image. The limit is 5,000,000
     * bytes above API 27 and 2,000,000 bytes otherwise.
     */
    private fun onSelectOnePhoto(photo: PhotoLibrary?) {
        if (photo != null && photo.path != null) {
            val file = File(photo.path!!)
            val upperLimitFileSize = if (Build.VERSION.SDK_INT > 27) 5000000 else 2000000
            if (file.length() >= upperLimitFileSize) {
                val cw = ContextWrapper(this)
                val directory = cw.cacheDir
                // The copy's name is built from category and name. A photo with the same pair
                // reuses an existing copy, and only its bounds are read, without decoding any
                // pixels.
                val file1 = File(directory, "${photo.category}_Temp_${photo.name}")
                if (file1.exists()) {
                    photo.path = file1.absolutePath
                    photo.uri = "file://${file1.absolutePath}"
                    val boundsOptions = BitmapFactory.Options()
                    boundsOptions.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file1.absolutePath, boundsOptions)
                    photo.width = boundsOptions.outWidth
                    photo.height = boundsOptions.outHeight
                } else {
                    val options = BitmapFactory.Options()
                    // inSampleSize divides each dimension. For example, an 8,000,000-byte file
                    // gets 4, so a 4000x3000 image decodes to about 1000x750.
                    options.inSampleSize = 2
                    if (file.length() > 10000000) {
                        options.inSampleSize = 5
                    } else if (file.length() > 7000000) {
                        options.inSampleSize = 4
                    } else if (file.length() > 5000000) {
                        options.inSampleSize = 3
                    }
                    // A null decode ends the method, leaving the path and sizes unchanged.
                    val imageFile = BitmapFactory.decodeFile(photo.path, options) ?: return
                    photo.height = imageFile.height
                    photo.width = imageFile.width
                    try {
                        val fos = FileOutputStream(file1)
                        // Width and height are already set from the decoded bitmap. If compressing
                        // fails or throws, the path still points at the original file.
                        val result = imageFile.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()
                        if (result) {
                            photo.path = file1.absolutePath
                            photo.uri = "file://${file1.absolutePath}"
                        } else {
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Smaller files keep their own path; the full-size decode here only serves to read
                // width and height.
                val options = BitmapFactory.Options()
                options.inSampleSize = 1
                val imageFile = BitmapFactory.decodeFile(photo.path, options) ?: return
                val imageW = imageFile.width
                val imageH = imageFile.height
                photo.width = imageW
                photo.height = imageH
            }
        } else {
            // Reached when the photo or its path is null.
            Constants.showToast(this, getString(R.string.server_busy_try_again_10s))
        }
    }

    /**
     * Passes the item's pathImage and its width and height fields to the crop screen.
     */
    private fun startCartoonActivity(photo: ImageModel) {
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("image_uri", photo.pathImage)
        intent.putExtra("image_width", photo.width)
        intent.putExtra("image_height", photo.height)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_nothing
        )
    }
    /**
     * The saved rationale flag is written only while it is false, so once it becomes true it stays
     * true. initView then runs when the gallery permission is held and Constants.PHOTOS_CATEGORY
     * is null.
     */
    private fun requestPermissionGallery() {
        var shouldShowRequestPermissionRationale = false
        shouldShowRequestPermissionRationale = if (Build.VERSION.SDK_INT < 33) {
            shouldShowRequestPermissionRationale(
                Constants.arrayGallery[0]
            ) && shouldShowRequestPermissionRationale(Constants.arrayGallery[1])
        } else {
            shouldShowRequestPermissionRationale(
                Constants.arrayGallery[0]
            )
        }
        if (!SharePreferenceRepositoryImpl.getSharedPreferences()
                .isShouldShowRequestPermissionGalleryRationale
        ) {
            SharePreferenceRepositoryImpl.getSharedPreferences()
                .saveShouldShowRequestPermissionGalleryRationale(shouldShowRequestPermissionRationale)
        }
        if (Constants.checkGalleryPermission(this)) {
            if (Constants.PHOTOS_CATEGORY == null)
                initView()
        }
    }

    /**
     * API 33 and above ask for the per-media read permissions, and older versions ask for external
     * storage. Both outcomes run initView, so the screen is built even when some permissions are
     * denied; the granted and denied lists are only logged.
     */
    private fun requestMultiplePermissionWithListener() {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        initView()
                    } else {
                        initView()
                        Log.e("TAG", " grantedList " + grantedList)
                        Log.e("TAG", " deniedList " + deniedList)
                    }
                }
        } else {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        initView()
                    } else {
                        initView()
                        Log.e("TAG", " grantedList " + grantedList)
                        Log.e("TAG", " deniedList " + deniedList)
                    }
                }
        }
    }

    /**
     * A RESULT_OK result for request code 3001 asks for the permissions again, which runs initView
     * once more and rebuilds the lists and adapters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 3001) {
            requestMultiplePermissionWithListener()
        }
    }
}
