/*
 * Sets the gaps around each snippet in a list whose layout manager is a LinearLayoutManager and
 * whose adapter is a UniversalAdapter. Top and bottom come from the item's type and its neighbours
 * before and after it. Left and right come from the item's type alone. By default each item gets
 * half of baseSpacing above and below, and the first and last items get the full value at the
 * list's edges, so two neighbours add up to one baseSpacing.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * baseSpacing is the vertical gap between items; spacingOverride, when set, replaces the dimen_20
 * side inset of ordinary items.
 */
class SnippetSpacingDecoration(
    val baseSpacing: Int,
    val spacingOverride: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so with any other layout manager the item gets no offsets
        // at all.
        super.getItemOffsets(outRect, view, parent, state)

        (parent.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val currentPosition = parent.getChildAdapterPosition(view)
            // Neighbours are read at position ±1 only to be type-checked below; any result that is
            // not one of the listed types falls through to the default.
            val currentItem = (parent.adapter as? UniversalAdapter)?.getItem(currentPosition)
            val nextItem = (parent.adapter as? UniversalAdapter)?.getItem(currentPosition + 1)
            val previousItem = (parent.adapter as? UniversalAdapter)?.getItem(currentPosition - 1)

            when (currentItem) {
                is ViewPagerSnippetType6Data -> {
                    // A view pager snippet takes half the spacing above and none below, whatever
                    // its neighbours are.
                    outRect.top = baseSpacing / 2
                    outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                }
                else -> {
                    outRect.top = when {
                        // Each branch gives a fixed top; null falls through to the default. For
                        // example, with baseSpacing 24, the first item gets 24 and later items get
                        // 12.
                        currentItem is EmptySnippetData || previousItem is EmptySnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        currentItem is V2ImageTextSnippetDataType41 -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        currentItem is ZButtonItemRendererData && currentItem.zButtonItemData.buttonType == "text" -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        currentItem is TextSnippetType15Data && previousItem is SnippetConfigSeparatorType -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        currentItem is V3ImageTextSnippetDataType14 && previousItem is SnippetConfigSeparatorType -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        else -> null
                    } ?: if (currentPosition == 0) {
                        baseSpacing
                    } else {
                        baseSpacing / 2
                    }

                    outRect.bottom = when {
                        currentItem is EmptySnippetData || nextItem is EmptySnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        currentItem is V2ImageTextSnippetDataType41 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        currentItem is ZButtonItemRendererData && currentItem.zButtonItemData.buttonType == "text" -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                        // This dashed case must stay above the general separator case below it, or
                        // dashed separators would get zero instead of dimen_12.
                        currentItem is SnippetConfigSeparatorType && nextItem is TextSnippetType15Data && currentItem.type == "dashed" -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
                        currentItem is SnippetConfigSeparatorType && nextItem is TextSnippetType15Data  -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        else -> null
                    } ?: (parent.adapter?.let {
                        // This is the last item. With itemCount 5, position 4 gives 4 + 1 == 5, so
                        // it gets the full baseSpacing.
                        if (currentPosition + 1 == it.itemCount) {
                            baseSpacing
                        } else {
                            baseSpacing / 2
                        }
                    } ?: (baseSpacing / 2))
                }
            }

            // This when is the last expression of let, so its value becomes the horizontal inset.
            // takeIf drops Int.MIN_VALUE, which leaves left and right at zero.
            when (currentItem) {
                is ViewPagerSnippetType6Data, is V2ImageTextSnippetDataType41, is SnippetConfigSeparatorType -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                else -> spacingOverride ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)
            }.takeIf { it != Int.MIN_VALUE }
        }?.let {
            // The same inset is applied to both sides.
            outRect.left = it
            outRect.right = outRect.left
        }
    }
}
