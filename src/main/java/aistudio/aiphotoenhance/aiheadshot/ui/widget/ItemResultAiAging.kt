/*
 * A framed card that shows an image, a name label and a border that marks it selected or
 * unselected. XML attributes set the starting image (shown blurred), the label and the selection.
 * Callers can later swap the image through the URL setters, change the label or the selection, and
 * register one click callback that a tap anywhere on the card triggers.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.widget

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.databinding.LayoutItemResultAiAgingBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.BlurTransformation

class ItemResultAiAging @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var selectedStatus = false

    /**
     * Inflates the layout and attaches it to this view on first access, which happens inside init
     * when the starting image is loaded.
     */
    private val binding: LayoutItemResultAiAgingBinding by lazy {
        LayoutItemResultAiAgingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Kept in a field so the listener set in init runs whatever action was last passed to onClick.
     * While it is null, clicks do nothing.
     */
    private var clickAction: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ItemResultAiAging, defStyleAttr, 0
        )
        // Falls back to the placeholder drawable when the image attribute is not given.
        val image =
            typedArray.getResourceId(R.styleable.ItemResultAiAging_image, R.drawable.ic_no_image_pick_image)
        Glide.with(this)
            .load(image)
            .transform(BlurTransformation(20))
            .into(binding.imgItemCartoonAI)
        val nameImage = typedArray.getString(R.styleable.ItemResultAiAging_nameImage)
        binding.tvName.text = nameImage

        // Defaults to unselected, and setDisplay has to run after this so the border matches the
        // state.
        selectedStatus = typedArray.getBoolean(R.styleable.ItemResultAiAging_isSelected, false)
        setDisplay()
        setOnClickListener {
            clickAction?.invoke()
        }
        // Comes after every attribute read, because the array cannot be used once it is recycled.
        typedArray.recycle()
    }

    fun onClick(action: (() -> Unit)?) {
        clickAction = action
    }

    fun setNameImage(newName: String) {
        binding.tvName.text = newName
    }

    /**
     * Shows the placeholder while loading, then the image blurred with radius 20, the same blur
     * used for the XML image.
     */
    fun setImageByUrlBlur(url: String) {
        Glide.with(this)
            .load(url)
            .load(url)
            .placeholder(R.drawable.ic_no_image_pick_image)
            .transform(BlurTransformation(20))
            .into(binding.imgItemCartoonAI)
    }

    fun setImageByUrl(url: String) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_no_image_pick_image)
            .into(binding.imgItemCartoonAI)
    }


    fun setSelectedValue(isSelected: Boolean) {
        this.selectedStatus = isSelected
        setDisplay()
    }

    /**
     * A selected card gets bg_border_gradient_3 and an unselected one gets bg_border_gradient_2.
     * The drawable is set on the binding's root.
     */
    private fun setDisplay() {
        if (this.selectedStatus) {
            binding.root.background =
                ContextCompat.getDrawable(context, R.drawable.bg_border_gradient_3)
        } else {
            binding.root.background =
                ContextCompat.getDrawable(context, R.drawable.bg_border_gradient_2)
        }
    }

}
