/*
 * Registers the separator view for its data class. createView builds a wrap-content view holder.
 * bindData computes the image's pixel dimensions before the view binds the image.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HorizontalProductSeparatorVR(currentColumnSpan: Int = 1) : BaseSnippetRenderer<HorizontalProductSeparatorData, View>(
    HorizontalProductSeparatorData::class.java,
    currentColumnSpan
) {
    override fun createView(parent: ViewGroup): View =
        HorizontalProductSeparatorVH(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun bindData(context: Context, item: HorizontalProductSeparatorData) {
        super.bindData(context, item)
        item.imageData?.let {
            // The width comes from dp in the data, or from the size_44 dimension when absent. At
            // density 2, a width of 40 dp becomes 80 px.
            val width = it.width?.let { width -> ViewUtils2.dpToPx(width) } ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
            // A null or zero aspect ratio falls back to 1, so the height equals the width. A ratio
            // of 2 turns 80 px into 40.
            val height = width.toFloat() / (it.aspectRatio.takeIf { it != 0f } ?: 1f)
            it.imageDimensionInterface = SimpleImageDimension(width, height.toInt())
        }
    }
}
