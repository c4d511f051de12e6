/*
 * Supplies per-position snippet styling for the sheet's list. Every hook here returns null except
 * getBackgroundColor. That hook reads the adapter item at the given position and picks a colour,
 * falling back first to the sheet's resolved background and then to white.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class GenericBottomSheetColorProvider(val sheet: GenericBottomSheet) : SnippetHelper.SnippetStyleProvider {

    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        return null
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {
        return null
    }

    override fun getBottomRadius(position: Int): Float? {
        return null
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    /**
     * Suppose the item at this position is a BgColorHolder with a non-null bgColor. That colour is
     * converted using the sheet's context. The same fallback chain applies when there is no such
     * item, when bgColor is null, when the context is null, or when the conversion yields null.
     * The chain is sheet.resolveBackgroundColor(sheet.context), then R.color.sushi_white if that
     * is also null. The fallback appears twice because either the outer let or the inner elvis can
     * produce null.
     */
    override fun getBackgroundColor(position: Int): Int? {
        return (sheet.adapter?.items?.let { it1 ->
            getListItemOrNull(position, it1) as? BgColorHolder
        })?.bgColor?.let {
            sheet.context?.let { it1 -> ViewUtils2.getColorFromData(it1, it) }
                    ?: (sheet.resolveBackgroundColor(sheet.context) ?: ResourceUtils.getColor(R.color.sushi_white))
        } ?: (sheet.resolveBackgroundColor(sheet.context) ?: ResourceUtils.getColor(R.color.sushi_white))
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }
}
