package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.TargetSnippetIdHolder
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateRangeSnippetProperties
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.RenderSavedSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.ModifyChildSnippetsData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveChildSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveContainerSnippetChildrenPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsRangePayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.constants.AddChildSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.helpers.UniversalRvDiffCallback
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.SnippetListUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.OffsetAdapterDataObserver
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.SnippetListState
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.SnippetUpdateHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.utils.SnippetRangeUtils
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.SelectionState

open class CwFragment : BaseCwFragment<PageLayoutBinding>(), SelectionState, BackPressHandler,
    OverlayScrollCallback, DialogLifecycleListener,
    ChildViewProvider,
    HeaderContainerProvider {


    /**
     * Arguments are stored in the fragment bundle under fixed keys, so they survive the fragment
     * being recreated.
     */
    companion object CwFragmentFactory {
        fun newInstance(
            model: CwFragmentModel,
            viewPagerFragment: Boolean,
            screenTransitionData: ScreenTransitionData?
        ): CwFragment {
            val fragment = CwFragment()
            val args = Bundle()
            args.putSerializable("fragment_data", model)
            args.putBoolean("view_pager_fragment", viewPagerFragment)
            args.putSerializable("screen_transition_data", screenTransitionData)
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    var scrollOffset = 0

    @JvmField
    val lazyDelegate: Lazy<Any?>

    @JvmField
    val snippetUpdateHelper: Lazy<SnippetUpdateHelper>

    /**
     * A null updater is ignored. The payload actually applied is the item updater's updatedData,
     * and any value that is not a list updater is ignored.
     */
    fun applySnippetListUpdater(updater: ISnippetListUpdater?) {
        if (updater == null) return

        LayoutDetailsItemUpdater(
            updater, viewModel, CwFragmentCallback(this, 0)
        ).apply {
            val adapter = getRvListener().getAdapter()
            val updateHelper = snippetUpdateHelper.value
            val snippetListUpdaterPayloadMap = viewModel.snippetListUpdaterPayload
            val snippetListMap =
                GlobalSnippetListSelectors.selectSnippetListLiteSdk(
                    getDefaultPreferencesManager().prefs
                ).snippetListMap
            val updaterToApply = this.updatedData as? ISnippetListUpdater ?: return
            SnippetListUpdaterHelper().apply {
                val updaterCallback = updaterCallback
                when (updaterToApply) {
                    is RenderSavedSnippetsPayload -> {
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val key = this.updater.key
                                val itemCount = this.updater.itemCount
                                val startSnippetId = this.updater.startSnippetId
                                val endSnippetId = this.updater.endSnippetId
                                // All four fields are required. If any is null, the payload is
                                // dropped without changing the list.
                                if (key == null || itemCount == null || startSnippetId == null || endSnippetId == null) {
                                    return@run
                                }
                                val count = itemCount.toInt()
                                val payload = SnippetRangeUtils.findRangeChangePayload(
                                    startSnippetId,
                                    endSnippetId,
                                    this.adapter.items
                                ) ?: return@run
                                val listState = SnippetListState(
                                    snippetListMap[key],
                                    this.updater.conditionalHeaders,
                                    this.updater.conditionalFooters
                                )
                                // The new range is assembled in order: the filtered conditional
                                // headers, then the saved snippets, then the filtered conditional
                                // footers.
                                val newCwSnippetList = ArrayList<CwBaseSnippetModel>()
                                val conditionSet = listState.conditionSet
                                SnippetRangeUtils.filterConditionalSnippets(listState.conditionalHeaders, conditionSet)
                                    ?.let { newCwSnippetList.addAll(it) }
                                // Only the first itemCount saved snippets are taken. A count of
                                // zero or less adds none, leaving just the conditional headers and
                                // footers.
                                if (count > 0) {
                                    listState.snippets?.take(count)?.let { newCwSnippetList.addAll(it) }
                                }
                                SnippetRangeUtils.filterConditionalSnippets(listState.conditionalFooters, conditionSet)
                                    ?.let { newCwSnippetList.addAll(it) }

                                val currentItems = payload.currentItems
                                val snippetsUpdateActions = this.updater.snippetsUpdateActions
                                if (snippetsUpdateActions != null) {
                                    newCwSnippetList.forEachIndexed { index, model ->
                                        val itemActions = if (index != 0 && index != newCwSnippetList.size - 1) {
                                            snippetsUpdateActions.getItemActionsForIndex(index)
                                        } else if (index == 0) {
                                            snippetsUpdateActions.getFirstItemActions()
                                        } else if (index == newCwSnippetList.size - 1) {
                                            snippetsUpdateActions.getLastItemActions(index)
                                        } else {
                                            null
                                        }
                                        // Partial-update actions are unwrapped to their inner
                                        // updater data, and other action data is passed through as
                                        // is. A null inner value is dropped.
                                        itemActions?.mapNotNull { actionItem ->
                                            if (actionItem.actionData is UpdatePartialSnippetData) {
                                                (actionItem.actionData as? UpdatePartialSnippetData)?.updaterData
                                            } else {
                                                actionItem.actionData
                                            }
                                        }?.forEach { updaterData ->
                                            val snippetData = model.data ?: return@forEach
                                            // Each updater is pointed at the snippet it is applied
                                            // to, using that snippet's own id.
                                            snippetData.getItemId()?.let {
                                                (updaterData as? TargetSnippetIdHolder)?.setTargetSnippetId(it)
                                            }
                                            CwUiKitInit.getInitCallback().updateSnippetData(
                                                snippetData,
                                                model.layoutDetails,
                                                updaterData,
                                                OrderRefundActionLambda(26)
                                            )
                                        }
                                    }
                                }

                                val newItems = newCwSnippetList.mapNotNull { it.data }
                                // This mapping keeps a null entry for each model without data.
                                // newLayoutDetails can therefore be longer than newItems, which
                                // drops those models.
                                val newLayoutDetails = newCwSnippetList.map { model ->
                                    if (model.data != null) model.layoutDetails else null
                                }
                                // Quantities are refreshed from the current cart so the
                                // re-rendered items show the current counts. With no cart items,
                                // nothing is changed.
                                newItems.forEach { item ->
                                    CartManager.cartProvider.getCartItems()?.let { cartItems ->
                                        ItemUpdaterHelper.updateItem(item, ItemsQuantityUpdaterData(cartItems))
                                    }
                                }
                                // Layout details are replaced for the same range of
                                // currentItems.size entries starting at startIndex. They stay
                                // aligned with the adapter items swapped in below.
                                this.layoutDetailsModifier?.replaceItemsInLayoutDetails(
                                    payload.startIndex,
                                    currentItems.size,
                                    newLayoutDetails
                                )
                                // The diff is computed before the backing list is mutated. It is
                                // computed against currentItems, the old slice of the range.
                                val diffResult = DiffUtil.calculateDiff(UniversalRvDiffCallback(currentItems, newItems))
                                val items = this.adapter.items
                                val startIndex = payload.startIndex
                                val size = currentItems.size
                                // swaps the old range for the new items only when the range fits in the list
                                synchronized(items) {
                                    // The new items are spliced in only when startIndex lies
                                    // inside the list and startIndex plus the old range size does
                                    // not pass the end. Otherwise the backing list is left
                                    // untouched.
                                    if (startIndex >= 0 && startIndex < items.size) {
                                        val endIndex = size + startIndex
                                        if (endIndex <= items.size && endIndex > 0) {
                                            items.subList(startIndex, endIndex).clear()
                                            items.addAll(startIndex, newItems)
                                        }
                                    }
                                }
                                // The diff compares only the old range with the new items, so its
                                // positions start at zero. The offset observer shifts them by
                                // startIndex. Example: a change at diff position 2 with startIndex
                                // 5 is reported to the adapter at position 7.
                                diffResult.dispatchUpdatesTo(OffsetAdapterDataObserver(this.adapter, payload.startIndex))
                            }
                    }

                    is UpdateRangeSnippetProperties -> {
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val startSnippetId = this.updater.startSnippetId
                                val endSnippetId = this.updater.endSnippetId
                                if (startSnippetId == null || endSnippetId == null) return@run
                                val payload = SnippetRangeUtils.findRangeChangePayload(
                                    startSnippetId,
                                    endSnippetId,
                                    this.adapter.items
                                ) ?: return@run
                                val currentItems = payload.currentItems ?: return@run
                                val snippetsUpdateActions = this.updater.snippetsUpdateActions
                                // This branch does not change the list itself. It collects actions
                                // targeted at each item in the range and hands them to the updater
                                // callback in one batch.
                                val actionsToRun = if (snippetsUpdateActions != null) {
                                    val actions = ArrayList<ActionItemData>()
                                    currentItems.forEachIndexed { index, item ->
                                        val id = item.getItemId() ?: return@forEachIndexed
                                        val itemActions = if (index != 0 && index != currentItems.size - 1) {
                                            snippetsUpdateActions.getItemActionsForIndex(index)
                                        } else if (index == 0) {
                                            snippetsUpdateActions.getFirstItemActions()
                                        } else if (index == currentItems.size - 1) {
                                            snippetsUpdateActions.getLastItemActions(index)
                                        } else {
                                            null
                                        }
                                        if (itemActions != null) {
                                            itemActions.forEach {
                                                (it.actionData as? TargetSnippetIdHolder)?.setTargetSnippetId(id)
                                            }
                                            actions.addAll(itemActions)
                                        }
                                    }
                                    actions
                                } else {
                                    null
                                }
                                if (actionsToRun != null) {
                                    updaterCallback.invoke(actionsToRun)
                                }
                            }
                    }

                    is UpsertSnippetsPayload -> {
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val upsertPayload = this.updater
                                val dataListToAdd = mutableListOf<SnippetListUpdaterData<*>>()
                                val existingItems = this.adapter.items
                                val insertionDataList = mutableListOf<CwBaseSnippetModel>()
                                val updateDataList = mutableListOf<CwBaseSnippetModel>()
                                //if not exist then add
                                //else update
                                upsertPayload.snippets?.forEach { snippet ->
                                    val snippetData = snippet.data ?: return@forEach
                                    val id = (snippetData as? IdentificationDataHolder)?.identificationData?.id
                                    val index = existingItems.indexOfFirst { data ->
                                        (data as? IdentificationDataHolder)?.identificationData?.id == id
                                    }
                                    if (index >= 0) {
                                        updateDataList.add(snippet)
                                    } else {
                                        insertionDataList.add(snippet)
                                    }
                                }
                                // Updates are dispatched before the single insertion batch. The
                                // new snippets therefore keep the payload's remaining fields, with
                                // only the snippet list narrowed to the inserts.
                                if (updateDataList.isNotEmpty()) {
                                    dataListToAdd.addAll(
                                        updateDataList.map {
                                            SnippetListUpdaterData(
                                                this.adapter,
                                                UpdateSnippetPayload(
                                                    it,
                                                    shouldExecutePostAnimation = upsertPayload.shouldExecutePostAnimation
                                                ),
                                                this.layoutDetailsModifier
                                            )
                                        }
                                    )
                                }
                                if (insertionDataList.isNotEmpty()) {
                                    dataListToAdd.add(
                                        SnippetListUpdaterData(
                                            this.adapter,
                                            upsertPayload.copy(
                                                snippets = insertionDataList,
                                                shouldExecutePostAnimation = upsertPayload.shouldExecutePostAnimation,
                                            ),
                                            this.layoutDetailsModifier
                                        )
                                    )
                                }
                                dataListToAdd.forEach {
                                    // Each entry is routed by its payload type. The upsert copy
                                    // goes through addSnippet, assuming its type is an add-payload
                                    // subtype.
                                    when (it.updater) {
                                        is BaseAddSnippetPayload -> {
                                            updateHelper.addSnippet(it)
                                        }

                                        is UpdateSnippetPayload -> {
                                            updateHelper.updateSnippet(it)
                                        }
                                    }
                                }
                            }
                    }

                    is AddChildSnippetsPayload -> {
                        val payload = updaterToApply
                        val parentId: IdentificationData? = payload.parentId

                        // If the parent is not found or is not a container, this returns from
                        // applySnippetListUpdater entirely.
                        val parentIndex = adapter.findPositionById(parentId?.id) ?: return
                        val parentData = adapter.getItem(parentIndex) as? BaseContainerData ?: return
                        val parentChildren = parentData.items
                        // An explicit position is used only when it falls inside the current
                        // children. Otherwise the child with idToAttach is used, and -1 means no
                        // anchor.
                        val positionToAttach: Int =
                            payload.positionToAttach?.takeIf { it < parentChildren.size } ?: payload.idToAttach
                                ?.let { idToAttach ->
                                    parentChildren.indexOfFirst { child ->
                                        idToAttach == child.getItemId()
                                    }
                                } ?: -1

                        // "ABOVE" inserts at the anchor; any other type inserts right after it.
                        // With no anchor, new children are appended at the end.
                        val insertionIndex =
                            if (positionToAttach > -1) {
                                if (payload.insertionType == "ABOVE") {
                                    positionToAttach + 0
                                } else {
                                    positionToAttach + 1
                                }
                            } else {
                                -1
                            }

                        // walked in reverse so that snippets inserted at the same index keep their order
                        payload.snippets?.reversed()?.forEach { model ->
                            val newData = model.data ?: return@forEach
                            val indexOfExisting =
                                parentChildren.indexOfFirst {
                                    (it as? IdentificationDataHolder)?.identificationData?.id == newData.getItemId()
                                }

                            // A child with the same id is replaced in place instead of being
                            // duplicated.
                            if (indexOfExisting >= 0) {
                                //update existing data
                                parentChildren[indexOfExisting] = newData
                                val layoutConfig = model.layoutDetails?.spacing?.let { parsePaddingConfig(it) }
                                ItemUpdaterHelper.applyChildUpdate(
                                    parentData,
                                    indexOfExisting,
                                    ItemUpdaterHelper.ChildUpdate.Update(newData, layoutConfig)
                                )?.let { childPayload ->
                                    adapter.notifyItemChanged(parentIndex, childPayload)
                                }
                            } else {
                                // Where a clone is available, the inserted child is a copy whose
                                // identification keeps only the id. Otherwise the incoming data
                                // itself is inserted.
                                val clone = (newData as? SnippetDataCloneProvider)?.getClone()?.apply {
                                    identificationData = IdentificationData(
                                        (newData as IdentificationDataHolder).identificationData?.id,
                                        null
                                    )
                                }
                                val newDataToInsert = clone as? UniversalRvData ?: newData
                                val insertionPosition = if (insertionIndex < 0) parentChildren.size else insertionIndex
                                parentChildren.add(insertionPosition, newDataToInsert)
                                val layoutConfig = model.layoutDetails?.spacing?.let { parsePaddingConfig(it) }
                                ItemUpdaterHelper.applyChildUpdate(
                                    parentData,
                                    insertionPosition,
                                    ItemUpdaterHelper.ChildUpdate.Add(newDataToInsert, layoutConfig)
                                )?.let { childPayload ->
                                    updaterCallback.invoke(
                                        listOf(
                                            ActionItemData(
                                                actionData = ScrollToSnippetIdActionData(
                                                    payload.parentId?.id,
                                                    "ITEM_VISIBLE_WITH_THRESHOLD",
                                                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12),
                                                    150f
                                                )
                                            )
                                        )
                                    )
                                    adapter.notifyItemChanged(parentIndex, childPayload)
                                }
                            }
                        }
                    }

                    is AddSnippetsPayload -> {
                        val snippetListUpdaterData =
                            SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                        updateHelper.addSnippet(snippetListUpdaterData)
                    }

                    is RemoveSnippetsPayload -> {
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val removePayload = this.updater
                                // Ids to remove come from three sources: explicit ids, ids with
                                // the given prefix, and ids fully matching the regex. The same id
                                // may be listed more than once.
                                val idsToRemove = mutableListOf<String>().apply {
                                    removePayload.snippetIds?.let { addAll(it) }
                                    removePayload.snippetPrefixId?.let { prefix ->
                                        addAll(this@run.adapter.items.mapNotNull {
                                            (it as? IdentificationDataHolder)?.identificationData?.id
                                        }.filter { id -> id.startsWith(prefix) })
                                    }
                                    removePayload.snippetRegexToRemove?.let { regex ->
                                        addAll(this@run.adapter.items.mapNotNull {
                                            (it as? IdentificationDataHolder)?.identificationData?.id
                                        }.filter { id -> Regex(regex).matches(id) })
                                    }
                                }

                                updateHelper.removeSnippets(
                                    this,
                                    idsToRemove
                                )
                            }
                    }

                    is UpdateSnippetPayload -> {
                        updateHelper.updateSnippet(
                            SnippetListUpdaterData(
                                adapter, updaterToApply, layoutConfigProvider
                            )
                        )
                    }

                    is RemoveSnippetsRangePayload -> {
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val rangePayload = this.updater
                                val items = this.adapter.items
                                // both boundary snippets stay; only the items between them are removed
                                val startIndex = items.indexOfFirst {
                                    val id = (it as? IdentificationDataHolder)?.identificationData?.id
                                    id != null && id == rangePayload.startSnippetId
                                }
                                // If the start snippet is not found, removal begins at position 0
                                // rather than being skipped. A missing start id therefore clears
                                // everything up to the end snippet.
                                val firstIndex = if (startIndex >= 0) startIndex + 1 else 0
                                val endIndex = items.indexOfFirst {
                                    val id = (it as? IdentificationDataHolder)?.identificationData?.id
                                    id != null && id == rangePayload.endSnippetId
                                }
                                // Without an end snippet in the list, the range runs to the last
                                // adapter item. Example: items 0..9, start id at 3, end id absent,
                                // so firstIndex is 4, lastIndex is 9 and six items are removed.
                                val lastIndex = (if (endIndex >= 0) endIndex else this.adapter.itemCount) - 1
                                this.layoutDetailsModifier?.removeItemsFromLayoutDetails(
                                    firstIndex,
                                    lastIndex - firstIndex + 1
                                )
                                // The layout details are trimmed before the adapter so both lists
                                // lose the same span. When start and end are adjacent, the count
                                // is zero and nothing is removed.
                                this.adapter.removeItems(firstIndex, lastIndex - firstIndex + 1)
                            }
                    }

                    is ModifyChildSnippetsData -> {
                        SnippetListUpdaterHelper.modifyChildSnippets(
                            adapter,
                            updaterToApply,
                            layoutConfigProvider,
                            snippetListUpdaterPayloadMap,
                            updaterCallback
                        )
                    }

                    is RemoveChildSnippetsPayload -> {
                        SnippetListUpdaterHelper.removeChildSnippets(
                            adapter,
                            updaterToApply.parentId,
                            updaterToApply.position,
                            layoutConfigProvider
                        )
                    }

                    is RemoveContainerSnippetChildrenPayload -> {
                        val containerId = updaterToApply.parentId
                        val childIds = updaterToApply.childIds
                        val prefixId = updaterToApply.prefixId
                        // At least one selector is needed: a list of child ids or a non-empty
                        // prefix. Otherwise nothing is done.
                        if (childIds == null && prefixId.isNullOrEmpty())
                            return
                        val actionsToRun = mutableListOf<ActionItemData>()

                        // the container is looked up by id only when one is given
                        val indexOfContainer = adapter.items.indexOfFirst {
                            // With a null containerId, no item matches, so the else branch scans
                            // every container in the list.
                            containerId != null &&
                                (it as? IdentificationDataHolder)?.identificationData?.id == containerId
                        }
                        val items = adapter.items
                        if (indexOfContainer != -1) {
                            (CollectionUtils.getSafely(indexOfContainer, items) as? BaseContainerData)?.let { container ->
                                SnippetListUpdaterHelper.removeContainerChildren(
                                    prefixId,
                                    childIds,
                                    adapter,
                                    this,
                                    actionsToRun,
                                    indexOfContainer,
                                    container,
                                    null
                                )
                            }
                        } else {
                            // The list iterator is passed in so children can be removed while the
                            // items are being walked.
                            val iterator = items.listIterator()

                            while (iterator.hasNext()) {
                                val index = iterator.nextIndex()
                                val container = iterator.next()
                                if (container is BaseContainerData) {
                                    SnippetListUpdaterHelper.removeContainerChildren(
                                        prefixId,
                                        childIds,
                                        adapter,
                                        this,
                                        actionsToRun,
                                        index,
                                        container,
                                        iterator
                                    )
                                }
                            }
                        }
                        // The collected actions are always invoked, even when the list is empty.
                        updaterCallback.invoke(actionsToRun)
                    }
                }
            }
        }
    }

}
