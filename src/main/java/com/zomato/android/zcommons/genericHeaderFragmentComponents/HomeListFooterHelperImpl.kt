/*
 * Turns a footer snippet model into one image row for a RecyclerView list. Only
 * FooterSnippetType1Data is handled, and any other type, or null, yields null. The image width
 * comes from the size_140 dimension, and its height is derived from the footer image's aspect
 * ratio.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.ViewGroup.LayoutParams
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class HomeListFooterHelperImpl : HomeListFooterHelper {
    override fun getRvDataFromFooterTypes(footerData: FooterSnippetData?): UniversalRvData? {
        if (footerData is FooterSnippetType1Data) {
            val targetWidth = ResourceUtils.getDimensionPixelOffset(
                R.dimen.size_140
            )
            val targetWidthFloat = targetWidth.toFloat()
            // A missing ratio, or one at or below 0.01, falls back to 1, which keeps the division
            // from producing an infinite or huge height.
            val aspectRatio = footerData.footerImage?.aspectRatio?.let {
                 if (it > 0.01f) it else null
            } ?: 1f
            // Example: a width of 420 px with ratio 1.5 gives 280; toInt truncates, so 400 / 1.5
            // gives 266, not 267.
            val targetHeight = (targetWidthFloat/ aspectRatio).toInt()
            return ZImageViewItemRendererData(
                ZImageViewItemData(
                    widthType = LayoutParams.WRAP_CONTENT,
                    heightType = LayoutParams.WRAP_CONTENT,
                    imageURL = footerData.footerImage?.themedImageData?.url ?: "",
                    bgColor = ColorData("white", "100"),
                    layoutConfigData = LayoutConfigData(
                        R.dimen.dimen_0,
                        R.dimen.size_150,
                        R.dimen.sushi_spacing_base
                    ),
                    width = targetWidth,
                    height = targetHeight,
                    parentWidthType = LayoutParams.MATCH_PARENT
                )
            )
        }
        return null
    }
}
