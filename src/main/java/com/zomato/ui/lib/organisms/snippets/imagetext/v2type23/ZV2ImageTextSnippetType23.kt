package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * V2 image-text type-23 snippet: an image and a button. An image whose data says should_expand
 * toggles between its default look (cropped to its aspect ratio) and its expanded look (the whole
 * image at the view's width) on a tap; any other tap on the image, or on the card, goes to
 * [interaction] as a click, and a tap on the button as a button click (SnippetClickListener).
 */
class ZV2ImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType23> {

    var data: V2ImageTextSnippetDataType23? = null
        private set

    private val image: ZRoundedImageView
    private val button: ZButton

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_23, this)
        image = findViewById(R.id.image)
        button = findViewById(R.id.button)

        setOnClickListener(SnippetClickListener(this, 3))
        image.setOnClickListener(SnippetClickListener(this, 1))
        button.setOnClickListener(SnippetClickListener(this, 0))
    }

    /** A null item is ignored: the views keep the previous bind. */
    override fun setData(data: V2ImageTextSnippetDataType23?) {
        data ?: return
        this.data = data
        if (data.imageData?.isExpanded == true) {
            bindExpandedImage(animate = false)
        } else {
            bindDefaultImage(animate = false)
        }
        button.setButtonData(data.button)
    }

    /** The image cropped to its data's aspect ratio (square when it has none). */
    fun bindDefaultImage(animate: Boolean) {
        if (animate) TransitionManager.beginDelayedTransition(this)
        image.adjustViewBounds = false
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = image.layoutParams.apply { height = imageHeightForWidth() }
        ViewUtils2.setImageData(image, data?.imageData, data?.imageData?.aspectRatio ?: 1f)
    }

    /** The whole image at the view's width, its height following the picture. */
    fun bindExpandedImage(animate: Boolean) {
        if (animate) TransitionManager.beginDelayedTransition(this)
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.layoutParams = image.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        ViewUtils2.setImageData(image, data?.imageData)
    }

    /**
     * The default image height: the laid-out width over the aspect ratio (width over height), or
     * wrap content before the first layout.
     */
    private fun imageHeightForWidth(): Int {
        val width = image.width.takeIf { it > 0 } ?: return ViewGroup.LayoutParams.WRAP_CONTENT
        val ratio = data?.imageData?.aspectRatio?.takeIf { it > 0f } ?: 1f
        return (width / ratio).toInt()
    }
}
