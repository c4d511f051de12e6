/*
 * Shows an optional fixed-size image followed by a text in a horizontal row, with both children
 * built in code rather than inflated. bindText toggles and loads the image, pads the text to
 * match, binds the text through StaticViewBinder and hides the whole row when neither child is
 * visible; bindWithMinLines sets a minimum line count first.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.snippet.commons.R

class ZImageWithTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val text: StaticTextView = StaticTextView(context)
    /**
     * Children are added image first, so the image always sits before the text.
     */
    private val image = ZRoundedImageView(context)
    private val imageStartPadding: Int = resources.getDimensionPixelOffset(R.dimen.size_3)
    private val drawablePadding: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Default image side, kept until setImageSize applies a size from the data.
     */
    private val imageSize: Int = resources.getDimensionPixelOffset(R.dimen.dimen_14)

    init {
        // Fills the width and wraps the height, and vertical centring keeps the image aligned with
        // the text.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val imageLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageLayoutParams.height = imageSize
        imageLayoutParams.width = imageSize
        image.layoutParams = imageLayoutParams
        addView(image)
        addView(text)
    }

    /**
     * An image counts only when its URL is non-empty; the text then gets imageStartPadding as
     * start padding so it clears the image.
     */
    fun bindText(textData: ZTextData, imageData: ImageData?, imageEndPadding: Int? = null, cornerRadius: Int = Int.MIN_VALUE) {
        if (!imageData?.url.isNullOrEmpty()) {
            image.visibility = VISIBLE
            text.setPadding(imageStartPadding, 0, 0, 0)
            image.cornerRadius = 0f
            setImageSize(imageData)
            ViewUtils.loadImage(image,
                imageData,
                1f)
        } else {
            image.visibility = GONE
            text.setPadding(0, 0, 0, 0)
        }
        // An explicit imageEndPadding wins over femto spacing, even when no image is shown.
        text.compoundDrawablePadding = imageEndPadding ?: drawablePadding

        // cornerRadius is passed through unchanged, as Int.MIN_VALUE when the caller gives none.
        StaticViewBinder.bindTextData(text, textData, cornerRadius)

        // Checked after binding, so it reflects the visibility that StaticViewBinder left on the
        // text.
        visibility = if (image.visibility == VISIBLE || text.visibility == VISIBLE)
            VISIBLE
        else
            GONE
    }

    /**
     * Same as [bindText], with the text kept at least [minLines] lines tall (so an empty text still
     * holds its place).
     */
    fun bindWithMinLines(textData: ZTextData, imageData: ImageData?, imageEndPadding: Int?, minLines: Int) {
        // The minimum stays set on the text view for later bindText calls too.
        text.minimumLines = minLines
        bindText(textData, imageData, imageEndPadding)
    }

    fun setImageSize(imageData: ImageData?) {
        // Applies only when both dimensions are present; otherwise the size from the previous
        // bind, or imageSize, stays.
        if (imageData?.height != null && imageData.width != null) {
            val layoutParams = image.layoutParams as? LayoutParams

            // Params of any other type are left untouched.
            layoutParams?.let { params ->
                val newHeight = imageData.height?.let { ViewUtils.dpToPx(it) } ?: imageSize
                val newWidth = imageData.width?.let { ViewUtils.dpToPx(it) } ?: imageSize

                // Update layoutParams only if the values have changed
                if (newHeight != params.height || newWidth != params.width) {
                    params.run {
                        height = newHeight
                        width = newWidth
                    }
                }
            }
        }
    }
}
