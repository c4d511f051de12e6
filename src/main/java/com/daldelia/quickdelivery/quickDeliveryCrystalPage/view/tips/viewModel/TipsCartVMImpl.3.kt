package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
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
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

// Snippet interaction callbacks are forwarded to the given provider.
class TipsCartVMImpl (private val delegate: BaseCalvizoSnippetInteractionProvider) :
    BaseRvDataHolderImpl<TipsCartResponse>(),
    BaseCalvizoSnippetInteractionProvider by delegate {

    /**
     * Every override in this class passes its arguments to the delegate unchanged and adds no
     * logic of its own. The `by delegate` clause would already generate the same forwarding, so
     * deleting one of these overrides does not change behaviour. Replacing a body with anything
     * other than a plain forward does change it, because this override then wins over the
     * generated one.
     */
    override fun onCollapseButtonClicked(type: ExpandCollapseType1Data?) {
        delegate.onCollapseButtonClicked(type)
    }

    /**
     * `isCollapsing` is forwarded as received. The delegate decides the new state from it.
     */
    override fun onCollapsedButtonClick(type: TextCollapsibleSnippetData?, isCollapsing: Boolean) {
        delegate.onCollapsedButtonClick(type, isCollapsing)
    }

    override fun onCollapsibleItemClicked(type: BCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(type)
    }

    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        delegate.onBoxPillSnippetClicked(item)
    }

    override fun onChipClicked(data: ChipSnippetData) {
        delegate.onChipClicked(data)
    }

    /**
     * `position` is forwarded unchanged; this class adds no bounds check.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(position, data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        item: UniversalRvData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        delegate.onCarouselBottomRightTagClicked(data, item, trackingSource)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, item: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(data, item)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?){
        delegate.onCalculationItemClick(data)
    }

    /**
     * This forwards the timer end event. The delegate handles any work that must follow the timer
     * running out.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        delegate.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        delegate.onCancelOrderTimerButtonClicked(data)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        delegate.onCancelOrderTimerSnippetClicked(data)
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        delegate.onBottomContainerClicked(data)
    }

    /**
     * The parameter names do not describe their types (for example, `color` is a `PrintSetting?`
     * and `quantity` is a `PrintMeta?`). Arguments are forwarded by position, so their order must
     * stay exactly as in this signature. Swapping two arguments of the same type, such as `amount`
     * and `message`, would still compile but would hand the delegate the wrong values.
     */
    override fun onDecrementClicked(
        amount: Int?,
        message: Int?,
        variantId: String?,
        color: PrintSetting?,
        sectionType: String,
        zColorData: Border?,
        quantity: PrintMeta?,
        index: Int?
    ) {
        // Null values are passed through without checks. The delegate alone decides what a null
        // `index` or `variantId` means.
        delegate.onDecrementClicked(amount, message, variantId, color, sectionType, zColorData, quantity, index)
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onDeleteButtonClicked(data)
    }

    /**
     * The same positional rule applies here. `variantId` and `subText` are both `Int?`, so a
     * reordering between them would compile silently. Keep the forwarded order identical to the
     * parameter list.
     */
    override fun onConfigurationChanged(  variantId: Int?,
                                          subText: Int?,
                                          variantName: String?,
                                          price: PrintSetting?,
                                          imageUrl: String?,
                                          zColorData: Border?,
                                          index: Boolean?,
                                          quantity: PrintMeta?){
        delegate.onConfigurationChanged(variantId, subText, variantName, price, imageUrl, zColorData, index, quantity)
    }

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        delegate.onCartStripItemClicked(data)
    }

    override fun onCartStripAnimationComplete() {
        delegate.onCartStripAnimationComplete()
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        delegate.onCartStripClicked(data)
    }

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        delegate.onCartStrip3DClicked(data)
    }

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        delegate.onCartStrip3DFabClicked(data)
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        delegate.onCartStripV3Clicked(data)
    }

    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onButtonClicked(data)
    }

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        delegate.onButton1Clicked(data)
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        delegate.onButton2Clicked(data)
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        delegate.onCartPromoStripClicked(data)
    }

    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        clickAction: ActionItemData?,
        longPressAction: List<ActionItemData?>?
    ){
        // `longPressAction` may be null, empty, or contain null entries. All three cases reach the
        // delegate as given.
        delegate.onButtonWithLoaderSnippetClicked(data, clickAction, longPressAction)
    }

    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        clickAction: ActionItemData?,
        longPressAction: List<ActionItemData?>?
    ){
        // As with the non-3D button, the long-press action list is forwarded without filtering out
        // nulls.
        delegate.onButtonWithLoader3dSnippetClicked(data, clickAction, longPressAction)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        delegate.onBottomButtonClick(data)
    }
    override fun onCrystalSnippetType6RightItemClicked(
        clickAction: ActionItemData?,
        rightActionItem: SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ){
        delegate.onCrystalSnippetType6RightItemClicked(clickAction,rightActionItem,data)
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        delegate.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }

    /**
     * `actionData` is the callback the delegate uses to report the API result. It is passed
     * through, not invoked here.
     */
    override fun onBottomActionsCheckboxClick (
        data: DeliveryInstructionsV2Data?,
        actionData: ApiCallCallback?
    ) {
        delegate.onBottomActionsCheckboxClick(data, actionData)
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        delegate.onCartDeliveryInstructionSnippetClicked(data)
    }

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionData: ActionItemData?
    ) {
        delegate.onCartDeliveryInstructionButtonClicked(data, actionData)
    }

    /**
     * `interactionPointInput` may be null and is forwarded without defaulting.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        interactionPointInput: String?,
        actionData: ApiCallCallback?
    ) {
        delegate.onBottomButtonClicked(data, interactionPointInput, actionData)
    }

    override fun onDeliveryInstructionButtonEdited(isUpdated: Boolean) {
        delegate.onDeliveryInstructionButtonEdited(isUpdated)
    }

    override fun onBottomButtonClickHandled(
        data: BInputImageTextSnippetData?){
        delegate.onBottomButtonClickHandled(data)
    }

    fun onCheckoutClicked() {}

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        delegate.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    /**
     * `rating` is a plain `Int` passed straight through, so any range limits are enforced by the
     * delegate.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        delegate.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        delegate.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalBottomContainerButtonClicked(data)
    }

    /**
     * The type is written out in full because `CrystalSnippetDataType1` is also imported from the
     * zomato UI package for the `onCrystalSnippet1*` callbacks. The short name in this file always
     * means that imported type, not this one.
     */
    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1Clicked(data)
    }

    /**
     * This callback takes the commons-kit `CrystalSnippetDataType1`, not the imported zomato type
     * of the same short name.
     */
    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1BottomButtonClicked(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6RightIcon2Clicked(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCompoundButtonNotifyMeClicked(
        data: CompoundButtonDataTypeVerticalImageText?,
        actionItem: List<ActionItemData?>?
    ){
        delegate.onCompoundButtonNotifyMeClicked(data, actionItem)
    }

    /**
     * `actions` is a non-null list, but its entries may be null. The list is forwarded as the same
     * reference, not a copy.
     */
    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData?>
    ){
        delegate.onCompoundButtonTypeVerticalImageTextStepperDecrement(data, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData?>
    ){
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(data, actions)
    }

    override fun onCheckedChanged(data: CompoundButtonDataType?){
        delegate.onCheckedChanged(data)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        data: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData?>
    ){
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrement(data, actions)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?){
        delegate.onCheckboxStateChanged(data)
    }

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        delegate.onCheckboxWithTextClicked(data)
    }

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        delegate.onCheckoutButtonClicked(data)
    }

    /**
     * All four arguments go through unchanged, including a null `checkboxItem` or `actionData`.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkboxItem: ImageTextCheckBox3Data?, interactionPointInput: String?, actionData: ApiCallCallback?) {
        delegate.onCheckboxInstructionPillClicked(data, checkboxItem, interactionPointInput, actionData)
    }

    /**
     * This callback also takes the commons-kit `CrystalSnippetDataType1`, not the imported zomato
     * one.
     */
    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2RightButtonClicked(data)
    }

    /**
     * `customSnippetId` identifies the custom snippet to the delegate. A null id is passed
     * through.
     */
    override fun onCustomButtonClicked(clickAction: ActionItemData?, customSnippetId: String?) {
        delegate.onCustomButtonClicked(clickAction, customSnippetId)
    }

    override fun onCustomStripClicked(data: CustomStripData?, customSnippetId: String?) {
        delegate.onCustomStripClicked(data, customSnippetId)
    }

    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        delegate.onBgMediaClicked(data, sharedViewProvider)
    }

    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        delegate.onCenterMediaClicked(data, sharedViewProvider)
    }

    /**
     * `position` is the page index reported by the caller and is forwarded unchanged, with no
     * range check here.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }

    /**
     * `anchorView` is the live view passed in by the caller. It is forwarded as is, so the
     * delegate positions anything it anchors against that same view.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, identifier: String?, anchorView: View) {
        delegate.onBillComponentInfoIconClick(data, identifier, anchorView)
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        delegate.onBillComponentLeftHeaderClick(data)
    }
}
