/*
 * Supplies per-position styling for the filters bottom sheet's list by looking up the item at that
 * position in the sheet's adapter. Only the top and bottom corner radii and the background color
 * come from the item, through the CornerRadiusHolder and BgColorHolder interfaces. Every other
 * style query returns null.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class FiltersBottomSheetItemHelper(private val bottomSheet: FiltersBottomSheet) : SnippetHelper.SnippetStyleProvider {

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        // The result is null when the adapter is null or the item is not a CornerRadiusHolder.
        // getBottomRadius below works the same way.
        return bottomSheet.adapter?.getItem(position).run {
            (this as? CornerRadiusHolder)?.topRadius
        }
    }

    override fun getBottomRadius(position: Int): Float? {
        return bottomSheet.adapter?.getItem(position).run {
            (this as? CornerRadiusHolder)?.bottomRadius
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBackgroundColor(position: Int): Int? {
        return bottomSheet.adapter?.getItem(position).run {
            // Because run is inline, these early returns leave getBackgroundColor itself. A
            // missing bgColor or a sheet with no context gives null instead of a color.
            val colorData = (this as? BgColorHolder)?.bgColor ?: return null
            val context = bottomSheet.context ?: return null
            ViewUtils2.getColorFromData(context, colorData)
        }
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }
}
