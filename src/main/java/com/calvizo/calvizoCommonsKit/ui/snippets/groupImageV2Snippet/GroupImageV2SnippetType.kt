/*
 * Computes a pixel size for every image in every grouped item before the snippet is bound, so each
 * image carries explicit width and height dimensions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet

import android.content.Context
import android.view.ViewGroup

import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2

class GroupImageV2SnippetType(
    private val interaction: GroupImageV2SnippetVH.GroupImageV2SnippetClickListener,
    spansCount: Int = 1
) : BaseSnippetRenderer<GroupImageV2SnippetData, GroupImageV2SnippetVH>(
    GroupImageV2SnippetData::class.java,
    spansCount
) {
    override fun createView(parent: ViewGroup): GroupImageV2SnippetVH {
        return GroupImageV2SnippetVH(parent.context, clickListener = interaction)
    }

    /**
     * Items, image lists or images that are null are skipped; for a null image both sizes are
     * still computed, but nothing is assigned.
     */
    override fun onContextBound(context: Context, data: GroupImageV2SnippetData) {
        data.groupedItem?.items?.forEach { item ->
            item.imageList?.forEach { imageTag ->
                val imageHeight: Int = imageTag.image?.height?.let { ViewUtils2.dpToPx(it) }
                    ?: GroupImageV2SnippetVH.groupImageSize
                // An explicit width wins; otherwise the width is derived from the height and the
                // aspect ratio, which defaults to 1. For example, with a density of 2, a height of
                // 40dp gives 80px, and an aspect ratio of 1.5 gives a width of 120px after
                // truncation.
                val imageWidth: Int = imageTag.image?.width?.let { ViewUtils2.dpToPx(it) }
                    ?: ((imageTag.image?.aspectRatio?.toFloat() ?: 1f) * imageHeight).toInt()
                imageTag.image?.imageDimensionInterface = SimpleImageDimension(imageWidth, imageHeight)
            }
        }
    }
}
