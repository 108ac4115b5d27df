/*
 * Screen state lives in two indices: selectedPosition, the age whose picture is shown, and
 * pendingPosition, the age awaiting a server reply. Every picture change goes through
 * viewModel.urlImage, whose observer loads the picture, points the saver at it and recomputes the
 * watermark. The view model's reply LiveData and status-code LiveData each settle the pending age,
 * the first as success and the second as failure. onResume rereads premium from preferences, so a
 * purchase made on the paywall hides the watermark when the user comes back.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.ai_aging

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.adapter.AiAgingResultAdapter
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityAiAgingResultBinding
import aistudio.aiphotoenhance.aiheadshot.model.AiAging
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading
import aistudio.aiphotoenhance.aiheadshot.ui.view.Processing
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewAIToolSave
import aistudio.aiphotoenhance.aiheadshot.utils.Constants

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

/**
 * AI aging result: the cropped face, and below it the ages of Constants.AI_AGING (item 0 is the
 * original, the others show the face blurred until processed). Tapping an age processes the face
 * for it once; the result replaces the picture and the item's thumbnail. Free users see a
 * watermark whose close buttons open the paywall. Save writes the picture shown to the gallery
 * and opens SavedActivity.
 */
class AiAgingResultActivity : BaseActivity() {
    private val binding by lazy { ActivityAiAgingResultBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(AiAgingViewModel::class.java) }
    /**
     * One progress dialog is reused for every request, so a tap while busy can show it again.
     */
    private val processing = Processing()
    private val loading by lazy { Loading(this) }
    private lateinit var viewAIToolSave: ViewAIToolSave
    private lateinit var adapter: AiAgingResultAdapter
    private val items = ArrayList<AiAging>()
    private var imageOrigin = ""
    private var imageWidth = 0
    private var imageHeight = 0
    private var selectedPosition = 0
    /** The item being processed, or -1. */
    private var pendingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without the original image there is nothing to age, so the screen closes before any view
        // or observer is set up.
        imageOrigin = intent.getStringExtra("image_view_origin") ?: run {
            finish()
            return
        }
        imageWidth = intent.getIntExtra("image_width", 0)
        imageHeight = intent.getIntExtra("image_height", 0)
        viewAIToolSave = ViewAIToolSave(this)

        // Each age gets its own item that starts from the same original; its urlResult stays empty
        // until that age is processed, which is what onSelectAge tests.
        Constants.AI_AGING.mapTo(items) { AiAging(it.name, it.age).apply { urlOrigin = imageOrigin } }
        adapter = AiAgingResultAdapter(this, items) { item, position -> onSelectAge(item, position) }
        binding.rvResult.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvResult.adapter = adapter

        binding.imgView.setImageResource(R.drawable.ic_maskk)
        viewModel.urlImage.observe(this) { url ->
            if (url.isNullOrEmpty()) return@observe
            Glide.with(this).load(url).placeholder(R.drawable.ic_no_image_pick_image).into(binding.imageView)
            viewAIToolSave.setImageUri(url)
            updateWatermark()
        }
        // This is set after the observer is attached, so the original shows first, with item 0
        // selected and so no watermark.
        viewModel.urlImage.value = imageOrigin
        // Only the first returned image is used; replies without images are ignored.
        viewModel.mImagesResponse.observe(this) { response ->
            val url = response?.images?.firstOrNull()?.url ?: return@observe
            onResult(url)
        }
        // Null and zero mean no error, and codes arriving with no age pending are ignored; code 98
        // gets the server-busy message, any other code the generic failure. Clearing
        // pendingPosition lets the next tap start a new request.
        viewModel.statusCode.observe(this) { code ->
            if (code == null || code == 0 || pendingPosition < 0) return@observe
            pendingPosition = -1
            processing.dismiss()
            Constants.showToast(this, getString(if (code == 98) R.string.server_busy_try_again_10s else R.string.process_image_failed))
        }
        viewModel.isRemoveWatermark.observe(this) { updateWatermark() }

        binding.imgBack.setOnClickListener { finish() }
        binding.btnChangePhoto.setOnClickListener { finish() }
        binding.imgCloseWaterMark.setOnClickListener { goPremium("result") }
        binding.imgCloseWaterMarkLayout.setOnClickListener { goPremium("result") }
        binding.btnSave.setOnClickListener { onSave() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isRemoveWatermark.value = SharePreferenceRepositoryImpl.getSharedPreferences().premium != null
    }

    private fun onSelectAge(item: AiAging, position: Int) {
        if (pendingPosition >= 0) {
            // One age at a time: the running request is shown again.
            processing.show(supportFragmentManager, AiAgingResultActivity::class.java.name, imageOrigin, "ai_aging")
            return
        }
        // Item 0 is the original and processed ages already have a result, so both just switch the
        // picture without a request; for example, tapping age 3 a second time reuses its
        // urlResult.
        if (position == 0 || !item.urlResult.isNullOrEmpty()) {
            select(position)
            viewModel.urlImage.value = if (position == 0) imageOrigin else item.urlResult
            return
        }
        // With no enhance server known there is nothing to send to, so the user is asked to check
        // the connection.
        if (AiphotoService.ENHANCE_URLS.isEmpty()) {
            Constants.showToast(this, getString(R.string.check_internet))
            return
        }
        // This is set before the request so the reply observers know which age the reply belongs
        // to.
        pendingPosition = position
        processing.show(supportFragmentManager, AiAgingResultActivity::class.java.name, imageOrigin, "ai_aging")
        viewModel.onProcessPhoto(listOf(PhotoLibrary(imageOrigin)), "ai_aging", item.age)
    }

    private fun onResult(url: String) {
        if (pendingPosition < 0) return
        // The age is selected before pendingPosition is cleared, because the index is still needed
        // here; once selectedPosition is non-zero, the urlImage change below shows the watermark
        // to free users.
        select(pendingPosition)
        pendingPosition = -1
        adapter.updateItemUrlResult(url)
        viewModel.urlImage.value = url
        processing.dismiss()
    }

    private fun select(position: Int) {
        selectedPosition = position
        adapter.updatePosition(position)
    }

    /** The watermark is on aged results only, for users without premium. */
    private fun updateWatermark() {
        // Example: a free user on item 2 gets VISIBLE; the same user on item 0, or a premium user
        // on any item, gets GONE.
        val show = viewModel.isRemoveWatermark.value != true && selectedPosition != 0
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.imgView.visibility = visibility
        binding.imgCloseWaterMark.visibility = visibility
        binding.imgCloseWaterMarkLayout.visibility = visibility
    }

    private fun onSave() {
        // The save runs on a worker thread behind the loading dialog. Constants.SAVE_URI is read
        // on that thread right after save returns, and a null value means no Saved screen opens.
        loading.show()
        Thread {
            viewAIToolSave.save(null, null)
            val saved = Constants.SAVE_URI
            runOnUiThread {
                loading.dismiss()
                // The screen may have closed during the save, so nothing is started in that case.
                if (saved == null || isFinishing) return@runOnUiThread
                startActivity(Intent(this, SavedActivity::class.java).apply {
                    putExtra("image_before", imageOrigin)
                    putExtra("image_after", "file://$saved")
                    putExtra("image_width", imageWidth)
                    putExtra("image_height", imageHeight)
                })
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing)
            }
        }.start()
    }
}
