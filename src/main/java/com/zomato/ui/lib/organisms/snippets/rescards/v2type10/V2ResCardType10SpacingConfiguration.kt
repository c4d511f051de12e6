/*
 * Supplies per-item spacing for a RecyclerView by checking the adapter's items at and around each
 * position and returning pixel values converted from dimension resources for known snippet data
 * types. getSpacing captures the current and next items and the view holder once. The returned
 * object then picks each edge from the first matching branch of a when. Int.MIN_VALUE is returned
 * where no rule matches, and SpacingItemDecoration decides what that means. When the adapter is
 * null, a null item list is passed to each lookup.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class V2ResCardType10SpacingConfiguration(
    private val adapter: UniversalAdapter?,
    private val context: Context
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacing(position: Int, itemView: View, parent: RecyclerView): SpacingConfiguration {
        val prevItem = getListItemOrNull(position - 1, adapter?.items)
        val currentItem = getListItemOrNull(position, adapter?.items)
        val nextItem = getListItemOrNull(position + 1, adapter?.items)
        // The RvItemMarker checks on the left and right edges test this view holder, not the
        // adapter data.
        val viewHolider = parent.getChildViewHolder(itemView)

        return object : SpacingConfiguration {

            override fun getTopSpacing(): Int {
                    val previousItem = getListItemOrNull(position - 1, adapter?.items)
                    // Branch order matters here: a type-32 item gets base spacing whatever item
                    // comes before it.
                    return when {
                        currentItem is ZV3ImageTextSnippetDataType32 ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                        // Two consecutive type-22 items get macro spacing between them. A type-22
                        // item after any other item falls through to Int.MIN_VALUE.
                        currentItem is V3ImageTextSnippetDataType22 && previousItem is V3ImageTextSnippetDataType22 ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
                        // An accordion at position 0 matches no rule, so the first item in the
                        // list gets Int.MIN_VALUE on top.
                        currentItem is AccordionSnippetDataType17 && position != 0 ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_extra, context)
                        else ->
                            Int.MIN_VALUE
                    }
                }

            override fun getBottomSpacing(): Int {
                    val nextItem = getListItemOrNull(position + 1, adapter?.items)
                    return when {
                        currentItem is ZV3ImageTextSnippetDataType32 ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                        currentItem is TitleRvData ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
                        // Both image-text types get extra spacing below, whatever follows them.
                        currentItem is V2ImageTextSnippetType79Data || currentItem is V4ImageTextSnippetType9Data ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_extra, context)
                        currentItem is ZCollapsibleButtonRendererData || currentItem is ZButtonItemRendererData ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_extra, context)
                        // A type-22 item gets base bottom spacing only when nothing is found at
                        // position + 1, that is, when it is the last item. Otherwise the gap comes
                        // from the next item's top rule.
                        currentItem is V3ImageTextSnippetDataType22 && nextItem == null->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                        // An accordion gets extra bottom spacing only as the last item.
                        currentItem is AccordionSnippetDataType17 && nextItem == null ->
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_extra, context)
                        else -> Int.MIN_VALUE
                    }
                }

            override fun getLeftSpacing(): Int = when {
                    currentItem is ZV3ImageTextSnippetDataType32 -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    currentItem is V2ImageTextSnippetType79Data -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    currentItem is V4ImageTextSnippetType9Data -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    // This check sits after the three data checks, so those types keep their base
                    // value from their own branches. A type-22 item whose holder is an
                    // RvItemMarker matches here first, with the same base value. An accordion
                    // whose holder is an RvItemMarker gets base spacing here instead of macro.
                    viewHolider is RvItemMarker -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    currentItem is V3ImageTextSnippetDataType22 -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    // Accordions use the smaller-named macro dimension on the sides rather than
                    // base.
                    currentItem is AccordionSnippetDataType17 -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
                    else -> Int.MIN_VALUE
                }

            // This mirrors the left edge, except that type-22 items have no right rule. They get
            // Int.MIN_VALUE on the right unless their holder is an RvItemMarker.
            override fun getRightSpacing(): Int = when {
                    currentItem is ZV3ImageTextSnippetDataType32 -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    currentItem is V2ImageTextSnippetType79Data -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    currentItem is V4ImageTextSnippetType9Data -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    viewHolider is RvItemMarker -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
                    currentItem is AccordionSnippetDataType17 -> ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
                    else -> Int.MIN_VALUE
                }
        }
    }
}
