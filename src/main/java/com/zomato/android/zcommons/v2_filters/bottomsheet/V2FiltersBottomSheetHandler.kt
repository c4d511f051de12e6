/*
 * Routes callbacks from the filters bottom sheet to its fragment. The action id picks a branch,
 * which casts the untyped argument to the type it expects and then works on the fragment's
 * adapter, view model, child fragment manager or views. The largest branch, action 1, brings
 * adapter rows in line with a section update. On back press it copies each section's current items
 * into the rows that match it. Otherwise it resizes sections whose item count changed, patches
 * same-size sections in place with payload notifications, and removes sections that appear only in
 * the old map. Action 8 replaces the whole list and, on the first load only, posts action 4, which
 * schedules a delayed layout runnable.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.UpdateType
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData
import com.zomato.android.zcommons.v2_filters.viewmodel.UpdateHeaderAndFooterState
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.postSafely
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6Event

// Callback for the bottom sheet fragment; the action id selects which update it handles.
class V2FiltersBottomSheetHandler(
    @JvmField val fragment: V2FiltersBottomSheetFragment,
    @JvmField val action: Int
) : Function1<Any?, Unit> {
    /**
     * The argument's type depends on the action. Each cast uses `as`, so an argument of the wrong
     * type throws. A nullable target type such as `T?` accepts null, but a non-null target
     * (actions 0, 4, 8, 9 and the else branch) also throws on null. Any action outside 0..11 is
     * taken as a toast request and needs a String.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // This is a non-null cast, so a null state throws here before the fragment is
                // touched.
                p1 as UpdateHeaderAndFooterState
                fragment.apply {
                    updateHeaderAndFooter(p1)
                }
            }

            1 -> {
                p1 as V2FilterUpdateSectionItemData?
                fragment.apply {
                    // Only a payload whose updateType equals ON_BACK_PRESS.type takes this copy
                    // path. A null payload falls to the else branch, where every access goes
                    // through `?.`, so nothing happens.
                    if (p1 != null
                        && p1.updateType == UpdateType.ON_BACK_PRESS.type
                    ) {
                        // For each section, the first new item decides the strategy: a single
                        // HorizontalRvData row, a run of BaseFilterItem rows sharing the
                        // sectionId, or one FilterDataType6 row. A section whose first item
                        // matches none of these, or whose list is empty, is left untouched.
                        p1.currentSectionItemsMap?.forEach { (sectionId, items) ->
                            val newItemData = getListItemOrNull(0, items)
                            adapter?.items?.let { adapterItems ->
                                if (items.size == 1 && newItemData is HorizontalRvData) {
                                    // Horizontal rows are found by comparing the row id with the
                                    // section id, not by the ids of the chips inside them.
                                    val index = adapterItems.indexOfFirst { it is HorizontalRvData && it.id == sectionId }
                                    if (index != -1) {
                                        val adapterDataItems = (getListItemOrNull(index, adapterItems) as? HorizontalRvData)?.horizontalListItems
                                        val newDataItems = (getListItemOrNull(0, items) as? HorizontalRvData)?.horizontalListItems
                                        // The chips are copied only when both lists have the same
                                        // size; two null lists also count as equal. For example, 5
                                        // existing chips and 5 new ones are applied, but 5 against
                                        // 6 leaves the row unchanged.
                                        if (adapterDataItems?.size == newDataItems?.size) {
                                            // shouldReplace is true only for the section that the
                                            // view model reports as currently open in show-more.
                                            applyFilterUpdates(
                                                position = index,
                                                destinationList = adapterDataItems as? MutableList<UniversalRvData>,
                                                sourceList = newDataItems,
                                                shouldReplace = sectionId == viewModel?.activeShowMoreSectionId?.value,
                                            )
                                        }
                                    }
                                } else if (newItemData is BaseFilterItem) {
                                    // The range runs from the first to the last BaseFilterItem
                                    // carrying this sectionId. Any rows lying between those two
                                    // are part of the range handed to updateItemsInRange.
                                    val startIndex = adapterItems.indexOfFirst { it is BaseFilterItem && it.sectionId == sectionId }
                                    val endIndex = adapterItems.indexOfLast { it is BaseFilterItem && it.sectionId == sectionId }
                                    if (startIndex != -1 && endIndex != -1) {
                                        updateItemsInRange(
                                            startIndex = startIndex,
                                            endIndex = endIndex,
                                            sourceData = items,
                                            destinationData = adapterItems,
                                            shouldReplace = sectionId == viewModel?.activeShowMoreSectionId?.value,
                                        )
                                    }
                                } else if (newItemData is FilterDataType6) {
                                    val startIndex = adapterItems.indexOfFirst { it is FilterDataType6 && it.id == sectionId }
                                    if (startIndex != -1) {
                                        if (getListItemOrNull(0, items) != null) {
                                            // The whole row is swapped for the new first item.
                                            // notifyItemChanged without a payload makes that row
                                            // rebind fully.
                                            adapterItems[startIndex] = getListItemOrNull(0, items) as UniversalRvData
                                            adapter?.notifyItemChanged(startIndex)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // This collects every section id from the current map, so the pass after
                        // the loop can find sections that exist only in the old map.
                        val visited: MutableList<String> = mutableListOf()
                        p1?.currentSectionItemsMap?.forEach { sectionId, items ->
                            val currentSectionItemCount: Int = items.size
                            // A section missing from the old map counts as 0 old items. Any
                            // non-empty new section then takes the resize path below.
                            val oldSectionItemCount: Int = p1.oldSectionItemsMap?.get(sectionId)?.size ?: 0

                            visited.add(sectionId ?: "")

                            // When the count changed, the section's rows are removed and
                            // re-inserted. When it stayed the same, the existing rows are patched
                            // in place.
                            if (currentSectionItemCount != oldSectionItemCount) {
                                val firstItemInRange =
                                    (p1.oldSectionItemsMap?.get(sectionId))?.firstOrNull()

                                val existingRangeSize =
                                    p1.oldSectionItemsMap?.get(sectionId)?.size ?: 0
                                val newRangeSize =
                                    p1.currentSectionItemsMap?.get(sectionId)?.size ?: 0

                                // The section's first row is found by matching the id of the first
                                // old item against each BaseFilterItem id in the adapter.
                                val startIndex: Int = adapter?.items?.indexOfFirst { item ->
                                    (item as? BaseFilterItem)?.id == (firstItemInRange as? BaseFilterItem)?.id
                                } ?: -1

                                if (startIndex != -1) {
                                    val existingItems: MutableList<UniversalRvData>? =
                                        adapter?.items

                                    val validStartIndex = startIndex
                                    // The end index is exclusive. For example, with a start of 4
                                    // and 3 old items, subList(4, 7) removes rows 4 to 6. The 5
                                    // new items are then inserted at 4, and the notifications
                                    // report removed(4, 3) and inserted(4, 5), so every later row
                                    // shifts down by 2.
                                    val validEndIndex = startIndex + existingRangeSize
                                    // With startIndex already non-negative, this check mainly
                                    // ensures that the exclusive end does not run past the list,
                                    // which keeps subList in bounds.
                                    if (existingItems != null && validStartIndex in 0..validEndIndex && validEndIndex <= existingItems.size) {
                                        // The subList view is copied with toList() before removal,
                                        // because removeAll changes the backing list that a live
                                        // view reads from.
                                        existingItems?.removeAll(
                                            existingItems?.subList(
                                                validStartIndex,
                                                validEndIndex
                                            )?.toList() ?: listOf()
                                        )
                                        // The new items go in at the same start index, so the
                                        // section keeps its place among the rows.
                                        p1.currentSectionItemsMap?.get(sectionId)?.let {
                                            existingItems?.addAll(
                                                startIndex,
                                                it
                                            )
                                        }
                                        // The old rows are reported as removed and the new rows as
                                        // inserted, so the rows after the section shift with it.
                                        adapter?.notifyItemRangeRemoved(
                                            startIndex,
                                            existingRangeSize
                                        )
                                        adapter?.notifyItemRangeInserted(
                                            startIndex,
                                            newRangeSize
                                        )
                                    }
                                }
                            } else {
                                val newItems = items

                                // With the count unchanged, the same three row shapes as in the
                                // back-press path are handled. The section the user just
                                // interacted with is patched field by field, and the other
                                // sections are copied wholesale.
                                val newItemData = getListItemOrNull(0, newItems)
                                adapter?.items?.let { adapterItems ->
                                    if (newItems.size == 1 && newItemData is HorizontalRvData) {
                                        val index = adapterItems.indexOfFirst { it is HorizontalRvData && it.id == sectionId }
                                        if (index != -1) {
                                            val adapterDataItems = (getListItemOrNull(index, adapterItems) as? HorizontalRvData)?.horizontalListItems
                                            val newDataItems = (getListItemOrNull(0, newItems) as? HorizontalRvData)?.horizontalListItems
                                            if (adapterDataItems?.size == newDataItems?.size) {
                                                // For the section the user touched, the chip objects
                                                // are kept and only isApplied and isDisabled are
                                                // overwritten. Keeping the same objects lets the
                                                // horizontal list update one child instead of
                                                // rebinding the whole row.
                                                if (sectionId == viewModel?.interactedSectionId?.value) {
                                                    adapterDataItems?.forEachIndexed { subIndex, item ->
                                                        val newSubDataItem = getListItemOrNull(subIndex, newDataItems)
                                                        if (newSubDataItem != null) {
                                                            (item as? BaseFilterItem)?.isApplied = (newSubDataItem as? BaseFilterItem)?.isApplied
                                                            (item as? BaseFilterItem)?.isDisabled = (newSubDataItem as? BaseFilterItem)?.isDisabled

                                                            // Each notification targets the outer row at index.
                                                            // HorizontalVRPayload.ItemChanged carries the chip's
                                                            // subIndex and its new state, so only that chip's
                                                            // view is refreshed.
                                                            this@apply.adapter?.notifyItemChanged(
                                                                index,
                                                                HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                                                    subIndex,
                                                                    UpdateFilterStateApiPayload(
                                                                        id = (newSubDataItem as? BaseFilterItem)?.id,
                                                                        isApplied = (newSubDataItem as? BaseFilterItem)?.isApplied,
                                                                        isDisabled = (newSubDataItem as? BaseFilterItem)?.isDisabled
                                                                    )
                                                                )
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    // Sections other than the interacted one are handed
                                                    // to applyFilterUpdates without replacement.
                                                    applyFilterUpdates(
                                                        position = index,
                                                        destinationList = adapterDataItems as? MutableList<UniversalRvData>,
                                                        sourceList = newDataItems,
                                                        shouldReplace = false,
                                                    )
                                                }
                                            }
                                        }
                                    } else if (newItemData is BaseFilterItem) {
                                        val startIndex =
                                            adapterItems.indexOfFirst { it is BaseFilterItem && it.sectionId == sectionId }
                                        val endIndex =
                                            adapterItems.indexOfLast { it is BaseFilterItem && it.sectionId == sectionId }
                                        if (startIndex != -1 && endIndex != -1) {
                                            if (sectionId == viewModel?.interactedSectionId?.value) {
                                                // Adapter row i maps to new item i − startIndex. For
                                                // example, rows 10..12 read new items 0..2. A row
                                                // for which getListItemOrNull yields null is
                                                // skipped.
                                                for (i in startIndex..endIndex) {
                                                    val newItem =
                                                        getListItemOrNull(i - startIndex, newItems)
                                                    if (newItem != null) {
                                                        (adapterItems[i] as? BaseFilterItem)?.isApplied =
                                                            (newItem as? BaseFilterItem)?.isApplied
                                                        (adapterItems[i] as? BaseFilterItem)?.isDisabled =
                                                            (newItem as? BaseFilterItem)?.isDisabled
                                                        // The flags are copied first. Then the titles are
                                                        // compared: if they differ, the row is replaced and
                                                        // fully rebound; if they match, a payload carrying
                                                        // only the new flags is sent, so the row can bind
                                                        // partially.
                                                        val oldSubText =
                                                            (newItem as? BaseFilterItem)?.titleData?.text
                                                                ?: ""
                                                        val newSubText =
                                                            (adapterItems[i] as? BaseFilterItem)?.titleData?.text
                                                                ?: ""
                                                        if (oldSubText != newSubText) {
                                                            adapterItems.set(i, newItem)
                                                            adapter?.notifyItemChanged(i)
                                                        } else {
                                                            adapter?.notifyItemChanged(
                                                                i,
                                                                UpdateFilterStateApiPayload(
                                                                    id = (newItem as? BaseFilterItem)?.id,
                                                                    isApplied = (newItem as? BaseFilterItem)?.isApplied,
                                                                    isDisabled = (newItem as? BaseFilterItem)?.isDisabled
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            } else {
                                                updateItemsInRange(
                                                    startIndex = startIndex,
                                                    endIndex = endIndex,
                                                    sourceData = newItems,
                                                    destinationData = adapterItems,
                                                    shouldReplace = false,
                                                )
                                            }
                                        }
                                    } else if (newItemData is FilterDataType6) {
                                        val startIndex =
                                            adapterItems.indexOfFirst { it is FilterDataType6 && it.id == sectionId }
                                        if (startIndex != -1) {
                                            // For the interacted type-6 section, both item lists
                                            // must have the same size. Each old sub-item takes the
                                            // new flags, and its slot is then set to the new
                                            // sub-item. `return@forEachIndexed` skips just that
                                            // index when no new sub-item exists.
                                            if (sectionId == viewModel?.interactedSectionId?.value) {
                                                val newItem = getListItemOrNull(0, newItems)
                                                if (newItem != null) {
                                                    val oldListData =
                                                        adapterItems[startIndex] as? FilterDataType6
                                                    val newListData =
                                                        newItem as? FilterDataType6
                                                    if (newListData != null && oldListData?.items?.size == newListData.items?.size) {
                                                        oldListData?.items?.forEachIndexed { subIndex, item ->
                                                            item.isApplied =
                                                                getListItemOrNull(subIndex, newListData.items)?.isApplied
                                                            item.isDisabled =
                                                                getListItemOrNull(subIndex, newListData.items)?.isDisabled
                                                            oldListData.items?.set(
                                                                subIndex,
                                                                getListItemOrNull(
                                                                    subIndex,
                                                                    newListData.items
                                                                ) ?: return@forEachIndexed,
                                                            )
                                                        }

                                                        // The row is replaced by the new object and notified
                                                        // with a DataLoaded payload carrying the new data.
                                                        // If the sizes differ, nothing in this section
                                                        // changes.
                                                        adapterItems[startIndex] = newItem

                                                        adapter?.notifyItemChanged(
                                                            startIndex,
                                                            FilterType6Event.DataLoaded(newListData)
                                                        )
                                                    }
                                                }
                                            } else {
                                                // For type-6 sections the user did not touch, the
                                                // first new item replaces the row outright and the
                                                // row is fully rebound.
                                                if (getListItemOrNull(0, newItems) != null) {
                                                    adapterItems[startIndex] =
                                                        getListItemOrNull(0, newItems) as UniversalRvData
                                                    adapter?.notifyItemChanged(startIndex)
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // Sections present in the old map but not in the current one are removed.
                        // Every adapter row whose IdentifiableData id equals the id of the
                        // section's first old item is dropped.
                        p1?.oldSectionItemsMap?.forEach { sectionId, _ ->
                            if (sectionId !in visited) {
                                val oldItems = p1.oldSectionItemsMap?.get(sectionId)
                                val oldSectionData = oldItems?.firstOrNull()

                                val existingItems = adapter?.items
                                val matchingItems = existingItems?.filter {
                                    (it as? IdentifiableData)?.id == (oldSectionData as? IdentifiableData)?.id
                                }

                                matchingItems?.let {
                                    // The matches are removed by equality from a copied list. The
                                    // rows need not be contiguous, so the whole adapter is
                                    // refreshed rather than a range. The refresh also runs when no
                                    // row matched.
                                    existingItems?.removeAll(it.toList())
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                p1 as FilterShimmerPayload?
                fragment.apply {
                    // A null shimmer payload is passed through unchanged to updateItems.
                    updateItems(p1)
                }
            }

            3 ->  {
                p1 as Header?
                fragment.apply {
                    // Here the back button is only ever shown, for section headers. Action 8 is
                    // what hides it again.
                    if (p1?.isSectionHeader == true) {
                        setBackButtonVisible(true)
                    }
                    // The title is rebound on every call, including with a null title when the
                    // header is null.
                    headerTitle.bindTextData(
                        ZTextData.create(
                            type = 15,
                            textData = p1?.title,
                            textColor = R.color.sushi_color_black
                        )
                    )
                }
            }

            4 ->  {
                p1 as RecyclerView
                fragment.apply {
                    // The layout runnable is posted on the container 500 ms later. If the
                    // container is null, nothing is scheduled.
                    bottomSheetContainer?.postDelayed(V2FiltersLayoutRunnable(this, 2), 500)
                }
            }

            5 ->  {
                p1 as ShowMoreV2FiltersInitModel?
                fragment.apply {
                    if (p1 != null) {
                        // The activity is read only while the fragment is added, and a finishing
                        // or destroyed activity is skipped. This keeps the fragment transaction
                        // below from being committed against a dying host.
                        val activity = (if (isAdded) this else null)?.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            showMoreContainer?.let { showMoreContainer ->
                                showMoreContainer.visibility = View.VISIBLE
                                // The child fragment shares this fragment's view model instance,
                                // so selections made in show-more land in the same state the main
                                // list reads.
                                val showMoreFragment = createShowMoreFragment(p1)
                                showMoreFragment.viewModel = this@apply.viewModel
                                childFragmentManager.beginTransaction().apply {
                                    // The four animations apply to enter, exit, pop-enter and
                                    // pop-exit, in that order.
                                    setCustomAnimations(R.anim.scale_up, R.anim.scale_down, R.anim.reverse_scale_up, R.anim.reverse_scale_down)
                                    // Action 6 looks the child up by this tag.
                                    replace(showMoreContainer.id, showMoreFragment, "ShowMoreV2FiltersFragment")
                                    // Adding the transaction to the back stack lets a back press
                                    // pop show-more and return to the main list.
                                    addToBackStack(null)
                                    commit()
                                }
                            }
                        }
                    }
                }
            }

            6 ->  {
                p1 as NitroOverlayData?
                fragment.apply {
                    // The main list is hidden while the overlay is shown. Action 8 makes it
                    // visible again.
                    setRecyclerVisible(false)
                    val childFragment = childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment")
                    if (childFragment != null && childFragment is ShowMoreV2FiltersFragment) {
                        if (false == true) {
                            childFragment.recyclerView?.visibility = View.VISIBLE // Show
                        } else {
                            // INVISIBLE hides the child's list but keeps its layout space.
                            childFragment.recyclerView?.visibility = View.INVISIBLE// Hide
                        }
                        // Queued transactions, such as the show-more commit from action 5, are run
                        // now instead of on a later frame.
                        childFragmentManager.executePendingTransactions()
                    }
                    // The overlay shows the given data on the primary background colour.
                    overlay?.setItem(p1)
                    overlay?.setBackgroundColor(
                        getColorFromToken(
                            context,
                            ColorToken.COLOR_BACKGROUND_PRIMARY
                        )
                    )
                }
            }

            7 ->  {
                p1 as Int?
                fragment.apply {
                    recyclerView?.let {
                        // postSafely runs the callback later on the recycler's queue, rather than
                        // during the current pass. It hands the integer and the fragment to
                        // ActionBranchCallback, which is invoked with the recycler.
                        it.postSafely { ActionBranchCallback(24, p1, this).invoke(it) }
                    }
                }
            }

            8 ->  {
                p1 as MutableList<UniversalRvData>
                fragment.apply {
                    // The adapter is cleared and then filled with the new list, which replaces
                    // every row.
                    adapter?.clear()
                    adapter?.replaceItems(p1)
                    setRecyclerVisible(true)
                    // hasLoaded makes sure the layout action 4 is scheduled only after the first
                    // full list. Later replacements skip it.
                    if (!hasLoaded) {
                        recyclerView?.let { rv -> rv.postSafely { V2FiltersBottomSheetHandler(this, 4).invoke(rv) } }
                        hasLoaded = true
                    }
                    // A full replacement returns to the top-level list, so the back button is
                    // hidden.
                    setBackButtonVisible(false)
                }
            }

            9 ->  {
                p1 as UpdateTabItemChildDataProvider
                fragment.apply {
                    // If there is no recycler view, the branch ends without touching the adapter.
                    val recyclerView = (recyclerView ?: return@apply)
                    adapter?.let {
                        // RecyclerView rejects adapter notifications while it is computing a
                        // layout. In that case the update is dropped, not retried.
                        if (!recyclerView.isComputingLayout) {
                            p1.updateAdapter(it)
                        }
                    }
                }
            }

            10 ->  {
                p1 as BaseTabSectionData?
                fragment.apply {
                    if (p1 != null) {
                        // sectionCount comes from the init model's filter section whose id equals
                        // the tab id. It is null when no such section exists.
                        viewModel?.onBaseTabSnippetItemUnSelected(
                            p1.tabId,
                            p1.maxSelectionCount,
                            initModel?.filterSections?.find { it.id == p1.tabId }?.config?.sectionCount
                        )
                    }
                }
            }

            11 ->  {
                p1 as BaseTabSectionData?
                fragment.apply {
                    if (p1 != null) {
                        // The same lookup applies here as for unselection. The click also passes
                        // the item position.
                        viewModel?.onBaseTabSnippetItemClicked(
                            p1.tabId,
                            p1.position,
                            p1.maxSelectionCount,
                            initModel?.filterSections?.find { it.id == p1.tabId }?.config?.sectionCount
                        )
                    }
                }
            }

            else ->  {
                // This is a non-null cast, so a null or non-String argument throws.
                p1 as String
                fragment.apply {
                    val activity = (if (isAdded) this else null)?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The toast is shown only while the fragment is added and its activity is
                        // still alive.
                        Toast.makeText(context, p1, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
