package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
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

/**
 * The screen's view model receives every snippet interaction defined by
 * BaseCalvizoSnippetInteractionProvider. Each override below only forwards its arguments,
 * unchanged, to the same method on delegate. So until a body is replaced, every event here behaves
 * exactly as that interface's default implementation does. To give this screen its own handling
 * for an event, change that one method's body and leave the rest forwarding.
 */
class SaveAddressViewModel : BaseViewModel(), BaseCalvizoSnippetInteractionProvider {

    /**
     * An object expression with an empty body compiles only if the interface has no abstract
     * members. Every forwarded method therefore has a default body, and calling it through
     * delegate runs that default. Adding an abstract member to the interface breaks this line
     * until the object implements it. Because the object is private and holds no state, forwarding
     * to it cannot change any state of this view model.
     */
    private val delegate = object : BaseCalvizoSnippetInteractionProvider {}

    /**
     * The expression bodies take their return type from the delegate call. If the interface
     * changes a method's return type, these overrides follow it without edits, as long as the call
     * still compiles.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) =
        delegate.onBCarouselClicked(position, data)

    override fun onBCarouselPageSelected(data: List<ActionItemData?>?) =
        delegate.onBCarouselPageSelected(data)

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) =
        delegate.onCarouselType9ItemRatingClicked(position, data)

    override fun onCheckboxStateChanged(data: ActionItemData?) =
        delegate.onCheckboxStateChanged(data)

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) =
        delegate.onCalculationItemClick(item)

    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) =
        delegate.onBoxPillSnippetClicked(item)

    override fun onCarouselTouch() =
        delegate.onCarouselTouch()

    override fun onBottomContainerClicked(data: ActionItemData) =
        delegate.onBottomContainerClicked(data)

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) =
        delegate.onCheckoutButtonClicked(data)

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) =
        delegate.onCollapsibleItemClicked(data)

    /**
     * The callback is handed on as received, possibly null. Whether and when it is invoked is
     * decided by the interface default, not by this class. Any override here that handles the
     * audio itself takes over the duty of calling it.
     */
    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        audio: LocationAudioData?,
        callback: ApiCallCallback?
    ) =
        delegate.onAudioRemoved(data, audio, callback)

    /**
     * Same as onAudioRemoved: the callback is passed through untouched, and null stays null.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audio: LocationAudioData?,
        callback: ApiCallCallback?
    ) =
        delegate.onAudioSaved(data, audio, callback)

    override fun onBStoriesSnippetType1Clicked(listOfActions: List<ActionItemData?>?) =
        delegate.onBStoriesSnippetType1Clicked(listOfActions)

    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) =
        delegate.onAutoSizeEditTextChanged(data)

    override fun onAutoSizeEditTextFocusChanged(
        isFocused: Boolean,
        data: AutoSizeEditTextData?
    ) =
        delegate.onAutoSizeEditTextFocusChanged(isFocused, data)

    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) =
        delegate.onAutoSizeEditTextMaxLineLimitReached(data)

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) =
        delegate.onBFooterSnippetV2Clicked(data)

    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) =
        delegate.onBFooterTittleSuffixClicked(data)

    /**
     * validatedFieldsActionList is forwarded by reference; nothing here filters it or copies it.
     */
    override fun onBFormFieldType2SnippetInteracted(
        formFieldData: ReceiverFormFieldDataType2?,
        buttonAction: ActionItemData?,
        validatedFieldsActionList: List<ActionItemData?>?
    ) =
        delegate.onBFormFieldType2SnippetInteracted(formFieldData, buttonAction, validatedFieldsActionList)

    override fun onBGActionButtonClicked(data: ActionItemData?) =
        delegate.onBGActionButtonClicked(data)

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) =
        delegate.onBIconTextCardSnippetClicked(data)

    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) =
        delegate.onBImagePreviewSnippetClicked(data)

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) =
        delegate.onBImageTextSnippetType1Clicked(data)

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) =
        delegate.onBImageTextSnippetType3Clicked(data)

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) =
        delegate.onBImageTextSnippetType4Clicked(data)

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) =
        delegate.onBImageTextSnippetType5Clicked(data)

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6Clicked(data)

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6Subtitle2Clicked(data)

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) =
        delegate.onBImageTextSnippetType8Clicked(data)

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) =
        delegate.onBImageTextSnippetType9Clicked(data)

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6RightIconClicked(data)

    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) =
        delegate.onBTextListText1Clicked(data)

    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) =
        delegate.onBTextListText2Clicked(data)

    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) =
        delegate.onBTextListText3Clicked(data)

    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) =
        delegate.onBTextTimerSnippetType1TimerFinish(data)

    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) =
        delegate.onBTipSnippetApplyClicked(data, pillData)

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) =
        delegate.onBTipSnippetCheckBoxClicked(data, isChecked)

    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) =
        delegate.onBTipSnippetPillClicked(data, pillData)

    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) =
        delegate.onBTipSnippetResetClicked(data, buttonData)

    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, show: Boolean) =
        delegate.onBTipSnippetToggleKeyboard(data, show)

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) =
        delegate.onBToggleSnippetType1Clicked(data)

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) =
        delegate.onBToggleSnippetType1ToggleButtonClicked(data)

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) =
        delegate.onBgImageClick(data)

    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, callerView: SharedViewProvider?) =
        delegate.onBgMediaClicked(data, callerView)

    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) =
        delegate.onBillBoardType1Clicked(position, item)

    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) =
        delegate.onBillBoardType1PageSelected(position, item)

    /**
     * anchorView is the only non-null View handed through this class. Any override that keeps it
     * past this call ties the view model to a view's lifetime.
     */
    override fun onBillComponentInfoIconClick(
        infoIcon: InfoIcon,
        message: String?,
        anchorView: View
    ) =
        delegate.onBillComponentInfoIconClick(infoIcon, message, anchorView)

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) =
        delegate.onBillComponentLeftHeaderClick(data)

    /**
     * The callback is forwarded, possibly null. A replacement body has to decide itself whether to
     * call it.
     */
    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) =
        delegate.onBottomActionsCheckboxClick(data, callback)

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) =
        delegate.onBottomButtonClick(data)

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) =
        delegate.onBottomButtonClickHandled(data)

    /**
     * instructions may be null or empty. Nothing here checks it before it reaches the default
     * handler.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        instructions: String?,
        callback: ApiCallCallback?
    ) =
        delegate.onBottomButtonClicked(data, instructions, callback)

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) =
        delegate.onButton1Clicked(data)

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) =
        delegate.onButton2Clicked(data)

    override fun onButtonClicked(data: CrystalMapSnippetData?) =
        delegate.onButtonClicked(data)

    /**
     * The action and the validated list are forwarded separately, exactly as received. A
     * replacement body that runs only one of them changes what the default would have done with
     * the other.
     */
    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        action: ActionItemData?,
        validatedFieldsActionList: List<ActionItemData?>?
    ) = delegate.onButtonWithLoader3dSnippetClicked(data, action, validatedFieldsActionList)

    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        action: ActionItemData?,
        validatedFieldsActionList: List<ActionItemData?>?
    ) = delegate.onButtonWithLoaderSnippetClicked(data, action, validatedFieldsActionList)

    /**
     * data is non-null in this signature, unlike most handlers here. A replacement body can use it
     * without a null check.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) =
        delegate.onCancelOrderTimerButtonClicked(data)

    override fun onCancelOrderTimerEnd(data: CancelOrderTimerData) =
        delegate.onCancelOrderTimerEnd(data)

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) =
        delegate.onCancelOrderTimerSnippetClicked(data)

    /**
     * trackingSource is passed straight through, so any tracking the default does sees the
     * caller's value.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselGalleryItem: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) = delegate.onCarouselBottomRightTagClicked(data, carouselGalleryItem, trackingSource)

    override fun onCarouselCloseIconClicked(data: ActionItemData?, bundleData: ZCarouselGalleryRvData?) =
        delegate.onCarouselCloseIconClicked(data, bundleData)

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, universalRvData: UniversalRvData?) =
        delegate.onCarouselGalleryItemActionButtonClicked(data, universalRvData)

    override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem) =
        delegate.onCarouselGalleryItemClicked(data)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        delegate.onCarouselGalleryViewed(data)

    override fun onCarouselItemButtonClicked(data: ActionItemData?) =
        delegate.onCarouselItemButtonClicked(data)

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) = delegate.onCartDeliveryInstructionButtonClicked(data, actionItemData)

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) =
        delegate.onCartDeliveryInstructionSnippetClicked(data)

    override fun onCartPromoStripClicked(data: CartPromoStripData?) =
        delegate.onCartPromoStripClicked(data)

    override fun onCartStrip3DClicked(data: CartStrip3DData?) =
        delegate.onCartStrip3DClicked(data)

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) =
        delegate.onCartStrip3DFabClicked(data)

    override fun onCartStripAnimationComplete() =
        delegate.onCartStripAnimationComplete()

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) =
        delegate.onCartStripClicked(data)

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) =
        delegate.onCartStripItemClicked(data)

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) =
        delegate.onCartStripV3Clicked(data)

    override fun onCenterMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        callerView: SharedViewProvider?
    ) = delegate.onCenterMediaClicked(data, callerView)

    /**
     * All four arguments, including text and the callback, reach the default in the order
     * received. Swapping parameter order in an override would still compile only where the types
     * differ.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        selectedInstructionData: ImageTextCheckBox3Data?,
        text: String?,
        callback: ApiCallCallback?
    ) = delegate.onCheckboxInstructionPillClicked(data, selectedInstructionData, text, callback)

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) =
        delegate.onCheckboxWithTextClicked(data)

    override fun onCheckedChanged(data: CompoundButtonDataType?) =
        delegate.onCheckedChanged(data)

    override fun onChipClicked(data: ChipSnippetData) =
        delegate.onChipClicked(data)

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) =
        delegate.onCollapseButtonClicked(data)

    /**
     * isCollapsed is the state the caller reports. This class neither stores it nor reads it.
     */
    override fun onCollapsedButtonClick(
        buttonData: TextCollapsibleSnippetData?,
        isCollapsed: Boolean
    ) =
        delegate.onCollapsedButtonClick(buttonData, isCollapsed)
}
