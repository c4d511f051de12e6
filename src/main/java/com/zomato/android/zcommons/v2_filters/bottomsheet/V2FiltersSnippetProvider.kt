/*
 * Supplies per-position styling for the filters bottom sheet list. Each answer is derived from the
 * fragment's adapter items at call time. Corner radii and background colour come from items that
 * carry them. Top and bottom margins depend on whether a row is a FilterDataType1 or a text row,
 * and on the row before it. Every other style query returns null.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class V2FiltersSnippetProvider(private val fragment: V2FiltersBottomSheetFragment) :
    SnippetHelper.SnippetStyleProvider {
    override fun getSeparatorPosition(position: Int): String? {
        return null
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        // This is null when there is no adapter or the item does not carry corner radii.
        // getBottomRadius works the same way.
        return (getListItemOrNull(position, fragment.adapter?.items) as? CornerRadiusHolder)?.topRadius
    }

    override fun getBottomRadius(position: Int): Float? {
        return (getListItemOrNull(position, fragment.adapter?.items) as? CornerRadiusHolder)?.bottomRadius
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        // A new margin provider is returned on each call, and it reads the same fragment's
        // adapter.
        return V2FiltersMarginProvider(fragment)
    }

    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        val data = fragment.adapter?.getItem(position)
        val bgColor = (data as? BgColorHolder)?.bgColor ?: return null
        // This returns null if the item has no bgColor or the fragment has no context.
        return ViewUtils2.getColorFromData(fragment.context ?: return null, bgColor)
    }

    /**
     * Computes margins from the neighbouring items.
     */
    class V2FiltersMarginProvider(private val fragment: V2FiltersBottomSheetFragment) : SnippetHelper.SnippetHelperItemType {

        override fun getBottomMargin(position: Int): Int? {

            val previousUniversalRvData: UniversalRvData? =
                getListItemOrNull(position - 1, fragment.adapter?.items)
            val currentUniversalRvData: UniversalRvData? =
                getListItemOrNull(position, fragment.adapter?.items)
            val nextUniversalRvData: UniversalRvData? =
                getListItemOrNull(position + 1, fragment.adapter?.items)

            // FilterDataType1 rows get a negative bottom margin, which pulls the next row up
            // slightly. All other rows get null.
            return when {
                (currentUniversalRvData is FilterDataType1) -> {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
                }
                else -> {
                    null
                }
            }
        }

        override fun getRightMargin(position: Int): Int? {
            return null
        }

        override fun getTopMargin(position: Int): Int? {
            val previousUniversalRvData: UniversalRvData? =
                getListItemOrNull(position - 1, fragment.adapter?.items)
            val currentUniversalRvData: UniversalRvData? =
                getListItemOrNull(position, fragment.adapter?.items)
            val nextUniversalRvData: UniversalRvData? =
                getListItemOrNull(position + 1, fragment.adapter?.items)

            // The order of the cases matters. Take the rows [filter, text, text]. Row 0 gets
            // page-side spacing because it is a filter. Row 1 gets extra spacing because text
            // follows a filter. Row 2 gets page-side spacing again because the row before it is
            // text.
            return when {

                (currentUniversalRvData is FilterDataType1) -> {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }

                (previousUniversalRvData is FilterDataType1) && (currentUniversalRvData is ZTextViewItemRendererData) -> {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }

                (currentUniversalRvData is ZTextViewItemRendererData) -> {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }

                else -> {
                    null
                }
            }
        }

        override fun getLeftMargin(position: Int): Int? {
            return null
        }
    }
}
