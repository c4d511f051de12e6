package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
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
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Snippet interaction callbacks are forwarded to the wrapped snippet interaction provider.
class AgeConsentViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<FetchApiResponseModel>(),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Each override below only forwards its arguments, in the same order, to the provider given to
     * the constructor. The class already delegates the whole interface to that provider with "by",
     * so these explicit overrides behave the same as the generated ones; any logic added to one of
     * them applies only to that callback.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * A null type is passed through as null; how a missing overlay type is handled is left to the
     * wrapped provider.
     */
    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        snippetInteractionProvider.onLoadingErrorOverlayButtonClick(type)
    }

    override fun onLocationFieldTextChanged(field: AddressField?) {
        snippetInteractionProvider.onLocationFieldTextChanged(field)
    }

    /**
     * The collapsed flag goes through exactly as received, so the wrapped provider sees the same
     * state the map snippet reported.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isCollapsed: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isCollapsed) 
    }

    /**
     * Forwarded even when data is null, so reaching the maximum quantity is still reported when no
     * item data comes with it.
     */
    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * Started and stopped are forwarded one for one in the order the snippet raises them;
     * filtering either one here would leave the wrapped provider with a loader it believes is
     * still running.
     */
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

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Returns the wrapped provider's answer unchanged, so whether an add-stepper action is allowed
     * on this screen is decided entirely by that provider, never here.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean =
        snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()

    /**
     * Decrement, increment and tap are kept as separate calls so the wrapped provider can tell
     * them apart; none of them is merged or skipped here.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * Expression body, so whatever the wrapped provider's method returns is passed back as this
     * override's result; changing it to a block body with no return would drop that value.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?) =
        snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    /**
     * The method name is spelled as the interface declares it; renaming it here would stop it
     * overriding and break compilation.
     */
    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    /**
     * The button's action and the snippet it belongs to are passed together, so the wrapped
     * provider can resolve the action in the context of that snippet.
     */
    override fun onMultilineButtonClicked(
        buttonData: ActionItemData?,
        snippetData: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(buttonData, snippetData)
    }

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(typeData: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(typeData)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(snippetData)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }

    /**
     * All five arguments are forwarded unchanged and in order. pos and the list of unlocked offer
     * identifiers are not checked here, so an empty list or any position value reaches the wrapped
     * provider as it is.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        container: OfferCarouselItemSnippetData?,
        pos: Int,
        unlockedOffersIdentifiers: List<String>,
        offerSnippetData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(data, container, pos, unlockedOffersIdentifiers, offerSnippetData)
    }

    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(data)
    }

    /**
     * The action list is non-null by signature and goes through as received; an empty list is
     * passed along too, not dropped.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(item)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(actionData)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    /**
     * The name keeps the interface's capital L in "CLick"; it has to match the interface for the
     * override to compile.
     */
    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(actionItemData)
    }

    /**
     * newRating is an Int here but a Boolean in onRatingChanged and onRatingChangedV2; each is
     * forwarded with its own type and never converted.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, newRating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, newRating)
    }

    /**
     * The View is passed along with the text and action, so the wrapped provider can anchor UI to
     * the tapped icon; it may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(text: String?, actionItemData: ActionItemData?, view: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(text, actionItemData, view)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(item)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(item: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(item, actionData)
    }

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(data)
    }

    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(data)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayBadgeClicked(actionItems: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(actionItems)
    }

    override fun onOverlayStateChanged(actionItemData: List<ActionItemData>?, state: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(actionItemData, state)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }

    /**
     * Both the parent snippet and the tapped pill are forwarded, so the wrapped provider can tell
     * which pill in which group was chosen.
     */
    override fun onPillType2Clicked(parent: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(parent, pillData)
    }

    /**
     * The view is non-null here, unlike most callbacks in this class, so the snippet always
     * supplies it.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * Both the new and the previous position are forwarded, so the wrapped provider can react to
     * the change itself rather than only to the final state.
     */
    override fun onPositionSelected(position: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(position, oldPosition, data)
    }

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    override fun onProductBundlePreviewSubtitleClicked(item: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(item)
    }

    override fun onProgressComplete(actions: List<ActionItemData>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoApplyClicked(data)
    }

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }

    override fun onPromoCardLeftButtonClick(item: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(item)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    override fun onPromotionWidgetAnimationShown(animationId: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(animationId)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * The rating arrives as a String and is forwarded without parsing, so any format checking is
     * left to the wrapped provider.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    /**
     * The V1 and V2 rating callbacks stay separate because they carry different snippet data
     * types; both forward newRating as received.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, newRating: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, newRating)
    }

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, newRating: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, newRating)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * The id and the snippet data are both optional and are forwarded even when both are null.
     */
    override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(id, data)
    }

    override fun onRatingResetV2(id: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(id, data)
    }

    override fun onReceiverDetailsSnippetClicked(actionItems: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(actionItems)
    }

    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }

    override fun onResCardType4SnippetClicked(cardData: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(cardData)
    }

    /**
     * Primary and secondary actions are forwarded as separate arguments, so the wrapped provider
     * chooses between them; either one may be null.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }

    /**
     * Retry carries no data, so everything about what gets retried is decided by the wrapped
     * provider.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(data)
    }

    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetDismissClick(data)
    }

    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetRewardTextClick(data)
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionItemData)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    /**
     * onRightButtonClick and onRightButtonClicked are different interface members with different
     * data types; both must stay, and each forwards only its own argument.
     */
    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The view is non-null, so the wrapped provider can always anchor to it, while the text data
     * may be null.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

}
