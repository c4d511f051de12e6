package com.zomato.android.zcommons.referralScratchCard

import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

// Forwards interaction callbacks to the wrapped snippet interaction provider.
class ReferralScratchCardVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(),
    ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {

    /**
     * A touch on the scratch card reaches the wrapped provider as a carousel touch, the same
     * callback as onCarouselTouch below. Code on the provider side that tells the two apart will
     * never see a separate scratch card touch.
     */
    override fun onTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * This goes to the same provider method as onTouch, so both entry points end up in one
     * handler. If you change one routing, check whether the other should change too.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onRadioButtonSnippet3RadioButtonClick(
        position: Int, button: ButtonData?, data: UniversalRvData
    ) {
        snippetInteractionProvider.onRadioButtonSnippet3RadioButtonClick(position, button, data)
    }

    override fun onRadioButtonSnippet1RadioButtonClick(position: Int) {
        snippetInteractionProvider.onRadioButtonSnippet1RadioButtonClick(position)
    }

    override fun onRadioButtonSnippet1ButtonClick(data: ButtonData?, position: Int) {
        snippetInteractionProvider.onRadioButtonSnippet1ButtonClick(data, position)
    }

    override fun onRadioButtonSnippetType1RadioButtonClick(position: Int) {
        snippetInteractionProvider.onRadioButtonSnippetType1RadioButtonClick(position)
    }

    override fun onRadioButtonSnippet4RadioButtonClick(
        position: Int,
        data: UniversalRvData,
        rvItemPosition: Int
    ) {
        snippetInteractionProvider.onRadioButtonSnippet4RadioButtonClick(position, data, rvItemPosition)
    }

    override fun ratePostOrderReview(actionUrl: String?) {
        snippetInteractionProvider.ratePostOrderReview(actionUrl)
    }

    /**
     * The nullable result is returned as is, and null stays null. Any default for a missing answer
     * is left to the caller.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    }

    override fun onCRType1MaxCountReached(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(type)
    }

    override fun onCRType1StepperIncrementFailedClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(type)
    }

    /**
     * Exceptions are handed on for logging rather than handled here. This class adds no context of
     * its own, so the provider sees the exception exactly as the snippet raised it.
     */
    override fun logAndPrintException(e: java.lang.Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onCRType1Viewed(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(type)
    }

    override fun onCRType1ButtonClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(type)
    }

    override fun onCRType1StepperDecrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(type)
    }

    override fun onCRType1StepperIncrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(type)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, clickAction)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * The provider's answer decides whether the new selection is accepted. This class adds no rule
     * of its own.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(position: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(position)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(updatedState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(updatedState)
    }

    override fun interactiveSnippetType1UpdatePauseState(updatedState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(updatedState)
    }

    override fun interactiveSnippetType1UpdateFallback(updatedState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(updatedState)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    /**
     * This has the same pass-through rule as the RadioButtonSnippet4 check. The provider alone
     * decides whether the new value is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(position: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(position)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        crystalData: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, crystalData, position)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        crystalData: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(clickAction, crystalData, position)
    }

    override fun onCrystalSnippet1RightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(clickAction)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(
        checkboxData: DeliveryInstructionsV2Data?,
        pillData: ImageTextCheckBox3Data?,
        pillsData: String?,
        pillSelectedCallback: ApiCallCallback?
    ) {
        // All four arguments, including the optional callback, go on in their original order. The
        // provider owns calling pillSelectedCallback, and nothing here invokes it.
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            checkboxData, pillData, pillsData, pillSelectedCallback
        )
    }

    override fun onAudioPillCancelled(timerData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(timerData)
    }

    override fun onAudioInstructionUpdated(
        hasFocusChanged: Boolean,
        data: InstructionsV4Data?,
        choppedInstructionBefore: String?,
        choppedInstructionAfter: String?,
        instructionCallback: ApiCallCallback?
    ) {
        // The instruction text before and after the change is forwarded as given. Any reply goes
        // through instructionCallback on the provider side.
        snippetInteractionProvider.onAudioInstructionUpdated(
            hasFocusChanged, data, choppedInstructionBefore, choppedInstructionAfter, instructionCallback
        )
    }

    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(clickAction)
    }

    override fun onBottomRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(clickAction)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isChecked, data)
    }

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItem)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        renderedData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, renderedData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        item: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        renderedData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, renderedData, trackingSource)
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocusChanged: Boolean,
        clearData: ZTipPillViewData?,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocusChanged, clearData, data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(clickAction)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        actionItem: ActionItemData?,
        rating: Int?,
        date: String?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(actionItem, rating, date)
    }

    override fun onAddRattingSnippetType2RatingChanged(actionItem: ActionItemData?, rating: Int?) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(actionItem, rating)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onImpressionActionTriggered(action: String?) {
        snippetInteractionProvider.onImpressionActionTriggered(action)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onCartItemSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(clickAction)
    }

    override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(clickAction)
    }

    override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(clickAction)
    }

    override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(clickAction)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(clickAction)
    }

    override fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(clickAction)
    }

    override fun onCheckoutClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(clickAction)
    }

    override fun onAudioPillClick(item: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(item)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    override fun onBottomButtonClickHandled(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(clickAction)
    }

    override fun onAccordionSnippetType17ButtonClick(button: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(button)
    }

    override fun onAccordionSnippetType17RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(clickAction)
    }

    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(clickAction)
    }

    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(clickAction)
    }

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(clickAction)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(copyButtonClick: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(copyButtonClick)
    }

    override fun onClickActionTriggered(actionItem: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionItem)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, updatedValue: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, updatedValue)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(clickAction)
    }

    override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(clickAction)
    }

    override fun onButtonShimmerAnimationPlayed(rvData: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(rvData)
    }

    override fun onRadioButtonSnippetPrepaidTipsRadioButtonClick(position: Int) {
        snippetInteractionProvider.onRadioButtonSnippetPrepaidTipsRadioButtonClick(position)
    }

    override fun onCrystalSnippetType11Clicked(
        crystalSnippetDataType11: CrystalSnippetType11Data?
    ) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(crystalSnippetDataType11)
    }

    override fun onCrystalSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(clickAction)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, copyButtonClick: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(data, copyButtonClick)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(clickAction)
    }

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(couponData)
    }

    /**
     * The body is intentionally empty and the call is not forwarded. The wrapped provider never
     * gets processed video frame events through this class.
     */
    override fun onVideoFrameProcessed() {
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(clickAction)
    }

    override fun onCrystalSnippetType6StoryImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(clickAction)
    }

    override fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(clickAction, data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(clickAction)
    }

    override fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(clickAction)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(clickAction)
    }

    override fun onCrystalSnippetType9RatingClicked(position: Int, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(position, clickAction)
    }

    override fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(clickAction)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(clickAction)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(clickAction)
    }

    override fun onCrystalHeaderBannerRightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(clickAction)
    }

    override fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(clickAction)
    }

    override fun onCrystalVideoSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(clickAction)
    }

    /**
     * The argument named position is typed as CrystalSnippetDataType1, not an index. It is
     * forwarded in the same slot, and type is the Int.
     */
    override fun ratePostOrderReviewSnippetType1(
        data: PostOrderReviewActionData?,
        position: CrystalSnippetDataType1?,
        type: Int
    ) {
        snippetInteractionProvider.ratePostOrderReviewSnippetType1(data, position, type)
    }

    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    /**
     * The argument order is kept exactly as received. position holds the crystal snippet data and
     * type holds the Int.
     */
    override fun ratePostOrderReviewRatingStarBar(
        data: PostOrderReviewActionData?,
        position: CrystalSnippetDataType1?,
        type: Int
    ) {
        snippetInteractionProvider.ratePostOrderReviewRatingStarBar(data, position, type)
    }

    /**
     * The media player callbacks from here through onCues have empty bodies. Audio attributes,
     * session id, available commands and cues stop at this class and never reach the wrapped
     * provider.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(avaliableCommands: Player.Commands?) {
    }

    override fun onCues(cueGroup: CueGroup?) {
    }

    override fun onApplyPromoClicked(promoData: PromoApplyData?) {
        snippetInteractionProvider.onApplyPromoClicked(promoData)
    }

    override fun onChangePaymentClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(clickAction)
    }

    override fun onCollectionsInteracted(itemType: Any?, position: Int) {
        snippetInteractionProvider.onCollectionsInteracted(itemType, position)
    }

    override fun onAnimationComplete(payloadKey: String?) {
        snippetInteractionProvider.onAnimationComplete(payloadKey)
    }

    override fun onButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(clickAction)
    }

    /**
     * This body is also empty and is not forwarded to the provider.
     */
    override fun onUpdatingPlanScreenDuration() {
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }
}
