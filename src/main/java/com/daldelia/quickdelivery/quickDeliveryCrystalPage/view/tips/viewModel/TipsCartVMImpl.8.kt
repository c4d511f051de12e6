package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.models.tips.TipsPreferenceRequest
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
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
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
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.launch

// View model of the tips cart: forwards snippet interactions to an interaction delegate,
// exposes live data to the view and updates the tip preference.
class TipsCartVMImpl (
    private val tipsRepository: TipsRespository,
    private val interactionDelegate: BaseCalvizoSnippetInteractionProvider,
    override val rvItemsLD: MutableLiveData<List<UniversalRvData>>,
    override val orderStatusLd: MutableLiveData<String>,
    override val lastOrderStatusResponse: MutableLiveData<GenericOrderStatusResponse>
): BaseRvDataHolderImpl<TipsCartResponse>(), BaseCalvizoSnippetInteractionProvider by interactionDelegate {

    /**
     * Every member below also comes from the `by interactionDelegate` clause. An explicit override
     * takes precedence over the generated forwarding, so editing one of these bodies changes
     * behaviour for that member only; the rest keep going straight to the delegate.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, playbackPosition: Long) =
        interactionDelegate.trackVideoShowcaseClicked(trackingDataList, playbackPosition)

    override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean)
        = interactionDelegate.updateBillComponentItemExpandedState(data,isExpanded)

    override fun updateButtonState(enabled: Boolean) =
        interactionDelegate.updateButtonState(enabled)

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isManualScroll: Boolean?) =
        interactionDelegate.updateCarousalGalleryCurrentItemId(currentItemId,isManualScroll)

    override fun updateCurrentSwitcherPosition(position: Int, albumId: String?) =
        interactionDelegate.updateCurrentSwitcherPosition(position,albumId)

    override fun onInputTextChanged(textInputData: InputData) {
        interactionDelegate.onInputTextChanged(textInputData)
    }

    /**
     * Every argument is passed through in the same order. The view model never reads or changes
     * them, so their meaning is decided by the delegate.
     */
    override fun onToggleButtonClicked(itemId: Int?, type: Int?, payload: String?, btnObject: PrintSetting?, sectionType: String, actionType: Border?, meta: PrintMeta?) {
        interactionDelegate.onToggleButtonClicked(itemId, type, payload, btnObject, sectionType, actionType, meta)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        interactionDelegate.onMenuItemDescriptionExpanded(type)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        interactionDelegate.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        interactionDelegate.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53ButtonClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        interactionDelegate.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeBaseProductCardNotifyMeClicked(data, inputData)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        interactionDelegate.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeProductAtcStripNotifyMeClicked(data, inputData)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeProductAtcStripProductAdded(data, inputData)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        inputData: List<ActionItemData>?
    ) {
        interactionDelegate.onTypeProductAtcStripProductRemoved(data, inputData)
    }

    /**
     * Several `onBottomButtonClicked` overloads follow, differing only in parameter type. Kotlin
     * picks one from the static type at the call site, so a null literal can be ambiguous between
     * the nullable overloads.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        interactionDelegate.onButtonClicked(data)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        interactionDelegate.onFooterButtonClicked(data)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightButtonClicked(data)
    }

    /**
     * Takes a non-null `CrystalSnippetDataType1`, unlike the nullable `HeaderType4Data` overload
     * above. Callers holding a nullable value reach the other overload or must check for null
     * first.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onRightButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interactionDelegate.onBottomButtonClicked(type)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        interactionDelegate.onMapExpandCollapseToggle(data, isExpanded)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30TimerEnd(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        interactionDelegate.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: SelectableHeaderType4Data?, index: HeaderType4Data?) {
        interactionDelegate.onSnippetClicked(data, index)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interactionDelegate.onBottomButtonClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        interactionDelegate.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        interactionDelegate.onSnippetClicked(type)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        interactionDelegate.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * This overload and the two `onTabSelected` overloads further down are distinguished by the
     * data type. The two later ones also carry an `interactionType` string that is forwarded
     * unchanged.
     */
    override fun onTabSelected(position: Int, previousPosition: Int?, data: HorizontalTabContainerData) {
        interactionDelegate.onTabSelected(position, previousPosition, data)
    }

    override fun onTextClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData?, action: ActionItemData?) {
        interactionDelegate.onTextClicked(data, action)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        interactionDelegate.onButtonClicked(data)
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        interactionDelegate.onSnippetClicked(data)
    }

    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        interactionDelegate.handleInitActions(data)
    }

    /**
     * Returns whatever the delegate decides; this view model keeps no playback state of its own.
     */
    override fun videoPlaybackEnded(): Boolean  = interactionDelegate.videoPlaybackEnded()

    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        interactionDelegate.onSearchBarClicked(data)
    }

    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        interactionDelegate.onHeaderClicked(header)
    }

    override fun onLeftImageClicked(type: CrystalSnippetDataType6?) {
        interactionDelegate.onLeftImageClicked(type)
    }

    override fun onFooterButtonClicked(type: CrystalSnippetDataType6?) {
        interactionDelegate.onFooterButtonClicked(type)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionDelegate.onCollapsibleItemClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        interactionDelegate.onRightIconClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        interactionDelegate.onButtonClicked(data, type)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        interactionDelegate.onImageInfoTopRightIconClicked(data)
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        interactionDelegate.zV3ImageTextSnippetType30ButtonClicked(data)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30Clicked(data)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        interactionDelegate.zV3ImageTextSnippetType30MarkdownClicked(data)
    }

    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        interactionDelegate.onSnippetClicked(data, sharedViewProvider)
    }

    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        interactionDelegate.onButtonClicked(data, sharedViewProvider)
    }

    override fun onTabSelected(position: Int, previousPosition: Int?, data: TabSnippetType2Data, interactionType: String) {
        interactionDelegate.onTabSelected(position, previousPosition, data, interactionType)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        interactionDelegate.onRightIconClicked(data)
    }

    override fun onTabSelected(position: Int, previousPosition: Int?, data: TabSnippetType3Data, interactionType: String) {
        interactionDelegate.onTabSelected(position, previousPosition, data, interactionType)
    }

    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        interactionDelegate.onRightButtonClicked(header)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        interactionDelegate.onItemClicked(item)
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        interactionDelegate.onExpandButtonClicked(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        interactionDelegate.onPromoCardRightButtonClick(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        interactionDelegate.onLeftImageClicked(data)
    }

    /**
     * Tip amount sent with the preference request. It starts as null and is only read inside
     * `updateTipPreference`.
     */
    private var amount: Int? = null

    /**
     * Defaults to false, so a request built before any change reports the save option as
     * unchecked.
     */
    private var isSaveTipChecked: Boolean = false
    /**
     * Sends the current save-tip choice and amount to the repository's service. The response is
     * not stored, and nothing is posted to `rvItemsLD`, `orderStatusLd` or
     * `lastOrderStatusResponse`.
     */
    fun updateTipPreference() {
        // Runs in `viewModelScope`, so the request is cancelled if the view model is cleared
        // before it finishes. Exceptions thrown by the call go to `CommonUtils.exceptionHandler`
        // instead of the scope's default handling.
        viewModelScope.launch(CommonUtils.exceptionHandler) {
            // The fields are read when the coroutine body runs, not when `updateTipPreference` is
            // called. A change made in between is the one that gets sent.
            val tipsPreferenceRequest = TipsPreferenceRequest(isSaveTipChecked, amount)
            tipsRepository.service.value.tipPreference(tipsPreferenceRequest)
        }
    }
}
