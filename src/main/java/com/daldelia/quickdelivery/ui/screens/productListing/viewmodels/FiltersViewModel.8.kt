package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

// Forwards snippet interaction callbacks, from item taps to video and plan widget events,
// to the injected snippet interaction provider.
class FiltersViewModel(
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider {
    /**
     * Every override in this class delegates straight to the provider with the same arguments,
     * including nulls. It adds no state, checks or event ordering of its own.
     */
    override fun onVerticalSelectableType2Clicked(data: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(data)
    }

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(data)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(data)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(data)
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(data)
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }

    /**
     * The progress value is passed through without clamping or rounding, so any range check has to
     * happen in the provider.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }

    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }

    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }

    /**
     * The toast text is passed through unchanged; no message is built or defaulted here, so an
     * empty string reaches the provider as empty.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }

    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The callback goes to the provider as given, so the provider's handling decides whether and
     * when this button's call result is reported back; this class never invokes it.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, payload: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, payload)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, payload: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, payload)
    }

    /**
     * The click action and the pager data are forwarded in the same order as the provider expects.
     * Either one may be null.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    /**
     * This parameter is non-null, so a null action cannot be forwarded through this method.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * The decoupledEnabled flag is forwarded as received. This method does not read it or branch
     * on it.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, decoupledEnabled: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, decoupledEnabled)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, text: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, text)
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(product: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(product)
    }

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(data)
    }

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(data)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }

    /**
     * The URL here is non-null, unlike the URL on the completion and carousel callbacks.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    /**
     * This mirrors the type 6 pager handler: the action comes first, then the showcase payload,
     * and both are forwarded even when null.
     */
    override fun onVideoShowcaseButtonClicked(
        clickAction: ActionItemData?,
        clickPayload: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(clickAction, clickPayload)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2Type13ItemClicked(clickAction: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(item)
    }

    /**
     * The tapped View is handed to the provider, so the provider receives a live view reference
     * for this event.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, item)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onTypeIconClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    /**
     * The tab id is non-null in this signature, while the type may be null and is passed on as
     * null.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, type: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    /**
     * The proceedByDefault flag is forwarded as received, so the provider alone decides what it
     * means.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, proceedByDefault: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, proceedByDefault)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    /**
     * The action and payload go to the provider as a pair. Neither is checked here, so a null
     * action still reaches the provider.
     */
    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, clickPayload: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, clickPayload)
    }

    /**
     * This follows the same forwarding rule as the type 65 snippet click, with both arguments
     * nullable and passed unchanged.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, clickPayload: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, clickPayload)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onTypeListItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(actionItemData)
    }

    /**
     * The postback parameter is passed through as an opaque string and may be null.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, postBackParam: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, postBackParam)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * The URL, mute flag and timestamp are forwarded as received, with no conversion of the
     * millisecond value and no filtering of a null URL.
     */
    override fun onVideoCarouselPositionChange(url: String?, muted: Boolean, absoluteTimeStampMillis: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(url, muted, absoluteTimeStampMillis)
    }

    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }

    /**
     * Both the URL and the id may be null and are forwarded unchanged.
     */
    override fun onVideoCompleted(url: String?, id: String?) {
        snippetInteractionProvider.onVideoCompleted(url, id)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onVisibleCardChanged(data)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    /**
     * The action list may be null or empty and is forwarded as is. No entries are added, removed
     * or run here.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actionItemDataList: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actionItemDataList)
    }

    /**
     * Argument order matches the provider's signature, with the action first, then the tab id,
     * then the widget type. Swapping the two string arguments would still compile, so keep this
     * order when editing.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        widgetType: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, widgetType)
    }

    override fun onVideoSoundToggled(muted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(muted)
    }

    /**
     * The page position is forwarded as received, with no bounds check against the data's pages,
     * and a null data object is passed on too.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * Both the radio data and its position go to the provider unchanged; this class keeps no
     * record of the checked item.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    /**
     * The product data and action list are forwarded without being inspected. The removal handlers
     * below follow the same rule.
     */
    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, actionItemDataList)
    }

    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, actionItemDataList)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actionItemDataList)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actionItemDataList)
    }
}
