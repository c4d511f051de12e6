package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.switchOrderTooltip.SwitchOrderTooltipData
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.calvizo.calvizoCommonsKit.utils.crystal.curator.CrystalItemCurator
import com.calvizo.calvizoCommonsKit.utils.helpers.DownloadInvoiceHelper
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.calvizo.preferences.PreferencesManager
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryContract
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import kotlinx.coroutines.Job

/**
 * Page view model that hands every snippet interaction to the injected snippetInteractionProvider
 * and keeps page state such as polling, shimmers, the tooltip check and removed container ids.
 */
class CrystalViewModel(
    private val repository: CrystalRepositoryContract,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(),
    CrystalViewModelApi,
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Setting the value directly requires the main thread, unlike the postValue calls used
     * elsewhere in this class.
     */
    override fun postOrderStatusLD(orderStatus: String) {
        orderStatusLd.value = orderStatus
    }

    override fun performMediaPreviewRemoveActions(
        rv: MediaPreviewSnippetData?,
        position: Int?
    ) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(rv, position)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(
        v2ImageTextSnippetDataType23: V2ImageTextSnippetDataType23?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(
            v2ImageTextSnippetDataType23
        )
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(
            clickAction
        )
    }

    override fun onV2ImageTextSnippetType30Clicked(
        zV2ImageTextSnippetDataType30: ZV2ImageTextSnippetDataType30?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(zV2ImageTextSnippetDataType30)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        itemData: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(
            itemData,
            actionItemData
        )
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(
            actionItemData
        )
    }

    override fun onV2ImageTextSnippetType46Clicked(
        v2ImageTextSnippetDataType46: V2ImageTextSnippetDataType46?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(
            v2ImageTextSnippetDataType46
        )
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(
            item
        )
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            data,
            callback
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(
            item
        )
    }

    override fun onV2ImageTextSnippetType64Clicked(
        data: V2ImageTextSnippetType64Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionItemData, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionItemData, snippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        rv: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, rv)
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(item)
    }

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(item)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, postBody: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, postBody)
    }

    override fun onV2Type29ItemClicked(snippetDataType: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(snippetDataType)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(
            iconData
        )
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onVerticalSelectableType2Clicked(
        item: VerticalImageTextSelectableSnippetDataType2?
    ) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(
            item
        )
    }

    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(
            data
        )
    }

    override fun onVideoBottomOverlayButtonClicked(itemData: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(
            itemData
        )
    }

    override fun onVideoCarouselPositionChange(
        state: String?,
        isPlaying: Boolean,
        position: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(state, isPlaying, position)
    }

    override fun onVideoCompleted(videoId: String?, source: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, source)
    }

    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(
            actionItemData,
            snippetData
        )
    }

    override fun onVideoSnippetType4Clicked(
        data: ActionItemData?,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(
            data,
            postbackParams
        )
    }

    override fun onVideoSnippetType4Impression(
        data: ActionItemData?,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onVideoSnippetType4Impression(
            data,
            postbackParams
        )
    }

    override fun onVideoSoundToggled(toMute: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(toMute)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData, viewPagerSnippetType6Data
        )
    }

    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(
            data
        )
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data, tabId, itemId
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            itemId
        )
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, groupId: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(
            data,
            groupId
        )
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(
            actionItemData
        )
    }

    override fun onZTickerSnippetType2Click(rv: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(rv)
    }

    override fun onZV2ImageTextSnippetType18Clicked(
        v2ImageTextSnippetDataType18: V2ImageTextSnippetDataType18?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(
            v2ImageTextSnippetDataType18
        )
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        clickAction: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(clickAction: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(
            clickAction
        )
    }

    override fun onZV2ImageTextSnippetType22Clicked(
        data: ZV2ImageTextSnippetDataType22?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(
            itemData
        )
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(
            itemData
        )
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        clickAction: ActionItemData?,
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(
            clickAction, buttonData
        )
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        item: V2ImageTextSnippetDataType47?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(
        item: V2ImageTextSnippetDataType47?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV3ImageTextSnippetType19Clicked(
        item: V3ImageTextSnippetDataType19?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(
            item, sharedViewProvider
        )
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(
            data
        )
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data, tabId, itemId
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(
            tabId,
            itemId
        )
    }

    override fun pushTrackingEvent(eventName: String, pixels: List<String?>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, pixels)
    }

    override fun scrollByOffset(offsetX: Int, offsetY: Int) {
        snippetInteractionProvider.scrollByOffset(offsetX, offsetY)
    }

    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        data: List<ITabItemData>?,
        position: Int
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(
            tabLayout,
            data,
            position
        )
    }


    /**
     * Passed to the curator on every re-curation; it starts empty until the caller sets it.
     */
    var source: String = ""

    /**
     * One curator per view model, reused for every re-curation of the bottom sheet.
     */
    private val curator = CrystalItemCurator()

    /**
     * Tracks whether the tip bottom sheet is open; it is written only by
     * setTipBottomSheetVisibility and read by code outside this class.
     */
    override var isTipBottomSheetVisible = false

    override fun recurateBottomSheetData() {
        // Nothing is re-curated when no response has arrived yet or its items are null, so the
        // list keeps its previous contents.
        crystalResponseLiveData.value?.items?.let {
            // The same source value the page was opened with is passed so the curated bottom sheet
            // items match the page's context; an empty source is passed through unchanged.
            rvLiveData.postValue(
                curator.curateItems(
                    it,
                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                    null,
                    source
                )
            )
        }
    }

    /**
     * The tooltip shows only when enabled, and then either always (shouldShowOnce is false or
     * null) or, when shouldShowOnce is true, only until the "show_switch_order_tooltip" preference
     * is true; a missing preference counts as false, so a one-time tooltip still shows before that
     * flag is ever written.
     */
    override fun shouldShowTooltip(isEnabled: Boolean, tooltipData: SwitchOrderTooltipData): Boolean {
        return isEnabled && ((tooltipData.shouldShowOnce == true &&
                !PreferencesManager.getPreferencesWrapper().getBoolean("show_switch_order_tooltip", false))
                || tooltipData.shouldShowOnce != true)
    }

    override fun removeSnippet(data: UniversalRvData) {
        // postValue means a second removal posted before the first is delivered replaces it, so
        // only the latest snippet may reach observers.
        removeSnippetEvent.postValue(data)
    }

    override fun setShimmerOverlayVisibility(shouldShow: Boolean) {
        // Both shimmers are set together so the toolbar and the body always switch in step;
        // setting the value directly requires a call on the main thread.
        showShimmerLiveData.value = shouldShow
        showToolbarShimmerLiveData.value = shouldShow
    }

    override fun resetPrefetchedResponse() {
        // Clears the repository's prefetched response so the next load fetches fresh data instead
        // of reusing it.
        repository.resetPrefetchedResponse()
    }

    override fun setShouldEnablePollingLD(shouldEnablePolling: Boolean, apiInterval: Long?) {
        // postValue is used here, so observers see the new flag on a later main-thread pass,
        // possibly after the getData call below has already started.
        shouldEnablePollingLD.postValue(shouldEnablePolling)
        // Only turning polling on starts a fetch; passing false just publishes the flag and leaves
        // any running job as it is.
        if (shouldEnablePolling) {
                getData(
                    false,
                    apiInterval,
                    true,
                    null
                )

        }
    }

    override fun scrollToSnippet(actionData: ScrollToSnippetIdActionData) {
        // Setting the value directly requires the main thread, and observers receive this action
        // synchronously.
        scrollToSnippetActionLD.value = actionData
    }

    override fun restartPolling() {
        // Polling restarts only after getData has assigned job at least once; before that this
        // call does nothing and does not start polling.
        if (::job.isInitialized) {
            // The running job is cancelled first so the new getData call does not leave two
            // polling loops running side by side.
            job.cancel(null)
            // Falls back to a 10 second interval when the response has none
            val pollingInterval = crystalResponseLiveData.value?.refreshInterval ?: 10000L
            getData(
                false,
                pollingInterval,
                true,
                null
            )
        }
    }

    override fun setTipBottomSheetVisibility(isVisible: Boolean) {
        isTipBottomSheetVisible = isVisible
    }


    /**
     * Stays null until set elsewhere; while null, shouldAnimateAppBarEntry always returns false.
     */
    private var animateAppBarEntry: Boolean? = null

    override fun saveRemovedContainerId(containerId: String?) {
        // A null containerId is ignored and nothing is written.
        containerId?.let {
            // The stored set is reused only when it is a HashSet; any other stored set type, or no
            // entry, starts a new empty set, so ids saved earlier under another set type are not
            // carried over.
            val containerIdsToBeRemoved: HashSet<String> =
                (PreferencesManager.getPreferencesWrapper().getStringSet(
                    "container_ids_to_be_removed", null
                ) as? HashSet<String>) ?: HashSet()
            // The set ignores duplicates, so saving the same id twice leaves the stored contents
            // unchanged.
            val idsToSave = containerIdsToBeRemoved.apply { add(containerId) }
            PreferencesManager.getPreferencesWrapper()
                .putStringSet("container_ids_to_be_removed", idsToSave)

        }
    }

    // Returns the pending entry animation flag once and then turns it off
    override fun shouldAnimateAppBarEntry(): Boolean {
        // A null flag yields false and stays null, while true is returned exactly once because the
        // flag is cleared before returning, so a second call in a row returns false.
        val result = animateAppBarEntry?.let {
            animateAppBarEntry = false
            it
        } ?: false

        return result
    }

    var count = 0

    /**
     * Holds the current polling coroutine; restartPolling checks isInitialized before touching it,
     * because reading it before assignment would throw.
     */
    lateinit var job: Job

    override var downloadInvoiceHelper: DownloadInvoiceHelper? = null

}
