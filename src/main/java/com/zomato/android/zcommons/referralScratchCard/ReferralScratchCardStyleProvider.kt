/*
 * Styles snippets only by background color per position, using the adapter item when it implements
 * BgColorHolder; every other style query returns null.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class ReferralScratchCardStyleProvider(val fragment: ReferralScratchCardFragment) : SnippetHelper.SnippetStyleProvider {
	override fun getBackgroundData(i: Int): SnippetData? = null
	override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null
	override fun getBottomRadius(i: Int): Float? = null
	override fun hasShadow(i: Int): Boolean? = null
	override fun getSeparatorPosition(i: Int): String? = null
	override fun getTopRadius(i: Int): Float? = null
	override fun getSeparatorColor(i: Int): Int? = null
	override fun getDecorationConfig(i: Int): DecorationSettings? = null
	/**
	 * Returns null when the fragment has no context; otherwise ViewUtils2 resolves the item's
	 * bgColor, which is null when the adapter is missing or the item is not a BgColorHolder.
	 */
	override fun getBackgroundColor(i: Int): Int? {
		val item: UniversalRvData? = fragment.adapter?.getItem(i)

        return fragment.context?.let {
            ViewUtils2.getColor(it, (item as? BgColorHolder)?.bgColor)
        }
	}
	override fun getCornerRadiusData(i: Int): CornerRadiusData? = null
}
