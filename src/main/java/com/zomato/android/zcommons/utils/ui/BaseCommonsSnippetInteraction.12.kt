package com.zomato.android.zcommons.utils.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

// Default snippet interaction callbacks; click actions are routed through the shared click handling.
class BaseCommonsSnippetInteraction(
    sourceName: String,
    activity: FragmentActivity,
    private var tag: String = "init_source_deeplink",
    extraSource: String? = null,
    private var autoScrollCallback: AutoScrollCallback? = null
) : IBaseCommonSnippetInteractionProvider {
    /**
     * Holds the activity weakly so this long-lived interaction object doesn't keep a finished
     * activity in memory. Callers must expect get() to return null once the activity has been
     * collected.
     */
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Empty companion object. It declares no members.
     */
    companion object

    override fun pushTrackingEvent(eventName: String, trackingIdList: MutableList<String>?) {
        // Only the event name is forwarded; trackingIdList is ignored, so any tracking IDs passed
        // in are never sent.
        CarouselGalleryView.EventTracker.pushEvent(eventName)
    }

    /**
     * No-op.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun updateCurrentSwitcherPosition(selectedPosition: Int, tabId: String?) {

    }

    /**
     * A null item is ignored. A non-null one goes through handleButtonClickInteraction rather than
     * handleClickAction, so button clicks follow their own path.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        data?.let {
            handleButtonClickInteraction(it)
        }
    }

    /**
     * No-op; position and key are ignored.
     */
    override fun onBottomButtonClicked(position: Int?, key: String?, data: ActionItemData?) {
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
    }

    override fun titleButtonClicked(item: TitleRvData) {
        // Passes only the title button's click action. If buttonData or its clickAction is null,
        // null is forwarded.
        handleClickAction(item.buttonData?.clickAction)
    }

    /**
     * No-op for section header bottom buttons.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
    }


    /**
     * Tooltips are not shown by this default implementation, so all the tooltip overloads below do
     * nothing.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
    }

    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        tag: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
    }

    override fun showToolTip(
        tag: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        tooltipInteraction: ZTooltipView.TooltipInteraction?
    ) {
    }

    /**
     * No-op; country code selection isn't started here.
     */
    override fun startCountryCodeSelection(countryData: SelectCountryCodeActionData?) {
    }

    override fun handleSoundStateChanged(isMuted: Boolean, currentPlayingItem: ResTopHeaderData?) {
    }

    override fun onRightIconClicked(iconData: IconData?) {
        handleClickAction(iconData?.clickAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        // Only the right button's action is forwarded. If rightButton is null, null is passed.
        handleClickAction(data.rightButton?.clickAction)
    }

    /**
     * Only the bottom button's action is forwarded. If bottomButton is null, null is passed.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickAction(data.bottomButton?.clickAction)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * No-op; the listener is never called.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        data: ApiCallActionData?,
        listener: ModalMapProvider
    ) {
    }

    /**
     * No-op; promo clicks aren't resolved here.
     */
    override fun resolveClickAction(promoApplyData: PromoApplyData?, data: ActionItemData?) {
    }

    override fun trackRightIconClick(iconData: IconData?, fromSnippet: Boolean) {
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, trackingIdList: List<String?>?) {
    }

    /**
     * No-op; the feedback list and vote are ignored.
     */
    override fun trackVideoShowcaseClicked(feedback: MutableList<TrackingData>?, vote: Long) {}

    override fun onItemClicked(snippetData: RailItemsData?) {
        handleClickAction(snippetData?.clickAction)
    }

    /**
     * No-op for every argument, including the player and media source.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: androidx.media3.exoplayer.source.r,
        year: Int
    ) {
    }

    /**
     * Empty override kept to satisfy the deprecated media3 listener callback.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(list: MutableList<Cue>?) {
    }
    /**
     * Position jumps in the player are ignored.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        discontinuityReason: Int
    ) {
    }

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetDataType4?) {
    }

    override fun setShownSaveTipCheckboxAnimation(value: Boolean) {
    }

    override fun setImageZoomable(view: View) {
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(value: Boolean) {
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) {
    }

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) {
    }

    override fun setCheckboxAnimationComplete(id: String?) {
    }

    /**
     * Always true, so campaign tabs animate every time whatever the tab data is.
     */
    override fun shouldAnimateCampaignTab(data: TabSnippetItemDataType8?): Boolean {
        return true
    }

    /**
     * Always true whatever the id, and setCheckboxAnimationComplete records nothing, so a checkbox
     * animation is never marked as already shown.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        return true
    }

    /**
     * locationMetaData is ignored; only the click action is run once permission is granted.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        locationMetaData: String?
    ) {
        handleClickAction(data)
    }

    /**
     * No-op; this card type's mute doesn't update the shared preference.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {
    }

    /**
     * The ZV2ResCardVideoData15 overload passes isMuted straight through as the new default. The
     * ZV2ResCardVideoData14 overload above does nothing, so muting that card type leaves the
     * shared preference unchanged.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        VideoPreferences.setDefaultEnabled(isMuted)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onCheckboxInstructionPillClicked(
        instrData: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        localeBundleKey: String?,
        callback: ApiCallCallback?
    ) {
        // Only the checkbox's own click action runs. The instruction data, locale key and callback
        // are ignored, so the callback is never invoked from here.
        handleClickAction(checkBoxData?.clickAction)
    }

    override fun saveButtonState(
        isEnabled: Boolean,
        saveTip: ZTipPillViewData?,
        openLazyAddOns: Boolean,
        openSuggestedAddOns: Boolean
    ) {
    }

    override fun updateButtonState(buttonEnable: Boolean) {
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        action: Boolean,
        currentPosition: Long
    ) {
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        videoDuration: Long,
        isAutoPlaying: Boolean,
        isVideoPlay: Boolean
    ) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    override fun trackAudioSaved(iconData: TrackingData?, iconTapped: Double?) {
    }

    override fun trackAudioDeleted(iconData: TrackingData?) {
    }

    /**
     * Saves the toggle as the shared video default through VideoPreferences, not on this snippet
     * alone, so it affects every video that reads that preference. The snippet data is ignored.
     */
    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, defaultEnabled: Boolean) {
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickAction(data.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, defaultEnabled: Boolean) {
        // Stores the value as the shared video default.
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        pausePosition: Long,
        isAutoPlaying: Boolean,
        isVideoAdvanced: Boolean
    ) {
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onMuteButtonClicked(
        data: V3ImageTextSnippetDataType50?,
        defaultEnabled: Boolean
    ) {
        // Stores the value as the shared video default.
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun updateCampaignTabLottieCount(adapterPosition: Int?) {
    }

    override fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, defaultEnabled: Boolean) {
        // Stores the value as the shared video default.
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, position: String?) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        position: String?
    ) {
        // tabId and position are ignored; only the button's action is handled.
        handleClickAction(data)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isItemClick: Boolean?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun updateLeftButtonEnabledState(enableButton: Boolean) {
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {
        handleClickAction(snippetData?.clickAction)
    }

    /**
     * The bottom button's action is taken from data.button. If data or the button is null, null is
     * forwarded.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickAction(data?.button?.clickAction)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        // Only the button's action runs. There's no snippet-level lookup.
        handleClickAction(buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        // Uses the embedded button's action, not the snippet's own click action.
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Non-null data is required, unlike most handlers here.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickAction(t.clickAction)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
    }

    /**
     * Runs the click only while the held activity is still alive. If the weak reference has been
     * cleared, or the activity is finishing or destroyed, the click is dropped silently. This is
     * the only handler here that checks the activity; every other click forwards straight away.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        // Only handle the click while the activity is still alive
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            handleClickAction(data?.clickAction)
        }
    }

    /**
     * Always reports playback end as handled, whatever the video.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }
}
