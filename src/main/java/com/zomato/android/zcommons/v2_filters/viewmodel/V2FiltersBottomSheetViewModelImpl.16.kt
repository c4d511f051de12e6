package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersActionData
import com.zomato.android.zcommons.v2_filters.data.UpdateDynamicFiltersActionData
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.helper.FilterHeaderType
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.helper.FilterSnippetHelper
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6Event
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.utils.rv.viewrenderer.SealedRendererKey
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/**
 * Bottom-sheet filter state holder; snippet click callbacks are forwarded to
 * snippetInteractionProvider rather than handled here.
 */
open class V2FiltersBottomSheetViewModelImpl : ViewModel(), V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider, TabSnippetListener {

    /**
     * Must be assigned before any snippet click override runs, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    lateinit private var updateItemEvent: MutableLiveData<Any?>
    lateinit private var updateShowMoreItemEvent: MutableLiveData<Any?>
    /**
     * Keyed by section id; updateV2ModalFilters rebuilds it to match the latest section list and
     * reads it before assignment, so it must be initialised first.
     */
    lateinit private var sectionItemsMap: HashMap<String, List<UniversalRvData>>

    /**
     * A null payload is a no-op. Only the dialog whose v2ModalID equals parentV2ModalID is
     * applied; if none matches, most fields below are overwritten with null rather than left
     * unchanged.
     */
    open fun updateV2ModalFilters(data: UpdateDynamicFiltersActionData?) {
        if (data == null) return

        val parentV2ModalId = data.parentV2ModalID
        val updateV2ModalFilterData = data.filterInfo?.v2ModalFilters
        val updateV2ModalDialogData = updateV2ModalFilterData?.filtersV2DialogObjectList?.find {
            it.v2ModalID == parentV2ModalId
        }

        // Resolves the show-more header from the section currently open in the show-more sheet, so
        // it must be read before that sheet's model changes.
        val submitActionData = (
                updateV2ModalDialogData?.filterSections?.find {
                    it.id == openShowMoreV2FiltersLD.value?.id
                }?.sectionData?.bottomButton?.clickAction?.actionData as? ShowMoreV2FiltersActionData
        )

        val updatedShowMoreHeader = submitActionData?.header
        val updatedFilterSections = updateV2ModalDialogData?.filterSections

        // Updating config item state for every tab section
        tabSelectionMapLD.value?.forEach { entry ->
            val sectionId = entry.key

            // Runs for every tracked tab section, passing null config when the update no longer
            // contains that section.
            this.k3(sectionId, updatedFilterSections?.find {
                it.id == sectionId
            }?.config)
        }

        // Updating selectedIndex for this section, using headerItems for each section
        updateV2ModalDialogData
            ?.filterSections
            ?.takeUnless { CommonUtils.isNullOrEmpty(it) }
            ?.forEachIndexed { _, section ->
                val sectionId = section.id
                val sectionConfig = section.config

                sectionConfig?.headerItems?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.let { headerItems ->
                    val selectedIndex = headerItems.indexOfFirst { it.isSelected == true }

                    // Update tab positions map
                    tabSelectionMapLD.value?.takeIf { it.containsKey(sectionId) }?.also {
                        // Only sections already tracked are updated; new sections are not added
                        // here. selectedIndex is -1 when no header item is selected.
                        it[sectionId] = Pair(selectedIndex, headerItems)
                    }
                }
            }

        // Updating section items for each header item of each section
        updateV2ModalDialogData
            ?.filterSections
            ?.takeUnless { CommonUtils.isNullOrEmpty(it) }
            ?.forEach { section ->
                val sectionId = section.id
                val sectionConfig = section.config
                val sectionData = section.sectionData

                // The header item's position in headerItems is the key into each section's per-tab
                // grid map.
                sectionConfig?.headerItems?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEachIndexed { index, headerItem ->
                    val filterItems = headerItem.filterIds?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.map { filterId ->
                        sectionData?.filterItemList?.find {
                            // Filter ids with no matching item map to null and are still passed to
                            // buildGridItems, keeping list positions aligned with filterIds.
                            it.id == filterId
                        }
                    } ?: emptyList()

                    val sectionItems = FilterSectionMapper.buildGridItems(sectionId, sectionConfig, sectionData, filterItems)

                    tabSectionToFilterMapLD.value?.also {
                        val sectionItemsMap = it[sectionId]

                        // Only tab indices that already exist are replaced, so a response with
                        // more header items than before adds no new tabs.
                        sectionItemsMap?.takeIf { it.containsKey(index) }?.also {
                            it[index] = sectionItems
                        }
                    }
                }
            }

        h3(updateV2ModalDialogData?.filterSections)

        v2FiltersInitModelLD.value?.let {
            it.header = updateV2ModalDialogData?.header
        }

        v2FiltersInitModelLD.value?.let {
            it.filterSections = updateV2ModalDialogData?.filterSections
        }

        v2FiltersInitModelLD.value?.let {
            it.actionButtonData = updateV2ModalDialogData?.actionButtonData
        }

        v2FiltersInitModelLD.value?.let {
            it.secondaryActionButtonData = updateV2ModalDialogData?.secondaryActionButtonData
        }

        v2FiltersInitModelLD.value?.let {
            it.commonFilterModalParams = updateV2ModalDialogData?.commonFilterModalParams
        }

        v2FiltersInitModelLD.value?.let {
            it.shouldResetAllFilters = updateV2ModalDialogData?.shouldResetAllFilters
        }

        v2FiltersInitModelLD.value?.let {
            it.shouldIgnoreDecoration = updateV2ModalDialogData?.shouldIgnoreDecoration
        }

        val updateType = data.updateType
        val updateFilterSections = updateV2ModalDialogData?.filterSections

        // Update section items
        val prevSectionItemsMap = mutableMapOf<String, List<UniversalRvData>>().also {
            it.putAll(sectionItemsMap)
        }
        // Collected first and removed afterwards, since removing while iterating keys would throw
        // ConcurrentModificationException. When updateFilterSections is null the comparison is
        // null, not false, so nothing is removed.
        sectionItemsMap.keys.mapNotNull { sectionId ->
            if (updateFilterSections?.map { it.id }?.contains(sectionId) == false) sectionId else null
        }.forEach {
            sectionItemsMap.remove(it)
        }
        updateFilterSections?.forEach { section ->
            sectionItemsMap[section.id] = Z2(section)
        }
        updateSectionItemsEvent.value = V2FilterUpdateSectionItemData(updateType, sectionItemsMap, prevSectionItemsMap)

        // Update show more sheet grid items
        val currentShowMoreInitModel = openShowMoreV2FiltersLD.value
        val updateShowMoreFilterModel = updateFilterSections?.find {
            it.id == currentShowMoreInitModel?.id
        }

        // Runs only while the show-more sheet is open; its id and config stay as they were and
        // only the filter item list comes from the update.
        currentShowMoreInitModel?.let {
            val updateShowMoreFilterSection = FilterSection(
                id = it.id,
                config = it.config,
                sectionData = SectionData(
                    filterItemList = updateShowMoreFilterModel?.sectionData?.filterItemList
                )
            )

            // Updating show more sheet items as per the updated section header Item type
            var updateShowMoreGridItems: List<UniversalRvData> = emptyList()
            val updatedShowMoreHeaderType = updateShowMoreFilterModel?.config?.headerType

            // Header type 1 rebuilds items from the section directly; type 2 reuses the cached
            // grid of the selected tab; any other type pushes no item updates.
            if (updatedShowMoreHeaderType == FilterHeaderType.FILTER_HEADER_TYPE_1.type) {
                updateShowMoreGridItems = FilterSectionMapper.buildSectionItems(updateShowMoreFilterSection)
            } else if (updatedShowMoreHeaderType == FilterHeaderType.FILTER_HEADER_TYPE_2.type) {
                val sectionId = updateShowMoreFilterSection.id
                var selectedIndex = -1

                tabSelectionMapLD.value?.get(sectionId)?.also {
                    selectedIndex = it.first
                }

                // -1 means the section has no tracked tab selection, so no cached grid is looked
                // up.
                if (selectedIndex != -1) {
                    showMoreTabSectionToFilterMapLD.value?.get(sectionId)?.also {
                        it[selectedIndex]?.also { gridItemList ->
                            updateShowMoreGridItems = gridItemList
                        }
                    }
                }
            }

            // Emits one event per item on a single LiveData; with setValue each emission reaches
            // observers synchronously, so every item is delivered in order.
            updateShowMoreGridItems.forEach { gridItem ->
                when (gridItem) {
                    is BaseFilterItem -> {
                        updateShowMoreItemEvent.value = UpdateFilterStateApiPayload(
                            gridItem.getId(),
                            gridItem.isApplied,
                            gridItem.isDisabled
                        )
                    }

                    is FilterDataType6 -> {
                        updateShowMoreItemEvent.value = FilterType6Event.DataLoaded(gridItem)
                    }

                    is HorizontalRvData -> {
                        // Non-filter entries in a horizontal list still emit a payload whose
                        // fields are all null.
                        gridItem.horizontalListItems?.forEach { horizontalFilterItem ->
                            updateShowMoreItemEvent.value = UpdateFilterStateApiPayload(
                                (horizontalFilterItem as? BaseFilterItem)?.getId(),
                                (horizontalFilterItem as? BaseFilterItem)?.isApplied,
                                (horizontalFilterItem as? BaseFilterItem)?.isDisabled
                            )
                        }
                    }
                }
            }
        }

        // Get footer state
        val isMoreFiltersAvailable = g3()
        val hasFilterSelectionChanged = hasFilterSelectionChanged()
        // Same result as hasFilterSelectionChanged, so the apply button is shown exactly when the
        // selection differs.
        val shouldShowApplyButton = hasFilterSelectionChanged()
        // Falls back to the localized "apply" string when the response has no button text.
        val actionButtonText = updateV2ModalDialogData?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply)

        j3(
            isMoreFiltersAvailable,
            hasFilterSelectionChanged,
            shouldShowApplyButton,
            actionButtonText,
            updateV2ModalDialogData?.header,
            updatedShowMoreHeader,
            false
        )

        // Update the title of every section
        updateFilterSections?.forEach { section ->
            updateItemEvent.value = SealedRendererKey.RendererKeyValue(
                section.id,
                section.sectionData?.title?.text
            )
        }

        // Removing applied keys whose filter items are no longer applied
        if (FilterSnippetHelper.isVersion2Enabled() && v2FiltersInitModelLD.value?.shouldRetainUnAppliedFilters != true) {
            // Iterates a copy because removeFromAppliedKeys mutates the applied key set during the
            // loop.
            appliedKeysLD.value?.toList()?.forEach {
                val filterId = postKeyToId.value?.get(it)
                val appliedFilterItem = filterIdToFilterItem.value?.get(filterId)

                // A key whose id or item cannot be resolved also counts as not applied and is
                // removed.
                if (appliedFilterItem?.isApplied != true) {
                    removeFromAppliedKeys(it)
                }
            }
        }
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

}
