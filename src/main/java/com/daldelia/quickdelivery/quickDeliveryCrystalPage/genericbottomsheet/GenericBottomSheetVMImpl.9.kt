package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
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
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// View model of a generic bottom sheet. It passes snippet callbacks to the injected
// snippet interaction provider, exposes the LiveData holders for the sheet's content,
// and contains the factory that builds the view model.
class GenericBottomSheetVMImpl(
    val bottomSheetData: QdGenericBottomSheetData?,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val bottomSheetRepo:GenericBottomSheetRepo
) : GenericBottomSheetVM, BaseViewModel(),
    BaseCalvizoSnippetInteractionProvider
{
    // Holds the rows the sheet's list shows. This class never sets it, so it stays empty until
    // something outside the view model posts a list.
    override val pageContent = MutableLiveData<List<UniversalRvData>>()

    // Holds the text for the sticky info area. Like the other holders, it starts with no value, so
    // observers get nothing until a value is posted.
    override val stickyInfo = MutableLiveData<ZTextData>()

    // region bottom button and text
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    // A second bottom button, kept separate from bottomButtonLD so that each one can be set or
    // left empty independently.
    override val bottomButton2LD = MutableLiveData<ButtonData>()
    // Text shown together with the bottom buttons. Leaving it unset shows no text.
    override val bottomTextLD = MutableLiveData<ZTextData>()
    // endregion

    // region loading and error overlay
    override val loadingOverlay = MutableLiveData<LoadingErrorOverlayDataType?>()
    // endregion

    class GenericBottomSheetVMFactory(
        val bottomSheetData: QdGenericBottomSheetData?,
        val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
        val genericBottomSheetRepo: GenericBottomSheetRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        // The cast is unchecked. Whatever modelClass is asked for, this factory always builds a
        // GenericBottomSheetVMImpl, so requesting any other ViewModel type fails with a
        // ClassCastException when the result is used.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory's three constructor values are passed through unchanged, so each view
            // model it creates shares the same data, provider and repository objects.
            return GenericBottomSheetVMImpl(
                bottomSheetData, snippetInteractionProvider,genericBottomSheetRepo
            )
                    as T
        }
    }

    // region Bottom Sheet Interaction Provider methods
    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        // The provider parameter is non-null, so the safe call always goes through. Every
        // forwarding method below works the same way, and none of them reads or changes the
        // LiveData holders here.
        snippetInteractionProvider?.onSnippetClicked(type)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider?.onSnippetClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider?.onMenuItemDescriptionExpanded(type)
    }


    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider?.onSnippetClicked(type)
    }

    override fun onFooterButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider?.onFooterButtonClicked(type)
    }

    override fun onLeftImageClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider?.onLeftImageClicked(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider?.v2ImageTextSnippetType56SnippetClick(type)
    }

    // Tab selection has three overloads, one each for TabSnippetType2Data,
    // HorizontalTabContainerData and TabSnippetType3Data. The data type picks the overload, so
    // argument order and type must match the one intended.
    override fun onTabSelected(position: Int, subPosition: Int?, data: TabSnippetType2Data, interactionType: String) {
        snippetInteractionProvider?.onTabSelected(position, subPosition, data, interactionType)
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider?.onExpandButtonClicked(data)
    }

    override fun onToggleButtonClicked(
        tabIndex: Int?, index: Int?, buyOptionId: String?,
        oldToggleType: PrintSetting?, sectionType: String, border: Border?, meta: PrintMeta?
    ) {
        // The seven arguments go through in the same order they are declared. Keep the order
        // matched to the provider's signature, because several adjacent parameters share a type
        // and would not be caught if swapped.
        snippetInteractionProvider?.onToggleButtonClicked(
            tabIndex,
            index,
            buyOptionId,
            oldToggleType,
            sectionType,
            border, meta
        )
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider?.onRightIconClicked(data)
    }

    // The selectable header and the plain header are passed in the same order as received.
    override fun onSnippetClicked(data: SelectableHeaderType4Data?, data1: HeaderType4Data?) {
        snippetInteractionProvider?.onSnippetClicked(data, data1)
    }

    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String?) {
        snippetInteractionProvider?.updateCurrentSwitcherPosition(position, switcherId)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider?.onRightIconClicked(data)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {
        snippetInteractionProvider?.updateCarousalGalleryCurrentItemId(itemId, isSelected)
    }

    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider?.handleInitActions(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider?.onImageInfoTopRightIconClicked(data)
    }

    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider?.onHeaderClicked(header)
    }

    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider?.onRightButtonClicked(header)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider?.onButtonClicked(data)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        snippetInteractionProvider?.onMapExpandCollapseToggle(data, isExpanded)
    }

    // onButtonClicked is overloaded for ActionItemData, CrystalMapSnippetV2Data,
    // CrystalVerticalTextImageSnippetData, and ActionItemData together with TimerSnippetDataType2.
    // A null argument passed without a declared type can make the call ambiguous.
    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider?.onButtonClicked(data)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider?.onFooterButtonClicked(data)
    }

    // onBottomButtonClicked has overloads for HorizontalProductSnippetData,
    // CrystalSnippetDataType1, ActionItemData, SectionHeaderVR.Data and
    // V2ImageTextSnippetDataType10. Each one forwards to the matching provider method.
    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider?.onRightButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider?.onCollapsibleItemClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider?.onItemClicked(item)
    }

    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider?.v2ImageTextSnippetType53ButtonClick(type)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider?.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider?.updateButtonState(isEnabled)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider?.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }

    // The expanded state is forwarded without change. The bill item itself is not stored in this
    // view model.
    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean) {
        snippetInteractionProvider?.updateBillComponentItemExpandedState(data, isExpanded)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider?.v2ImageTextSnippetType68Clicked(t)
    }

    // This is the only forwarding method that returns a value. The elvis fallback only applies if
    // the provider call returns null. Otherwise the provider's answer is passed back as it stands.
    override fun videoPlaybackEnded(): Boolean =
        snippetInteractionProvider?.videoPlaybackEnded() ?: false

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30TimerEnd(data)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30Clicked(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider?.onPromoCardRightButtonClick(data)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider?.zV3ImageTextSnippetType30MarkdownClicked(data)
    }

    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider?.onButtonClicked(data, sharedViewProvider)
    }

    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider?.onSnippetClicked(data, sharedViewProvider)
    }

    // The playback position is a Long and is passed to the provider unchanged.
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        snippetInteractionProvider?.trackSoundToggle(data, isMuted, position)
    }

    override fun onTabSelected(
        position: Int,
        subPosition: Int?,
        data: HorizontalTabContainerData
    ) {
        snippetInteractionProvider?.onTabSelected(position, subPosition, data)
    }

    override fun onInputTextChanged(textInputData: InputData) {
        snippetInteractionProvider?.onInputTextChanged(textInputData)
    }

    // The actions list can be null or can contain null items. It is passed on without filtering.
    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData?>?
    ) {
        snippetInteractionProvider?.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData?>?
    ) {
        snippetInteractionProvider?.onTypeProductAtcStripProductRemoved(data, actions)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        actions: List<ActionItemData?>?
    ) {
        snippetInteractionProvider?.onTypeBaseProductCardNotifyMeClicked(data, actions)
    }

    // This overload takes non-null snippet data, unlike most of the neighbouring handlers.
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider?.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider?.onRightButtonClicked(data)
    }

    override fun onButtonClicked(
        data: ActionItemData?,
        type: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider?.onButtonClicked(data, type)
    }

    override fun onTabSelected(
        position: Int,
        subPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider?.onTabSelected(position, subPosition, data, interactionType)
    }

    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider?.onSearchBarClicked(data)
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider?.onSnippetClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider?.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData?>?
    ) {
        snippetInteractionProvider?.onTypeProductAtcStripProductAdded(data, actions)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider?.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider?.onBottomButtonClicked(data)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider?.trackAudioDeleted(data)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider?.trackError(data)
    }

    // The renderer data type is written with its full package name rather than imported. Both
    // values are forwarded as received.
    override fun onTextClicked(
        data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider?.onTextClicked(data, actionData)
    }

    override fun trackVideoLag(data: BaseVideoData, lag: Long, resolution: String) {
        snippetInteractionProvider?.trackVideoLag(data, lag, resolution)
    }

    // trackPlay and trackPause take the same five parameters in the same order. Keep the two in
    // step when changing either one.
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider?.trackPlay(
            videoData,
            currentPosition,
            totalDuration,
            isMuted,
            isAutoPlay
        )
    }

    // The duration is a Double and is passed through without rounding.
    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        duration: Double
    ) {
        snippetInteractionProvider?.trackDeliveryInstructionsAudioPillClickEvent(
            actionName,
            duration
        )
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlay: Boolean
    ) {
        snippetInteractionProvider?.trackPause(
            videoData,
            currentPosition,
            totalDuration,
            isMuted,
            isAutoPlay
        )
    }

    // The tracking list and the items in it can be null. Both are forwarded without filtering.
    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData?>?,
        position: Long
    ) {
        snippetInteractionProvider?.trackVideoShowcaseClicked(trackingDataList, position)
    }

    // playTime can be null. It is forwarded as is, with no default applied here.
    override fun trackOnAudioPlayedPaused(isPlaying: Boolean, playTime: Double?) {
        snippetInteractionProvider?.trackOnAudioPlayedPaused(isPlaying, playTime)
    }

    override fun trackAudioSaved(data: TrackingData?, audioDuration: Double?) {
        snippetInteractionProvider?.trackAudioSaved(data, audioDuration)
    }
    // endregion

}
