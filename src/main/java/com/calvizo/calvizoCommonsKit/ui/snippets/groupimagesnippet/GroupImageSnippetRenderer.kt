/*
 * Sizes the images of a group image snippet. bindData first runs the base binding, then works out
 * one width for the whole snippet. It gives each grouped image square dimensions and gives the
 * background and top images that width with a height taken from their aspect ratio. All dimensions
 * are written into the item itself.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils

abstract class GroupImageSnippetRenderer<DATA : GroupImageSnippetData, VIEW : BaseGroupImageSnippetView<DATA>>(
    clazz: Class<DATA>,
    columnSpan: Int = 1
) : BaseSnippetRenderer<DATA, VIEW>(clazz, columnSpan) {

    /**
     * Because this is final, subclasses cannot replace this sizing pass.
     */
    final override fun bindData(context: Context, item: DATA) {
        super.bindData(context, item)
        // Width of the whole snippet: split by section count, sized by visible cards, or full screen width
        val itemWidth: Int = item.spanLayoutConfig?.layoutSectionCount?.takeIf { it.toInt() > 0 }?.let {
            DeviceDetails.getScreenWidth(DeviceDetails) / it.toInt()
        } ?: item.visibleCards?.let {
            ViewLayoutUtils.calculateItemWidthDefault(context, spanCount, it.toFloat())
        } ?: DeviceDetails.getScreenWidth(DeviceDetails)

        // With no grouped items the method returns here, so the background and top images are left
        // unsized as well.
        val items = item.groupedItem?.items ?: return
        for (imageListData in items) {
            // A missing or non-positive column count falls back to 2, which also keeps the
            // division below from dividing by zero.
            val columnCount = imageListData.innerItemConfig?.columnCount?.takeIf { it > 0 } ?: 2
            // Each row holds columnCount images, so for example 3 columns of a 1080 width give
            // 360 px images.
            val imageSize = (itemWidth / columnCount).coerceAtLeast(1)
            imageListData.imageList?.forEach { imageTagData ->
                imageTagData.image?.imageDimensionInterface = SimpleImageDimension(imageSize, imageSize)
            }
        }
        // A missing or non-positive ratio counts as 1, a square. For example, width 1080 with
        // ratio 1.5 gives height 720.
        val bgAspectRatio = item.bgImage?.aspectRatio?.takeIf { it > 0f } ?: 1f
        item.bgImage?.imageDimensionInterface = SimpleImageDimension(itemWidth, (itemWidth / bgAspectRatio).toInt())
        val topAspectRatio = item.topImage?.aspectRatio?.takeIf { it > 0f } ?: 1f
        item.topImage?.imageDimensionInterface = SimpleImageDimension(itemWidth, (itemWidth / topAspectRatio).toInt())
    }
}
