package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

/**
 * Supplies per-position style for the filters sheet, reading only corner radii and background
 * colour from the adapter item; every other hook returns null.
 */
class FiltersBottomSheetItemHelper(private val bottomSheet: FiltersBottomSheet) : SnippetHelper.SnippetStyleProvider {

    override fun getItemType(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun getSnippetData(position: Int): SnippetData? {
        return null
    }

    override fun getTag(position: Int): String? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        // A missing adapter, an item that is not UniversalRvData, or one without
        // CornerRadiusHolder all give null.
        return (bottomSheet.adapter?.getItem(position) as? UniversalRvData).run {
            (this as? CornerRadiusHolder)?.topRadius
        }
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (bottomSheet.adapter?.getItem(position) as? UniversalRvData).run {
            (this as? CornerRadiusHolder)?.bottomRadius
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        return (bottomSheet.adapter?.getItem(position) as? UniversalRvData).run {
            // Returns null when the item has no bgColor or the sheet has no context, so the colour
            // is never resolved without both.
            val colorData = (this as? BgColorHolder)?.bgColor ?: return null
            val context = bottomSheet.context ?: return null
            ViewUtils2.getColorFromData(context, colorData)
        }
    }

    override fun getDecorationSettings(position: Int): DecorationSettings? {
        return null
    }

    override fun getShowBottomDivider(position: Int): Boolean? {
        return null
    }

    override fun getMarginTop(position: Int): Int? {
        return null
    }
}
