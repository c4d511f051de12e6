package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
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
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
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
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

// View model of the wallet screen. The snippet callbacks below are forwarded
// unchanged to the wrapped snippet interaction provider.
class WalletViewModel(private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider) : BaseRvDataHolderImpl<WalletResponse>(),
    BaseCalvizoSnippetInteractionProvider {
    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(data)
    }

    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(data)
    }

    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(data)
    }

    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(data)
    }

    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(data, pillData)
    }

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(data, isChecked)
    }

    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(data, pillData)
    }

    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(data, buttonData)
    }

    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, isVisible: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(data, isVisible)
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

    override fun onBgMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }

    /**
     * The position is forwarded without a range check against the pager data, so any bounds
     * handling belongs to the provider.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * The page index goes through as received, with no comparison to the last selected page, so
     * repeated selections of one page are all delivered.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    /**
     * The anchor view is passed through and not kept by this view model, so no view reference
     * outlives the call here.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, text: String?, anchorView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(data, text, anchorView)
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }

    /**
     * The callback is not invoked here. The request only completes or reports failure if the
     * provider calls it, and a null callback is forwarded as null.
     */
    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(data, apiCallCallback)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    /**
     * The entered text is forwarded unchanged, with no trimming or empty check, and the callback
     * is left for the provider to call.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        text: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, apiCallCallback)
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
     * The clicked action and the full action list are both passed on. The list may be null and is
     * not filtered or copied here.
     */
    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        actionItemData: ActionItemData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionItemData, actions)
    }

    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        actionItemData: ActionItemData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, actionItemData, actions)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    /**
     * The timer button, the timer end and the snippet tap are three separate events. The view
     * model cancels nothing itself and relays each one as it comes.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * The tracking source is forwarded as given, so tracking attribution depends only on what the
     * snippet supplies.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        // The arguments keep the declared order: action, gallery, tracking source.
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            data,
            galleryData,
            trackingSource
        )
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    /**
     * The universal row data is passed as received, not narrowed to a gallery type.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        universalData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, universalData)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    /**
     * This carries no data. Any reaction, such as pausing auto scroll, must come from the
     * provider.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The rating position is forwarded without validation against the carousel items.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, data)
    }

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) {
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
     * This signal has no payload and is forwarded the same way as the others.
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

    override fun onCenterMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onCenterMediaClicked(data, sharedViewProvider)
    }

    /**
     * The delivery data, the tapped checkbox pill, its text and the callback go through together.
     * None of them is checked for null before forwarding.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        text: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            data,
            checkBoxData,
            text,
            apiCallCallback
        )
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }

    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(type)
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

    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, isCollapsed: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(data, isCollapsed)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * The actions list is nullable here, but the three stepper callbacks below take a non-null
     * list. A null list can only reach the provider through this method.
     */
    override fun onCompoundButtonNotifyMeClicked(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(text, actions)
    }

    /**
     * The decrement is forwarded without any lower bound check on the stepper, so limits are
     * enforced by the provider, if at all.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(
            text,
            actions
        )
    }

    /**
     * Increment and its failure counterpart are separate callbacks. This view model does not
     * decide which one fires, it only relays each.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(
            text,
            actions
        )
    }

    /**
     * A failed increment is relayed with the same arguments as a normal increment, so the provider
     * can tell them apart only by which method is called.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        text: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            text,
            actions
        )
    }

    /**
     * All eight values are passed on positionally, so their order must match the provider's
     * signature exactly. The two Int? values and the two String? values share a type, so swapping
     * either pair still compiles but hands the provider the wrong setting. No value is checked or
     * defaulted here; nulls reach the provider unchanged.
     */
    override fun onConfigurationChanged(
        intValue1: Int?,
        intValue2: Int?,
        text1: String?,
        setting: PrintSetting?,
        text2: String?,
        border: Border?,
        flag: Boolean?,
        meta: PrintMeta?
    ) {
        snippetInteractionProvider.onConfigurationChanged(
            intValue1,
            intValue2,
            text1,
            setting,
            text2,
            border,
            flag,
            meta
        )
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    /**
     * Only the checked state is passed. No wallet data travels with it, so the provider must look
     * up the current state itself.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalBottomContainerButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(type)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The star position is forwarded as is. The view model keeps no rating state, so repeated taps
     * are each delivered.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, position)
    }

    /**
     * This takes an action instead of review data, unlike the star bar callback above, but it
     * relays its position the same way.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, position)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }
}
