/*
 * Shows a card with an image, a title, a subtitle and an optional tag, and sends taps to an
 * optional listener. The init block inflates the layout, finds the child views, styles the tag
 * once and sets the click handler. setData then fills the views from each bound item and stores it
 * in currentData. The click handler reads currentData when the tap happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageTextSnippetType25 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: ImageTextInteraction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType25> {

    val image: ZRoundedImageView
    val tagText: ZTextView
    val subtitle: ZTextView
    val tagLayout: LinearLayout
    val textContainer: LinearLayout
    val title: ZTextView
    /**
     * Holds the last value passed to setData, null included. The click handler reads it, so taps
     * report whatever was bound most recently.
     */
    var currentData: ImageTextSnippetDataType25? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_25, this)
        image = findViewById(R.id.image)
        tagText = findViewById(R.id.image_tag_text)
        subtitle = findViewById(R.id.subtitle)
        tagLayout = findViewById(R.id.tag_layout)
        textContainer = findViewById(R.id.text_container)
        title = findViewById(R.id.title)

        val dimen = ViewUtils.getDimenFloat(R.dimen.sushi_spacing_micro, context)
        val topLeftRadius = 0f
        val topRightRadius = 0f
        val bottomLeftRadius = dimen
        val bottomRightRadius = dimen
        val bottomRightRadius1 = dimen
        val bottomLeftRadius1 = dimen
        val bottomLeftRadius2 = 0f
        val bottomLeftRadius3 = 0f
        // The tag background is set only here, at construction, so setData changes just the tag's
        // text and visibility.
        ViewUtils.setRoundedBackground(
            tagText,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(
                topLeftRadius,
                topRightRadius,
                bottomLeftRadius,
                bottomRightRadius,
                bottomRightRadius1,
                bottomLeftRadius1,
                bottomLeftRadius2,
                bottomLeftRadius3
            ),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            ViewUtils.getDimenFloat(R.dimen.sushi_spacing_femto, context), null, null
        )
        // Moves the tag layout left by mini spacing, in pixels. Translation does not change
        // measured bounds, so the tag is only drawn offset.
        tagLayout.translationX = -(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)).toFloat()
        // currentData is read when the tap happens, not when the listener is set. With no
        // interaction, taps do nothing.
        setOnClickListener { interaction?.onImageTextType25Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType25?) {
        this.currentData = data
        // Null data clears currentData but leaves the views showing the previous item's content.
        if (data == null) return

        ViewUtils.loadImage(
            image, data.imageData, null
        )
        // Reset on every bind, so the image is always square.
        image.aspectRatio = 1f

        ViewUtils.setZTextData(
            title, ZTextData.create(
                24, data.titleData, colorToken = R.attr.color_text_default
            )
        )

        ViewUtils.setZTextData(
            subtitle, ZTextData.create(
                22, data.subtitleData, defaultColor = R.color.sushi_grey_500
            )
        )

        // Visibility is set in both branches, so a reused view never keeps the last item's tag
        // state.
        if (data.tagData == null) {
            tagLayout.visibility = View.GONE
        } else {
            tagLayout.visibility = View.VISIBLE
            ViewUtils.setZTextData(
                tagText, ZTextData.create(23, data.tagData?.tagText, defaultColor = R.color.sushi_white)
            )
        }

        // Color comes from data.bgColor, resolved with the root view's context.
        // blur_view_background is used when that chain yields null. All eight radius values are
        // equal, so every corner gets the same rounding.
        ViewUtils.setRoundedBackground(
            textContainer, rootView?.context?.let {
                ViewUtils.resolveColor(it, data.bgColor)
            } ?: ContextCompat.getColor(context, R.color.blur_view_background),
            resources.getDimension(R.dimen.corner_radius_base).let {
                floatArrayOf(it, it, it, it, it, it, it, it)
            },
            0, 0f, null, null
        )
    }

    companion object

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface ImageTextInteraction {
        fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    }
}
