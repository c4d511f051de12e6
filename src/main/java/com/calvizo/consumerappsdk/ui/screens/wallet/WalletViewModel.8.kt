package com.calvizo.consumerappsdk.ui.screens.wallet

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Snippet interactions are forwarded to the wrapped provider
class WalletViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val _walletBalance: MutableLiveData<String>
) : BaseRvDataHolderImpl<WalletResponse>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * A null transactions list and an empty one both count as empty. For null, `?.isEmpty()` gives
     * null and `null != false` is true. For an empty list it gives true. Only a non-empty list
     * gives false and lets the data be treated as content.
     */
    override fun isEmptyResponse(responseData: WalletResponse): Boolean {
        return responseData.transactions?.isEmpty() != false
    }

    /**
     * The base implementation runs first so the holder processes the response as usual. Only then
     * is the balance pushed out, so observers of the balance see it after the normal success
     * handling has begun.
     */
    override fun onDataFetchSuccessful(responseData: WalletResponse) {
        super.onDataFetchSuccessful(responseData)
        // The balance goes into the LiveData passed in by the constructor, which the caller owns
        // and observes. `value` is the synchronous setter, so this callback must run on the main
        // thread; LiveData rejects `setValue` from other threads. The number is turned into text
        // here, so observers receive a display string, not a numeric amount.
        _walletBalance.value = responseData.totalBalance.toString()
    }

    /**
     * Every interaction method below forwards its arguments unchanged to the wrapped provider.
     * This class adds no handling of its own beyond the data-fetch overrides above. A new method
     * added to BaseCalvizoSnippetInteractionProvider needs a matching forwarding override here, or
     * this class falls back to whatever the interface itself provides.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        duration: Double
    ) {
        // Both arguments keep their order. The duration is passed as received, with no unit
        // conversion.
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(
            actionName,
            duration
        )
    }

    /**
     * A null `isForced` is passed through as null and is not turned into false, so the provider
     * decides what a missing value means.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isForced: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isForced)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    /**
     * This is one of several `onBottomButtonClicked` overloads. Kotlin picks the overload from the
     * static parameter type. Because each override passes its own typed parameter, the call always
     * reaches the provider overload with the same signature.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The parameter names do not match their types in several places. The call below relies only
     * on position: all seven values go through in the declared order. Renaming these parameters
     * has no effect on the forwarding; reordering them would.
     */
    override fun onToggleButtonClicked(
        inlastIndexSelected: Int?,
        inlastIndexSelectedMonth: Int?,
        instartDate: String?,
        endDate: PrintSetting?,
        sectionType: String,
        selectedDate: Border?,
        currentActionData: PrintMeta?
    ) {
        // The argument order here must stay identical to the parameter list above, since several
        // parameters share types (two `Int?`) and a swap would still compile.
        snippetInteractionProvider.onToggleButtonClicked(inlastIndexSelected, inlastIndexSelectedMonth, instartDate, endDate, sectionType, selectedDate, currentActionData)
    }

    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data, isExpanded)
    }

    override fun onFooterButtonClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(item)
    }

    override fun onLeftImageClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(item)
    }

    override fun onSnippetClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    /**
     * This overload takes a non-null ActionItemData and is distinct from the nullable-typed
     * overloads of the same name. Callers holding a nullable value resolve to a different method.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * Both the selected item and its header are passed on, so the provider can tell which header
     * the selection belongs to.
     */
    override fun onSnippetClicked(data: SelectableHeaderType4Data?, headerData: HeaderType4Data?) {
        snippetInteractionProvider.onSnippetClicked(data, headerData)
    }

    override fun onTextClicked(
        item: ZTextViewItemRendererData?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onTextClicked(item, data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The add, remove and notify-me callbacks for the strip each forward the item and the action
     * list together. A null list is passed on as null and is not replaced with an empty one.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(item: ProductAtcStripType3DData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(item, data)
    }

    override fun onTypeProductAtcStripProductAdded(item: ProductAtcStripType3DData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(item, data)
    }

    override fun onTypeProductAtcStripProductRemoved(item: ProductAtcStripType3DData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(item, data)
    }

    /**
     * Among the `onSnippetClicked` overloads, this one takes a non-null type and the others take
     * nullable types. Passing null for this snippet type does not compile against this overload.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(item)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, audioDuration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, audioDuration)
    }

    override fun trackOnAudioPlayedPaused(playedAudio: Boolean, duration: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(playedAudio, duration)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isCollapsed: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isCollapsed)
    }

    /**
     * `position` is a Long and is passed through without narrowing.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, position)
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(data)
    }

    override fun zV3ImageTextSnippetType30Clicked(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(item)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(item)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(item: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(item)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    /**
     * This is the only interaction method that returns a value. The provider's answer is returned
     * unchanged, so whatever it decides about playback end is exactly what the caller gets.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onTypeProductAtcStripDisabledProductAdded(item: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(item)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(item: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(item: CartItemProductCardData?, data: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item, data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * `percentage` is forwarded as a Long with no range check. Values outside 0..100 reach the
     * provider as they are.
     */
    override fun trackSoundToggle(data: BaseVideoData, isPlaying: Boolean, percentage: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isPlaying, percentage)
    }

    override fun trackVideoLag(data: BaseVideoData, percentage: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, percentage, resolution)
    }

    override fun onImageInfoTopRightIconClicked(clickedItem: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(clickedItem)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onExpandButtonClicked(data)
    }

    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    override fun onInputTextChanged(textInputData: InputData) {
        snippetInteractionProvider.onInputTextChanged(textInputData)
    }

    /**
     * Play and pause tracking forward position and duration in seconds, along with both setting
     * flags, in the same order. The two Boolean flags sit next to each other, so keeping their
     * order matters.
     */
    override fun trackPlay(videoData: BaseVideoData, videoPositionInSec: Long, videoDurationInSec: Long, isMuteSettingOn: Boolean, isAutoPlaySettingOn: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, videoPositionInSec, videoDurationInSec, isMuteSettingOn, isAutoPlaySettingOn)
    }

    override fun trackPause(videoData: BaseVideoData, videoPositionInSec: Long, videoDurationInSec: Long, isMuteSettingOn: Boolean, isAutoPlaySettingOn: Boolean) {
        snippetInteractionProvider.trackPause(videoData, videoPositionInSec, videoDurationInSec, isMuteSettingOn, isAutoPlaySettingOn)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * There are three `onTabSelected` overloads, told apart by the data type. The
     * HorizontalTabContainerData variant has no interaction type argument.
     */
    override fun onTabSelected(pos: Int, tabId: Int?, data: TabSnippetType2Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(pos, tabId, data, interactionType)
    }

    /**
     * The item renderer is passed along with the data so the provider has the SharedViewProvider
     * at hand. It may be null.
     */
    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, itemRenderer: SharedViewProvider?) {
        snippetInteractionProvider.onButtonClicked(data, itemRenderer)
    }

    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, itemRenderer: SharedViewProvider?) {
        snippetInteractionProvider.onSnippetClicked(data, itemRenderer)
    }

    override fun onTabSelected(pos: Int, tabId: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(pos, tabId, data, interactionType)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onTabSelected(pos: Int, tabId: Int?, data: HorizontalTabContainerData) {
        snippetInteractionProvider.onTabSelected(pos, tabId, data)
    }

    /**
     * The state flag is forwarded as is. This class keeps no copy of the button state.
     */
    override fun updateButtonState(state: Boolean) {
        snippetInteractionProvider.updateButtonState(state)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The action item comes first and the timer data second, matching the provider's signature.
     */
    override fun onButtonClicked(item: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(item, data)
    }

    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }
}
