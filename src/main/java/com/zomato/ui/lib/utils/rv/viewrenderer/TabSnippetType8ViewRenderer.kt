/*
 * Builds ZTabSnippetType8 tab strips for a grid list and refreshes them in place from payloads
 * instead of a full rebind. A shared RecycledViewPool arrives through setRecycledViewPool and is
 * handed to each new view, and the tab interaction listener is attached when the view is created.
 * bindPayloads runs the base handling first, then walks every payload. A scroll payload restores
 * the inner list's layout manager state. A DefaultListener payload rebinds data, taking a cheap
 * path when tab ids are unchanged. A tab-selected payload moves the selection flag and reselects
 * the tab.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8

class TabSnippetType8ViewRenderer(
    private val interactionListener: ZTabSnippetType8.TabInteraction? = null,
    interactionListener1: ItemInteractionListener<HorizontalListProvider>? = null,
) : GridRenderer<TabSnippetType8Data>(TabSnippetType8Data::class.java),
    RecycledPoolConsumer {

    /**
     * Read only when a view holder is created, so a pool set later does not reach views that
     * already exist; it stays null until setRecycledViewPool is called.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        this.recycledViewPool = pool
    }

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TabSnippetType8Data> {
        val tabSnippetView = ZTabSnippetType8(parent.context, null, interactionListener, null).apply {
            setRecyclerViewPool(recycledViewPool)
        }
        // The same tab snippet view fills all three holder arguments.
        return WindowAwareViewHolder(tabSnippetView, tabSnippetView, tabSnippetView)
    }

    override fun bindPayloads(
        item: TabSnippetType8Data,
        holder: AbstractDataViewHolder<TabSnippetType8Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        for (payload in payloads) {
            when (payload) {
                is BaseTabSnippetView.PayloadUpdateTabScrollState -> {
                    // Acts only when the holder's view is a ZTabSnippetType8 and the payload
                    // carries a saved scroll state; otherwise this payload changes nothing.
                    holder?.itemView.let { view ->
                        (view as? ZTabSnippetType8)?.let { tabSnippetView ->
                            payload.scrollData?.scrollState?.let { scrollState ->
                                tabSnippetView.recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
                            }
                        }
                    }
                }

                is BaseTabSnippetView.DefaultListener -> {
                    holder?.itemView.let { view ->
                        (view as? ZTabSnippetType8)?.let { tabSnippetView ->
                            var updateOnlyMain = false
                            // The cheap path needs an adapter that already has items and old and
                            // new item lists of the same size; every other case falls through to a
                            // full setData.
                            if (tabSnippetView.adapter.itemCount > 0) {
                                val newItems = item.items
                                val oldItems = tabSnippetView.currentData?.items
                                if (newItems != null && oldItems != null && newItems.size == oldItems.size) {

                                    // True when each new item's id equals the old id at the same
                                    // index: old [a, b, c] with new [a, b, c] gives true, while
                                    // new [a, x, c] gives false.
                                    val detectDifferenceInIds = newItems.withIndex()
                                        .none { (index, value) ->
                                            value.id != getListItemOrNull(index, oldItems)?.id
                                        }
                                    // When the ids match, the adapter contents stay as they are:
                                    // only currentData is swapped and the selected tab is
                                    // recomputed, so the strip is not rebuilt.
                                    if (detectDifferenceInIds) {
                                        updateOnlyMain = true
                                        tabSnippetView.currentData = item
                                        tabSnippetView.selectCurrentTab()
                                    }
                                }
                            }

                            if (!updateOnlyMain) {
                                tabSnippetView.setData(item)
                            }
                            // A null color from the data clears the background rather than keeping
                            // the colour from an earlier bind.
                            tabSnippetView.context.getColorFromData(item.bgColor)?.let {
                                tabSnippetView.setBackgroundColor(it)
                            } ?: tabSnippetView.setBackground(null)
                        }
                    }
                }

                is BaseTabSnippetView.PayloadTabSelected -> {
                    // Clears the saved scroll state held on the view's current data before the
                    // selection is changed.
                    holder?.itemView.let { view ->
                        (view as? ZTabSnippetType8)?.currentData
                    }.let {
                        if (it is TabSnippetType8Data) {
                            it.scrollData?.scrollState = null
                        }
                    }

                    holder?.itemView.let { view ->
                        (view as? ZTabSnippetType8)?.let { tabSnippetType8 ->
                            val selectedIndex = payload.position
                            // Each item's isSelected becomes true only at payload.position, so
                            // position 2 among four tabs selects only the third; a position out of
                            // range leaves no tab selected.
                            tabSnippetType8.currentData?.items?.forEachIndexed { index, tabItem ->
                                tabItem?.isSelected = index == selectedIndex
                            }
                            tabSnippetType8.selectCurrentTab()
                        }
                    }
                }
            }
        }
    }
}
