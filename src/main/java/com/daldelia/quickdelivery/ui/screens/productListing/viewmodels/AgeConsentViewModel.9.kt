package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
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
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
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

// Forwards the snippet interaction callbacks it receives to the wrapped interaction provider.
class AgeConsentViewModel(
    private val repository: AgeConsentRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    var toFetchInitialData: Boolean,
) : BaseRvDataHolderImpl<FetchApiResponseModel>(repository, repository),
    BaseCalvizoSnippetInteractionProvider

{

    // Every override in this class forwards to the same wrapped provider with identical arguments
    // and adds no checks, ordering or state of its own. Anything that handles these events,
    // including null inputs, lives in the provider passed to the constructor.
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(clickAction)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, updatedDuration: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, updatedDuration)
    }

    // eventName and duration are non-null here, unlike the nullable Double of trackAudioSaved and
    // trackOnAudioPlayedPaused, so callers must supply a concrete duration.
    override fun trackDeliveryInstructionsAudioPillClickEvent(eventName: String, duration: Double) {
        snippetInteractionProvider.trackDeliveryInstructionsAudioPillClickEvent(eventName, duration)
    }

    override fun trackError(item: BaseVideoData) {
        snippetInteractionProvider.trackError(item)
    }

    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, playDuration: Double?) {
        snippetInteractionProvider.trackOnAudioPlayedPaused(isPlaying, playDuration)
    }

    // trackPause and trackPlay share one parameter list. Keep the argument order data,
    // currentPosition, duration, isPlayed, isFullScreen, since the two Longs and the two Booleans
    // can be swapped without a compile error.
    override fun trackPause(
        data: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isPlayed: Boolean,
        isFullScreen: Boolean,
    ) {
        snippetInteractionProvider.trackPause(data, currentPosition, duration, isPlayed, isFullScreen)
    }

    override fun trackPlay(
        data: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isPlayed: Boolean,
        isFullScreen: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(data, currentPosition, duration, isPlayed, isFullScreen)
    }

    // volume is a Boolean flag passed through as received, not a level.
    override fun trackSoundToggle(
        data: BaseVideoData,
        volume: Boolean,
        currentPosition: Long,
    ) {
        snippetInteractionProvider.trackSoundToggle(data, volume, currentPosition)
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        currentPosition: Long,
        videoPlayType: String,
    ) {
        snippetInteractionProvider.trackVideoLag(data, currentPosition, videoPlayType)
    }

    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData>?,
        currentPosition: Long,
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, currentPosition)
    }

    // The expanded flag is forwarded without checking it against the item's current state.
    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        expanded: Boolean,
    ) {
        snippetInteractionProvider.updateBillComponentItemExpandedState(data, expanded)
    }

    // shouldShow is passed straight through. Button visibility is decided by the wrapped provider.
    override fun updateButtonState(shouldShow: Boolean) {
        snippetInteractionProvider.updateButtonState(shouldShow)
    }

    override fun updateCarousalGalleryCurrentItemId(
        imageId: String?,
        isVideo: Boolean?,
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(imageId, isVideo)
    }

    // position is non-null while id may be null. Both go on unchanged.
    override fun updateCurrentSwitcherPosition(
        position: Int,
        id: String?,
    ) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    // The Boolean result is whatever the wrapped provider returns, so this class adds no playback
    // state of its own; a caller branching on it gets the wrapped provider's answer unchanged.
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(clickAction)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(data)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(data)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(data)
    }

    // handleInitActions only forwards; nothing is executed in this class.
    override fun handleInitActions(item: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(item)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(headerData: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(headerData)
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onExpandButtonClicked(data)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }

    // InputData is non-null, so each text change must come with an InputData instance.
    override fun onInputTextChanged(inputData: InputData) {
        snippetInteractionProvider.onInputTextChanged(inputData)
    }

    // The item is non-null and forwarded as is.
    override fun onItemClicked(zMultiScrollViewRvDataItem: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(zMultiScrollViewRvDataItem)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMapExpandCollapseToggle(
        data: CrystalMapSnippetV2Data?,
        isExpanded: Boolean,
    ) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    // This is one of three onTabSelected overloads. Kotlin picks among them by the static type of
    // data (HorizontalTabContainerData here, TabSnippetType2Data and TabSnippetType3Data below),
    // so each must forward to the overload with the same data type.
    override fun onTabSelected(
        id: Int,
        val2: Int?,
        data: HorizontalTabContainerData,
    ) {
        snippetInteractionProvider.onTabSelected(id, val2, data)
    }

    // Both values may be null and are forwarded as given. Nothing here resolves a missing
    // clickAction from data.
    override fun onTextClicked(
        data: ZTextViewItemRendererData?,
        clickAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onTextClicked(data, clickAction)
    }

    // Seven positional arguments are passed through in the same order they arrive. Several share a
    // type (two Int? and two String-typed values), so swapping them here would still compile but
    // send the wrong values on.
    override fun onToggleButtonClicked(
        adapterPosition: Int?,
        boxPosition: Int?,
        data: String?,
        setting: PrintSetting?,
        eventData: String,
        expandButton: Border?,
        collapseButton: PrintMeta?,
    ) {
        // Keep this argument order identical to the parameter list above. adapterPosition and
        // boxPosition are both Int?, so a reordering would go unnoticed by the compiler.
        snippetInteractionProvider.onToggleButtonClicked(
            adapterPosition,
            boxPosition,
            data,
            setting,
            eventData,
            expandButton,
            collapseButton,
        )
    }

    // The actions list is passed by reference unchanged. Any filtering or null handling belongs to
    // the wrapped provider.
    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data, actions)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }

    // Add and remove forward the same pair of arguments. Keep the two in step if either one
    // changes.
    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?,
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }

    // onBottomButtonClicked is overloaded for HorizontalProductSnippetData?, ActionItemData,
    // CrystalSnippetDataType1, V2ImageTextSnippetDataType10? and SectionHeaderVR.Data?. This
    // ActionItemData version takes a non-null argument, so a null literal at a call site resolves
    // to one of the nullable overloads instead.
    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onButtonClicked(data, sharedViewProvider)
    }

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    // This takes a non-null CrystalSnippetDataType1, while the CrystalSnippetDataType6 overload of
    // onLeftImageClicked accepts null.
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        snippetInteractionProvider.onSnippetClicked(data, sharedViewProvider)
    }

    // The TabSnippetType2Data overload takes the same four parameters as the TabSnippetType3Data
    // one further down. Only the data type tells them apart, so changing a data type here would
    // redirect calls to the other overload.
    override fun onTabSelected(
        adapterPosition: Int,
        itemPosition: Int?,
        data: TabSnippetType2Data,
        interactionType: String,
    ) {
        snippetInteractionProvider.onTabSelected(adapterPosition, itemPosition, data, interactionType)
    }

    // The CrystalSnippetDataType1 overloads (bottom button, right button, left image) take
    // non-null data. Making any of them nullable could make a call with a null argument ambiguous
    // against the other nullable overloads.
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    // onButtonClicked exists for CrystalMapSnippetV2Data?, CrystalVerticalTextImageSnippetData?
    // with a SharedViewProvider?, ActionItemData?, and ActionItemData? with
    // TimerSnippetDataType2?. A single-argument call with a bare null could match more than one of
    // the single-argument versions, so callers pass a typed value.
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    // This onSnippetClicked takes two header objects. itemData is the selectable one and data its
    // header, and they are forwarded in that order.
    override fun onSnippetClicked(
        itemData: SelectableHeaderType4Data?,
        data: HeaderType4Data?,
    ) {
        snippetInteractionProvider.onSnippetClicked(itemData, data)
    }

    // This matches the TabSnippetType2Data overload above except for the data type. Both pass
    // interactionType through untouched.
    override fun onTabSelected(
        adapterPosition: Int,
        itemPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String,
    ) {
        snippetInteractionProvider.onTabSelected(adapterPosition, itemPosition, data, interactionType)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    // The ActionItemData? comes first here, unlike the single-argument onButtonClicked overloads
    // where data is the only parameter. Arguments keep the order clickAction, then data.
    override fun onButtonClicked(
        clickAction: ActionItemData?,
        data: TimerSnippetDataType2?,
    ) {
        snippetInteractionProvider.onButtonClicked(clickAction, data)
    }

    // ImageTextSnippetDataType12 is non-null while the type 15 and type 24 overloads accept null.
    // A null argument therefore cannot reach the type 12 handler.
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }
}
