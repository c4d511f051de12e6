package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.ViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * Serves as the snippet interaction provider for the wallet screen's list while holding no
 * interaction logic of its own. Every override below forwards its arguments unchanged, and in the
 * same order, to the injected snippetInteractionProvider. Nothing is filtered, checked or
 * defaulted here. Because this class is itself a BaseCalvizoSnippetInteractionProvider, passing it
 * back in as its own snippetInteractionProvider would make every call recurse until the stack
 * overflows.
 */
class WalletViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
) : BaseRvDataHolderImpl<WalletResponse>(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Null snippet data is forwarded as null; this layer never substitutes a default or drops the
     * call.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * isIncrementAllowed is decided by the caller and passed through as given, so a false value
     * still reaches the delegate rather than being short-circuited here.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isIncrementAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isIncrementAllowed)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isIncrementAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isIncrementAllowed)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        buttonData: ActionItemData?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(
            type,
            buttonData
        )
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * apiCallCallback is handed on as the same reference, so whoever receives it is the one
     * expected to report the API result back to the snippet.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            apiCallCallback
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionData, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        actionData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionData, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * position is forwarded without any range check, so an out-of-range page index reaches the
     * delegate exactly as it arrived.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onV2Type13RightButtonClicked(clickData: ButtonData?, impressionId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(clickData, impressionId)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV2Type68VideoStateChange(isVideoPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isVideoPlaying)
    }

    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(type)
    }

    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }

    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }

    /**
     * completionSuccess and timerDuration are passed through as received; timerDuration is not
     * clamped or converted, so zero or negative values reach the delegate unchanged.
     */
    override fun onVideoCarouselPositionChange(
        id: String?,
        completionSuccess: Boolean,
        timerDuration: Long,
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(
            id,
            completionSuccess,
            timerDuration
        )
    }

    override fun onVideoCompleted(videoId: String?, videoUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoUrl)
    }

    /**
     * url is non-nullable, so Kotlin rejects a null argument at this call boundary before it is
     * forwarded.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(
        buttonData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(buttonData, data)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, videoId)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, videoId)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItem: ActionItemData?,
        data: ViewPagerSnippetType6Data?,
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItem,
            data
        )
    }

    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * data and tabId are non-nullable and only snippetId may be null. A caller holding nullable
     * values must resolve them before calling, because Kotlin will not accept null for those two
     * parameters.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            snippetId
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            snippetId
        )
    }

    /**
     * data is non-nullable, and position is forwarded without validation against any list size.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * The clicked View is passed on as the same instance, so the delegate can anchor UI to it.
     * Anything it keeps from that View outlives this call.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionData: ActionItemData?,
        buttonData: ButtonData?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(actionData, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV3ImageTextSnippetType19Clicked(
        type: V3ImageTextSnippetDataType19?,
        viewProvider: ViewProvider?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(type, viewProvider)
    }

    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            snippetId
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        snippetId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, snippetId)
    }

    /**
     * index is nullable and passed through as-is, so a null index reaches the delegate unchanged
     * and this layer does not reconcile it against the list.
     */
    override fun performMediaPreviewRemoveActions(data: MediaPreviewSnippetData?, index: Int?) {
        snippetInteractionProvider.performMediaPreviewRemoveActions(data, index)
    }

    /**
     * headers may be null or empty and is forwarded without being copied or normalised.
     */
    override fun pushTrackingEvent(
        eventName: String,
        headers: List<String>?,
    ) {
        snippetInteractionProvider.pushTrackingEvent(eventName, headers)
    }

    /**
     * dx and dy are raw offsets passed through unchanged. A zero pair is still forwarded rather
     * than skipped.
     */
    override fun scrollByOffset(dx: Int, dy: Int) {
        snippetInteractionProvider.scrollByOffset(dx, dy)
    }

    /**
     * The TabLayout instance and defaultSelectedTabPosition go to the delegate unchanged. items
     * may be null, and no bounds check ties the default position to the item count here.
     */
    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        items: List<ITabItemData>?,
        defaultSelectedTabPosition: Int,
    ) {
        snippetInteractionProvider.setupTabLayoutWithViewPager(
            tabLayout,
            items,
            defaultSelectedTabPosition
        )
    }

    /**
     * toolTipDataContainer is required, but text and anchorView may be null. Both are forwarded
     * without a null check, so the delegate receives them as given.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        anchorView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, anchorView, toolTipDataContainer)
    }

    /**
     * anchor is nullable and forwarded without a check, and position is not validated here.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, anchor: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, anchor)
    }
}
