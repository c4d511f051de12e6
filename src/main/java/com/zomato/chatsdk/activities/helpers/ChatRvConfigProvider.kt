/*
 * Supplies per-position styling for snippet lists by reading the adapter's current item at that
 * position. Only the top margin, the top and bottom radius and the background color are computed,
 * and every other hook returns null. Context is held weakly, so color lookups yield nothing once
 * it is gone.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import java.lang.ref.WeakReference

class ChatRvConfigProvider(
    private val contextRef: WeakReference<Context>,
    private val adapter: UniversalAdapter?
) : SnippetHelper.SnippetStyleProvider {
    override fun getBackgroundData(position: Int): SnippetData? = null

    /**
     * A new margin object is built on each call; only the top margin is set, and the other sides
     * return null.
     */
    override fun getMargins(): SnippetHelper.SnippetHelperItemType =
        object : SnippetHelper.SnippetHelperItemType {
            override fun getBottomMargin(position: Int): Int? = null

            override fun getLeftMargin(position: Int): Int? = null

            override fun getRightMargin(position: Int): Int? = null

            // Gives base spacing only when an icon-text snippet directly follows an item-selection
            // item, and femto spacing otherwise.
            override fun getTopMargin(position: Int): Int? {
                val current = getListItemOrNull(position, adapter?.items)
                val previous = getListItemOrNull(position - 1, adapter?.items)
                return if (current is ZIconTextSnippetType1Data && previous is ItemSelectionV2Data) {
                    ChatUiKit.instance.getDimensionOffset(UiLibR.dimen.sushi_spacing_base)
                }
                else {
                    ChatUiKit.instance.getDimensionOffset(UiLibR.dimen.sushi_spacing_femto)
                }
            }
        }

    /**
     * The radius is read in dp from items implementing CornerRadiusHolder and converted to px;
     * other items get null.
     */
    override fun getTopRadius(position: Int): Float? =
        (getListItemOrNull(position, adapter?.items) as? CornerRadiusHolder)?.topRadius
            ?.let { ViewUtils2.dpToPx(it).toFloat() }

    override fun hasShadow(position: Int): Boolean? = null

    override fun getSeparatorPosition(position: Int): String? = null

    override fun getBottomRadius(position: Int): Float? =
        (getListItemOrNull(position, adapter?.items) as? CornerRadiusHolder)?.bottomRadius
            ?.let { ViewUtils2.dpToPx(it).toFloat() }

    override fun getSeparatorColor(position: Int): Int? = null

    override fun getDecorationConfig(position: Int): DecorationSettings? = null

    /**
     * Uses the item's own color when it is a BgColorHolder whose color resolves, otherwise falls
     * back to white, and returns null only when the context has been collected.
     */
    override fun getBackgroundColor(position: Int): Int? =
        (getListItemOrNull(position, adapter?.items) as? BgColorHolder)?.bgColor?.let { colorData ->
            contextRef.get()?.let { context -> ViewUtils2.getColorFromData(context, colorData) }
        } ?: contextRef.get()?.let { context -> ContextCompat.getColor(context, R.color.sushi_white) }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

}
