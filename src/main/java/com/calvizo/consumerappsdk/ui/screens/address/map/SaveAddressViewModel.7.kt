package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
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
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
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

/**
 * Handles location-field text edits itself and passes every other snippet interaction unchanged to
 * delegate. The delegate must implement the same interface, and any new interface method must be
 * added here as a forward or handled locally.
 */
class SaveAddressViewModel(private val delegate: BaseCalvizoSnippetInteractionProvider) : BaseViewModel(), BaseCalvizoSnippetInteractionProvider {

    /**
     * While this is null, text changes update nothing. Only the validity recomputation in
     * onLocationFieldTextChanged still runs. Replacing it points later edits at a different
     * template, and values already copied into the old one stay there.
     */
    var selectedFieldTemplate: FieldTemplate? = null
    
    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        // A null field is ignored completely: no template field changes and validity is not
        // recomputed.
        if (addressField == null) return
        val identifier = addressField.identifier
        val text = addressField.text
        // Read once here so the text field receives one consistent snapshot of the address field.
        val optional = addressField.optional 
        val isHidden = addressField.isHidden

        // Only the first field whose id equals the identifier is updated. If no field matches, or
        // the match has no textfield, nothing is copied, but validity is still recomputed below. A
        // null identifier can match a field whose id is also null.
        selectedFieldTemplate?.fields?.find { it.id == identifier }?.textfield?.let { textField ->
            // Copy the address field's flags and text onto the matching form text field
            textField.optional = optional
            // Both flags are overwritten on every text change, even when only the text differs, so
            // the address field's current optional and hidden state always wins over what the
            // template held.
            textField.isHidden = isHidden
            // Writing into the existing TextData keeps its other properties and its object
            // identity, so anything holding that instance sees the new text. A new TextData is
            // created only when the field has no value yet, and it carries just the text.
            if (textField.value != null) {
                textField.value?.text = text
            } else {
                textField.value = TextData(text = text)
            }
        }
        // Called after the copy so the check sees the new text and flags. It runs whether or not a
        // field matched, but not when addressField is null, because that case returns early.
        updateFieldsValidity()
    }

    // Delegation
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) = delegate.onInstructionListingBottomButtonClicked(data)
    /**
     * Forwarded as is. A null log is passed through to the delegate.
     */
    override fun onInstructionParamsUpdated(actionLog: String?) = delegate.onInstructionParamsUpdated(actionLog)
    override fun onInteractiveLottieSnippetType1Clicked(data: InteractiveLottieSnippetDataType1?) = delegate.onInteractiveLottieSnippetType1Clicked(data)
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(data: InteractiveLottieSnippetDataType1?) = delegate.onInteractiveLottieSnippetType1RightAnimationClicked(data)
    override fun onItemClicked(data: RailItemsData?) = delegate.onItemClicked(data)
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) = delegate.onLeftImageClicked(data)
    /**
     * A null action type is forwarded, so the delegate handles the unknown case.
     */
    override fun onLoadingErrorOverlayButtonClick(actionType: LoadingErrorOverlayDataType?) = delegate.onLoadingErrorOverlayButtonClick(actionType)
    /**
     * The expanded flag is passed through. No map state is kept in this view model.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) = delegate.onMapExpandCollapseToggle(data, isExpanded)
    override fun onMaxQuantityAdded(data: ActionDataProvider?) = delegate.onMaxQuantityAdded(data)
    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) = delegate.onMediaLoaderStarted(data)
    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) = delegate.onMediaLoaderStopped(data)
    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewClickableTitleClicked(data)
    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewOverlayClicked(data)
    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewSnippetClicked(data)
    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) = delegate.onMediaPreviewSnippetLoadingComplete(data)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) = delegate.onMenuItemDescriptionExpanded(data)
    /**
     * The delegate's Boolean is returned as is, so the delegate alone decides whether adding
     * through the stepper is allowed.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = delegate.onMetadataInterfaceAddStepperActionAllowed()
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) = delegate.onMetadataInterfaceStepperDecrementClicked(data)
    /**
     * The delegate's Boolean result is returned unchanged to the caller.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean = delegate.onMetadataInterfaceStepperIncrementClicked(data)
    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) = delegate.onMetadataInterfaceStepperTapped(data)
    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) = delegate.onMetdataInterfaceItemViewed(data)
    override fun onMultilineButtonClicked(actionData: ActionItemData?, data: MultilineTextSnippetDataType1?) = delegate.onMultilineButtonClicked(actionData, data)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) = delegate.onMultilineTextSnippet1Clicked(data)
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) = delegate.onMultilineTextSnippetType3ButtonClicked(data)
    override fun onMultilineType2BottomContainerButtonClick(actionData: ButtonData?) = delegate.onMultilineType2BottomContainerButtonClick(actionData)
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) = delegate.onMultilineType2SnippetClick(data)
    /**
     * The mute state is forwarded, and this class keeps no copy of it.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) = delegate.onMuteButtonClicked(data, isMuted)
    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) = delegate.onNotifyMeTextClicked(data)
    /**
     * The same mutable list instance is handed on, so changes the delegate makes to the unlocked
     * identifiers are visible to the caller.
     */
    override fun onNudgeClicked(data: RightNudgeData, offer: OfferCarouselItemSnippetData?, offerItemPosition: Int, unlockedOffersIdentifiers: MutableList<String>, parentComponent: OfferCarouselItemSnippetData?) = delegate.onNudgeClicked(data, offer, offerItemPosition, unlockedOffersIdentifiers, parentComponent)
    /**
     * Has no arguments and no local side effects. It only notifies the delegate.
     */
    override fun onOfferStripAnimationComplete() = delegate.onOfferStripAnimationComplete()
    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) = delegate.onOfferStripConfettiShown(data)
    /**
     * The action list is non-null here, but it may be empty and is passed on unchanged.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) = delegate.onOfferTimerEnded(actions)
    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) = delegate.onOrderHistoryType1SnippetBottomContainerClicked(data)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetClicked(data)
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) = delegate.onOrderHistoryType1SnippetRightButtonClicked(data)
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetStatusClicked(data)
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) = delegate.onOrderHistoryType2BottomLeftButtonClicked(data)
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) = delegate.onOrderHistoryType2ButtonClicked(data, actionItemData)
    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) = delegate.onOrderHistoryType2HandleCLickAction(actionItemData)
    /**
     * The rating is forwarded as received, with no range check here.
     */
    override fun onOrderHistoryType2RatingChanged(parentData: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int) = delegate.onOrderHistoryType2RatingChanged(parentData, actionItemData, rating)
    /**
     * The view is passed through as received and may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(snippetId: String?, data: ActionItemData?, view: View?) = delegate.onOrderHistoryType2RightIconClicked(snippetId, data, view)
    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) = delegate.onOrderHistoryType2SnippetBottomContainerClicked(container)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) = delegate.onOrderHistoryType2SnippetClicked(data)
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) = delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) = delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) = delegate.onOrderRatingClicked(data)
    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) = delegate.onOrderRatingClickedV2(data)
    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) = delegate.onOrderRatingsClicked(data)
    override fun onOverlayAnimationClick(data: UniversalRvData?) = delegate.onOverlayAnimationClick(data)
    override fun onOverlayBadgeClicked(data: List<ActionItemData>?) = delegate.onOverlayBadgeClicked(data)
    /**
     * Both the actions and the visibility flag may be null and are forwarded without defaults.
     */
    override fun onOverlayStateChanged(actions: List<ActionItemData>?, visible: Boolean?) = delegate.onOverlayStateChanged(actions, visible)
    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) = delegate.onPaymentOptionClicked(data)
    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) = delegate.onPdpVideoSnippetClicked(data)
    override fun onPillType2Clicked(parentData: PillSnippetType2Data?, itemData: PillSnippetType2Data.PillData?) = delegate.onPillType2Clicked(parentData, itemData)
    /**
     * This view is non-null and is passed straight on.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) = delegate.onPlanWidgetSnippetType3Click(view, data)
    /**
     * Both positions are forwarded as received, with no bounds check here.
     */
    override fun onPositionSelected(parentPos: Int, buttonPos: Int, data: ZTvSwitchDataWithEndText) = delegate.onPositionSelected(parentPos, buttonPos, data)
    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) = delegate.onPreferenceCheckBoxClick(data)
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) = delegate.onPrintKnowMoreClicked(data)
    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) = delegate.onProductBundlePreviewSubtitleClicked(data)
    /**
     * As with the timer callback, the actions list is non-null but may be empty.
     */
    override fun onProgressComplete(actions: List<ActionItemData>) = delegate.onProgressComplete(actions)
    override fun onPromoApplyClicked(data: CartPromoStripData?) = delegate.onPromoApplyClicked(data)
    override fun onPromoCardBottomButtonClick(data: PromoCardData?) = delegate.onPromoCardBottomButtonClick(data)
    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) = delegate.onPromoCardLeftButtonClick(data)
    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) = delegate.onPromoCardOfferButtonClick(data)
    override fun onPromoCardRightButtonClick(data: PromoCardData?) = delegate.onPromoCardRightButtonClick(data)
    override fun onPromoRemoveClicked(data: CartPromoStripData?) = delegate.onPromoRemoveClicked(data)
    override fun onPromotionWidgetAnimationShown(id: String?) = delegate.onPromotionWidgetAnimationShown(id)
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3ButtonClicked(data)
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3SelectedChanged(data)
    /**
     * The rating arrives as a String and is forwarded without parsing or checking.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) = delegate.onRateOrderStarClicked(rateOrderSnippetData, rating)
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isSelected: Boolean) = delegate.onRatingChanged(data, isSelected)
    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isSelected: Boolean) = delegate.onRatingChangedV2(data, isSelected)
    override fun onRatingInfoClicked(actionItemData: ActionItemData) = delegate.onRatingInfoClicked(actionItemData)
    override fun onRatingReset(iconType: String?, data: ImageTextRatingSnippetData?) = delegate.onRatingReset(iconType, data)
    override fun onRatingResetV2(iconType: String?, data: ImageTextRatingSnippetDataV2?) = delegate.onRatingResetV2(iconType, data)
    override fun onReceiverDetailsSnippetClicked(data: List<ActionItemData>?) = delegate.onReceiverDetailsSnippetClicked(data)
    override fun onRemoveButtonClicked(data: ButtonData?) = delegate.onRemoveButtonClicked(data)
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) = delegate.onResCardType4SnippetClicked(data)
    override fun onRestaurantClick(resCardData: ZResCardBaseData?, titleActionData: ActionItemData?, data: ActionItemData?) = delegate.onRestaurantClick(resCardData, titleActionData, data)
    /**
     * Retry is left entirely to the delegate. This view model does not reload the template or
     * reset selectedFieldTemplate.
     */
    override fun onRetryClicked() = delegate.onRetryClicked()
    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) = delegate.onRewardCardProductClicked(data)
    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) = delegate.onRewardCardSnippetDismissClick(data)
    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) = delegate.onRewardCardSnippetRewardTextClick(data)
    /**
     * The tip amount action is forwarded unchanged. No amount is read or stored here.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?) = delegate.onRiderTipAmountClicked(data)
}
