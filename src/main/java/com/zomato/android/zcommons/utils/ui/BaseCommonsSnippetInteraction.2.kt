package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import java.lang.ref.WeakReference

// Snippet interaction callbacks. Most are empty, while the ones that carry an action
// forward it to the shared action handler.
open class BaseCommonsSnippetInteraction(private val activityWeakReference: WeakReference<FragmentActivity>) :
    IBaseCommonSnippetInteractionProvider {
    /**
     * passFeedback is ignored here, so every action item click is forwarded the same way.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, passFeedback: Boolean) {
        handleActionClickWithWeakReference(actionItemData)
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onBottomRightButtonClicked(clickAction: ActionItemData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        handleActionClickWithWeakReference(actionItemData)
    }

    /**
     * The rating value is not forwarded; only the action attached to the rating snippet is
     * handled.
     */
    override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, rating: Int?) {
        handleActionClickWithWeakReference(data)
    }

    /**
     * Rating and comment are both dropped, and only the attached action is dispatched.
     */
    override fun onAddRattingSnippetType1RatingChanged(data: ActionItemData?, rating: Int?, comment: String?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        handleActionClickWithWeakReference(clickAction)
    }


    /**
     * Promo application, instruction updates and the other empty callbacks do nothing by default.
     * Subclasses override the ones they need. For callbacks taking an ApiCallCallback, the
     * callback is never invoked here, so a caller waiting on it gets no result unless a subclass
     * overrides the method.
     */
    override fun onApplyPromoClicked(promoData: PromoApplyData?) {
    }

    override fun onAudioInstructionUpdated(
        isSuccess: Boolean,
        data: InstructionsV4Data?,
        text: String?,
        originalText: String?,
        callback: ApiCallCallback?
    ) {

    }
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {

    }

    override fun onBottomButtonClickHandled(data: ActionItemData?) = Unit

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkbox: ImageTextCheckBox3Data?, text: String?, callback: ApiCallCallback?) {

    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) = Unit

    override fun onEditButtonClick(data: ActionItemData?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) = Unit

    override fun onAudioPillCancelled(data: ActionItemData?) = Unit

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        // Only this callback checks the activity first. A carousel button tap is dropped when the
        // referenced activity has been collected, is finishing or is already destroyed. The
        // activity found here is not passed on; the shared handler resolves the reference again
        // itself.
        activityWeakReference.get()
            ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
            ?.let {
                handleActionClickWithWeakReference(data)
            }
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {

    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {

    }

    override fun onChangePaymentClicked(data: ActionItemData?) {

    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {

    }

    override fun onCheckoutClicked(data: ActionItemData?) = Unit

    override fun onPreferredPaymentRadioButtonClicked(data: ZMenuItemCheckedStateListener) = Unit

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Each "type" string is paired with the data class expected for it. If the type and the
        // actual item data disagree, the safe cast yields null and the click does nothing rather
        // than throwing. The action is read from clickAction, except for type_31, whose action
        // lives in actionitemData. An unlisted type also drops the click.
        when(item.type) {
            "type_12" -> (item.itemData as? ImageTextSnippetDataType12)?.clickAction
            "type_16" -> (item.itemData as? ImageTextSnippetDataType16)?.clickAction
            "type_19" -> (item.itemData as? ImageTextSnippetDataType19)?.clickAction
            "type_31" -> (item.itemData as? ImageTextSnippetDataType31)?.actionitemData
            "type_32" -> (item.itemData as? ImageTextSnippetDataType32)?.clickAction
            "media_image_1" -> (item.itemData as? MediaSnippetType1Data)?.clickAction
            "crystal_type_1" -> (item.itemData as? CrystalSnippetDataType1)?.clickAction
            else -> null
        }?.let {
            // Tracking is sent only when a UI library delegate is set, and only when the dispatch
            // found a non-null action. An item whose data is not a TrackingSource is passed as
            // null to the tracker.
            if (UiLibBridge.delegate != null) AnalyticsTrackingProvider().trackWithDataProvider(item.itemData as? TrackingSource)
            // Tracking is sent before the action is dispatched, so the event is recorded even if
            // the action navigates away or finishes the activity.
            handleActionClickWithWeakReference(it)
        }
    }

    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, itemData: UniversalRvData?) {
        // itemData is ignored; the action button's own action is dispatched as is.
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, itemData: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) = Unit

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        itemData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) = Unit

    override fun onCarouselTouch() = Unit

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) = Unit

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) = Unit

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) = Unit

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) = Unit

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
    }

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {

    }

    /**
     * Returning null leaves the max-count decision undetermined, so callers must handle a null
     * answer.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return null
    }

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCollectionsInteracted(collectionId: Any?, collectionType: Int) {}

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        // A null renderer data or a missing clickAction still reaches the handler, as a null
        // action.
        handleActionClickWithWeakReference(data?.clickAction)
    }

    override fun onComplete() = Unit

    override fun onSnippetCarousel5GalleryViewed(position: Int, item: UniversalRvData?) {
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        // The button's clickAction is forwarded, which may be null.
        handleActionClickWithWeakReference(data?.clickAction)
    }

    /**
     * Player callbacks from here through onRenderedFirstFrame are deliberately no-ops by default,
     * so snippets that host a player can call them unconditionally.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
    }

    override fun onEvents(player: Player?, events: Player.Events?) {
    }

    override fun onMetadata(metaData: Metadata) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    /**
     * The feedback value is not forwarded; only the attached action is handled.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, feedback: Int?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAudioAttributesChanged(attributes: AudioAttributes?) {
    }

    override fun onAudioSessionIdChanged(id: Int) {
    }

    override fun onPositionDiscontinuity(startPositionMs: Long, endPositionMs: Long, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        // buttonData is non-null, but its clickAction may still be null when it is forwarded.
        handleActionClickWithWeakReference(buttonData.clickAction)
    }

    override fun onErrorStateChanged(hasError: Boolean) {

    }

    /**
     * Left empty, so actions reported through this generic hook are not executed by default.
     */
    override fun onClickActionTriggered(data: ActionItemData?) {

    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {

    }

    override fun onCues(cueGroup: CueGroup?) {

    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {

    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) = Unit

    override fun onCustomIconViewClicked(data: ActionItemData?) = Unit

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    ) = Unit

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    ) = Unit

    override fun onDateRangeNegativeButtonClicked(id: String) = Unit

    override fun onDateRangePositiveButtonClicked(id: String, startDate: String?, endDate: String?) = Unit

    override fun onEndContainerClicked(data: ActionItemData?, container: HorizontalListProvider?) {
        // The container argument is not used.
        handleActionClickWithWeakReference(data)
    }

    override fun onButtonClicked(data: ActionItemData?, itemData: TimerSnippetDataType2?) {
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        // The coupon's own clickAction is dispatched, and null data forwards null.
        handleActionClickWithWeakReference(data?.clickAction)
    }

    override fun onButtonShimmerAnimationPlayed(pos: Int) = Unit

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        // The form snippet's clickAction is dispatched, while the right button below passes its
        // action directly.
        handleActionClickWithWeakReference(data?.clickAction)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    /**
     * clickAction is non-null here but is not dispatched by default; offer snippet buttons need a
     * subclass override to act.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
        // The star rating and the snippet data are not used; only clickAction is dispatched.
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // data is non-null here, so only a missing clickAction can reach the handler as null.
        handleActionClickWithWeakReference(data.clickAction)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
    }

    /**
     * This receives a PostOrderReviewActionData rather than an ActionItemData. It is left empty,
     * unlike the rating-view variant above, which dispatches its action.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        clickAction: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
    }

    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
    }

    override fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?) {}

    override fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?) {

    }

    override fun onDetailPageAnimationCompleted() = Unit

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {

    }

    override fun onCrystalSnippetType6BottomButtonClicked(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType6BottomContainerClicked(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType6RightItemClicked(
        clickAction: ActionItemData?,
        data: CrystalSnippetDataType6?
    ) {

    }

    override fun onCrystalSnippetType6StoryImageClicked(clickAction: ActionItemData?) {

    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) = Unit

    override fun onDropdownItemClicked(
        data: FormFieldDataType2?,
        clickAction: ActionItemData?
    ) = Unit

    override fun onAnimationComplete(tag: String?) = Unit

    override fun onCheckBox3Tapped(
        v: Boolean,
        data: ImageTextCheckBox3Data?
    ) = Unit

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {}

    override fun onFavInteracted(collectionId: Any?, collectionType: Int) {
    }
}
