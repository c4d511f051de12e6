/*
 * Builds ZCalendarSnippetType1 views for CalendarSnippetDataType1 and applies partial updates to
 * them without a full rebind. createViewHolder makes each snippet with the shared date-change
 * interaction and optional nested renderers. bindPayloads lets the base renderer go first, then
 * walks the snippet's inner adapter. A SelectionPayload marks the item with the selected id as
 * selected and clears the others it reaches, and a ShimmerPayload2 sets startShimmer on tracking
 * items. Each change goes out through notifyItemChanged with a payload, so inner renderers redraw
 * only what changed.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CalendarSnippetType1ViewRenderer(
    private val interaction: ZCalendarSnippetType1.OnDateChangeListener,
    private val renderers: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null,
) : SnippetRenderer<CalendarSnippetDataType1>(CalendarSnippetDataType1::class.java) {

    /**
     * Every holder gets its own snippet view, but all of them share the same interaction and
     * renderer list.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CalendarSnippetDataType1> {
        return DataViewHolder(
            ZCalendarSnippetType1(
                parent.context,
                interaction = interaction,
                viewRendererList = renderers,
            )
        )
    }

    override fun bindPayloads(
        item: CalendarSnippetDataType1,
        holder: DataViewHolder<CalendarSnippetDataType1>?,
        payloads: MutableList<Any>,
    ) {

        // The base renderer handles its own payloads before the calendar-specific ones below.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is SelectionPayload) {
                // A null holder or a view of another type skips only this payload; return@forEach
                // works like continue.
                val snippet = (holder?.itemView as? ZCalendarSnippetType1
                    ?: return@forEach)

                val selectedItem = payload.selectedItem

                // col is the row's position in the inner adapter, and it is the position passed to
                // every notifyItemChanged below.
                snippet.adapter?.items?.forEachIndexed { col, item ->
                    when {
                        // Horizontal rows are judged by their first child only: if child 0 is
                        // GroupSelectable, the whole row is treated as a selectable group. A row
                        // matching none of the branches is left untouched.
                        item is HorizontalRvData &&
                                item is HorizontalListProvider &&
                                getListItemOrNull(0, item.horizontalListItems) is GroupSelectable ->
                            item?.let {
                                // Rows that do not hold the selected id keep their state, so a
                                // pick in one row does not clear other rows. A null id on both
                                // sides also counts as a match.
                                val selectedItemChild =
                                    it.horizontalListItems?.any {
                                        (it as? IdentifiableData)?.id == (selectedItem as? IdentifiableData)?.id
                                    } == true
                                if (selectedItemChild) {
                                    it.horizontalListItems?.forEachIndexed { pos, horizontalChildData ->

                                        if (((selectedItem as? IdentifiableData)?.id == (horizontalChildData as? IdentifiableData)?.id)) {
                                            (horizontalChildData as? GroupSelectable)?.isSelected = true
                                            // The row at col is notified with ItemChanged(pos, …),
                                            // so HorizontalListVR updates only child pos inside
                                            // the nested list; every child of the row is notified,
                                            // selected or not.
                                            snippet.adapter?.notifyItemChanged(
                                                col,
                                                HorizontalListVR.HorizontalVRPayload.ItemChanged(pos, SelectSnippetPayload(true)),
                                            )
                                        } else {
                                            (horizontalChildData as? GroupSelectable)?.isSelected = false
                                            snippet.adapter?.notifyItemChanged(
                                                col,
                                                HorizontalListVR.HorizontalVRPayload.ItemChanged(pos, SelectSnippetPayload(false)),
                                            )
                                        }
                                    }
                                }
                            }
                        // when takes the first matching branch, so a horizontal row that passed
                        // the check above never reaches this one.
                        item is GroupSelectable -> {
                            // Grouped items react only when the selection shares their groupId;
                            // for example, a pick in group A leaves items of group B as they were.
                            if (item.groupId != null) {
                                /**
                                 * Update grouped items
                                 */
                                if (item.groupId == (selectedItem as? GroupSelectable)?.groupId) {
                                    // Ids are compared as nullable values, so an item and a
                                    // selection that both lack an id also count as matching.
                                    if ((item as? IdentifiableData)?.id == (selectedItem as? IdentifiableData)?.id) {
                                        item.isSelected = true
                                        snippet.adapter?.notifyItemChanged(col, SelectSnippetPayload(true))
                                    } else {
                                        item.isSelected = false
                                        snippet.adapter?.notifyItemChanged(col, SelectSnippetPayload(false))
                                    }
                                }
                            } else {
                                /**
                                 * Update non-grouped items
                                 */
                                if ((item as? IdentifiableData)?.id == (selectedItem as? IdentifiableData)?.id) {
                                    item.isSelected = true
                                    snippet.adapter?.notifyItemChanged(col, SelectSnippetPayload(true))
                                } else {
                                    // Non-grouped items are not gated by group, so any selection
                                    // with a different id clears them, even one that comes from a
                                    // group.
                                    item.isSelected = false
                                    snippet.adapter?.notifyItemChanged(col, SelectSnippetPayload(false))
                                }
                            }
                        }
                    }
                }
            } else if (payload is ShimmerPayload2) {
                (holder?.itemView as? ZCalendarSnippetType1)?.let { snippet ->
                    val shouldShimmer = payload.startShimmer
                    // Top-level tracking items get a plain notifyItemChanged with no payload,
                    // which rebinds the whole row.
                    snippet.adapter?.items?.forEachIndexed { col, item ->
                        (item as? TrackingDataHolder)?.let { dataHolder: TrackingDataHolder ->
                            dataHolder.startShimmer = shouldShimmer
                            snippet.adapter?.notifyItemChanged(col)
                        }
                        (item as? HorizontalRvData)?.apply {
                            // A row that is both a TrackingDataHolder and a HorizontalRvData gets
                            // both kinds of notification.
                            horizontalListItems?.forEachIndexed { index, itemChild ->
                                (itemChild as? TrackingDataHolder)?.let {
                                    it.startShimmer = shouldShimmer
                                    // The ItemChanged payload names only the child index and
                                    // carries no inner payload.
                                    snippet.adapter?.notifyItemChanged(
                                        col,
                                        HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                            index,
                                            null,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
