/*
 * Applies server-driven list changes to a CalvizoUniversalAdapter, placing child snippets after a
 * parent snippet either in the flat adapter list or inside a container item's nested list.
 * applyChildSnippetModifications is the entry point: it curates each payload's models, derives
 * child ids of the form parent id plus underscore plus own id, and sends each model to
 * upsertSnippet for the flat list or to updateSnippetInContainer / replaceSnippetInContainer for a
 * container. In the add branch it advances the anchor id so each child lands after the one before
 * it. It then calls removeChildSnippetRange from the last flat-list position. Flat-list changes
 * are mirrored at the same indices through LayoutDetailsEditor, while nested changes reach the
 * adapter only as notifyItemChanged payloads on the container's position.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.ContainerItemsProvider
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.getRvDataId
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.ModifyChildSnippetsData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsEditor
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SnippetListUpdaterHelper {

    @JvmStatic
    fun upsertSnippet(
        adapter: CalvizoUniversalAdapter,
        snippetId: String?,
        model: CwBaseSnippetModel,
        shouldRemove: Boolean?,
        layoutDetailsEditor: LayoutDetailsEditor?,
        shouldSkipUpdate: Boolean?
    ): Int {
        // Works on the adapter's list in place, so every index returned here is valid only until
        // the adapter changes again.
        val items = adapter.items
        var foundIndex = -1

        // Position right after the last snippet with the given id
        items.forEachIndexed { index, data ->
            if ((data as? IdentificationDataHolder)?.identificationData?.id == snippetId) {
                // Keeps being overwritten, so a repeated id anchors after its last occurrence;
                // with ids [A, B, A, C] and snippetId A, foundIndex ends at 3.
                foundIndex = index + 1
            }
        }

        // When the match is the last item, foundIndex equals items.size and is out of indices, so
        // the comparison is skipped and the model is appended below.
        if (foundIndex in items.indices) {
            val currentItem = items[foundIndex] as? IdentificationDataHolder
            val currentItemId = currentItem?.identificationData?.id
            val newItemId = (model.data as? IdentificationDataHolder)?.identificationData?.id

            // The slot after the anchor already holds this child, so the child is removed or
            // updated rather than inserted a second time.
            if (currentItemId == newItemId) {
                if (shouldRemove == true) {
                    if (model.data != null) {
                        // Layout details are trimmed even when model.data is null, so the adapter
                        // and the layout list only stay aligned if removals carry data.
                        adapter.removeItem(foundIndex)
                    }
                    layoutDetailsEditor?.removeItemsFromLayoutDetails(foundIndex, 1)
                    return foundIndex
                } else {
                    model.data?.let {
                        if (shouldSkipUpdate != true) {
                            adapter.updateItem(foundIndex, it)
                            return foundIndex
                        }
                        // A skipped update returns -1, which the caller treats as "nothing
                        // placed", so no scroll and no range cleanup follow it.
                        return -1
                    }
                    return foundIndex
                }
            }
        }

        // Insert path: with ids [A, B, C], snippetId A and new id A_x, B differs from A_x, so A_x
        // goes in at 1 giving [A, A_x, B, C] and 1 is returned.
        if (foundIndex != -1) {
            // Layout details are inserted before the data at the same index so both lists grow
            // together; a null model.data still adds a layout entry.
            layoutDetailsEditor?.addItemsToLayoutDetails(
                foundIndex,
                listOf(model.layoutDetails)
            )
            model.data?.let {
                adapter.addItem(foundIndex, it)
            }
        }

        return foundIndex
    }


    @JvmStatic
    fun updateSnippetInContainer(
        adapter: CalvizoUniversalAdapter,
        snippetId: String?,
        model: CwBaseSnippetModel,
        shouldRemove: Boolean?,
        containerId: String?
    ) {
        val adapterList = adapter.items

        // A container id that is missing, or that points at a non-container item, leaves
        // everything unchanged.
        val containerIndex = adapter.findPositionById(containerId) ?: -1
        if (containerIndex !in adapterList.indices || adapterList[containerIndex] !is BaseContainerData) return

        val containerData = adapterList[containerIndex] as? BaseContainerData ?: return
        // The container's nested list is mutated in place, so the adapter's container object
        // already holds the new items when the change payload is sent.
        val items = containerData.items as? MutableList<UniversalRvData> ?: return

        // Searches from the end for the anchor snippet inside the container; when snippetId is
        // null or not found, index is -1.
        val index = snippetId?.let {
            items.indexOfLast { item ->
                (item as? IdentificationDataHolder)?.identificationData?.id == it
            }
        } ?: -1

        // Branches are tried in order. A null id appends, a prefixed next item is removed or
        // replaced, and an existing anchor gets the model inserted after it. With index -1, index
        // + 1 is 0, so the prefix tests look at the first item.
        when {
            snippetId == null -> {
                model.data?.let {
                    items.add(it)
                    // The payload position is the index inside the container. The adapter is
                    // notified once at the container's position, and only if createUpdateItem
                    // returns a payload.
                    ItemUpdaterHelper.createUpdateItem(
                        adapterList[containerIndex],
                        items.size - 1,
                        ItemUpdaterHelper.UpdatePayload.DataWithLayoutPayload(
                            it,
                            model.layoutDetails?.spacing?.parsePaddingConfig()
                        )
                    )?.let { payload ->
                        adapter.notifyItemChanged(containerIndex, payload)
                    }
                }
            }

            hasParentPrefix(snippetId, CommonUtils.getSafely(index + 1, items)) && (shouldRemove == true) -> {
                val targetItemId = model.data.getRvDataId()
                val payload = model.data
                // Removal happens only when the item after the anchor has exactly the model's id,
                // not merely the parent prefix.
                if (payload != null && items[index + 1].getRvDataId() == targetItemId) {
                    val mandatoryItemIds = (adapterList[containerIndex] as? ContainerItemsProvider)?.mandatoryItemIds
                    // Mandatory entries are matched by id here, so removing a mandatory child
                    // drops the whole container from the adapter instead of just the child.
                    val isMandatoryId = mandatoryItemIds?.firstOrNull { it.id == targetItemId } != null

                    if (isMandatoryId) {
                        adapter.removeItem(containerIndex)
                    } else {
                        items.removeAt(index + 1)
                        ItemUpdaterHelper.createUpdateItem(
                            adapterList[containerIndex],
                            index + 1,
                            ItemUpdaterHelper.UpdatePayload.RemovePayload
                        )?.let {
                            adapter.notifyItemChanged(containerIndex, it)
                        }
                    }
                }
            }

            hasParentPrefix(snippetId, CommonUtils.getSafely(index + 1, items)) -> {
                model.data?.let {
                    // Overwrites the existing prefixed child in place, so the container's item
                    // count does not change.
                    items[index + 1] = it
                    ItemUpdaterHelper.createUpdateItem(
                        adapterList[containerIndex],
                        index + 1,
                        ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
                    )?.let { payload ->
                        adapter.notifyItemChanged(containerIndex, payload)
                    }
                }
            }

            // The anchor exists but has no prefixed child after it, so the model is inserted
            // directly after the anchor.
            CommonUtils.getSafely(index, items) != null -> {
                model.data?.let {
                    items.add(index + 1, it)
                    ItemUpdaterHelper.createUpdateItem(
                        adapterList[containerIndex],
                        index + 1,
                        ItemUpdaterHelper.UpdatePayload.DataWithLayoutPayload(
                            it,
                            model.layoutDetails?.spacing?.parsePaddingConfig()
                        )
                    )?.let { payload ->
                        adapter.notifyItemChanged(containerIndex, payload)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun hasParentPrefix(
        snippetId: String?,
        data: UniversalRvData?
    ): Boolean {
        // Uses contains, not startsWith: for snippetId P, ids P_Q and XP_Q both match, while P
        // alone does not. A null snippetId becomes the text null_, and null data or a null id
        // gives false.
        return data.getRvDataId()?.contains("${snippetId}_") == true
    }

    @JvmStatic
    fun applyChildSnippetModifications(
        adapter: CalvizoUniversalAdapter?,
        data: ModifyChildSnippetsData,
        layoutDetailsEditor: LayoutDetailsEditor?,
        map: Map<String, CwSnippetListUpdaterPayload>?,
        layoutDetailUpdated: (List<ActionItemData>) -> Unit
    ) {
        // Stores the last flat-list position returned by upsertSnippet. Container routes reset it
        // to -1, which turns off both scrolling and the final range removal.
        var indexToInsert = -1
        // Anchor for the next child; the add branch moves it to each new child's id so children
        // are laid out in payload order.
        var id = data.id
        var firstChildSnippetId: String? = null
        // Lets only the first successful flat-list placement of the whole call request a scroll.
        var shouldScrollToChild = true
        data.snippetsIds?.forEach { snippetId ->
            val payloadWrapper = map?.get(snippetId)
            // Ids with no map entry, or payloads of other types, are skipped.
            when (val payload = payloadWrapper?.payload) {
                is AddSnippetsPayload -> {
                    val snippets = payload.snippets
                        ?.let { NetworkDataCurator.curateSnippetModels(it) } ?: return@forEach

                    snippets.forEach {

                        var dataId = (it.data as? IdentificationDataHolder)?.identificationData?.id
                        // Parent-aware snippets keep their own id; every other snippet gets the
                        // parent prefix, so id c under parent P becomes P_c, and a missing id
                        // becomes P_null.
                        if ((it.data as? ParentAware)?.isParent != true) {
                            dataId = "${data.id}_$dataId"
                        }

                        // The first child id marks the stale child snippets removed at the end
                        if (firstChildSnippetId == null) {
                            firstChildSnippetId = dataId
                        }

                        // Prefers the clone provider. For a ChipContainerData it copies the
                        // container and its chip groups and gives every chip the child id.
                        // Otherwise it uses the curated data itself.
                        val replacementData: IdentificationDataHolder? = (it.data as? SnippetDataCloneProvider)?.getClone()
                            ?: dataId?.let { childId ->
                                (it.data as? ChipContainerData)?.let { container ->
                                    container.copy(
                                        items = container.items.mapNotNull { data ->
                                            (data as? ChipGroupSnippetData)?.copy()?.apply {
                                                items = items.orEmpty().map {
                                                    it.copy().apply {
                                                        identificationData = IdentificationData(childId, null)
                                                    }
                                                }
                                            }
                                        }
                                    )
                                }
                            } ?: (it.data as? IdentificationDataHolder)

                        // Writing the derived id onto the chosen data is what lets upsertSnippet,
                        // hasParentPrefix and removeChildSnippetRange find this child later.
                        replacementData?.identificationData = IdentificationData(dataId, null)

                        // If the replacement is not UniversalRvData, the model keeps its original
                        // data.
                        val finalModel = it.copy(data = replacementData as? UniversalRvData ?: it.data)


                        finalModel.tracking?.let {
                            TrackingDataBinder.attachTrackingData(finalModel.data, it)
                        }

                        val parentSnippetId = id
                        if (adapter != null && parentSnippetId != null) {
                            if (data.containerId != null) {
                                updateSnippetInContainer(
                                    adapter = adapter,
                                    snippetId = parentSnippetId,
                                    model = finalModel,
                                    shouldRemove = data.shouldRemove,
                                    containerId = data.containerId
                                )
                                // Container updates do not report a position, so the index is
                                // cleared to keep a stale flat-list value from driving the scroll
                                // or the cleanup.
                                indexToInsert = -1
                            } else {
                                indexToInsert = upsertSnippet(
                                    adapter = adapter,
                                    snippetId = parentSnippetId,
                                    model = finalModel,
                                    shouldRemove = data.shouldRemove,
                                    layoutDetailsEditor = layoutDetailsEditor,
                                    shouldSkipUpdate = data.shouldSkipUpdate,
                                )
                            }
                            // the next child is placed after this one
                            id = dataId
                        } else {
                            // With no anchor, the child can only be appended to the end of a
                            // container; without a container id nothing is placed, but the anchor
                            // still advances.
                            id = dataId
                            val containerId = data.containerId
                            if (adapter != null && containerId != null) {
                                updateSnippetInContainer(
                                    adapter = adapter,
                                    snippetId = null,
                                    model = finalModel,
                                    shouldRemove = data.shouldRemove,
                                    containerId = containerId
                                )
                                indexToInsert = -1
                            }
                        }

                        // Requires a non-negative index, so skipped updates and container routes
                        // never scroll.
                        if (shouldScrollToChild && indexToInsert >= 0) {
                            layoutDetailUpdated.invoke(
                                listOf(
                                    ActionItemData(
                                        actionData = ScrollToSnippetIdActionData(
                                            dataId,
                                            "ITEM_NOT_VISIBLE"
                                        )
                                    )
                                )
                            )
                            shouldScrollToChild = false
                        }
                    }
                }

                is UpdateSnippetPayload -> {
                    payload.snippet?.let {
                        val model = NetworkDataCurator.curateSnippetModel(it) ?: return@forEach

                        // Uses the same id derivation as the add branch, but the derived id is not
                        // written onto model.data here.
                        var dataId = (model.data as? IdentificationDataHolder)?.identificationData?.id
                        if ((model.data as? ParentAware)?.isParent != true) {
                            dataId = "${data.id}_$dataId"
                        }

                        if (firstChildSnippetId == null) {
                            firstChildSnippetId = dataId
                        }

                        model.tracking?.let {
                            TrackingDataBinder.attachTrackingData(model.data, it)
                        }

                        // Unlike the add branch, id is never advanced here, so every update is
                        // anchored to the same snippet.
                        val parentSnippetId = id
                        if (adapter != null && parentSnippetId != null) {
                            if (data.containerId != null) {
                                // Replaces the snippet carrying the parent id itself, not the
                                // prefixed item after it as updateSnippetInContainer does.
                                replaceSnippetInContainer(
                                    adapter = adapter,
                                    snippetId = parentSnippetId,
                                    model = model,
                                    containerId = data.containerId
                                )
                                indexToInsert = -1
                            } else {
                                indexToInsert = upsertSnippet(
                                    adapter = adapter,
                                    snippetId = parentSnippetId,
                                    model = model,
                                    shouldRemove = data.shouldRemove,
                                    layoutDetailsEditor = layoutDetailsEditor,
                                    shouldSkipUpdate = data.shouldSkipUpdate,
                                )
                            }
                        } else {
                            val containerId = data.containerId
                            if (adapter != null && containerId != null) {
                                replaceSnippetInContainer(
                                    adapter = adapter,
                                    snippetId = null,
                                    model = model,
                                    containerId = containerId
                                )
                                indexToInsert = -1
                            }
                        }
                    }
                }
            }
        }

        // This return leaves the whole function; cleanup runs only when at least one child was
        // derived and the last route placed something in the flat list.
        firstChildSnippetId?.let { childSnippetId ->
            if (adapter == null || indexToInsert == -1)
                return
            removeChildSnippetRange(adapter, childSnippetId, indexToInsert, layoutDetailsEditor)
        }
    }

    @JvmStatic
    fun removeChildSnippetRange(
        adapter: CalvizoUniversalAdapter,
        id: String?,
        indexToInsert: Int?,
        layoutDetailsEditor: LayoutDetailsEditor?
    ) {
        // Finds the first contiguous run, from indexToInsert on, of items whose ids contain id
        // plus an underscore, and removes it from the adapter and the layout details together.
        val items = adapter.items
        if (id == null || indexToInsert == null) return
        var startIndex: Int? = null
        var count = 0

        // Non-matching items before the run are passed over. With ids [X, Pa_1, Pa_2, Y] from
        // index 2 and id Pa, startIndex is 3 and count is 2.
        for (i in indexToInsert until items.size) {
            val dataId = (items[i] as? IdentificationDataHolder)?.identificationData?.id
            if (dataId?.contains("${id}_") == true) {
                if (startIndex == null) startIndex = i
                count++
            } else if (startIndex != null) {
                // Stops at the first gap, so a later run with the same prefix stays in place.
                break
            }
        }

        if (startIndex != null) {
            adapter.removeItems(startIndex, count)
            layoutDetailsEditor?.removeItemsFromLayoutDetails(startIndex, count)
        }
    }

    /**
     * Nothing changes when snippetId is null or not present in the container.
     */
    @JvmStatic
    fun replaceSnippetInContainer(
        adapter: CalvizoUniversalAdapter,
        snippetId: String?,
        model: CwBaseSnippetModel,
        containerId: String?,
    ) {
        val adapterList = adapter.items

        val containerIndex = adapter.findPositionById(containerId) ?: -1
        // An absent container, or a non-container item at that position, ends the call early, just
        // as in updateSnippetInContainer.
        if (containerIndex !in adapterList.indices || adapterList[containerIndex] !is BaseContainerData) return

        val containerData = adapterList[containerIndex] as? BaseContainerData ?: return
        val items = containerData.items as? MutableList<UniversalRvData> ?: return

        val index = snippetId?.let {
            items.indexOfLast { item ->
                (item as? IdentificationDataHolder)?.identificationData?.id == it
            }
        } ?: -1
        // Also returns when model.data is null further down, so a replacement needs both an anchor
        // and data.
        if (index !in items.indices) return

        model.data?.let {
            items[index] = it

            ItemUpdaterHelper.createUpdateItem(
                adapterList[containerIndex],
                index,
                ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
            )?.let { payload ->
                adapter.notifyItemChanged(containerIndex, payload)
            }
        }
    }

    @JvmStatic
    fun pruneContainerItems(
        idSuffix: String?,
        idList: List<String>?,
        adapter: CalvizoUniversalAdapter,
        helper: SnippetListUpdaterHelper,
        actions: ArrayList<ActionItemData>,
        adapterPosition: Int,
        containedSnippetData: BaseContainerData,
        iterator: MutableListIterator<UniversalRvData>?,
    ) {
        // The cast is unchecked; items are removed through the iterator so the list can shrink
        // while it is being walked.
        val itemsIterator = (containedSnippetData.items as MutableList<UniversalRvData>).listIterator()
        while (itemsIterator.hasNext()) {
            // Taken before next(), so each removal payload uses the item's index after earlier
            // removals: with [a, b_x, c_x] and suffix _x, both removals report index 1.
            val nextIndex = itemsIterator.nextIndex()
            val nextItem = itemsIterator.next()

            when {
                // A non-empty suffix takes priority over idList; with neither given, nothing is
                // pruned, but the empty and mandatory checks below still run.
                !idSuffix.isNullOrEmpty() -> {
                    // Use idSuffix-based logic if it's provided
                    if ((nextItem as? IdentificationDataHolder)?.identificationData?.id?.endsWith(idSuffix) == true) {
                        itemsIterator.remove()
                        ItemUpdaterHelper.createUpdateItem(
                            containedSnippetData,
                            nextIndex,
                            ItemUpdaterHelper.UpdatePayload.RemovePayload
                        )?.let {
                            adapter.notifyItemChanged(adapterPosition, it)
                        }
                    }
                }

                idList != null -> {
                    // Use idList-based logic if idSuffix is not provided
                    if ((nextItem as? IdentificationDataHolder)?.identificationData?.id in idList) {
                        itemsIterator.remove()
                        ItemUpdaterHelper.createUpdateItem(
                            containedSnippetData,
                            nextIndex,
                            ItemUpdaterHelper.UpdatePayload.RemovePayload
                        )?.let {
                            adapter.notifyItemChanged(adapterPosition, it)
                        }
                    }
                }
            }
        }

        val emptyContainerReplacementAction = containedSnippetData.emptyContainerActions
        // True only when pruning, or an earlier state, left the container with no items.
        val removeSnippetWhenEmpty = (containedSnippetData.items ?: emptyList())
            .takeIf { containedSnippetData.items.isEmpty() } != null

        // The container goes away once none of its mandatory items is left
        containedSnippetData.mandatoryItemIds?.let { mandatoryItemIds ->
            if (!containedSnippetData.items.any {
                    (it as? IdentificationDataHolder)?.identificationData in mandatoryItemIds
                }) {
                // Uses the caller's iterator over the adapter list when one is given, so the
                // caller's own walk stays valid, then notifies the removal by position; otherwise
                // the adapter removes the item itself.
                when {
                    iterator != null -> {
                        iterator.remove()
                        adapter.notifyItemRemoved(
                            adapterPosition
                        )
                    }

                    else -> adapter.removeItem(adapterPosition)
                }
            }
        }
        // The container's empty-state actions go into the caller's list only when the container
        // has no items left, whether or not it was removed.
        if (emptyContainerReplacementAction != null && removeSnippetWhenEmpty) actions.addAll(
            emptyContainerReplacementAction
        )
    }

}
