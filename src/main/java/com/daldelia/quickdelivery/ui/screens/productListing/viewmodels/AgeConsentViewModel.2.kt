package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

// Passes each snippet interaction on to the wrapped snippet interaction provider.
class AgeConsentViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<FetchApiResponseModel>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Null data is forwarded unchanged. No method in this class checks for null, so any null
     * handling belongs to the wrapped provider.
     */
    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(data)
    }

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(data)
    }

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(data)
    }

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(data)
    }

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(data)
    }

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(data)
    }

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(data)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(data)
    }

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(data)
    }

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(data)
    }

    /**
     * The story actions list and its items may each be null, and the list is forwarded as a whole.
     */
    override fun onBStoriesSnippetType1Clicked(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(actions)
    }

    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(data)
    }

    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(data)
    }

    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(data)
    }

    /**
     * The timer-finish event is forwarded as soon as it arrives, with no timer state kept in this
     * class.
     */
    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(data)
    }

    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(data, pillData)
    }

    /**
     * The checkbox state is forwarded together with the tip data it belongs to.
     */
    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(data, isChecked)
    }

    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(data, pillData)
    }

    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(data, buttonData)
    }

    /**
     * The show flag is forwarded unchanged. Whether the keyboard actually opens is up to the
     * wrapped provider.
     */
    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, show: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(data, show)
    }

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(data)
    }

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(data)
    }

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(data)
    }

    /**
     * The shared view provider may be null, and it is forwarded either way.
     */
    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }

    /**
     * The position is forwarded without a bounds check against the pager data.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * Page selection passes the position through as received, with no range check here.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    /**
     * The data and the anchor view are non-null and passed on as the same references. Any popup
     * the wrapped provider positions uses the view that was tapped.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, calledFrom: String?, anchorView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(data, calledFrom, anchorView)
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }

    /**
     * The callback is only forwarded and never invoked here. Whether it ever completes depends
     * entirely on the wrapped provider.
     */
    override fun onBottomActionsCheckboxClick(data: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(data, callback)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    /**
     * The calledFrom tag and the callback are forwarded in the same order they arrive. Swapping
     * them would not compile, since their types differ.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, calledFrom: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, calledFrom, callback)
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }

    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    /**
     * The button data, the single action and the action list are all forwarded as given. None of
     * them is merged or filtered here.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionItem: ActionItemData?, actionItemDataList: List<ActionItemData?>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionItem, actionItemDataList)
    }

    /**
     * This mirrors the 3D button method, keeping the same argument order and with no changes made
     * to any argument.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, actionItem: ActionItemData?, actionItemDataList: List<ActionItemData?>?) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, actionItem, actionItemDataList)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * The cancel-order data is non-null and is forwarded unchanged.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    /**
     * The end of the cancel-order timer is forwarded. This class stores nothing about whether the
     * timer already ended.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * The three arguments keep their order when forwarded. The tracking source may be null.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, data, trackingSource)
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionItemData, data)
    }

    /**
     * The item data is typed as UniversalRvData rather than a gallery type, and it is forwarded
     * without any cast.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(actionItemData)
    }

    /**
     * This event carries no data, so the wrapped provider cannot tell which carousel was touched
     * from this call alone.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, data)
    }

    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(data)
    }

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }

    /**
     * This event also has no arguments, and it is forwarded as soon as it is received.
     */
    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(data)
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }

    /**
     * This follows the same forwarding as the background-media click, with both arguments passed
     * unchanged.
     */
    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onCenterMediaClicked(data, sharedViewProvider)
    }

    /**
     * All four arguments, including the callback, are passed straight through. This class does not
     * act on the checkbox state before the wrapped provider sees it.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, calledFrom: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, calledFrom, callback)
    }

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionItemData)
    }

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }

    /**
     * The compound button data may be null, and it is passed through unchanged.
     */
    override fun onCheckedChanged(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(data)
    }

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(data)
    }

    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }

    /**
     * The isCollapsed flag is passed on exactly as received, without being inverted.
     */
    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, isCollapsed: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(data, isCollapsed)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * The actions list may be null here, and it is forwarded as null.
     */
    override fun onCompoundButtonNotifyMeClicked(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(data, actions)
    }

    /**
     * Here the actions list is non-null, unlike the nullable list in the notify-me callback. The
     * non-null contract is carried over to the wrapped provider.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)
    }

    /**
     * The increment is forwarded with its non-null actions list. The wrapped provider alone
     * decides whether any count changes.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(data, actions)
    }

    /**
     * A failed increment is reported separately from a normal increment. Both go to the wrapped
     * provider, so it can tell the two cases apart.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData?>) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data, actions)
    }
}
