/*
 * Hosts one tab's horizontal list of Type2 items and relays their events outward. It serves as
 * every item's Type2ItemActions. A selection is forwarded to the TabActions listener with this
 * tab's id, and then all items are rebound with a payload carrying the selected id so each can
 * restyle itself. Tab id and color configuration requests are delegated to the same listener.
 * TabSpacingDecoration pads each item vertically and spaces items so inner gaps match the outer
 * edges.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R

class Type2TabViewHolder(itemView: View, val listener: TabActions?, position: Int) :
    RecyclerView.ViewHolder(itemView), Type2ItemViewHolder.Type2ItemActions {

    var tabData: ViewPagerSnippetType2TabData? = null
    /**
     * One adapter per holder; its renderer gets this holder as the item actions and the position
     * passed to the constructor.
     */
    val adapter = UniversalAdapter(
        arrayListOf(ViewPagerSnippetType2ItemRenderer(this, position))
    )

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler_view).run {
            // Wrap-content width makes the list only as wide as its items instead of filling the
            // parent.
            layoutParams = layoutParams.apply { width = RecyclerView.LayoutParams.WRAP_CONTENT }
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@Type2TabViewHolder.adapter
            addItemDecoration(TabSpacingDecoration(itemView))
        }
    }

    override fun onItemSelected(data: ViewPagerSnippetType2ItemData) {
        // The listener hears about the change before the items are rebound; the tab id may be null
        // here.
        listener?.onItemTabChanged(data, tabData?.id)
        // Rebind every item so each one can update its selected state
        val payload = ViewPagerSnippetType2ItemSelectedPayload(data.id.nullToEmpty())
        // Every index is notified, including the previously selected item, so the old selection
        // can clear itself; the payload allows a partial rebind.
        adapter.items.forEachIndexed { index, _ ->
            adapter.notifyItemChanged(index, payload)
        }
    }

    /**
     * An empty id is passed when tabData or its id is null, and an empty string is returned when
     * there is no listener.
     */
    override fun getTabId() = listener?.resolveTabId(tabData?.id.nullToEmpty()).nullToEmpty()

    override fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData? = listener?.getColorConfiguration()

    class TabSpacingDecoration(val itemView: View) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val verticalSpacing = itemView.context.run { getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, this) }
            outRect.bottom = verticalSpacing
            outRect.top = verticalSpacing

            // Example with spacing 16px: the first item gets left 16 and right 8, middle items get
            // 8 on each side, and the last gets left 8 and right 16. Neighbours therefore sit 16
            // apart, matching the ends. A single item takes the position 0 branch, so its right
            // side is 8.
            when (position) {
                0 ->  {
                    outRect.left = verticalSpacing
                    outRect.right = (verticalSpacing / 2)
                }
                // When the adapter is null this value is null, so no position matches this branch.
                parent.adapter?.itemCount?.minus(1) -> {
                    outRect.right = verticalSpacing
                    outRect.left = (verticalSpacing / 2)
                }
                else -> {
                    outRect.right = (verticalSpacing / 2)
                    outRect.left = (verticalSpacing / 2)
                }
            }
        }
    }

    /**
     * Supplied by the owner of the tab list; resolveTabId receives this tab's id, or an empty
     * string if it has none.
     */
    interface TabActions {
        fun resolveTabId(prevId: String): String
        fun onItemTabChanged(itemData: ViewPagerSnippetType2ItemData, tabId: String?)
        fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData?
    }
}
