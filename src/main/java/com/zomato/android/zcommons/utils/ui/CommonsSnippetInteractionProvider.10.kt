package com.zomato.android.zcommons.utils.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.r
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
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
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Commons snippet interaction provider that forwards each interface callback
 * to the base interaction object.
 */
class CommonsSnippetInteractionProvider(
    viewModelName: String?,
    activity: FragmentActivity,
    initSourceName: String? = "init_source_deeplink",
    extraSource: String? = null,
    autoScrollCallback: AutoScrollCallback? = null
) : IBaseCommonSnippetInteractionProvider {

    /**
     * Every callback below goes to this single instance, built once with the constructor
     * arguments. Any state it keeps, such as animation-shown flags, the switcher position or the
     * campaign tab lottie count, therefore lasts as long as this provider and is shared by every
     * snippet that uses it. If initSourceName is not given, it defaults to "init_source_deeplink"
     * rather than null.
     */
    private val impl = BaseCommonsSnippetInteraction(
        viewModelName,
        activity,
        initSourceName,
        extraSource,
        autoScrollCallback
    )

    /**
     * The result comes straight from impl. A null animationId is passed through, and how it is
     * handled is up to impl.
     */
    override fun shouldAnimateCheckboxAnimation(animationId: String?): Boolean {
        return impl.shouldAnimateCheckboxAnimation(animationId)
    }

    override fun setCheckboxAnimationComplete(animationId: String?) {
        impl.setCheckboxAnimationComplete(animationId)
    }

    /**
     * The play and pause trackers pass position and duration on exactly as given, with no range
     * check or unit conversion here.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isMuted: Boolean,
        isUserAction: Boolean
    ) {
        impl.trackPlay(videoData, position, duration, isMuted, isUserAction)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isCompleted: Boolean,
        isUserAction: Boolean
    ) {
        impl.trackPause(videoData, position, duration, isCompleted, isUserAction)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {
        impl.trackSoundToggle(data, isMuted, currentPosition)
    }

    override fun trackError(data: BaseVideoData) {
        impl.trackError(data)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        impl.trackVideoLag(data, duration, resolution)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, channelId: Double?) {
        impl.trackAudioSaved(trackingData, channelId)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        impl.trackAudioDeleted(trackingData)
    }

    override fun pushTrackingEvent(eventName: String, list: List<String>?) {
        impl.pushTrackingEvent(eventName, list)
    }

    override fun updateLeftButtonEnabledState(enabled: Boolean) {
        impl.updateLeftButtonEnabledState(enabled)
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(animationShown: Boolean) {
        impl.setShownCheckBoxBottomContainerSizeChangeAnimation(animationShown)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        impl.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        impl.onSnippetClicked(data)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {
        impl.onSnippetClicked(snippetData)
    }

    /**
     * onMuteButtonClicked has several overloads that differ only in the type of the nullable first
     * argument. The compiler picks one from the static type at the call site. A bare null literal
     * matches more than one overload and will not compile unless it is cast.
     */
    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData14?, isMuted: Boolean) {
        impl.onMuteButtonClicked(snippetData, isMuted)
    }

    override fun handleSoundStateChanged(isMuted: Boolean, extraData: ResTopHeaderData?) {
        impl.handleSoundStateChanged(isMuted, extraData)
    }

    /**
     * This overload takes only the mute flag, with no snippet data. Callers with no data object to
     * pass land here.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {
        impl.onMuteButtonClicked(isMuted)
    }

    override fun onMuteButtonClicked(extraData: ZV2ResCardVideoData11?, isMuted: Boolean) {
        impl.onMuteButtonClicked(extraData, isMuted)
    }

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData15?, isMuted: Boolean) {
        impl.onMuteButtonClicked(item, isMuted)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50?, isMuted: Boolean) {
        impl.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        impl.onMuteButtonClicked(snippetData, isMuted)
    }

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData3?, isMuted: Boolean) {
        impl.onMuteButtonClicked(item, isMuted)
    }

    /**
     * The player and media source are passed through untouched. This class neither prepares nor
     * releases them, so their lifetime belongs to the caller or to impl.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        snippet: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: r,
        state: Int
    ) {
        impl.onPlaybackStateChanged(bgImage, view, snippet, player, mediaSource, state)
    }

    /**
     * This body is intentionally empty, so position jumps from the player are not passed on to
     * impl. Nothing in this class reacts to seeks or discontinuities. If that is needed, it has to
     * be forwarded here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }

    /**
     * This overload and the pillData one further down are told apart only by parameter type. A
     * null argument needs a cast to reach either of them.
     */
    override fun onRightIconClicked(iconData: IconData?) {
        impl.onRightIconClicked(iconData)
    }

    /**
     * This overload takes nullable data. The ZMultiScrollViewRvDataItem overload below takes a
     * non-null item, so a null can only reach this one.
     */
    override fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?) {
        impl.onItemClicked(snippetData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        impl.onItemClicked(item)
    }

    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?) {
        impl.onZV3ImageTextSnippetType57Click(snippetData)
    }

    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?) {
        impl.onZV3ImageTextSnippetType33Click(snippetData)
    }

    override fun updateCampaignTabLottieCount(position: Int?) {
        impl.updateCampaignTabLottieCount(position)
    }

    /**
     * This returns impl's answer unchanged, including for a null campaignData.
     */
    override fun shouldAnimateCampaignTab(campaignData: TabSnippetItemDataType8?): Boolean {
        return impl.shouldAnimateCampaignTab(campaignData)
    }

    override fun startCountryCodeSelection(postJson: SelectCountryCodeActionData?) {
        impl.startCountryCodeSelection(postJson)
    }

    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?) {
        impl.onMaxQuantityAdded(snippetData)
    }

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) {
        impl.v2ImageTextSnippetType44SnippetClick(snippetData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        impl.v2ImageTextSnippetType53SnippetClick(snippetData)
    }

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?) {
        impl.v2ImageTextSnippetType56SnippetClick(snippetData)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {
        impl.onZV4ImageTextSnippetType6ButtonClicked(snippetData)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, eventPosition: Long) {
        impl.trackVideoShowcaseClicked(trackingDataList, eventPosition)
    }

    /**
     * The annotation mirrors the deprecation on the overridden player callback. The body is empty,
     * so cue updates are dropped and impl never sees them.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cueGroup: MutableList<Any?>?) {
    }

    /**
     * onBottomButtonClicked is also overloaded, by nullable argument type and by arity. Pass a
     * typed value, not a bare null, so the intended handler is chosen.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        impl.onBottomButtonClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?) {
        impl.onMenuItemDescriptionExpanded(snippetData)
    }

    override fun updateCarousalGalleryCurrentItemId(bgColor: String?, applyContainerBg: Boolean?) {
        impl.updateCarousalGalleryCurrentItemId(bgColor, applyContainerBg)
    }

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?) {
        impl.onZV4ImageTextSnippetType6Clicked(snippetData)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {
        impl.onZV4ImageTextSnippetType6RightButtonClicked(snippetData)
    }

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {
        impl.onZV4ImageTextSnippetType8Clicked(snippetData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        impl.onLeftImageClicked(data)
    }

    override fun updateButtonState(state: Boolean) {
        impl.updateButtonState(state)
    }

    /**
     * Same name as the two-argument and three-argument variants. Only the parameter type selects
     * this one.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        impl.onBottomButtonClicked(data)
    }

    /**
     * All three arguments are nullable and are handed on unchanged. Any check for a missing click
     * action is left to impl.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, clickAction: ActionItemData?) {
        impl.onBottomButtonClicked(position, id, clickAction)
    }

    /**
     * The callback is handed to impl as is. Whatever it does on completion or failure depends on
     * impl.
     */
    override fun onCheckboxInstructionPillClicked(clickActionObj: InstructionsV4Data?, tag: ImageTextCheckBox3Data?, type: String?, webCallBack: ApiCallCallback?) {
        impl.onCheckboxInstructionPillClicked(clickActionObj, tag, type, webCallBack)
    }

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        impl.toggleCarouselAutoScroll(clickAction)
    }

    /**
     * The rating value is forwarded without any bounds check.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(
        bottomRatingValue: Int,
        clickAction: ActionItemData?
    ) {
        impl.onZV4ImageTextSnippetType1RatingChanged(bottomRatingValue, clickAction)
    }

    override fun setImageZoomable(view: View) {
        impl.setImageZoomable(view)
    }

    override fun trackRightIconClick(trackerData: IconData?, forFullScreen: Boolean) {
        impl.trackRightIconClick(trackerData, forFullScreen)
    }

    override fun resolveClickAction(data: PromoApplyData?, actionData: ActionItemData?) {
        impl.resolveClickAction(data, actionData)
    }

    override fun updateCurrentSwitcherPosition(currentPos: Int, voucherId: String?) {
        impl.updateCurrentSwitcherPosition(currentPos, voucherId)
    }

    /**
     * The post body and callback are passed through unchanged. This class neither builds nor
     * checks the body.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, postBody: String?, webCallBack: ApiCallCallback?) {
        impl.onBottomButtonClicked(data, postBody, webCallBack)
    }

    override fun setExpandCollapseState(pillData: DeliveryInstructionsV2Data?) {
        impl.setExpandCollapseState(pillData)
    }

    override fun onRightIconClicked(pillData: DeliveryInstructionsV2Data?) {
        impl.onRightIconClicked(pillData)
    }

    /**
     * This one is spelled showToolTip, a separate method from showTooltip. The listener may be
     * null and is handed on unchanged.
     */
    override fun showToolTip(title: String?, view: View?, toolTipDataContainer: ZTooltipDataContainer, listener: ZTooltipView.TooltipInteraction?) {
        impl.showToolTip(title, view, toolTipDataContainer, listener)
    }

    override fun showToolTipOnOrderHistorySnippetType2(title: String?, view: View?, toolTipDataContainer: ZTooltipDataContainer) {
        impl.showToolTipOnOrderHistorySnippetType2(title, view, toolTipDataContainer)
    }

    override fun setShownPureVegFleetCheckboxAnimation(animationShown: Boolean) {
        impl.setShownPureVegFleetCheckboxAnimation(animationShown)
    }

    override fun setShownSaveTipCheckboxAnimation(animationShown: Boolean) {
        impl.setShownSaveTipCheckboxAnimation(animationShown)
    }

    /**
     * showTooltip has two overloads. This one needs a non-null anchor view. The three-argument one
     * takes a nullable view plus a screen position.
     */
    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        impl.showTooltip(anchorView, tooltipData)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(animationShown: Boolean) {
        impl.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(animationShown)
    }

    /**
     * The Boolean is impl's answer, returned as is.
     */
    override fun videoPlaybackEnded(): Boolean {
        return impl.videoPlaybackEnded()
    }

    /**
     * The argument order must match impl's signature, because the first three values are
     * positional with a Boolean first. Swapping the Boolean arguments would still compile.
     */
    override fun saveButtonState(
        position: Boolean,
        data: ZTipPillViewData?,
        deslectOtherTabs: Boolean,
        fromInitSetup: Boolean
    ) {
        impl.saveButtonState(position, data, deslectOtherTabs, fromInitSetup)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        impl.titleButtonClicked(item)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        impl.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        impl.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        impl.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(snippetData: V2ImageTextSnippetDataType62?) {
        impl.v2ImageTextSnippetType62ButtonClick(snippetData)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        impl.onRightButtonClicked(data)
    }

    override fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?) {
        impl.onButtonClicked(actionData, data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?) {
        impl.onZViewPagerSnippetType1ItemClicked(actionData)
    }

    /**
     * The listener is non-null here and is handed to impl for the bottom sheet it opens.
     */
    override fun openSchedulingBottomSheetForV2Filters(clickAction: ApiCallActionData?, listener: ModalMapProvider) {
        impl.openSchedulingBottomSheetForV2Filters(clickAction, listener)
    }

    override fun v2ImageTextSnippetType68Clicked(snippetData: V2ImageTextSnippetType68Data) {
        impl.v2ImageTextSnippetType68Clicked(snippetData)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, permission: String?) {
        impl.triggerClickActionOnPermissionGrantedForV2Type72(clickAction, permission)
    }

    /**
     * tabId must be non-null. currentTabId may be null, and both go to impl untouched.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, currentTabId: String?) {
        impl.onZViewPagerSnippetType2ButtonTapped(data, tabId, currentTabId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, apiCallUrl: String?) {
        impl.onZViewPagerSnippetType2ItemSelected(tabId, apiCallUrl)
    }

    override fun resetOfferPositionsOnCollapse(currentData: CrystalOfferSnippetData?) {
        impl.resetOfferPositionsOnCollapse(currentData)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, trackingLinks: List<String>?) {
        impl.trackCrystalVideoSnippetType1(eventName, trackingLinks)
    }

    override fun showTooltip(tooltipData: TooltipActionData, viewScreenPosition: Int, view: View?) {
        impl.showTooltip(tooltipData, viewScreenPosition, view)
    }
}
