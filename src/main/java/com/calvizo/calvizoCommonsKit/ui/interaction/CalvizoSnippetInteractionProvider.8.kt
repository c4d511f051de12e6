package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddUpdateChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCardSnippet.PromoCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/**
 * Routes snippet callbacks to the shared click-action handlers and to analytics. Open, so a screen
 * can override single callbacks; callbacks with empty bodies do nothing here.
 */
open class CalvizoSnippetInteractionProvider(
) : BaseCalvizoSnippetInteractionProvider {

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        execute(InteractionActivityBlock(data, 0))
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        snippetButton: ActionItemData?
    ) {
        handleClickActionEvent(snippetButton)
    }

    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        iconActionData: ActionItemData?,
        view: View?
    ) {

    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?
    ) {
        handleClickActionEvent(clickActionData)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {

    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        clickedContainer: OrderHistorySnippetType2BottomContainer?
    ) {
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // The top container's own action wins. The snippet-level action is used only when the top
        // container or its action is null.
        val clickAction = data?.topContainer?.clickAction ?: data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {

    }

    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
        rating: Int
    ) {
        handleClickActionEvent(clickActionData)
    }

    override fun onOrderRatingClicked(data: ImageTextRatingSnippetData?) {
        // The current rating is used as the map key, so rating 3 picks rating[3]. A null
        // currentRating or a missing key gives a null action, which still reaches the handler and
        // is tracked.
        val clickAction = data?.currentRating?.let { data.rating?.get(it) }
        // Child snippets added for the rating belong to this snippet
        val childSnippetsData = clickAction?.actionData as? AddUpdateChildSnippetsData
        // This runs before handleClickActionEvent so the handler sees the id. Unlike the V2 path,
        // it always overwrites the action's id, even with null when the snippet has no
        // identification id.
        childSnippetsData?.id = data?.identificationData?.id
        handleClickActionEvent(clickAction)
        // parseIntOrNull turns a non-numeric or missing id into null rather than throwing, so the
        // event is still sent.
        val eventProperties = hashMapOf(
            "event_name" to "Rating Widget Clicked",
            "product_id" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "widget_type" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "rating" to data?.currentRating?.toString()
        )
        SafeAnalytics.trackEvent(eventProperties)
    }

    override fun onOrderRatingClickedV2(data: ImageTextRatingSnippetDataV2?) {
        // A rating can map to several actions. All of them run in list order, and a null rating
        // yields null, which still reaches the handler.
        val clickActions = data?.currentRating?.let { data.ratingActionMap?.get(it) }
        if (clickActions != null) {
            for (clickAction in clickActions) {
                val childSnippetsData = clickAction.actionData as? AddUpdateChildSnippetsData
                if (childSnippetsData != null) {
                    // Fall back to the snippet's own id when the action carries none
                    childSnippetsData.id = childSnippetsData.id?.takeIf { it.isNotEmpty() } ?: data?.getItemId()
                }
            }
        }
        // Must stay after the loop above, which fills in child-snippet ids on the same action
        // objects these handlers receive.
        handleClickActionEvents(clickActions)
        val eventProperties = hashMapOf(
            "event_name" to "Rating Widget Clicked",
            "product_id" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "widget_type" to CommonUtils.parseIntOrNull(data?.identificationData?.id),
            "rating" to data?.currentRating?.toString()
        )
        SafeAnalytics.trackEvent(eventProperties)
    }

    override fun onOrderRatingsClicked(rateOrderSnippetData: OrderRatingSnippetData?) {
        handleSecondaryClickActions(rateOrderSnippetData)
        // Secondary actions run before the primary click action, so any state they set is in place
        // first.
        handleClickActionEvent(rateOrderSnippetData?.clickAction)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {

    }

    override fun onOverlayBadgeClicked(clickActions: List<ActionItemData>?) {
        handleClickActionEvents(clickActions)
    }

    override fun onOverlayStateChanged(
        clickActions: List<ActionItemData>?,
        isActive: Boolean?
    ) {
        handleClickActionEvents(clickActions)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        handleClickActionEvent(data?.paymentSection?.clickAction)
    }

    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPillType2Clicked(data: PillSnippetType2Data?, clickActionData: PillSnippetType2Data.PillData?) {
        AnalyticsHelper.trackWidgetEvent(data)
        handleClickActionEvent(clickActionData?.clickAction)
        // The widget event is tracked first, then the pill's primary action, then its secondary
        // actions.
        handleSecondaryClickActions (clickActionData)
    }

    override fun onPlanWidgetSnippetType3Click(v: View, planSnippet: PlanWidgetSnippetDataType3?) {
        // Picks the config for the snippet's current state. A state with no entry in stateConfig
        // means no action runs.
        val planSnippetData = planSnippet?.stateConfig?.get(planSnippet.state)
        handleClickActionEvent(planSnippetData?.clickAction)
    }

    override fun onPositionSelected(currentPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {

    }

    override fun onPreferenceCheckBoxClick(checkboxData: BInputImageTextSnippetData?) {
        handleClickActionEvent(checkboxData?.tipCheckBoxData?.clickAction)
        // A null snippet, null checkbox data or null isChecked is reported as UNSELECTED.
        val state = if(checkboxData?.tipCheckBoxData?.isChecked == true) {
            "SELECTED"
        } else {
            "UNSELECTED"
        }
        AnalyticsHelper.trackWidgetEvent(checkboxData, state)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        // The sheet data is wrapped as the actionData of a new action with no other fields, so the
        // shared handler dispatches on it.
        handleClickActionEvent(
            ActionItemData(
                actionData = data
            )
        )
    }

    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        handleClickActionEvent(data?.subtitle?.clickAction)
        // The primary action and the secondary list both come from the subtitle. Either may be
        // null on its own.
        handleClickActionEvents(data?.subtitle?.secondaryClickActions)
    }

    override fun onProgressComplete(actionItemData: List<ActionItemData>) {
        handleClickActionEvents(actionItemData)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        handleClickActionEvent(data?.promoHeaderData?.clickAction)
        // The apply action is dispatched before the COUPON_APPLIED event is tracked.
        AnalyticsHelper.trackWidgetEvent(data, "COUPON_APPLIED")
    }

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        // The label names what the tap does next. A fully expanded card reads READ_LESS. Any other
        // state, including null, reads READ_MORE.
        val type = if (data?.currentCardState == "fully_expanded") {
            "READ_LESS"
        } else {
            "READ_MORE"
        }
        AnalyticsHelper.trackWidgetEvent(data, type)
    }

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        handleClickActionEvent(data?.footerData?.leftButton?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        AnalyticsHelper.trackWidgetEvent(data, "VIEW_ITEMS")
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    fun onPromoCarouselClicked(data: PromoCardSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data)
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions (data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        handleClickActionEvent(data?.footerData?.rightButton?.clickAction)
    }

    fun onPromoUnlockedAction(promoAction: ActionItemData?) {
        handleClickActionEvent(promoAction)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        // Removal is only tracked here and runs no click action.
        AnalyticsHelper.trackWidgetEvent(data, "COUPON_REMOVED")
    }

    override fun onPromotionWidgetAnimationShown(animationId: String?) {
        // Without an id there is nothing to record, so the animation is not marked as shown.
        animationId ?: return
        // Recording the id lets other code treat this animation as already shown.
        OneTimeIdentifierUtils().addOneTimeIdentifier(animationId)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {

    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {

    }

    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        AnalyticsHelper.trackWidgetClick(
            rateOrderSnippetData, "ORDER_RATING", hashMapOf(
                "rating" to rating
            )
        )
        // getValue throws NoSuchElementException when the map has no entry for this rating string,
        // so every rating the star row can emit must be a key. A null map skips the lookup and
        // passes null.
        handleClickActionEvent(rateOrderSnippetData.clickActionMap?.getValue(rating))
    }

    /**
     * fromUser is ignored, so the actions also run when the rating changes without user input.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, fromUser: Boolean) {
        handleClickActionEvents(
            data?.ratingChangedActions
        )
    }

    override fun onRatingChangedV2(
        data: ImageTextRatingSnippetDataV2?,
        fromUser: Boolean
    ) {
        handleClickActionEvents(data?.ratingChangedActions)
    }

    override fun onRatingInfoClicked(actionData: ActionItemData) {
        execute(ProviderActivityBlock(this, actionData, 7))
    }

    override fun onRatingReset(requestUrl: String?, data: ImageTextRatingSnippetData?) {

    }

    override fun onRatingResetV2(
        requestUrl: String?,
        data: ImageTextRatingSnippetDataV2?
    ) {
        // Only the V2 reset runs the removal actions. The V1 reset is a no-op.
        handleClickActionEvents(data?.removeRatingActions)
    }

    override fun onReceiverDetailsSnippetClicked(clickActions: List<ActionItemData>?) {
        handleClickActionEvents(clickActions)
    }

    override fun onRemoveButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }
    override fun onRestaurantClick(data1: ZResCardBaseData?, data2: ActionItemData?, data3: ActionItemData?) {
        // An explicit action in data2 takes precedence over the card's own click action. data3 is
        // never read.
        val clickAction = data2 ?: data1?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onRetryClicked() {

    }

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        handleClickActionEvent(data?.uiData?.productData?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, "PRODUCT")
    }
}
