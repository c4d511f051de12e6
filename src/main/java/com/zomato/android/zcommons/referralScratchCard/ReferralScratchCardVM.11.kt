package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.r
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards the snippet interaction callbacks to the wrapped provider.
class ReferralScratchCardVM(
    private val repo: ReferralScratchCardRepository,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val pageType: ReferralScratchCardActivity.PageType,
    private val curator: ReferralScratchCardCurator2
) : BaseCommonsKitViewModel(), ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {
    /**
     * The three state properties below belong to this view model, not to
     * snippetInteractionProvider; every call that isn't overridden to delegate reads and writes
     * these fields rather than the provider's.
     */
    override var _argumentsMap: Map<String, String>? = null
    override var _hasMore: Boolean = false
    override var _postBackParams: String? = null
    /**
     * Set from outside after construction; it stays null until a caller assigns it, so readers
     * must handle the null case.
     */
    var bundle: Bundle? = null

    override fun pushTrackingEvent(eventName: String, params: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, params)
    }

    override fun setCheckboxAnimationComplete(checkboxId: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(checkboxId)
    }
    /**
     * The answer comes from the wrapped provider unchanged, so whether a checkbox animates depends
     * on what setCheckboxAnimationComplete recorded there for the same checkboxId.
     */
    override fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean {
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(checkboxId)
    }
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        locationNeed: String?,
    ) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(
            data,
            locationNeed
        )
    }

    override fun v2ImageTextSnippetType44SnippetClick(b: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(b)
    }

    override fun setImageZoomable(view: View) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    /**
     * Left empty on purpose: unlike the other callbacks, cue events are not forwarded to the
     * wrapped provider, so a provider implementation of onCues is never reached through this view
     * model.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(tipIds: MutableList<Any?>?) {

    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, needScroll: Boolean?) {
         snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, needScroll)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, params: List<String>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, params)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown)
    }

    override fun updateCurrentSwitcherPosition(currentIndex: Int, processorId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(currentIndex, processorId)
    }

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun trackSoundToggle(
        videoData: BaseVideoData,
        isMuted: Boolean,
        totalPlayDuration: Long,
    ) {
        snippetInteractionProvider.trackSoundToggle(videoData, isMuted, totalPlayDuration)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isMuted, isAutoPlayed)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, currentPosition, totalDuration, isMuted, isAutoPlayed)
    }

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagDuration, resolution)
    }


    /**
     * The onMuteButtonClicked overloads differ only in parameter type; Kotlin picks one at compile
     * time by the static type of the argument, so each overload forwards to the matching overload
     * on the provider.
     */
    override fun onMuteButtonClicked(isInitial: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isInitial)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    override fun v2ImageTextSnippetType53SnippetClick(b: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(b)
    }

    override fun resolveClickAction(
        promoApplyVRData: PromoApplyData?,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.resolveClickAction(promoApplyVRData, actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun trackAudioSaved(preAudioRecordedData: TrackingData?, totalTime: Double?) {
        snippetInteractionProvider.trackAudioSaved(preAudioRecordedData, totalTime)
    }

    override fun updateCampaignTabLottieCount(updatedCount: Int?) {
        snippetInteractionProvider.updateCampaignTabLottieCount(updatedCount)
    }

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(shown)
    }

    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, position)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun updateButtonState(selected: Boolean) {
        snippetInteractionProvider.updateButtonState(selected)
    }

    override fun trackAudioDeleted(
        preAudioRecordedData: TrackingData?,
    ) {
        snippetInteractionProvider.trackAudioDeleted(preAudioRecordedData)
    }

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(shown)
    }
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, videoData: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, videoData)
    }

    override fun onCheckboxInstructionPillClicked(
        tipData: InstructionsV4Data?,
        checkboxData: ImageTextCheckBox3Data?,
        savedInstructionsTipsAPIUrl: String?,
        deleteApiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(tipData, checkboxData, savedInstructionsTipsAPIUrl, deleteApiCallCallback)
    }

    override fun onBottomButtonClicked(
        uniqueId: Int?,
        parentId: String?,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.onBottomButtonClicked(uniqueId, parentId, actionItemData)
    }

    override fun updateLeftButtonEnabledState(enabled: Boolean) {
        snippetInteractionProvider.updateLeftButtonEnabledState(enabled)
    }

    override fun titleButtonClicked(data: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(data)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(b: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(b)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun toggleCarouselAutoScroll(scrollData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(scrollData)
    }

    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun trackRightIconClick(data: IconData?, fromSnippet: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data, fromSnippet)
    }

    override fun onButtonClicked(button: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(button, data)
    }
    /**
     * The result comes straight from the wrapped provider; this view model keeps no animation
     * state of its own for campaign tabs.
     */
    override fun shouldAnimateCampaignTab(item: TabSnippetItemDataType8?): Boolean {
        return snippetInteractionProvider.shouldAnimateCampaignTab(item)
    }
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(shown)
    }
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, key: String?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, key, apiCallCallback)
    }

    /**
     * Unlike the other overrides, this one does not delegate; it keeps hasMore in this view
     * model's own _hasMore and never tells the wrapped provider, so the provider's copy is left as
     * it was.
     */
    override fun updateHasMore(hasMore: Boolean) {
        this._hasMore = hasMore
    }

    override fun saveButtonState(selectedOnUi: Boolean, onBackClick: ZTipPillViewData?, selectedFromArgument: Boolean, shouldAnimate: Boolean) {
        snippetInteractionProvider.saveButtonState(selectedOnUi, onBackClick, selectedFromArgument, shouldAnimate)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) { snippetInteractionProvider.onSnippetClicked(type) }


    override fun showToolTipOnOrderHistorySnippetType2(
        toolTipId: String?,
        iconView: View?,
        tooltipData: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(
            toolTipId,
            iconView,
            tooltipData
        )
    }

    /**
     * Passes the player, view and media source through untouched; this view model neither holds
     * nor releases the ExoPlayer, so its lifetime stays with the caller.
     */
    override fun onPlaybackStateChanged(
        overlayImage: ImageView,
        playerView: PlayerView,
        videoData: VideoSnippetDataType7?,
        videoPlayer: ExoPlayer?,
        mediaSource: r,
        position: Int,
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(overlayImage, playerView, videoData, videoPlayer, mediaSource, position)
    }

    override fun showToolTip(
        toastTip: String?,
        icon: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        tooltipDisplayedCallback: ZTooltipView.TooltipInteraction?,
    ) {
        snippetInteractionProvider.showToolTip(
            toastTip,
            icon,
            toolTipDataContainer,
            tooltipDisplayedCallback
        )
    }

    /**
     * The showTooltip and showToolTip overloads are separate interface members with different
     * parameters; each forwards only to the provider member of the same shape.
     */
    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    /**
     * Left empty like onCues: position discontinuity events stop here and are not passed to
     * snippetInteractionProvider, so a provider that relies on them must be called directly.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int,
    ) {

    }

    override fun onMaxQuantityAdded(snippetItem: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(snippetItem)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onMenuItemDescriptionExpanded(
        clickedMenuItemSnippet: ImageTextSnippetDataType38?,
    ) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(clickedMenuItemSnippet)
    }

    override fun onMuteButtonClicked(
        snippetData: V2ImageTextSnippetType68Data?,
        isVideoMuted: Boolean,
    ) {
        snippetInteractionProvider.onMuteButtonClicked(snippetData, isVideoMuted)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    override fun onMuteButtonClicked(
        snippetData: V3ImageTextSnippetDataType50?,
        isVideoMuted: Boolean,
    ) {
        snippetInteractionProvider.onMuteButtonClicked(snippetData, isVideoMuted)
    }

    /**
     * The result comes from the wrapped provider unchanged; this view model tracks no playback
     * state of its own.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Holds the four constructor arguments so ViewModelProvider can create the view model lazily;
     * each call to create builds a fresh instance that shares these same repo, provider, pageType
     * and curator objects.
     */
    class ViewModelFactory(
        val repo: ReferralScratchCardRepository,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        val pageType: ReferralScratchCardActivity.PageType,
        val curator: ReferralScratchCardCurator2
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Only ReferralScratchCardVM or one of its supertypes can be built here; any other class
         * throws IllegalArgumentException, so asking this factory for an unrelated view model
         * fails at runtime, not at compile time.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ReferralScratchCardVM::class.java)) {
                // The cast is sound because isAssignableFrom passed: a ReferralScratchCardVM is
                // always an instance of the requested modelClass.
                @Suppress("UNCHECKED_CAST")
                return ReferralScratchCardVM(repo, snippetInteractionProvider, pageType, curator) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
