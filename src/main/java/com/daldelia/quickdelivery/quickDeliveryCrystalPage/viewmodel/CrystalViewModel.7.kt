package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.launch

/**
 * Bridges snippet callbacks to the shared snippetInteractionProvider; almost every override
 * forwards its arguments unchanged. The exceptions handle rating analytics, page render state,
 * switching the order and payment polling locally.
 */
class CrystalViewModel(
    private val isPageRenderComplete: MutableLiveData<Boolean>,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(), CrystalViewModelApi, BaseCalvizoSnippetInteractionProvider {
    /**
     * Polling results are typed as GenericOrderStatusResponse; onPaymentCompletion is the only
     * place shown that starts it.
     */
    private val pollingHelper: PollingManager<GenericOrderStatusResponse>

    /**
     * Straight delegation; the provider decides what mute means for this snippet type.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onNotifyMeTextClicked(data)
    }

    /**
     * All five arguments, including the unlocked offer identifiers and position, are passed
     * through in the same order the provider expects.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        offerData: OfferCarouselItemSnippetData?,
        position: Int,
        unlockedOffersIdentifiers: List<String>,
        unlockedOfferData: OfferCarouselItemSnippetData?
    ) {
        snippetInteractionProvider.onNudgeClicked(
            data,
            offerData,
            position,
            unlockedOffersIdentifiers,
            unlockedOfferData
        )
    }

    override fun onOfferStripAnimationComplete() {
        snippetInteractionProvider.onOfferStripAnimationComplete()
    }

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onOfferStripConfettiShown(data)
    }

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

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, action)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * The rating Int is forwarded as given; no range check is made here.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, action: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, action, rating)
    }

    override fun onOrderHistoryType2RightIconClicked(iconType: String?, data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(iconType, data, view)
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

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, action)
    }

    /**
     * Analytics only fire for two known identification ids; any other id, or a null
     * identificationData, matches no branch and logs nothing. Unlike most callbacks here, nothing
     * is forwarded to snippetInteractionProvider.
     */
    override fun onOrderRatingBarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        when (rateOrderSnippetData.identificationData?.id) {
            "ORDER_RATING_WIDGET" -> {
                // A fresh map per click so the "event_name" and "rating" pair never leaks between
                // events; the rating stays the raw String passed in, not parsed to a number.
                val map: MutableMap<String, Any?> = HashMap()
                map["event_name"] = AnalyticsEvent.OrderRatingSnippetClicked.event
                map["rating"] = rating
                SafeAnalytics.logEventLegacy(map)
            }

            "RIDER_RATING_SNIPPET" -> {
                val map: MutableMap<String, Any?> = HashMap()
                map["event_name"] = AnalyticsEvent.EVENT_NAME_RIDER_RATING_WIDGET_CLICKED.event
                map["rating"] = rating
                SafeAnalytics.logEventLegacy(map)
            }
        }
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

    override fun onOverlayBadgeClicked(list: List<ActionItemData>?) {
        snippetInteractionProvider.onOverlayBadgeClicked(list)
    }

    override fun onOverlayStateChanged(list: List<ActionItemData>?, isShown: Boolean?) {
        snippetInteractionProvider.onOverlayStateChanged(list, isShown)
    }

    override fun onPageRenderComplete() {
        // The flag is set on the LiveData returned by isPageRenderComplete(), not assigned to the
        // constructor field directly. Setting value requires the main thread, so this callback
        // must arrive there.
        isPageRenderComplete().value = true
    }

    /**
     * Not an override: the parent alpha container tap is treated the same as choosing to switch
     * the order.
     */
    fun onParentAlphaContainerClicked() {
        onClickSwitchOrder()
    }

    override fun onPaymentCompletion(paymentsOrderId: String) {
        // Runs in viewModelScope, so polling is cancelled when this view model is cleared;
        // defaultExceptionHandler receives failures thrown inside the launched block instead of
        // them crashing the app.
        viewModelScope.launch(defaultExceptionHandler) {
            // The poll request carries only "payments_order_id"; an empty id is passed through
            // unchanged. Each call launches a new coroutine, so repeated payment completions each
            // start their own polling call.
            pollingHelper.startPolling(
                hashMapOf(
                    "payments_order_id" to paymentsOrderId
                )
            )
        }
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

    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, type)
    }

    override fun onPositionSelected(groupPosition: Int, itemPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(groupPosition, itemPosition, data)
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

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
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
     * Forwarded, unlike onOrderRatingBarClicked, which only logs analytics and never reaches the
     * provider.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isChecked)
    }

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(data, isChecked)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(id, data)
    }

    override fun onRatingResetV2(id: String?, data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(id, data)
    }

    override fun onReceiverDetailsSnippetClicked(list: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(list)
    }

    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }

    override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(type)
    }

    override fun onRestaurantClick(restaurantData: ZResCardBaseData?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(restaurantData, primaryAction, secondaryAction)
    }

    /**
     * Retry is handled entirely by the provider; this view model does not restart polling on
     * retry.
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

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }
}
