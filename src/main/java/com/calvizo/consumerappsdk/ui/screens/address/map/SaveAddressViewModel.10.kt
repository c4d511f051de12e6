package com.calvizo.consumerappsdk.ui.screens.address.map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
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
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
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

// Snippet interaction callbacks are forwarded to interactionDelegate.
class SaveAddressViewModel(
    private val interactionDelegate: BaseCalvizoSnippetInteractionProvider,
) : BaseViewModel(),
    BaseCalvizoSnippetInteractionProvider {
    companion object

    /**
     * Written only through updateMapLocation; the mutable form stays private so observers of
     * mapLocationChangeLd cannot push values themselves.
     */
    private val _mapLocationChangeLd = MutableLiveData<Bundle>()
    /**
     * Exposed as read-only LiveData. Observers receive the latest Bundle on subscription and on
     * each later assignment, and a null Bundle is delivered as-is.
     */
    val mapLocationChangeLd: LiveData<Bundle> = _mapLocationChangeLd

    /**
     * Each override below passes its arguments to interactionDelegate unchanged and in the same
     * order, with no null checks or filtering. Any null handling therefore belongs to the
     * delegate.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipData: String?,
        tooltipView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        interactionDelegate.showToolTipOnOrderHistorySnippetType2(tooltipData, tooltipView, toolTipDataContainer)
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        tooltipViewPosition: Int,
        tooltipView: View?,
    ) {
        interactionDelegate.showTooltip(tooltipData, tooltipViewPosition, tooltipView)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        interactionDelegate.startCountryCodeSelection(data)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        interactionDelegate.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        interactionDelegate.toggleCarouselAutoScroll(data)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        interactionDelegate.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(
        data: TrackingData?,
        audioDuration: Double?,
    ) {
        interactionDelegate.trackAudioSaved(data, audioDuration)
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        audioDuration: Double,
    ) {
        interactionDelegate.trackDeliveryInstructionsAudioPillClickEvent(actionName, audioDuration)
    }

    override fun trackError(data: BaseVideoData) {
        interactionDelegate.trackError(data)
    }

    /**
     * The parameter named type is a nullable Double, forwarded unchanged along with isPlaying.
     */
    override fun trackOnAudioPlayedPaused(
        isPlaying: Boolean,
        type: Double?,
    ) {
        interactionDelegate.trackOnAudioPlayedPaused(isPlaying, type)
    }

    /**
     * The parameter named duration is a Boolean here and in trackPlay. It is forwarded unchanged,
     * together with the two Long positions, in declared order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentMediaTime: Long,
        currentPosition: Long,
        duration: Boolean,
        pauseByUser: Boolean,
    ) {
        // currentMediaTime and currentPosition are both Long. Swapping them in this call would
        // still compile, so their order must match the delegate's parameter order.
        interactionDelegate.trackPause(videoData, currentMediaTime, currentPosition, duration, pauseByUser)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentMediaTime: Long,
        currentPosition: Long,
        duration: Boolean,
        pauseByUser: Boolean,
    ) {
        interactionDelegate.trackPlay(videoData, currentMediaTime, currentPosition, duration, pauseByUser)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        clickPosition: Long,
    ) {
        interactionDelegate.trackSoundToggle(data, isMuted, clickPosition)
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        videoWatchDuration: Long,
        resolution: String,
    ) {
        interactionDelegate.trackVideoLag(data, videoWatchDuration, resolution)
    }

    override fun trackVideoShowcaseClicked(
        trackingData: List<TrackingData>?,
        clickStartPosition: Long,
    ) {
        interactionDelegate.trackVideoShowcaseClicked(trackingData, clickStartPosition)
    }

    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        bEnabled: Boolean,
    ) {
        interactionDelegate.updateBillComponentItemExpandedState(data, bEnabled)
    }

    override fun updateButtonState(enabled: Boolean) {
        interactionDelegate.updateButtonState(enabled)
    }

    override fun updateCarousalGalleryCurrentItemId(
        id: String?,
        bIsGalleryTrackingEnabled: Boolean?,
    ) {
        interactionDelegate.updateCarousalGalleryCurrentItemId(id, bIsGalleryTrackingEnabled)
    }

    override fun updateCurrentSwitcherPosition(
        swPos: Int,
        layoutType: String?,
    ) {
        interactionDelegate.updateCurrentSwitcherPosition(swPos, layoutType)
    }

    /**
     * Assigns with value, not postValue, so this must be called on the main thread; a call from a
     * background thread throws instead of queueing. Setting the same Bundle again still notifies
     * observers, because LiveData does not compare values.
     */
    fun updateMapLocation(bundle: Bundle?) {
        // Unlike every other method here, this one does not touch interactionDelegate. Map
        // location changes stay inside this view model and reach the screen only through
        // mapLocationChangeLd.
        _mapLocationChangeLd.value = bundle
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        interactionDelegate.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53ButtonClick(rightButton: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53ButtonClick(rightButton)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        interactionDelegate.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        interactionDelegate.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * The delegate's result is returned as-is. This is the only interaction callback here whose
     * outcome depends on the delegate's return value.
     */
    override fun videoPlaybackEnded(): Boolean = interactionDelegate.videoPlaybackEnded()

    override fun zV3ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        interactionDelegate.zV3ImageTextSnippetType30ButtonClicked(clickAction)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30Clicked(data)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30MarkdownClicked(data)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30TimerEnd(data)
    }

    override fun handleInitActions(item: MediaPreviewSnippetData?) {
        interactionDelegate.handleInitActions(item)
    }

    /**
     * onBottomButtonClicked is overloaded by parameter type (HorizontalProductSnippetData,
     * ActionItemData, CrystalSnippetDataType1, V2ImageTextSnippetDataType10,
     * SectionHeaderVR.Data). Kotlin picks the overload from the static argument type, so each
     * override must forward to the delegate overload with the same signature.
     */
    override fun onBottomButtonClicked(productItem: HorizontalProductSnippetData?) {
        interactionDelegate.onBottomButtonClicked(productItem)
    }

    /**
     * onButtonClicked has overloads for CrystalMapSnippetV2Data,
     * CrystalVerticalTextImageSnippetData with SharedViewProvider, ActionItemData, and
     * ActionItemData with TimerSnippetDataType2. A bare null argument would be ambiguous, so
     * callers need a typed value or a cast.
     */
    override fun onButtonClicked(item: CrystalMapSnippetV2Data?) {
        interactionDelegate.onButtonClicked(item)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionDelegate.onCollapsibleItemClicked(data)
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        interactionDelegate.onExpandButtonClicked(data)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        interactionDelegate.onFooterButtonClicked(data)
    }

    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        interactionDelegate.onHeaderClicked(header)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        interactionDelegate.onImageInfoTopRightIconClicked(data)
    }

    override fun onInputTextChanged(textInputData: InputData) {
        interactionDelegate.onInputTextChanged(textInputData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        interactionDelegate.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {
        interactionDelegate.onLeftImageClicked(data)
    }

    /**
     * The map snippet's expand and collapse toggle goes to the delegate, not to updateMapLocation.
     * Map-area interactions other than location changes are therefore not seen by
     * mapLocationChangeLd observers.
     */
    override fun onMapExpandCollapseToggle(
        d: CrystalMapSnippetV2Data?,
        expand: Boolean,
    ) {
        interactionDelegate.onMapExpandCollapseToggle(d, expand)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        interactionDelegate.onMenuItemDescriptionExpanded(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        interactionDelegate.onPromoCardRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        interactionDelegate.onRightIconClicked(data)
    }

    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        interactionDelegate.onSearchBarClicked(data)
    }

    /**
     * onSnippetClicked is overloaded for several snippet data types, some nullable and one,
     * ImageTextSnippetDataType12, non-null. Keep each forwarding call matched to its own parameter
     * types so it reaches the same overload on the delegate.
     */
    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        interactionDelegate.onSnippetClicked(data)
    }

    /**
     * onTabSelected exists in three forms. The HorizontalTabContainerData form takes no
     * interactionType, while the TabSnippetType2Data and TabSnippetType3Data forms do, and
     * lastSelectedItemPosition may be null in all three.
     */
    override fun onTabSelected(
        selectedItemPosition: Int,
        lastSelectedItemPosition: Int?,
        data: HorizontalTabContainerData,
    ) {
        interactionDelegate.onTabSelected(selectedItemPosition, lastSelectedItemPosition, data)
    }

    override fun onTextClicked(
        data: ZTextViewItemRendererData?,
        clickAction: ActionItemData?,
    ) {
        interactionDelegate.onTextClicked(data, clickAction)
    }

    override fun onToggleButtonClicked(
        printSettingCheckedId: Int?,
        printMetaCheckedId: Int?,
        currentChecked: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
    ) {
        // The seven arguments are positional and include two nullable Int ids next to each other.
        // Reordering them would still compile but would swap printSettingCheckedId and
        // printMetaCheckedId.
        interactionDelegate.onToggleButtonClicked(
            printSettingCheckedId,
            printMetaCheckedId,
            currentChecked,
            printSetting,
            sectionType,
            border,
            printMeta,
        )
    }

    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        productCardOrder: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeBaseProductCardNotifyMeClicked(data, productCardOrder)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actionItemList: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeProductAtcStripNotifyMeClicked(data, actionItemList)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actionItemList: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeProductAtcStripProductAdded(data, actionItemList)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actionItemList: List<ActionItemData>?,
    ) {
        interactionDelegate.onTypeProductAtcStripProductRemoved(data, actionItemList)
    }

    override fun onBottomButtonClicked(data: ActionItemData) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedView: SharedViewProvider?,
    ) {
        interactionDelegate.onButtonClicked(data, sharedView)
    }

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
        interactionDelegate.onFooterButtonClicked(data)
    }

    /**
     * onLeftImageClicked has a non-null CrystalSnippetDataType1 form and a nullable
     * CrystalSnippetDataType6 form. Overload choice comes from the argument's declared type.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        interactionDelegate.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightIconClicked(data)
    }

    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedView: SharedViewProvider?,
    ) {
        interactionDelegate.onSnippetClicked(data, sharedView)
    }

    override fun onTabSelected(
        selectedItemPosition: Int,
        lastSelectedItemPosition: Int?,
        data: TabSnippetType2Data,
        interactionType: String,
    ) {
        interactionDelegate.onTabSelected(selectedItemPosition, lastSelectedItemPosition, data, interactionType)
    }

    /**
     * The CrystalSnippetDataType1 forms of onBottomButtonClicked and onRightButtonClicked take
     * non-null data, so callers must pass a value.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        interactionDelegate.onButtonClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onRightButtonClicked(data)
    }

    override fun onSnippetClicked(
        data: SelectableHeaderType4Data?,
        selectedItem: HeaderType4Data?,
    ) {
        interactionDelegate.onSnippetClicked(data, selectedItem)
    }

    override fun onTabSelected(
        selectedItemPosition: Int,
        lastSelectedItemPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String,
    ) {
        interactionDelegate.onTabSelected(selectedItemPosition, lastSelectedItemPosition, data, interactionType)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interactionDelegate.onBottomButtonClicked(type)
    }

    override fun onButtonClicked(
        data: ActionItemData?,
        timerSnippetData: TimerSnippetDataType2?,
    ) {
        interactionDelegate.onButtonClicked(data, timerSnippetData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        interactionDelegate.onSnippetClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        interactionDelegate.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        interactionDelegate.onSnippetClicked(data)
    }
}
