package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.ui.SnippetClickExtras
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionClickExtras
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
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holds the list data for the tips cart page, built on BaseRvDataHolderImpl typed to
 * TipsCartResponse. It also acts as the snippet interaction provider for that list, so snippets
 * built from the response can take this object as their callback target.
 */
class TipsCartVMImpl(
    private val delegate: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<TipsCartResponse>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Pushes an order status string into orderStatusLd, which this class inherits rather than
     * declares. Observers of that holder receive the value unchanged, and this method does not
     * check or filter it.
     */
    fun postOrderStatusLD(orderStatus: String) {
        // The status string is passed to the holder's i method as given, so an empty status is
        // posted like any other value.
        orderStatusLd.i(orderStatus)
    }

    /**
     * Every interaction override below this point forwards to delegate with the same arguments and
     * adds no logic of its own. Nulls, positions and ids reach the delegate unchanged, and any
     * exception the delegate throws reaches the caller. A new member added to
     * BaseCalvizoSnippetInteractionProvider must be forwarded here in the same way. If the
     * interface gives that member a default body, the default runs here instead of the delegate's
     * version, and the delegate never hears of the event.
     */
    override fun performMediaPreviewRemoveActions(
        snippet: MediaPreviewSnippetData?,
        position: Int?
    ) {
        delegate.performMediaPreviewRemoveActions(snippet, position)
    }

    /**
     * The tab layout, the tab provider list and the position all go to the delegate as given. A
     * null mTabProviders is passed on rather than replaced with an empty list.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        mTabProviders: List<ITabItemData>?,
        position: Int
    ) {
        delegate.setupTabLayoutWithViewPager(tabLayout, mTabProviders, position)
    }

    /**
     * The tooltip anchor tab may be null. Deciding what to do without an anchor is left to the
     * delegate.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, tab: View?) {
        delegate.showTooltip(tooltipData, position, tab)
    }

    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        delegate.onVisibleCardChanged(data)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        footerId: String?,
        tab: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
        delegate.showToolTipOnOrderHistorySnippetType2(footerId, tab, toolTipDataContainer)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        delegate.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * The position is the one reported by the radio button's caller. It is not checked against the
     * current list size here.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        delegate.onZRadioButtonChecked(data, position)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onVideoShowcaseButtonClicked(
        button: ActionItemData?,
        item: ZVideoShowcaseSnippetData?
    ) {
        delegate.onVideoShowcaseButtonClicked(button, item)
    }

    /**
     * The dx and dy offsets are forwarded unchanged. Zero and negative values are passed on
     * without any check.
     */
    override fun scrollByOffset(dx: Int, dy: Int) {
        delegate.scrollByOffset(dx, dy)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        delegate.onZVideoSnippetType4AdapterImpression(data)
    }

    /**
     * isImageClicked tells the delegate whether the tap landed on the snippet's image or elsewhere
     * in the snippet. It is forwarded without change.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isImageClicked: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23Clicked(data, isImageClicked)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    /**
     * Increment failures for type 23 snippets are routed to the delegate like ordinary clicks.
     * This class keeps no quantity state that would need rolling back.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onVideoSnippetType4Clicked(
        clickAction: ActionItemData?,
        videoId: String?
    ) {
        delegate.onVideoSnippetType4Clicked(clickAction, videoId)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onVerticalSelectableType2Clicked(data: VerticalImageTextSelectableSnippetDataType2?) {
        delegate.onVerticalSelectableType2Clicked(data)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, snippetId: String?) {
        delegate.onV2Type13RightButtonClicked(data, snippetId)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onVideoCompleted(videoType: String?, videoId: String?) {
        delegate.onVideoCompleted(videoType, videoId)
    }

    /**
     * The type 27 stepper increase and decrease events both go to the delegate. Any count bounds,
     * such as refusing to go below zero, are not enforced here.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(model: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(model)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onVideoThresholdReached(item: ActionItemData?) {
        delegate.onVideoThresholdReached(item)
    }

    override fun onZTickerSnippetType2Click(tickerType2Data: ZTickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(tickerType2Data)
    }

    override fun onVideoBannerSnippetClicked(model: ActionItemData?) {
        delegate.onVideoBannerSnippetClicked(model)
    }

    override fun onV2ImageTextSnippetType60Clicked(clickData: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(clickData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        actionData: ButtonData?
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(data, actionData)
    }

    override fun onVideoPlaybackEnded(url: String) {
        delegate.onVideoPlaybackEnded(url)
    }

    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?, v: SnippetClickExtras?) {
        delegate.onZV3ImageTextSnippetType19Clicked(data, v)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }

    override fun startCountryCodeSelection(actionData: SelectCountryCodeActionData?) {
        delegate.startCountryCodeSelection(actionData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    /**
     * The second parameter is named snippetId but is an ActionClickExtras. It is forwarded as that
     * object, not as an id string.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        snippetId: ActionClickExtras?
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, snippetId)
    }

    override fun onVideoSoundToggled(isSoundOn: Boolean) {
        delegate.onVideoSoundToggled(isSoundOn)
    }

    override fun onVideoBottomOverlayButtonClicked(item: VideoBannerSnippetData?) {
        delegate.onVideoBottomOverlayButtonClicked(item)
    }

    /**
     * The position is a Long, and the type and mute state are sent along with it. All three values
     * are forwarded without change.
     */
    override fun onVideoCarouselPositionChange(
        type: String?,
        isMuted: Boolean,
        position: Long
    ) {
        delegate.onVideoCarouselPositionChange(type, isMuted, position)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        pageNumber: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(pageNumber, data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }

    /**
     * tabId is non-null in this signature, while postBackParam may be null. Both are forwarded as
     * received.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, postBackParam)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, postBackParam)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, postBackParam)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        postBackParam: String?
    ) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, postBackParam)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    override fun onZInputType3TimerEnd(clickAction: ActionItemData?) {
        delegate.onZInputType3TimerEnd(clickAction)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        data2: ZV2ImageTextSnippetType65Data?
    ) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(data, data2)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        data2: ZV2ImageTextSnippetType65Data?
    ) {
        delegate.onV2ImageTextSnippetType65Clicked(data, data2)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    /**
     * The tracking event name and parameter list go straight to the delegate. Because this class
     * does no tracking of its own, each event is sent only once from here.
     */
    override fun pushTrackingEvent(eventName: String, params: List<String>?) {
        delegate.pushTrackingEvent(eventName, params)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onVideoSnippetType4Impression(
        impressionData: ActionItemData?,
        videoId: String?
    ) {
        delegate.onVideoSnippetType4Impression(impressionData, videoId)
    }

    /**
     * eventActionValue may be null and is forwarded as null, without substituting zero.
     */
    override fun trackAudioSaved(data: TrackingData?, eventActionValue: Double?) {
        delegate.trackAudioSaved(data, eventActionValue)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        delegate.trackAudioDeleted(data)
    }

    override fun trackOnAudioPlayedPaused(
        isAudioPlaying: Boolean,
        audioPosition: Double?
    ) {
        delegate.trackOnAudioPlayedPaused(isAudioPlaying, audioPosition)
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        position: Double
    ) {
        delegate.trackDeliveryInstructionsAudioPillClickEvent(actionName, position)
    }

    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        delegate.trackVideoLag(data, duration, resolution)
    }

    /**
     * trackPause and trackPlay take the same five arguments in the same order. A Long position and
     * duration are forwarded along with the mute and fullscreen flags.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isFullscreen: Boolean
    ) {
        delegate.trackPause(videoData, currentPosition, totalDuration, isMuted, isFullscreen)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isFullscreen: Boolean
    ) {
        delegate.trackPlay(videoData, currentPosition, totalDuration, isMuted, isFullscreen)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        currentPosition: Long
    ) {
        delegate.trackSoundToggle(data, isMuted, currentPosition)
    }
}
