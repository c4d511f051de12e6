package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.util.HashMap
import java.util.LinkedHashSet

import kotlin.Pair

/**
 * Bottom-sheet state for V2 filters. Every snippet interaction callback is forwarded unchanged to
 * snippetInteractionProvider; the filter state lives in the LiveData fields below.
 */
open class V2FiltersBottomSheetViewModelImpl(
    private val initModel: V2FiltersBottomSheetInitModel?,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val filterDialogProvider: FilterStateListener?,
    private val filterRepo: V2FiltersRepositoryImpl
) : ViewModel(), V2FiltersBottomSheetViewModel, IBaseCommonSnippetInteractionProvider, TabSnippetListener {

    private val v2FiltersInitModelLD = MutableLiveData<V2FiltersBottomSheetInitModel>()
    private val headerLD = MutableLiveData<Header?>()
    private val overlayLD = MutableLiveData<NitroOverlayData>()
    private val filterSectionListLD = MutableLiveData<List<UniversalRvData>>()
    private val universalListUpdateEvent = MutableLiveData<UpdateTabItemChildDataProvider>()
    private val baseTabSectionUnSelectedLD = MutableLiveData<BaseTabSectionData>()
    private val baseTabSectionSelectedLD = MutableLiveData<BaseTabSectionData>()
    private val updateItemEvent = MutableLiveData<Any?>()
    private val updateSectionItemsEvent = MutableLiveData<V2FilterUpdateSectionItemData>()
    /**
     * SingleLiveEvent, so each toast message goes to an observer once rather than being replayed
     * on re-subscription, as a MutableLiveData would be.
     */
    private val showToastLD = SingleLiveEvent<String>()
    /**
     * Outer key is a String and inner key an Int, each mapping to a list of rows. The outer map is
     * replaced as a whole through the LiveData value.
     */
    private val tabSectionToFilterMapLD =
        MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>()

    private val showMoreTabSectionToFilterMapLD =
        MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>()

    /**
     * Pairs an Int with that entry's header items, keyed by String.
     */
    private val tabSelectionMapLD = MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>>()

    private val postFiltersMap = MutableLiveData<HashMap<String, Any>?>()

    private val filterIdToFilterItem = MutableLiveData<HashMap<String, FilterObject.FilterItem>>()

    private val postKeyToId = MutableLiveData<HashMap<String, String>>()
    /**
     * LinkedHashSet keeps keys in insertion order and drops duplicates, so iterating these sets is
     * stable across calls.
     */
    private val initialKeysLD = MutableLiveData<LinkedHashSet<String>>()
    private val appliedKeysLD = MutableLiveData<LinkedHashSet<String>>()
    private val defaultKeysLD = MutableLiveData<LinkedHashSet<String>>()
    private val updateHeaderAndFooterStateLD = MutableLiveData<UpdateHeaderAndFooterState>()
    private val previousStateLD = MutableLiveData<PreviousState>()
    private val openShowMoreV2FiltersLD = MutableLiveData<ShowMoreV2FiltersInitModel?>()
    private val showMoreV2FiltersListLD = MutableLiveData<List<UniversalRvData>>()
    private val showMoreUniversalListUpdateEvent =
        MutableLiveData<UpdateTabItemChildDataProvider>()
    private val updateShimmerItemEvent = MutableLiveData<FilterShimmerPayload>()
    private val scrollPosition = MutableLiveData<Int>()

    /**
     * Nullable so observers can receive a value meaning no scroll target, unlike scrollPosition.
     */
    private val moveToScrollPosition = MutableLiveData<Int?>()

    private val interactedSectionId = MutableLiveData<String>()

    private val activeShowMoreSectionId = MutableLiveData<String>()
    private val updateShowMoreItemEvent = MutableLiveData<Any>()

    // this is an internal map which stores the list of items that are added to a section.
    private val sectionItemsMap = HashMap<String?, List<UniversalRvData>>()
    /**
     * Built once per view model. The dispatcher receives this instance with A_INT_ELEVEN, so
     * overlay events are routed back here.
     */
    private val overlayData = NitroOverlayData().apply {
        overlayType = 2
        spanCount = INT_3
        loaderType = 1
        legacyData = MultiEventDispatcher(
            this@V2FiltersBottomSheetViewModelImpl,
            A_INT_ELEVEN
        )
    }

    /**
     * All derived state is built from the copied model, never from initModel directly. That way
     * later edits to the stored model do not touch the caller's object.
     */
    init {
        // Deep copy of the init model via a JSON round trip
        CommonsEventSender.communicator
        // A null or blank JSON string skips parsing and leaves the model null. Every step below
        // then sees null sections and fills nothing from them.
        val json = BaseGsonParser.toJson(initModel, "CHAT").takeIf { !it.isNullOrBlank() }
        val model: V2FiltersBottomSheetInitModel? = if (json != null) {
            CommonsEventSender.communicator
            BaseGsonParser.fromJson(V2FiltersBottomSheetInitModel::class.java, json, "CHAT")
        } else {
            null
        }
        // Set before the helper calls because they read v2FiltersInitModelLD.value rather than the
        // local variable.
        v2FiltersInitModelLD.value = model
        // Runs first among the setup steps, before the post-filter map, key sets and tab maps are
        // built.
        updateFilterItemMaps(v2FiltersInitModelLD.value?.filterSections)

        updatePostFiltersMap()
        initializeFilterKeys()
        updateTabSectionFilterMap()
        updateTabSelectionMap()
        // Runs after the key sets and maps above are initialised, so the apply button state is
        // computed from filled state.
        refreshApplyButtonState()
        // Filled last. When filterSections is null, sectionItemsMap stays empty.
        v2FiltersInitModelLD.value?.filterSections?.forEach {
            sectionItemsMap[it.id] = getSectionItemsForHeaderType(it)
        }
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * Returns whatever the provider returns; this class adds no logic of its own.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Null until activeShowMoreSectionId has been given a value.
     */
    override fun getActiveShowMoreSectionIdValue(): String? = activeShowMoreSectionId.value

    /**
     * Null until a section interaction has set interactedSectionId.
     */
    override fun getInteractedSectionIdValue(): String? = interactedSectionId.value

    /**
     * Returns the LiveData itself, so callers can both observe it and post to it.
     */
    override fun getOverlayLD(): MutableLiveData<NitroOverlayData> {
        return overlayLD
    }

    override fun handleSoundStateChanged(state: Boolean, data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(state, data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        type: ImageTextCheckBox3Data?,
        text: String?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, type, text, callback)
    }

    /**
     * Not forwarded to the provider; cue updates are ignored here.
     */
    @Deprecated(message = "")
    override fun onCues(cues: MutableList<*>?) {
        // empty
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        type7: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: androidx.media3.exoplayer.source.r,
        loadType: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage,
            view,
            type7,
            player,
            mediaSource,
            loadType
        )
    }

    /**
     * Not forwarded to the provider; position changes are ignored here.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {
        // empty
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(type: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(type)
    }

    override fun onZV3ImageTextSnippetType57Click(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(type)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, callback)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    override fun onMuteButtonClicked(type: V3ImageTextSnippetDataType50?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(type, isMuted)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onMuteButtonClicked(zv2ResCardVideoData11: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(zv2ResCardVideoData11, isMuted)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onBottomButtonClicked(index: Int?, text: String?, data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(index, text, data)
    }

    override fun onMuteButtonClicked(zv2ResCardVideoData14: ZV2ResCardVideoData14?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(zv2ResCardVideoData14, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isMuted)
    }

    companion object {
        const val A_INT_ELEVEN = 11
        const val INT_3 = 3
    }

    /**
     * Requires a non-null initModel even though the view model's constructor accepts null.
     */
    class ViewModelFactory(
        val initModel: V2FiltersBottomSheetInitModel,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        val filterDialogProvider: FilterStateListener?,
        val filterRepo: V2FiltersRepositoryImpl
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a V2FiltersBottomSheetViewModelImpl whatever modelClass is passed. The
         * cast to T is unchecked, so a mismatched class only fails where the result is used as T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = V2FiltersBottomSheetViewModelImpl(
            initModel = initModel,
            snippetInteractionProvider = snippetInteractionProvider,
            filterDialogProvider = filterDialogProvider,
            filterRepo = filterRepo
        ) as T
    }
}
