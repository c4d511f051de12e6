package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6Event
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.rv.viewrenderer.SealedRendererKey

// The view model forwards interaction calls to the snippet interaction provider, maps
// filter sections for display, and applies payload updates to filter items. It uses these
// members declared elsewhere in the class:
// val filterSectionListLD: MutableLiveData<List<UniversalRvData>>
// val headerLD: MutableLiveData<Header>
// val interactedSectionId: MutableLiveData<String>
// val scrollPosition: MutableLiveData<Int>
// val showMoreV2FiltersListLD: MutableLiveData<List<UniversalRvData>>
// val v2FiltersInitModelLD: MutableLiveData<V2FiltersBottomSheetInitModel>
class V2FiltersBottomSheetViewModelImpl(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider): V2FiltersBottomSheetViewModel, IBaseCommonSnippetInteractionProvider by snippetInteractionProvider, TabSnippetListener, ViewModel() {

    override fun setFilterSectionList(filterSections: List<FilterSection?>?) {
        filterSectionListLD.value = FilterSectionMapper.buildAllSectionItems(filterSections)
    }

    override fun setShowMorePageInitialData(showMoreV2FiltersInitModel: ShowMoreV2FiltersInitModel?) {

        // A show-more page marks its header as a section header, while the main sheet clears the
        // flag in setInitialData. This mutates the shared header object before it is published.
        showMoreV2FiltersInitModel?.header?.apply {
            isSectionHeader = true
        }

        setupHeader(showMoreV2FiltersInitModel?.header)

        // The show-more fields are wrapped into a single FilterSection so the same mapper used for
        // the main list builds these rows too.
        val showMoreFilterSection = FilterSection(id = showMoreV2FiltersInitModel?.id,
            config = showMoreV2FiltersInitModel?.config,
            sectionData = SectionData( filterItemList = showMoreV2FiltersInitModel?.filterItemList,
                bgColor = showMoreV2FiltersInitModel?.bgColor)
            )
        setShowMorePageRvData(showMoreFilterSection)

    }

    override fun setInitialData() {

        // The flag is reset before the header is posted, so observers never see a section-header
        // value left over from a show-more page.
        v2FiltersInitModelLD.value?.header?.apply {
            isSectionHeader = false
        }

        setupHeader(v2FiltersInitModelLD.value?.header)
        // A null model or null section list is passed straight to the mapper, which decides what
        // an empty sheet shows.
        setFilterSectionList(v2FiltersInitModelLD.value?.filterSections)
    }

    override fun setupHeader(header: Header?) {
        headerLD.value = header
    }

    override fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {

        // Returning true means the item was changed in place and should be redrawn; false leaves
        // it untouched. Any payload type not listed falls through to false.
        when(payload){
            is BaseFilterAppliedStatePayload -> {
                        if (data is BaseFilterItem){
                            if (data.id == payload.id) {
                                data.isApplied = payload.isApplied
                                return true
                            }
                        }
                        if (data is FilterDataType6) {
                            // Only the first pill with the matching id is updated. Any later pill
                            // with the same id keeps its old state.
                            val subItem = data.snippets?.firstOrNull {
                                it is PillData && it.id == payload.id
                            }
                            if (subItem != null) {
                                (subItem as? PillData)?.isApplied = payload.isApplied
                                return true
                            }
                        }
                        return false
            }

            is UpdateFilterStateApiPayload -> {
                // Both isApplied and isDisabled are copied from the API payload. A null in the
                // payload overwrites the current value.
                if (data !is BaseFilterItem) return false
                if (data.id != payload.id) return false
                data.isApplied = payload.isApplied
                data.isDisabled = payload.isDisabled

            }

            is FilterType6Event.DataLoaded -> {
                if (data !is FilterDataType6) return false
                if (data.id != payload.data.id) return false
                // Pills are matched to the loaded items by position, so a size mismatch rejects
                // the whole update rather than pairing the wrong states.
                if (data.snippets?.size != payload.data.items?.size) return false
                data.snippets?.forEachIndexed { index, universalRvData ->

                    (universalRvData as? PillData)?.isApplied = CommonUtils.getItemAtIndex(index, payload.data.items)?.isApplied

                    (universalRvData as? PillData)?.isDisabled = CommonUtils.getItemAtIndex(index, payload.data.items)?.isDisabled
                }
            }

            is SealedRendererKey.RendererKeyValue -> {
                if (data is ZTextViewItemRendererData) {
                    if (data.id == payload.key) {
                        // The text is set only when the item already holds a text object. Without
                        // one, the call still returns true.
                        data.textViewItemData.text?.text = payload.value
                    } else return false
                } else return false
            }

            is FilterShimmerPayload -> {

                 when (data) {
                     is BaseFilterItem -> {
                         // An excluded section never shimmers while loading. The check runs first,
                         // so a section in both the excluded and included lists stays excluded.
                         if (payload.showShimmer == true && payload.excludedSectionIds?.contains(data.sectionId) == true) return false
                         if (payload.showShimmer == true && payload.includedSectionIds?.contains(data.sectionId) == true)  {
                             data.showShimmer = payload.showShimmer
                         }
                         else if (payload.showShimmer == true && data.isApplied == true && data.isDisabled != true) {
                             return false
                         } else {
                             data.showShimmer = payload.showShimmer
                         }
                     }
                     is FilterDataType6 -> {
                         if (payload.showShimmer == true && payload.excludedSectionIds?.contains(data.id) == true) return false
                         if (payload.showShimmer == true && payload.includedSectionIds?.contains(data.id) == true) {
                             data.snippets?.forEach {
                                 (it as? PillData)?.showShimmer = payload.showShimmer
                             }
                         }
                         else if (payload.showShimmer == true){
                             // Skip pills that are applied and still enabled
                             val pillsToShowShimmerOn = data.snippets?.filter {
                                 // The applied-and-enabled rule is applied per pill here. For
                                 // example, with three pills where one is applied and enabled,
                                 // only the other two get shimmer.
                                 it is PillData && !(it.isApplied == true && it.isDisabled != true)
                             }
                             var anyPillUpdated = false
                             pillsToShowShimmerOn?.forEach {
                                 if (it is PillData) {
                                     (it as? PillData)?.showShimmer = payload.showShimmer
                                     anyPillUpdated = true
                                 }
                             }
                             // If every pill was skipped, nothing changed, so the row reports no
                             // update and is not redrawn.
                             if (!anyPillUpdated) return false
                         }
                         else {
                             data.snippets?.forEach {
                                 ((it as? PillData))?.showShimmer = payload.showShimmer
                             }
                         }
                    } else -> return false

            }

            } is ZButtonItemVR.ButtonItemPayload -> {
                if (data is ZButtonItemRendererData) {
                    // Only the enabled state is copied from the payload. Other button fields stay
                    // as they are.
                    data.zButtonItemData.enabled = payload.enabled
                } else return false
            }
            else -> return false
        }
        return true
    }

    override fun setShowMorePageRvData(filterSection: FilterSection) {
        showMoreV2FiltersListLD.value = FilterSectionMapper.buildAllSectionItems(listOf(filterSection))
    }

    override fun setInteractedSectionId(sectionId: String?) {
        interactedSectionId.value = sectionId
    }

    override fun setScrollPosition(position: Int?) {
        scrollPosition.value = position
    }

    fun trackOnButtonClicked(buttonData: ButtonData?) {
        // Button clicks are tracked only once the atomic library communicator has been set; before
        // that, clicks go untracked.
        if (AtomicLibInit.communicator != null) {
            CalvizoUiHelpers.trackButtonClick(buttonData)
        }
    }
}
