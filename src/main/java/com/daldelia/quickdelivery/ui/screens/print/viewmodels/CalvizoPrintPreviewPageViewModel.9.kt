package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.android.material.tabs.TabLayout
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoPrintPreviewPageRepository
import com.daldelia.quickdelivery.ui.widgets.InfoStripData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the print preview page; it is also the snippet interaction provider for this
 * page. Every interaction callback below forwards unchanged to the injected
 * snippetInteractionProvider, so snippet behaviour is set by whoever builds this class, not here.
 */
class CalvizoPrintPreviewPageViewModel(
    private val calvizoPrintPreviewPageRepository: CalvizoPrintPreviewPageRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
) : UploadFilesVM(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Held privately and set only through overrideApiParams; passing null clears any earlier
     * override.
     */
    private var overriddenApiParams: ApiParams? = null

    fun overrideApiParams(overriddenApiParams: ApiParams?) {
        this.overriddenApiParams = overriddenApiParams
    }

    /**
     * Print settings state kept in plain mutable fields with no LiveData or synchronisation, so
     * read and write them on the main thread.
     */
    var printConfig: PrintConfig? = null
    var infoStrip: InfoStripData? = null
    var productImageUrl: String? = null
    var priceConfig: PriceConfig? = null
    var sizeSelection: String? = null
    var colorSelection: String? = null
    /**
     * Starts at 0 until a value is assigned, so code that divides by it or treats it as a count
     * must allow for 0.
     */
    var totalPageCount: Int = 0
    var defaultSetting: PrintSetting? = null
    /**
     * Starts false and is never reset inside this class; whoever sets it must also clear it when a
     * later cart should not count as new.
     */
    var newCartCreated: Boolean = false


    /**
     * Backs the loader shown while a print config update is in flight; no public accessor is
     * declared in this class.
     */
    private val _showBottomStripLoader = MutableLiveData<Boolean>()

    /**
     * Sends the updated print config and shows the refreshed preview. The loader is switched on
     * before the coroutine starts, with a synchronous setValue. This means it must be called from
     * the main thread.
     */
    fun updatePrintConfigData(updatePrintConfigDataRequest: UpdatePrintConfigDataRequest) {
        // Set before the launch so the loader is visible at once, even if the request returns
        // quickly.
        this._showBottomStripLoader.value = true

        // Runs on apiCoroutineContext from the UploadFilesVM base class. The job belongs to
        // viewModelScope, so it is cancelled with the view model and then neither hides the loader
        // nor shows a preview.
        viewModelScope.launch(apiCoroutineContext) {
            // No try/catch here: if this call throws, the loader is not hidden by this method and
            // no preview update follows.
            val data = calvizoPrintPreviewPageRepository.service.updatePrintConfigData(updatePrintConfigDataRequest)
            // postValue because this line runs off the main thread; it hides the loader before the
            // preview is redrawn.
            _showBottomStripLoader.postValue(false)
            // showUpdatedPreview is switched back to the main thread, so UI work it triggers runs
            // there.
            withContext(Dispatchers.Main) {
                // Passes this view model as the interaction provider for the new preview, so its
                // snippets route back through the forwarding methods below.
                this@CalvizoPrintPreviewPageViewModel.showUpdatedPreview(data, this@CalvizoPrintPreviewPageViewModel)
            }
        }
    }

    /**
     * Page counters kept next to totalPageCount; both start at 0 and are only changed from outside
     * this class.
     */
    var pages : Int = 0
    var totalPages : Int = 0
    /**
     * Null means no copy count has been chosen yet, which is different from 0.
     */
    var copies : Int? = null

    /**
     * This and every override below only delegate, with the same arguments, to
     * snippetInteractionProvider; nothing else is done here.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(videoId, isPlaying, position)
    }

    override fun onVideoCompleted(videoId: String?, url: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, url)
    }

    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(item: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(item, snippetData)
    }

    override fun onVideoSnippetType4Clicked(item: ActionItemData?, tag: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(item, tag)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, id)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        item: ActionItemData?,
        type6Data: ViewPagerSnippetType6Data?,
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(item, type6Data)
    }

    override fun onVisibleCardChanged(item: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(item)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, selectedImpressionPref)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, selectedImpressionPref)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(snippetData)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(snippetData)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(item: ActionItemData?, data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(item, data)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV3ImageTextSnippetType19Clicked(item: V3ImageTextSnippetDataType19?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(item, sharedViewProvider)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(item)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, selectedImpressionPref)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, selectedImpressionPref: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, selectedImpressionPref)
    }

    /**
     * Forwarded as is; position may be null and is not checked here.
     */
    override fun performMediaPreviewRemoveActions(data: MediaPreviewSnippetData?, position: Int?) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(data, position)
    }

    /**
     * Tracking events go to the injected provider, so events from this page are recorded under
     * that provider's logic.
     */
    override fun pushTrackingEvent(eventName: String, trackingData: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, trackingData)
    }

    override fun scrollByOffset(x: Int, y: Int) {
        snippetInteractionProvider.scrollByOffset(x, y)
    }

    /**
     * The TabLayout is handed straight to the provider; this view model keeps no reference to it
     * after the call.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        tabBarData: List<ITabItemData>?,
        currentPosition: Int,
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(tabLayout, tabBarData, currentPosition)
    }

    /**
     * The anchor view goes only to the provider and is never stored in this view model, so it is
     * not held past the call.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        id: String?,
        anchorView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(id, anchorView, toolTipDataContainer)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, rootView: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, rootView)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, duration)
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(actionName: String, duration: Double) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(actionName, duration)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, duration: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(isPlaying, duration)
    }

    /**
     * trackPause and trackPlay take the same argument list in the same order; keep that order when
     * forwarding.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        seekPos: Long,
        seekDuration: Long,
        isMuted: Boolean,
        autoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, seekPos, seekDuration, isMuted, autoPlayed)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        seekPos: Long,
        seekDuration: Long,
        isMuted: Boolean,
        autoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, seekPos, seekDuration, isMuted, autoPlayed)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, position)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingData: MutableList<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, position)
    }

    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, expandedState: Boolean) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data, expandedState)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, scrollState: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, scrollState)
    }

    override fun updateCurrentSwitcherPosition(position: Int, sectionId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, sectionId)
    }

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(snippetData)
    }

}
