package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3

// Forwards snippet interaction callbacks (image, info rail, input, lottie, media, order history,
// offer and promo events) to the wrapped snippet interaction provider.
class FiltersViewModel(
    private val interactionProvider: CalvizoSnippetInteractionProvider,
) : BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Each override below does nothing but delegate to the wrapped provider. Any handling belongs
     * there, and no interaction state is kept in this class.
     */
    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        interactionProvider.onImageUnboundedCardClicked(data)
    }

    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        interactionProvider.onImageWithOverlappingTextButtonClicked(data)
    }

    /**
     * The nullable values are passed on as they are, with no defaults filled in. Only sectionType
     * is non-null, and that comes from the overridden signature.
     */
    override fun onIncrementClicked(
        quantity: Int?,
        maxQuantity: Int?,
        id: String?,
        setting: PrintSetting?,
        sectionType: String,
        border: Border?,
        meta: PrintMeta?,
        stepQuantity: Int?
    ) {
        // All eight arguments are passed on in the order they arrive. Several share a type
        // (quantity, maxQuantity and stepQuantity are all Int?), so reordering them would still
        // compile but would mix up the values.
        interactionProvider.onIncrementClicked(
            quantity,
            maxQuantity,
            id,
            setting,
            sectionType,
            border,
            meta,
            stepQuantity
        )
    }

    override fun onInfoRailType4Clicked(actionData: ActionItemData) {
        interactionProvider.onInfoRailType4Clicked(actionData)
    }

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) {
        interactionProvider.onInfoRailType4RightIconClicked(actionData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        interactionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        interactionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        interactionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType9ButtonClick(actionData: ButtonData?) {
        interactionProvider.onInfoRailType9ButtonClick(actionData)
    }

    override fun onInformationStripOfferClick(offerData: OfferCarouselItemSnippetData?) {
        interactionProvider.onInformationStripOfferClick(offerData)
    }

    override fun onInformationStripRightIconClicked(offerData: OfferCarouselItemSnippetData?) {
        interactionProvider.onInformationStripRightIconClicked(offerData)
    }

    /**
     * inputText is non-null by signature, while data may be null. Both go through unchanged.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, inputText: String) {
        interactionProvider.onInputFieldButtonClick(data, inputText)
    }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        interactionProvider.onInputFieldFocused(data)
    }

    override fun onInputFocusChanged(
        hasFocus: Boolean,
        textInputLayoutSnippetData: TextInputLayoutSnippetData?
    ) {
        // hasFocus is forwarded together with the snippet data, so the wrapped provider sees both
        // focus gained and focus lost.
        interactionProvider.onInputFocusChanged(hasFocus, textInputLayoutSnippetData)
    }

    override fun onInputImageTextSnippetButtonClickHandled(
        data: BInputImageTextSnippetData?,
        buttonIndex: Int
    ) {
        // buttonIndex is forwarded without bounds checking against the snippet's buttons.
        interactionProvider.onInputImageTextSnippetButtonClickHandled(data, buttonIndex)
    }

    override fun onInputImageTextSnippetTitleClicked(imageTextSnippetData: BInputImageTextSnippetData?) {
        interactionProvider.onInputImageTextSnippetTitleClicked(imageTextSnippetData)
    }

    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        interactionProvider.onInputRightButtonClicked(data)
    }

    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        interactionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }

    /**
     * This callback carries no arguments. It signals only that an input error was shown.
     */
    override fun onInputTextErrorShown() {
        interactionProvider.onInputTextErrorShown()
    }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        interactionProvider.onInstructionListingBottomButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        interactionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) {
        interactionProvider.onInteractiveLottieSnippetType1Clicked(data)
    }

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) {
        interactionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(data)
    }

    override fun onItemClicked(data: RailItemsData?) {
        interactionProvider.onItemClicked(data)
    }

    override fun onLeftImageClicked(dataType2: CrystalSnippetDataType2) {
        interactionProvider.onLeftImageClicked(dataType2)
    }

    override fun onLoadingErrorOverlayButtonClick(loadingErrorOverlayDataType: LoadingErrorOverlayDataType?) {
        interactionProvider.onLoadingErrorOverlayButtonClick(loadingErrorOverlayDataType)
    }

    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        interactionProvider.onLocationFieldTextChanged(addressField)
    }

    override fun onMapExpandCollapseToggle(
        crystalMapSnippetData: CrystalMapSnippetData?,
        isExpanded: Boolean
    ) {
        // isExpanded is forwarded with the map data, so every toggle in either direction reaches
        // the wrapped provider.
        interactionProvider.onMapExpandCollapseToggle(crystalMapSnippetData, isExpanded)
    }

    override fun onMaxQuantityAdded(actionDataProvider: ActionDataProvider?) {
        interactionProvider.onMaxQuantityAdded(actionDataProvider)
    }

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaLoaderStarted(data)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaLoaderStopped(data)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewClickableTitleClicked(data)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewOverlayClicked(data)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewSnippetClicked(data)
    }

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        interactionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }

    override fun onMenuItemDescriptionExpanded(imageTextDataType36: ImageTextSnippetDataType36?) {
        interactionProvider.onMenuItemDescriptionExpanded(imageTextDataType36)
    }

    /**
     * The Boolean comes back from the wrapped provider unchanged, so whether the add stepper may
     * act is decided there and not in this class.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return interactionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(dataProvider: ActionDataProvider?) {
        interactionProvider.onMetadataInterfaceStepperDecrementClicked(dataProvider)
    }

    /**
     * The return value is passed straight back to the caller. Replacing it with a constant would
     * stop the wrapped provider from controlling whether an increment goes ahead.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(dataProvider: ActionDataProvider?): Boolean {
        return interactionProvider.onMetadataInterfaceStepperIncrementClicked(dataProvider)
    }

    override fun onMetadataInterfaceStepperTapped(dataProvider: ActionDataProvider?) {
        interactionProvider.onMetadataInterfaceStepperTapped(dataProvider)
    }

    /**
     * The name is spelled the way the overridden interface member is spelled, so it has to stay as
     * it is for the override to compile.
     */
    override fun onMetdataInterfaceItemViewed(actionDataProvider: ActionDataProvider?) {
        interactionProvider.onMetdataInterfaceItemViewed(actionDataProvider)
    }

    override fun onMultilineButtonClicked(actionData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        interactionProvider.onMultilineButtonClicked(actionData, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interactionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        interactionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        interactionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        interactionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMuteButtonClicked(
        data: V2ImageTextSnippetType68Data?,
        isMuted: Boolean
    ) {
        // isMuted carries the new state from the snippet. This class does not track mute state
        // itself.
        interactionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        interactionProvider.onNotifyMeTextClicked(data)
    }

    override fun onNudgeClicked(
        nudgeData: RightNudgeData,
        lockedOfferData: OfferCarouselItemSnippetData?,
        currentIndex: Int,
        unlockedOffers: List<String>,
        nextOfferData: OfferCarouselItemSnippetData?
    ) {
        // The arguments keep their positions. lockedOfferData and nextOfferData share a type, so
        // swapping them would compile and silently change which offer the provider gets.
        interactionProvider.onNudgeClicked(nudgeData, lockedOfferData, currentIndex, unlockedOffers, nextOfferData)
    }

    /**
     * This is a bare notification with no arguments. Which strip finished is not passed along.
     */
    override fun onOfferStripAnimationComplete() {
        interactionProvider.onOfferStripAnimationComplete()
    }

    override fun onOfferStripConfettiShown(nudgeData: OfferCarouselItemSnippetData?) {
        interactionProvider.onOfferStripConfettiShown(nudgeData)
    }

    /**
     * The list is forwarded as the same reference. Its elements may be null, and this class does
     * not filter them.
     */
    override fun onOfferTimerEnded(actionDataArrayList: List<ActionItemData?>) {
        interactionProvider.onOfferTimerEnded(actionDataArrayList)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) {
        interactionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)
    }

    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        interactionProvider.onOrderHistoryType1SnippetClicked(snippetData)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        interactionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItemData)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        interactionProvider.onOrderHistoryType1SnippetStatusClicked(snippetData)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
        interactionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {
        interactionProvider.onOrderHistoryType2BottomLeftButtonClicked(buttonData)
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        bottomLeftButtonData: ActionItemData?
    ) {
        // snippetData and bottomLeftButtonData are passed in declaration order. The second one is
        // forwarded even when it is null.
        interactionProvider.onOrderHistoryType2ButtonClicked(snippetData, bottomLeftButtonData)
    }

    /**
     * Like the other overrides, this name has to match the interface member letter for letter,
     * including its capitalisation.
     */
    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
        interactionProvider.onOrderHistoryType2HandleCLickAction(actionItemData)
    }

    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        bottomLeftButtonData: ActionItemData?,
        currentRating: Int
    ) {
        // currentRating is forwarded without any range check, so any limits on it are left to the
        // wrapped provider.
        interactionProvider.onOrderHistoryType2RatingChanged(snippetData, bottomLeftButtonData, currentRating)
    }

    override fun onOrderHistoryType2RightIconClicked(
        actionId: String?,
        actionData: ActionItemData?,
        snippetContainer: View?
    ) {
        // The View is passed through as received and may be null. This class keeps no reference to
        // it.
        interactionProvider.onOrderHistoryType2RightIconClicked(actionId, actionData, snippetContainer)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(actionData: OrderHistorySnippetType2BottomContainer?) {
        interactionProvider.onOrderHistoryType2SnippetBottomContainerClicked(actionData)
    }

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) {
        interactionProvider.onOrderHistoryType2SnippetClicked(snippetData)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) {
        interactionProvider.onOrderHistoryType2SnippetTopContainerClicked(snippetData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        bottomButtonData: ActionItemData?
    ) {
        // This keeps the same argument order as the other order history type 2 button callbacks:
        // the snippet first, then the button action.
        interactionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, bottomButtonData)
    }

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        interactionProvider.onOrderRatingClicked(data)
    }

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        interactionProvider.onOrderRatingClickedV2(data)
    }

    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        interactionProvider.onOrderRatingsClicked(data)
    }

    override fun onOverlayAnimationClick(universalRvData: UniversalRvData?) {
        interactionProvider.onOverlayAnimationClick(universalRvData)
    }

    /**
     * Both the list and its elements may be null. Null is forwarded as null rather than being
     * turned into an empty list.
     */
    override fun onOverlayBadgeClicked(emptyCartSuccessActions: List<ActionItemData?>?) {
        interactionProvider.onOverlayBadgeClicked(emptyCartSuccessActions)
    }

    /**
     * isVisible is a nullable Boolean and is passed on as is. This class never treats null as
     * false.
     */
    override fun onOverlayStateChanged(emptyCartSuccessActions: List<ActionItemData?>?, isVisible: Boolean?) {
        interactionProvider.onOverlayStateChanged(emptyCartSuccessActions, isVisible)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        interactionProvider.onPaymentOptionClicked(data)
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        interactionProvider.onPdpVideoSnippetClicked(data)
    }

    /**
     * clickedPill is a nested type of PillSnippetType2Data and may be null even when data is not.
     */
    override fun onPillType2Clicked(data: PillSnippetType2Data?, clickedPill: PillSnippetType2Data.PillData?) {
        interactionProvider.onPillType2Clicked(data, clickedPill)
    }

    override fun onPlanWidgetSnippetType3Click(
        snippetContainer: View,
        planWidgetSnippetDataType3: PlanWidgetSnippetDataType3?
    ) {
        // The container View is non-null here because the overridden signature declares it that
        // way. It is handed on without being stored.
        interactionProvider.onPlanWidgetSnippetType3Click(snippetContainer, planWidgetSnippetDataType3)
    }

    override fun onPositionSelected(
        position: Int,
        oldPosition: Int,
        dataWithEndText: ZTvSwitchDataWithEndText
    ) {
        // position comes before oldPosition, matching the overridden signature. Both are Int, so
        // the compiler would not catch a swap.
        interactionProvider.onPositionSelected(position, oldPosition, dataWithEndText)
    }

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        interactionProvider.onPreferenceCheckBoxClick(data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        interactionProvider.onPrintKnowMoreClicked(data)
    }

    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        interactionProvider.onProductBundlePreviewSubtitleClicked(data)
    }

    /**
     * Unlike the overlay callbacks, this list is non-null by signature, but its elements may still
     * be null.
     */
    override fun onProgressComplete(emptyCartSuccessActions: List<ActionItemData?>) {
        interactionProvider.onProgressComplete(emptyCartSuccessActions)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        interactionProvider.onPromoApplyClicked(data)
    }

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        interactionProvider.onPromoCardBottomButtonClick(data)
    }
}
