/*
 * Supplies per-position styling for the intro page's snippet list by reading the adapter's item at
 * each position. Only the top radius, the bottom radius and the background color come from item
 * data; every other style hook returns null. The color needs the fragment's context, so it is null
 * while the fragment has none.
 */
package com.zomato.walletkit.money.intro

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class IntroRadiusColorProvider(
    val adapter: UniversalAdapter,
    val fragment: ZomatoMoneyIntroPageFragment
) : SnippetHelper.SnippetStyleProvider {

    override fun getTopRadius(position: Int): Float?
    {
        // Items that don't implement CornerRadiusHolder give a null radius.
        val data = adapter.items.getListItemOrNull<UniversalRvData>(position) as? CornerRadiusHolder
        return data?.topRadius
    }

    override fun getBackgroundColor(position: Int): Int? {
        val data = adapter.items.getListItemOrNull<UniversalRvData>(position)
        var color : ColorData? = (data as? BgColorHolder)?.bgColor

        // V3ImageTextSnippetType6Data items never get a background color here, even when they
        // carry one as a BgColorHolder.
        if(data is V3ImageTextSnippetType6Data)
        {
            color = null
        }

        // Turns the ColorData into a color int through the fragment's context. The result is null
        // when there is no color or no context.
        return when {
            color != null -> {
                fragment.context?.let {
                    ViewUtils2.getColorFromData(it, color)
                }
            }
            else -> null
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBottomRadius(position: Int): Float? {
        // This mirrors getTopRadius, so an item can round its top and bottom corners
        // independently.
        val data = adapter.items.getListItemOrNull<UniversalRvData>(position) as? CornerRadiusHolder
        return data?.bottomRadius
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return null
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getSeparatorPosition(position: Int): String? {

        return null
    }

}
