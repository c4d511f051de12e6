package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.ViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

// Forwards snippet interaction callbacks, from the interactive snippet type 1 handlers
// through to the crystal snippet handlers, to the wrapped interaction provider.
class HomeListGenericHeaderVM :
    ViewModel(),
    SnippetInteractionListener,
    IBaseCommonSnippetInteractionProvider,
    HeaderScrollComponents,
    HomeListFooterHelper {
    
    /**
     * Every forwarding override below calls this single provider and adds no logic of its own. All
     * behaviour, null handling and threading for these callbacks belongs to the provider, and this
     * class only relays the calls. A new interface method should follow the same pattern, or be
     * left empty like the Player callbacks, so the two kinds stay easy to tell apart.
     */
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    
    /**
     * All three arguments are relayed in their declared order. respShouldInvisibleBottomButton
     * tells the provider whether to hide the bottom button after the response.
     */
    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        actionId: String?,
        respShouldInvisibleBottomButton: Boolean,
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            data,
            actionId,
            respShouldInvisibleBottomButton
        )
    }
    
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }
    
    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }
    
    /**
     * Only the flag is forwarded. Any storage of the played state lives in the provider.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(flag: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(flag)
    }
    
    /**
     * The state string is passed through without validation.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }
    
    override fun interactiveSnippetType1UpdateFallback(flag: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(flag)
    }
    
    /**
     * The pause flag goes to the provider. This class holds no playback state of its own.
     */
    override fun interactiveSnippetType1UpdatePauseState(pause: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(pause)
    }
    
    /**
     * The provider's answer is returned as is. Whether the radio selection is accepted is decided
     * entirely downstream. A veto here would need to combine with that answer rather than replace
     * it.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean =
        snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    
    /**
     * This works the same way as the snippet 3 check. The boolean from the provider decides
     * whether the new selected value is applied.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean =
        snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue)
    
    /**
     * Exceptions are passed to the provider for logging instead of being handled or rethrown. This
     * method does not stop the exception from reaching the caller's own flow, which has already
     * caught it.
     */
    override fun logAndPrintException(e: Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }
    
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }
    
    /**
     * A null expanded value is relayed as is, so the provider decides what an unknown state means.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(expanded)
    }
    
    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }
    
    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }
    
    override fun onAccordionSnippetType12ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(item)
    }
    
    override fun onAccordionSnippetType17ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(data)
    }
    
    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(data)
    }
    
    /**
     * This parameter is non-null, so the caller must always supply accordion data.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }
    
    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }
    
    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }
    
    /**
     * actionItemData is non-null here, unlike most click handlers. isLongPress is forwarded so the
     * provider can tell a long press from a tap on the same item.
     */
    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        isLongPress: Boolean,
    ) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isLongPress)
    }
    
    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }
    
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }
    
    /**
     * Rating and text may each be null. They are passed straight through, so the provider must
     * cope with a rating-only or text-only change.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        actionItemData: ActionItemData?,
        rating: Int?,
        text: String?,
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(actionItemData, rating, text)
    }
    
    /**
     * This is the type 2 form of the rating change. It carries no text, only the action data and
     * an optional rating.
     */
    override fun onAddRattingSnippetType2RatingChanged(
        actionItemData: ActionItemData?,
        rating: Int?,
    ) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(actionItemData, rating)
    }
    
    override fun onAnimationComplete(id: String?) {
        snippetInteractionProvider.onAnimationComplete(id)
    }
    
    override fun onApplyPromoClicked(data: PromoApplyData?) {
        snippetInteractionProvider.onApplyPromoClicked(data)
    }
    
    /**
     * Player audio-attribute changes are dropped here on purpose and are not forwarded, so the
     * wrapped provider never sees them. Forwarding this event would mean deciding whether the
     * provider should react to media playback changes. Keep the body empty unless that is
     * intended.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
        // empty
    }
    
    /**
     * The ApiCallCallback is handed over rather than called here. Any success or failure
     * notification for the audio instruction update comes only from the provider, and a null
     * callback means no notification is expected.
     */
    override fun onAudioInstructionUpdated(
        locationAudioType: Boolean,
        instructionsData: InstructionsV4Data?,
        audioFileName: String?,
        instructionText: String?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onAudioInstructionUpdated(
            locationAudioType,
            instructionsData,
            audioFileName,
            instructionText,
            callback
        )
    }
    
    override fun onAudioPillCancelled(locationData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(locationData)
    }
    
    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }
    
    /**
     * This is a no-op like the other Player listener overrides. Audio session id changes stop at
     * this class. Any audio effect or session wiring must be attached elsewhere, because nothing
     * downstream receives the id.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // empty
    }
    
    /**
     * Available-command changes from the Player are ignored. Button enablement that depends on
     * Player.Commands cannot be driven through this view model, since the provider is never told.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
        // empty
    }
    
    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }
    
    /**
     * The position is the billboard page index reported by the snippet. It is forwarded without
     * bounds checks.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }
    
    /**
     * Page selection is forwarded with the same position and data pair used for clicks. The
     * provider must not assume that a click follows a selection.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }
    
    override fun onBottomButtonClickHandled(button: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(button)
    }
    
    /**
     * The crystal type 1 data is required here, unlike the nullable action data used by most other
     * handlers.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }
    
    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(clickAction)
    }
    
    override fun onBottomRightButtonClicked(bottomRightImage: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(bottomRightImage)
    }
    
    override fun onButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(item)
    }
    
    /**
     * The position identifies which button's shimmer finished. It is passed on unchanged, so the
     * provider can record that the animation has played.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }
    
    override fun onCRType1ButtonClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(type)
    }
    
    /**
     * The nullable result is returned unchanged. Callers must treat null as "no answer" rather
     * than false, and this class never turns null into a default value.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? =
        snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    
    override fun onCRType1MaxCountReached(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(type)
    }
    
    override fun onCRType1StepperDecrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(type)
    }
    
    override fun onCRType1StepperIncrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(type)
    }
    
    override fun onCRType1StepperIncrementFailedClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(type)
    }
    
    override fun onCRType1Viewed(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(type)
    }
    
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }
    
    override fun onCampaignTabAnimationFinished(selectedTabData: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(selectedTabData)
    }
    
    /**
     * The tracking source rides along with the tag click so the provider can attribute it. Null is
     * allowed.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, galleryData, trackingSource)
    }
    
    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }
    
    /**
     * rvData is the generic row data of the gallery item, passed without a type check.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        rvData: UniversalRvData?,
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, rvData)
    }
    
    /**
     * The item is non-null. Gallery clicks always carry the tapped item.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }
    
    override fun onCarouselGalleryViewed(galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(galleryData)
    }
    
    override fun onCarouselItemButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(item)
    }
    
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }
    
    /**
     * reviewCtaPosition comes first, followed by the click action, matching the provider's
     * parameter order.
     */
    override fun onCarouselType9ItemRatingClicked(
        reviewCtaPosition: Int,
        clickAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(reviewCtaPosition, clickAction)
    }
    
    override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(clickAction)
    }
    
    override fun onCartItemSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(clickAction)
    }
    
    override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(clickAction)
    }
    
    override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(clickAction)
    }
    
    override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(clickAction)
    }
    
    override fun onChangePaymentClicked(data: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(data)
    }
    
    /**
     * The checked state and the item are forwarded together, so the provider sees the new value,
     * not a toggle request.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, item: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isChecked, item)
    }
    
    override fun onCheckboxClick(instructionData: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(instructionData)
    }
    
    /**
     * The callback is relayed untouched, as in the audio update. The caller is only notified if
     * the provider invokes it. The four arguments must keep their order, because instructionID and
     * data are easy to swap.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        instructionID: String?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            instructionData,
            data,
            instructionID,
            callback
        )
    }
    
    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(clickAction)
    }
    
    override fun onCheckoutClicked(checkoutActionData: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(checkoutActionData)
    }
    
    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionItemData)
    }
    
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }
    
    /**
     * The item is untyped and the key is an int. Interpreting both is left entirely to the
     * provider.
     */
    override fun onCollectionsInteracted(item: Any?, key: Int) {
        snippetInteractionProvider.onCollectionsInteracted(item, key)
    }
    
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }
    
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }
    
    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }
    
    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(data)
    }
    
    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }
    
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }
    
    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }
    
    /**
     * clickAction is non-null while data may be null. The provider receives both exactly as the
     * snippet supplied them.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData,
    ) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }
    
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }
    
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }
    
    /**
     * The position is forwarded alongside the rating action data and the item. Calls carrying the
     * same item at different positions are separate events.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, item: CrystalSnippetDataType1?, position: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(actionData, item, position)
    }
    
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, item: CrystalSnippetDataType1?, position: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, item, position)
    }
    
    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }
    
    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }
    
    override fun onCrystalSnippetType11Clicked(item: CrystalSnippetType11Data?) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(item)
    }
    
    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }
    
    /**
     * isExpanded is nullable. A null state is forwarded as null and is not read as collapsed.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(item: CrystalSnippetDataType5?, isExpanded: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(item, isExpanded)
    }
    
    /**
     * The action data is required for image expansion and is forwarded directly.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }
    
    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }
    
    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }
    
    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }
    
    override fun onCrystalSnippetType6Clicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(item)
    }
    
    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }
    
    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, item)
    }
    
}
