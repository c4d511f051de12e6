package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

// Forwards snippet interaction callbacks from this view model to the wrapped snippet interaction provider.
class GenericBottomSheetVMImpl :
    BaseViewModel(), GenericBottomSheetDataSource, BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override below dereferences this property without a check, so any callback that
     * arrives before it is assigned throws UninitializedPropertyAccessException instead of being
     * dropped silently.
     */
    private lateinit var snippetInteractionProvider: CalvizoSnippetInteractionProvider

    /**
     * Nullable snippet data is passed on as null, because no override in this class checks for
     * null before delegating.
     */
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(type)
    }

    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(type)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }

    /**
     * Callbacks with no arguments, such as this one, are forwarded only as the signal itself, and
     * the delegate gets no data about which item reached zero.
     */
    override fun onCartItemCountZeroed() {
        snippetInteractionProvider.onCartItemCountZeroed()
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * The rating stays a String and is passed on without parsing, so any conversion or validation
     * of the star value is left to the delegate.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineButtonClicked(
        clickAction: ActionItemData?,
        tag: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(clickAction, tag)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onOfferStripConfettiShown(adapterData: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(adapterData)
    }

    override fun onNudgeClicked(
        nudgeData: RightNudgeData,
        data: OfferCarouselItemSnippetData?,
        adapterPosition: Int,
        offersUnlocked: List<String>,
        offerData: OfferCarouselItemSnippetData?
    ) {
        // All five arguments are forwarded in the order they arrive, including both offer data
        // parameters, so the delegate gets the same adapter position and the same list of unlocked
        // offers with no copy or filtering here.
        snippetInteractionProvider.onNudgeClicked(
            nudgeData,
            data,
            adapterPosition,
            offersUnlocked,
            offerData
        )
    }

    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }

    override fun onInputImageTextSnippetButtonClickHandled(
        data: BInputImageTextSnippetData?,
        index: Int
    ) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, index)
    }

    override fun onInstructionParamsUpdated(json: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(json)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }

    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }

    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }

    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }

    /**
     * The focus flag comes before the data here, and that order is kept when forwarding.
     */
    override fun onInputFocusChanged(viewFocussed: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(viewFocussed, data)
    }

    override fun onInputTextChanged(data: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(data)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(data)
    }

    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isSelected: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isSelected)
    }

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isSelected: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, isSelected)
    }

    override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(id, data)
    }

    override fun onRatingResetV2(id: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(id, data)
    }

    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(data)
    }

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }

    /**
     * A null list and an empty list of click actions both reach the delegate unchanged, so the
     * difference between them is kept.
     */
    override fun onOverlayBadgeClicked(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(clickActions)
    }

    override fun onOverlayStateChanged(
        clickActions: List<ActionItemData>?,
        isVisible: Boolean?
    ) {
        snippetInteractionProvider.onOverlayStateChanged(clickActions, isVisible)
    }

    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(data, pillData)
    }

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        type: PlanWidgetSnippetDataType3?
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    /**
     * This list is non-null, unlike most action lists here, so callers of this override have to
     * supply at least an empty list.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }

    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(data)
    }

    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    override fun onPromotionWidgetAnimationShown(identifier: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(identifier)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) {
        // Here the rating is an Int, unlike the String rating in onRateOrderStarClicked, and it
        // goes through with no range check.
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickAction, rating)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data,clickAction)
    }

    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        clickAction: ActionItemData?,
        view: View?
    ) {
        // The view may be null and is forwarded as is, so the delegate must handle a missing
        // anchor view itself.
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, clickAction, view)
    }

    override fun onOrderHistoryType2HandleCLickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(clickAction)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(type)
    }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }

    /**
     * The Boolean comes straight from the wrapped provider, so the answer to whether an add
     * stepper action is allowed is decided entirely there and nothing here overrides it.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    /**
     * This override returns Unit, so the return keyword only ends the method with the delegate's
     * Unit result and carries no value to the caller.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        return snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * The result of the increment is passed back unchanged, so the caller sees the wrapped
     * provider's answer as if this view model had produced it.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, foodActionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, clickAction, foodActionData)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }

    override fun onRemoveButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(clickAction)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onReceiverDetailsSnippetClicked(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(clickActions)
    }

    /**
     * Both indices are forwarded as given, with subItemIndex first and groupItemIndex second, so
     * the delegate must keep the same argument order.
     */
    override fun onPositionSelected(subItemIndex: Int, groupItemIndex: Int, value: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(subItemIndex, groupItemIndex, value)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }

    override fun onLocationFieldTextChanged(data: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(data)
    }

}
