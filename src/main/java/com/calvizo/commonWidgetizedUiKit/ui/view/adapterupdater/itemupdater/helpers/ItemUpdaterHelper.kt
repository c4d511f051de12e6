/*
 * Applies changes from the registered snippet updaters to rows of a CalvizoUniversalAdapter list.
 * updateItem picks a path by updater data and item type. Refresh snippets are curated and swapped
 * in, containers update their children through updateContainerItems, tab containers update their
 * selected tab, and other items go through applyUpdates. Each path gets UpdatePayload lists from
 * fetchUpdates, writes replacements and removals through the caller's list iterator, and then
 * notifies the adapter and, when given, the LayoutDetailsEditor at the same index.
 * createUpdateItem turns a child's change into the payload its container's row expects.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers

import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.ExtraPayload
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.ItemUpdatePayload
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.CarouselAdapter
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.actions.RefreshSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsEditor
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object ItemUpdaterHelper {

    /**
     * One change an updater asks for: remove the item, replace it with data or an opaque payload,
     * bind or insert data, or change only layout details. applyUpdates and updateContainerItems
     * decide per subtype whether the list, the adapter or the layout details are touched.
     */
    sealed class UpdatePayload {
        object RemovePayload: UpdatePayload()
        class ReplacePayload(val payload: Any?, val layoutConfig: LayoutConfigData? = null): UpdatePayload()
        class DataPayload(val snippetData: UniversalRvData): UpdatePayload()
        class DataWithLayoutPayload(val data: UniversalRvData, val layoutConfig: LayoutConfigData? = null): UpdatePayload()
        class LayoutDetailsPayload(val layoutDetails: CwLayoutDetails?): UpdatePayload()
    }

    /**
     * Maps a child's change to the payload type its container understands, with pos as the child's
     * index inside the container. Unhandled container and payload pairs give null, and
     * LayoutDetailsPayload gives Unit. For example, ReplacePayload(p) at pos 2 in a BViewPagerData
     * becomes PositionPayload(2, p).
     */
    fun createUpdateItem(
        containerSnippetData: UniversalRvData,
        pos: Int,
        snippetUpdatePayload: UpdatePayload
    ): Any? {
        return when (snippetUpdatePayload) {
            is UpdatePayload.DataWithLayoutPayload -> {
                // VerticalContainerData is matched before BaseContainerData, so it keeps its own
                // payload type even if it is also a BaseContainerData.
                when (containerSnippetData) {
                    is VerticalContainerData -> {
                        ItemUpdatePayload(position = pos, itemData = snippetUpdatePayload.data,
                            layoutConfig = snippetUpdatePayload.layoutConfig)
                    }
                    is BaseContainerData -> {
                        BaseContainerSnippet.SnippetPayload.BindPayload(pos, snippetUpdatePayload.data)
                    }
                    else -> {
                        null
                    }
                }
            }
            is UpdatePayload.DataPayload -> {
                when (containerSnippetData) {
                    is BaseContainerData -> {
                        BaseContainerSnippet.SnippetPayload.InsertPayload(pos, snippetUpdatePayload.snippetData)
                    }
                    else -> { null }
                }
            }
            is UpdatePayload.ReplacePayload -> {
                when (containerSnippetData) {
                    is BViewPagerData -> {
                        CarouselAdapter.CarouselPayload.PositionPayload(pos, snippetUpdatePayload.payload)
                    }
                    is VerticalContainerData -> {
                        // The return leaves createUpdateItem with the same value the when
                        // expression would give.
                        return ExtraPayload (pos, snippetUpdatePayload.payload, snippetUpdatePayload.layoutConfig);
                    }
                    is BaseContainerData -> {
                        BaseContainerSnippet.SnippetPayload.ItemUpdatePayload(pos, snippetUpdatePayload.payload)
                    }
                    else -> { null }
                }
            }
            is UpdatePayload.RemovePayload -> {
                when (containerSnippetData) {
                    is BaseContainerData -> {
                        BaseContainerSnippet.SnippetPayload.RemovePayload(pos)
                    }
                    else -> { null }
                }
            }
            is UpdatePayload.LayoutDetailsPayload -> Unit
        }
    }

    /**
     * Returns whether anything was updated. index is the row's adapter position, and items must
     * have just returned currentItem, since replacements and removals of the row go through it.
     */
    fun updateItem(
        adapter: CalvizoUniversalAdapter,
        layoutDetailsEditor: LayoutDetailsEditor?,
        items: MutableListIterator<UniversalRvData>,
        index: Int,
        currentItem: UniversalRvData,
        currentLayoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (data: Any?) -> Unit
    ): Boolean {
        // A refresh snippet replaces data instead of asking the updaters. Both refresh paths
        // return true even when the ids differ and nothing changes.
        if (updaterData is RefreshSnippetData) {
            return when (currentItem) {
                is HorizontalTabContainerData -> {
                    val newItem =
                        NetworkDataCurator.curate(updaterData.snippet) as? HorizontalTabContainerData
                    val oldItem = currentItem
                    // Two missing ids compare equal, so a refresh without identification data also
                    // applies to a tab container without it. Only tabsData is copied, so the
                    // existing object stays in the list with its other fields.
                    val resultItem = if (oldItem.identificationData?.id == updaterData.identificationData?.id) newItem else null
                    resultItem?.let {
                        oldItem.tabsData = it.tabsData
                        adapter.updateItem(index, currentItem)
                    } ?: Unit

                    true
                }
                else -> {
                    var data = NetworkDataCurator.curate(updaterData.snippet)
                    // Same class: the curated item replaces the row outright. A container of
                    // another class instead treats the curated item as updater data for its
                    // children, and any other class mismatch is ignored.
                    data = if ((currentItem as? IdentificationDataHolder)?.identificationData?.id == updaterData.identificationData?.id) data else null
                    data?.let {
                        if (it::class == currentItem::class) {
                            adapter.updateItem(index, it)
                            layoutDetailsEditor?.updateItemInLayoutDetails(
                                index,
                                updaterData.snippet?.layoutDetails
                            )
                        } else if (currentItem is BaseContainerData) {
                            updateContainerItems(
                                adapter,
                                layoutDetailsEditor,
                                items,
                                index,
                                currentItem,
                                currentLayoutDetails,
                                it
                            )
                        }
                    }
                    true
                }
            }
        } else if (currentItem is BViewPagerData) {
            currentItem.items.toMutableList()
            // BViewPagerData is tested before the general BaseContainerData branch, so its
            // requiresItemUpdate flag is also set.
            val isUpdated = updateContainerItems(
                adapter,
                layoutDetailsEditor,
                items,
                index,
                currentItem,
                currentLayoutDetails,
                updaterData
            )
            // The flag is only ever turned on here, so an earlier pending update is kept.
            currentItem.requiresItemUpdate = currentItem.requiresItemUpdate || isUpdated
            return isUpdated
        } else if (currentItem is BaseContainerData) {
            return updateContainerItems(
                adapter,
                layoutDetailsEditor,
                items,
                index,
                currentItem,
                currentLayoutDetails,
                updaterData
            )
        } else if (currentItem is HorizontalTabContainerData) {
            // Tabs without an item map to null and are skipped in the loop, so indices in
            // tabDataList keep selectedPosition's indexing.
            val tabDataList = currentItem.tabsData?.map {
                if (it.item != null) {
                    it.item
                } else {
                    null
                }
            }

            var isUpdated = false
            tabDataList?.listIterator()?.apply {
                while (hasNext()) {
                    val nextIndex = nextIndex()
                    val listItem = next() ?: continue
                    if (currentItem.selectedPosition == nextIndex) {
                        // The selected tab is updated recursively with the same adapter index and
                        // iterator as the tab container. Its callback does nothing.
                        isUpdated = updateItem(
                            adapter,
                            layoutDetailsEditor,
                            items,
                            index,
                            listItem,
                            currentLayoutDetails,
                            updaterData,
                            updaterCallback = {
                                // Not used here
                            }
                        ) || isUpdated
                    } else {
                        // Other tabs are only asked for updates, which are not applied here; a
                        // non-empty list still counts as updated. The call sits before ||
                        // isUpdated, so it runs even after an earlier tab reported an update.
                        isUpdated = !fetchUpdates(listItem, updaterData, currentLayoutDetails = currentLayoutDetails).isNullOrEmpty() || isUpdated
                    }

                }
            }
            return isUpdated


        } else {

            // Plain items get their updates applied directly, with the caller's callback.
            return applyUpdates(
                adapter,
                layoutDetailsEditor,
                items,
                index,
                currentItem,
                currentLayoutDetails,
                updaterData,
                updaterCallback
            )
        }
    }

    /**
     * Returns the first ReplacePayload whose payload is a UniversalRvData, skipping replace
     * payloads holding anything else, but gives null as soon as another payload type comes first.
     * For example, [Replace(text), Replace(item)] yields item, while [Remove, Replace(item)]
     * yields null.
     */
    fun findUpdatedData (
        item: UniversalRvData, updaterData: ProductVariantState
    ): UniversalRvData? {
        // Call the fetchUpdates function to get the updates for the current item.
        val updates = fetchUpdates(item, updaterData)

        // Check if the updates list is not null.
        if (updates != null) {
            // Iterate through the updates.
            for (update in updates) {
                // Check if the update is a ReplacePayload.
                if (update is UpdatePayload.ReplacePayload) {
                    // Extract the payload from the ReplacePayload and cast it to UniversalRvData.
                    return update.payload as? UniversalRvData ?: continue // If casting fails, continue to the next iteration
                } else {
                    // If the update is not a ReplacePayload, return null.
                    return null
                }
            }
        }

        // If no updates are found or the updates list is null, return null.
        return null
    }

    /**
     * Runs the item and updater data through fetchUpdates with its defaults: a no-op callback and
     * no layout details.
     */
    fun triggerUpdates(item: UniversalRvData, updaterData: Any) {
        // Call the fetchUpdates function to get the updates for the current item.
        val updates = fetchUpdates(item, updaterData)

        // Check if the updates collection is not null and not empty.
        if (updates != null && updates.isNotEmpty()) {

        }
    }

    /**
     * No-op callback handed to the updaters for container children and for the container fallback
     * in updateContainerItems.
     */
    private val updateItemComposer = { snippetData: Any? ->
        Unit
    }

    /**
     * Updates each child of a container, then may drop the container, then falls back to updating
     * the container itself. Child changes are reported as partial changes of the container's row
     * at index, not as separate adapter rows.
     */
    private fun updateContainerItems(
        adapter: CalvizoUniversalAdapter,
        layoutDetailsEditor: LayoutDetailsEditor?,
        items: MutableListIterator<UniversalRvData>,
        index: Int,
        currentItem: BaseContainerData,
        currentLayoutDetails: CwLayoutDetails?,
        updaterData: Any
    ): Boolean {
        var isUpdated = false
        (currentItem.items as MutableList<UniversalRvData>).listIterator().apply {
            while (hasNext()) {
                // nextIndex is read before next(), so it is the child's current position. After a
                // remove, later children get indices one lower: in [a, b, c], removing a makes b
                // report 0.
                val nextIndex = nextIndex()
                val it = next()
                val updates = fetchUpdates(it, updaterData, updaterCallback = updateItemComposer)
                updates?.let {
                    // Each payload first changes the child list and is then mapped for the
                    // adapter. DataPayload replaces the child here, while createUpdateItem reports
                    // it to a BaseContainerData as an insert.
                    val extraAdapterPayloads = it.map { snippetUpdatePayload ->
                        when (snippetUpdatePayload) {
                            is UpdatePayload.ReplacePayload -> {
                                (snippetUpdatePayload.payload as? UniversalRvData)?.let {
                                    set(it)
                                }
                            }
                            is UpdatePayload.RemovePayload -> {
                                remove()
                            }
                            is UpdatePayload.DataPayload -> {

                                val newItem = snippetUpdatePayload.snippetData
                                set(newItem)
                            }
                            else -> { }
                        }
                        createUpdateItem(currentItem, nextIndex, snippetUpdatePayload)
                    }
                    // Every mapped entry, null or Unit included, triggers a change notification
                    // for the container's row. So isUpdated is true whenever any child had a
                    // non-empty update list.
                    extraAdapterPayloads.forEach {
                        adapter.notifyItemChanged(index, it)
                        isUpdated = true
                    }
                }
            }
        }
        // The container is removed when none of its items is a mandatory one.
        currentItem.mandatoryItemIds?.let { mandatoryItemIds ->
            currentItem.items.find { (it as? IdentificationDataHolder)?.identificationData in mandatoryItemIds }?.let {
                // return@let leaves only the inner lambda with Unit, which is non-null, so the
                // removal after ?: runs only when no child matches. With ids {A} and children [B,
                // C], the container is removed; an empty set removes it too, while null skips the
                // check.
                return@let
            } ?: run {
                // This uses the caller's iterator, so it must still point at this container. The
                // layout details are trimmed here too, as in the remove in applyUpdates.
                items.remove()
                layoutDetailsEditor?.removeItemsFromLayoutDetails(index, 1)
                adapter.notifyItemRemoved(index)
                // Returning here skips the container-level fallback, since the row is gone.
                return true
            }
        }

        // No child item was updated: apply the updates to the container itself.
        if (!isUpdated) {
            // The container gets the row's layout details but the no-op callback, not the
            // caller's.
            isUpdated = applyUpdates(
                adapter,
                layoutDetailsEditor,
                items,
                index,
                currentItem,
                currentLayoutDetails,
                updaterData,
                updateItemComposer
            )
        }
        return isUpdated
    }

    /**
     * Returns true if the updaters returned any payload, even one that falls into the empty else
     * branch. items must have last returned currentItem, because set and remove act on that
     * element.
     */
    private fun applyUpdates(
        adapter: CalvizoUniversalAdapter,
        layoutDetailsEditor: LayoutDetailsEditor?,
        items: MutableListIterator<UniversalRvData>,
        index: Int,
        currentItem: UniversalRvData,
        currentLayoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (data: Any?) -> Unit
    ): Boolean {
        var isUpdated = false
        fetchUpdates(currentItem, updaterData, updaterCallback, currentLayoutDetails)?.forEach {
            when(it) {
                is UpdatePayload.ReplacePayload -> {
                    (it.payload as? UniversalRvData)?.let {
                        // A data payload replaces the row in both the list and the adapter. Any
                        // other payload is sent as a partial change of the unchanged row, with it
                        // after ?: meaning the ReplacePayload.
                        items.set(it)
                        adapter.updateItem(index, it)
                    } ?: adapter.notifyItemChanged(index, it.payload)
                }
                is UpdatePayload.RemovePayload -> {
                    items.remove()
                    // The layout details are trimmed at the same index, so they stay aligned with
                    // the rows.
                    layoutDetailsEditor?.removeItemsFromLayoutDetails(index, 1)
                    adapter.notifyItemRemoved(index)
                }
                is UpdatePayload.LayoutDetailsPayload -> {
                    layoutDetailsEditor?.updateItemInLayoutDetails(
                        index,
                        it.layoutDetails
                    )
                }
                else -> { }
            }
            isUpdated = true
        }
        return isUpdated
    }

    /**
     * Delegates to the callback registered in CwUiKitInit; callers treat null and an empty list
     * both as no change. The defaults give a no-op callback and no layout details.
     */
    private fun fetchUpdates(
        data: UniversalRvData,
        updaterData: Any,
        updaterCallback: (data: Any?) -> Unit = {},
        currentLayoutDetails: CwLayoutDetails? = null
    ): List<UpdatePayload>? {
        return CwUiKitInit.cwUIKitInitCallback
            .getSnippetUpdaters(
                data,
                currentLayoutDetails,
                updaterData,
                updaterCallback
            )
    }
}
