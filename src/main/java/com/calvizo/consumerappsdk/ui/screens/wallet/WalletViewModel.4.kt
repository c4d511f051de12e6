package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Snippet events (taps, toggles, ratings and similar actions) are passed on to the wrapped interaction provider.
class WalletViewModel : BaseRvDataHolderImpl<WalletResponse>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override below forwards to this provider with the same arguments in the same order and
     * adds no logic of its own. Any filtering, null handling or analytics for wallet snippets has
     * to be added here or inside the provider.
     */
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.onMediaPreviewSnippetLoadingComplete(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    /**
     * The Boolean comes straight from the provider, so whether the add stepper may act is decided
     * there. This class never overrides the answer.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    /**
     * The decrement is fire-and-forget here. Unlike the increment it returns nothing, so the
     * snippet cannot learn from this call whether the change was accepted.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(stepperProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(stepperProvider)
    }

    /**
     * The provider's result is handed back unchanged to the snippet that asked. Wrapping this call
     * in extra logic must still return that value, or the stepper will act on a different answer.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(stepperProvider: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(stepperProvider)
    }

    override fun onMetadataInterfaceStepperTapped(stepperProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(stepperProvider)
    }

    /**
     * The misspelt name matches the interface member being overridden. Renaming it here alone
     * would stop it from overriding and break compilation.
     */
    override fun onMetdataInterfaceItemViewed(itemProvider: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(itemProvider)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, t: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, t)
    }

    override fun onMultilineTextSnippet1Clicked(t: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(t)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(t: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(t)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(t: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(t)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }

    /**
     * The carousel data, the unlocked identifiers and the highest unlocked deal are all passed
     * through as received. An empty identifier list or null item data reaches the provider as-is.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        itemData: OfferCarouselItemSnippetData?,
        offerType: Int,
        unlockedOffersIdentifiers: List<String>,
        highestDealUnlocked: OfferCarouselItemSnippetData?,
    ) {
        // The argument order must stay aligned with the provider's signature. Two of the
        // parameters share the same type, so swapping them would still compile but would deliver
        // the wrong offer.
        snippetInteractionProvider.onNudgeClicked(data, itemData, offerType, unlockedOffersIdentifiers, highestDealUnlocked)
    }

    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }

    override fun onOfferStripConfettiShown(offerCarouselItemData: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(offerCarouselItemData)
    }

    /**
     * The timer's actions list is non-null by signature and is forwarded even when it is empty.
     * Deciding whether an empty list means "do nothing" is left to the provider.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        snippetInteractionProvider.onOfferTimerEnded(actions)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, buttonData)
    }

    /**
     * The odd capitalisation is part of the overridden interface name and must be kept.
     */
    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * The rating is forwarded as the raw Int from the snippet, with no range check in this class.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionItemData, rating)
    }

    /**
     * The View is passed along so the provider can anchor UI to the tapped icon. It may be null,
     * and that null is forwarded unchanged.
     */
    override fun onOrderHistoryType2RightIconClicked(
        eventType: String?,
        data: ActionItemData?,
        view: View?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(eventType, data, view)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(container)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingClicked(data)
    }

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onOrderRatingClickedV2(data)
    }

    override fun onOrderRatingsClicked(orderRatingsSnippetData: OrderRatingSnippetData?) {
        snippetInteractionProvider.onOrderRatingsClicked(orderRatingsSnippetData)
    }

    /**
     * Nullable snippet data reaches the provider untouched. A null here is never swallowed by this
     * class.
     */
    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayBadgeClicked(actionItemData: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(actionItemData)
    }

    /**
     * A null state is forwarded rather than treated as false, so the provider sees three possible
     * values.
     */
    override fun onOverlayStateChanged(actionItemDataList: List<ActionItemData>?, newState: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(actionItemDataList, newState)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onPaymentOptionClicked(data)
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        snippetInteractionProvider.onPdpVideoSnippetClicked(data)
    }

    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillData: PillSnippetType2Data.PillData?) {
        snippetInteractionProvider.onPillType2Clicked(data, pillData)
    }

    /**
     * This view parameter is non-null, unlike the other view-carrying callbacks, so the caller
     * must always supply the clicked view.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    /**
     * Both positions are forwarded as given. Equal from and to values are not filtered out here.
     */
    override fun onPositionSelected(
        fromPosition: Int,
        toPosition: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(fromPosition, toPosition, data)
    }

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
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

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }

    override fun onPromoCardOfferButtonClick(offerDetailData: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(offerDetailData)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    override fun onPromotionWidgetAnimationShown(promotionId: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(promotionId)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * The rating arrives as a String here, while the order history rating uses an Int. No
     * conversion happens in this class.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    /**
     * The isFinal flag lets the provider tell an in-progress drag from a committed rating. It is
     * passed through, not interpreted.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isFinal: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isFinal)
    }

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isFinal: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, isFinal)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * The identifier and data go through independently, so either one may be null when the other
     * is not.
     */
    override fun onRatingReset(identifier: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(identifier, data)
    }

    override fun onRatingResetV2(identifier: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(identifier, data)
    }

    override fun onReceiverDetailsSnippetClicked(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(actions)
    }

    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }

    /**
     * The click action and the post-back changes are separate ActionItemData values. Their order
     * must match the provider's signature because both have the same type.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?, postBackChanges: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionData, postBackChanges)
    }

    /**
     * The retry request is delegated like every other event. This class does not reload its own
     * data in response.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRewardCardProductClicked(rewardItemData: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(rewardItemData)
    }

    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetDismissClick(data)
    }

    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetRewardTextClick(data)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * This parameter and a few others are declared non-null by the interface. Callers must supply
     * data, whereas most other callbacks accept null.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The clicked view is required here and is forwarded together with possibly null renderer
     * data.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionData: ActionItemData?,
        data: ZSavingSnippetDataType1?,
    ) {
        // The action goes first and the snippet data second, following the overridden signature.
        // Keep that order when editing.
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionData, data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(dataType1: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(dataType1)
    }

    override fun onScratchCardSnippetType1Clicked(dataType1: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(dataType1)
    }

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }

    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }
}
