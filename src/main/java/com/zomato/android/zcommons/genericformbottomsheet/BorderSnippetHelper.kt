/*
 * Supplies per-position border and margin settings to a border item decoration, with the adapter,
 * context and fallback colour passed through to DefaultBorderLookup. Borders come from each item's
 * own border config, with a special case for type-6 checkbox snippets. Margins are added only to
 * items that both carry a border and ask for an offset.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.DefaultBorderLookup
import java.lang.ref.WeakReference

class BorderSnippetHelper(adapter: UniversalAdapter?, context: WeakReference<Context>, fallbackColor: Int) :
    DefaultBorderLookup(adapter, context, fallbackColor) {

    override fun getBorderConfig(position: Int): Border.Config? {

        // Checkbox snippets keep their top/bottom border only when the matching radius is set

        var borderConfig : Border.Config? = null

        // A null adapter, or an item that is neither a type-6 checkbox nor a BorderHolder, leaves
        // borderConfig null.
        when(val item = adapter?.getItem(position)) {
            is CheckBoxSnippetType6Data -> {
                // Left and right are copied unchanged. For example, an item with topRadius 8f and
                // bottomRadius null keeps its config's top value but gets bottom false, even when
                // its own config sets bottom to true. If the item has no border, the sides become
                // null rather than false.
                borderConfig = Border.Config(
                    item.border?.config?.left,
                    if (item.topRadius != null) item.border?.config?.top else false,
                    item.border?.config?.right,
                    if (item.bottomRadius != null) item.border?.config?.bottom else false
                )

            }
            else -> {
                borderConfig = (item as? BorderHolder)?.border?.config
            }

        }

        return borderConfig
    }

    override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig {
        // All four sides apply the same test; only the size differs. Top and bottom use
        // sushi_spacing_mini, and left and right use dimen_20.
        return object : BorderItemDecoration.MarginConfig {
            override fun getTopMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                // The item must be a BorderHolder with a non-null border and also an OffsetHolder.
                // A null shouldAddOffset counts as false because of the == true check, which gives
                // a margin of 0.
                if ((item as? BorderHolder)?.border != null && (item as? OffsetHolder)?.shouldAddOffset == true)
                    return ResourceUtils.dimen(R.dimen.sushi_spacing_mini)
                return 0
            }

            override fun getLeftMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                if ((item as? BorderHolder)?.border != null && (item as? OffsetHolder)?.shouldAddOffset == true)
                    return ResourceUtils.dimen(R.dimen.dimen_20)
                return 0
            }

            override fun getRightMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                if ((item as? BorderHolder)?.border != null && (item as? OffsetHolder)?.shouldAddOffset == true)
                    return ResourceUtils.dimen(R.dimen.dimen_20)
                return 0
            }

            override fun getBottomMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                if ((item as? BorderHolder)?.border != null && (item as? OffsetHolder)?.shouldAddOffset == true)
                    return ResourceUtils.dimen(R.dimen.sushi_spacing_mini)
                return 0
            }
        }
    }

}
