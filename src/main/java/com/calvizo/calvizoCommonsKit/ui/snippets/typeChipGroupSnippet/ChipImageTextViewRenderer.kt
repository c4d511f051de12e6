/*
 * Turns each ChipSnippetData item into a ChipImageTextView row inside a RecyclerView renderer, and
 * passes the optional listener to every view it creates. Before the base bind runs, bind fixes the
 * pixel size of the prefix and suffix images. It does this by writing a SimpleImageDimension
 * straight onto each ImageData, so the item itself is changed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ChipImageTextViewRenderer(
    private val interactionListener: ChipImageTextView.ChipImageTextViewListener? = null,
) : SnippetRenderer<ChipSnippetData>(ChipSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChipSnippetData> {
        val context = parent.context
        val chipImageTextView = ChipImageTextView(context = context, listener = interactionListener)
        return DataViewHolder<ChipSnippetData>(chipImageTextView, chipImageTextView)
    }

    override fun bind(item: ChipSnippetData, holder: DataViewHolder<ChipSnippetData>?) {
        // Sizes are written before super.bind so the view reads the new dimensions. Only width,
        // height and aspectRatio are read, so binding the same item again gives the same result.
        item.prefixImage?.let { applyImageDimensions(it) }
        item.suffixImage?.let { applyImageDimensions(it) }

        super.bind(item, holder)
    }

    companion object {
        /**
         * Example: a width that converts to 100 px, no height and aspectRatio 2 gives a height of
         * 50. Both values are at most 128, so 300 x 150 is stored.
         */
        private fun applyImageDimensions(iconImageType1: ImageData) {
            val fallBackWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_40)
            var newWidth = fallBackWidth

            val imageWidth = iconImageType1.width
            if (imageWidth != null) newWidth = imageWidth.dpToPx()

            val imageHeight = iconImageType1.height
            // With no height, the height comes from the width divided by aspectRatio. A missing
            // ratio counts as 1, which makes the image square.
            var newHeight = imageHeight?.dpToPx() ?: run {
                val ratio = iconImageType1.aspectRatio ?: 1f
                (newWidth / ratio).toInt()
            }

            // Small images are requested at a higher resolution
            newWidth = when {
                // The thresholds are compared with pixel values, after the dp conversion.
                newWidth <= 128 -> newWidth * 3
                newWidth <= 256 -> newWidth * 2
                else -> newWidth
            }

            newHeight = when {
                newHeight <= 128 -> newHeight * 3
                newHeight <= 256 -> newHeight * 2
                else -> newHeight
            }
            // This replaces any dimension the ImageData already held.
            iconImageType1.imageDimensionInterface = SimpleImageDimension(newWidth, newHeight)
        }
    }
}
