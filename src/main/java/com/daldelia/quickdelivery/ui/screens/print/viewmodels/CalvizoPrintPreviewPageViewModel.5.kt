package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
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
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import java.lang.ref.WeakReference

/**
 * Serves as the snippet interaction provider for the print preview page and passes nearly every
 * callback on unchanged to snippetInteractionProvider. The one exception is onIncrementClicked,
 * which is handled here because it must check and update the page budget that this view model
 * tracks.
 */
class CalvizoPrintPreviewPageViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : UploadFilesVM(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Upper bound on the summed pages of all copies across the preview. It starts at 0, so while
     * it stays 0, any increment that would add pages is refused.
     */
    private var maxPageCount: Int = 0
    /**
     * Running total of pages already committed by accepted increments. It only grows in the code
     * shown here, and only after a successful check against maxPageCount.
     */
    private var totalPageCount: Int = 0
    /**
     * Copy count from the last accepted increment. It stays null until the first increment passes
     * the page-limit check.
     */
    private var copies: Int? = null

    /**
     * The handlers below are pure pass-throughs. Each keeps its argument order and nullability,
     * and none of them touches the page-count state.
     */
    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }

    override fun onOrderRatingClickedV2(v2Data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(v2Data)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, muteState: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, muteState)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripOfferClick(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, referenceView: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(actionItemData, referenceView)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewOverlayClicked(data)
    }

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStarted(data)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaLoaderStopped(data)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetClicked(data)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewClickableTitleClicked(data)
    }

    override fun onNudgeClicked(
        data: RightNudgeData,
        snippet: OfferCarouselItemSnippetData?,
        resId: Int,
        unlockedOffersIdentifiers: List<String>,
        pageViewCalvizoSnippetData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(data, snippet, resId, unlockedOffersIdentifiers, pageViewCalvizoSnippetData)
    }

    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onInformationStripRightIconClicked(data)
    }

    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayStateChanged(actions: List<ActionItemData?>?, isMuted: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(actions, isMuted)
    }

    override fun onOverlayBadgeClicked(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(actions)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onImageWithOverlappingTextButtonClicked(data: ImageWithOverlappingTextSnippetData?) {
        snippetInteractionProvider.onImageWithOverlappingTextButtonClicked(data)
    }

    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageUnboundedCardClicked(data)
    }

    /**
     * Adds one copy to a print item only if the pages of that extra copy still fit under
     * maxPageCount. When current is null the click is ignored: nothing changes and no toast is
     * shown. The new count is always current + 1; it is not read back from setting or copies.
     */
    override fun onIncrementClicked(id: Int?, current: Int?, printId: String?, setting: PrintSetting?, sectionType: String, data: Border?, meta: PrintMeta?, currentPageCount: Int?) {
        if (current != null) {
            // Treat a missing currentPageCount as 0, so the check cannot fail on null and such an
            // increment is free. For example, with maxPageCount 20 and totalPageCount 15, a 4-page
            // item gives temp 19 and is accepted. The next 4-page increment gives 23 and is
            // refused.
            val temp = (currentPageCount ?: 0) + totalPageCount
            // The limit is inclusive, so reaching exactly maxPageCount is allowed. With both
            // values at 0, an increment of a zero-page item still passes.
            if (temp <= maxPageCount) {
                // Write the new copy count into setting before f3(setting) is evaluated below, so
                // that call receives the updated object. Moving this line after
                // updateSettingsState would hand over the old count. If setting is null, this step
                // is skipped but the local state still advances.
                setting?.copies = current.plus(1)
                copies = current.plus(1)
                // Commit the new total only on the accepted path. On refusal totalPageCount is
                // left as it was, so repeated taps on a full budget keep failing with the same
                // numbers.
                totalPageCount = temp
                // The state update and the g3 call run only after copies and totalPageCount have
                // been changed. The clicked id, printId, sectionType and border data are passed
                // through unchanged.
                updateSettingsState(id, f3(setting), sectionType, printId, current.plus(1), data)
                g3(id, setting?.orientation, setting, meta)
            } else {
                // On refusal no counter or setting is touched; the user only sees the page-limit
                // toast.
                CalvizoUiHelpers.showResourceToast(R.string.page_limit_exceeded, 0, "getString(...)")
            }
        }
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        snippetInteractionProvider.onInputFieldFocused(data)
    }

    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        snippetInteractionProvider.onInputFieldButtonClick(data, text)
    }

    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputRightButtonClicked(data)
    }

    override fun onInputFocusChanged(hasFocus: Boolean, data: TextInputLayoutSnippetData?) {
        snippetInteractionProvider.onInputFocusChanged(hasFocus, data)
    }

    override fun onInputTextErrorShown() {
        snippetInteractionProvider.onInputTextErrorShown()
    }

    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        snippetInteractionProvider.onInputTextChanged(textInputLayoutSnippetData)
    }

    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, number: Int) {
        snippetInteractionProvider.onInputImageTextSnippetButtonClickHandled(data, number)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onInputImageTextSnippetTitleClicked(data)
    }

    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1Clicked(data)
    }

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) {
        snippetInteractionProvider.onInteractiveLottieSnippetType1RightAnimationClicked(data)
    }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }

    override fun onItemClicked(it: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(it)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onLoadingErrorOverlayButtonClick(data: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(data)
    }

    override fun onLocationFieldTextChanged(data: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(data)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Returns the delegate's answer as-is. This view model adds no rule of its own for whether the
     * add stepper is allowed.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * The Boolean result comes straight from the delegate; the page budget here is not consulted
     * for stepper increments.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, source: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, source)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, buttonData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2RightIconClicked(snippetInteractionData: String?, actionItemData: ActionItemData?, clickedView: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(snippetInteractionData, actionItemData, clickedView)
    }

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, rightButton: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, rightButton, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }

}
