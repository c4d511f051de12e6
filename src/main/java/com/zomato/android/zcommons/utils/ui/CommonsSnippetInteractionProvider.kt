package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionEventCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ItemClickListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * Facade over one BaseCommonsSnippetInteraction chosen at construction from commonsKitTag. Every
 * snippet callback is forwarded unchanged to that delegate, so behaviour differences between kits
 * live in the delegate, not here. The delegate is fixed for the lifetime of this object;
 * re-registering a tag later does not affect instances already built.
 */
class CommonsSnippetInteractionProvider(
    commonsKitTag: String,
    activity: FragmentActivity,
    interactionSource: String,
    sourceId: String?,
    callback: AutoScrollCallback?
) : IBaseCommonSnippetInteractionProvider {

    // Uses the interaction registered for the tag, falling back to the base implementation.
    private val delegate: BaseCommonsSnippetInteraction = TagRegistry.handlers[commonsKitTag]?.createInteraction(activity, interactionSource, sourceId, callback)
        ?: BaseCommonsSnippetInteraction(commonsKitTag, activity, interactionSource, sourceId, callback)

    /**
     * Kept alongside the delegate even though the delegate also receives it; no method in this
     * class reads it, so changing its value has no effect on forwarding.
     */
    private val interactionSource: String = interactionSource

    override fun blockRefresh(block: Boolean) {
        delegate.blockRefresh(block)
    }

    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(data)
    }

    override fun changeZInputType4BottomButtonState(state: Boolean) {
        delegate.changeZInputType4BottomButtonState(state)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        delegate.checkCrystalOfferCollisions(data)
    }

    override fun fetchOptionsData(host: DropdownSnippetHost?, data: ZDropdownLayoutData?, s: String?) {
        delegate.fetchOptionsData(host, data, s)
    }

    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        delegate.fireAction(actionData, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(data)
    }

    /**
     * Null from the delegate means no throttle interval is imposed by this provider; callers
     * decide the default.
     */
    override fun getThrottledClickInterval(): Long? {
        return delegate.getThrottledClickInterval()
    }

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?, clickAction: ActionItemData?) {
        delegate.handleAccordionSnippetType15RightButtonTap(data, clickAction)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        provider: ApiCallCallback?,
        actionProvider: ActionEventCallback?,
        listener: ItemClickListener?,
        widgetView: View?
    ) {
        // All six arguments are nullable and passed through in the same order; no null filtering
        // happens here, so the delegate must tolerate any combination of missing values.
        delegate.handleClickActionEvent(actionItemData, data, provider, actionProvider, listener, widgetView)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        delegate.handleDropdownClick(data)
    }

    override fun handleFormField(formField: FormFieldData) {
        delegate.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(actionItemData)
    }

    override fun handleInputTypeBottomButtonClickAction(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        delegate.handleInputTypeBottomButtonClickAction(actionItemData, apiCallCallback)
    }

    override fun handleInputTypeClickAction(first: ActionItemData?, second: ApiCallCallback?) {
        delegate.handleInputTypeClickAction(first, second)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        delegate.handleKeyboardBackPressed(formField)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?, rvdata: UniversalRvData?) {
        delegate.handleMastHeadClickAction(data, rvdata)
    }

    override fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, type: MastHeadScratchCardDataType1?) {
        delegate.handleMastHeadScratchCardClickEvent(data, type)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handleOtpTypeBottomButton1ClickAction(actionItemData: ActionItemData?, second: ApiCallCallback?) {
        delegate.handleOtpTypeBottomButton1ClickAction(actionItemData, second)
    }

    override fun handleOtpTypeBottomButton2ClickAction(actionItemData: ActionItemData?, second: ApiCallCallback?) {
        delegate.handleOtpTypeBottomButton2ClickAction(actionItemData, second)
    }

    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        apiCallback: ApiCallCallback?,
        s: String?,
        length: Int,
        tapEventMap: Map<String, Any>?,
        trackingData: BaseTrackingData?,
        errorMsgMap: Map<String, String>?
    ) {
        // length is passed separately from s, so it may differ from s?.length; the delegate
        // receives both as given.
        delegate.handleOtpTypeTextChange(actionData, apiCallback, s, length, tapEventMap, trackingData, errorMsgMap)
    }

    override fun handlePreSelectedRadioButtonSnippet7(checkedData: ZRadioButton7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(checkedData)
    }

    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?) {
        delegate.handleResCardType3ClickActions(actionItemData)
    }

    override fun handleScrollEventTracking(source: TrackingSource?, scrollItem: SwipeDirection?) {
        delegate.handleScrollEventTracking(source, scrollItem)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    override fun handleSoundStateChanged(isOn: Boolean, data: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(isOn, data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionData)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(data)
    }

    /**
     * mediaUrl is typed Long? despite its name and is forwarded unchanged; duration is an Int
     * passed without unit conversion.
     */
    override fun handleVideoDurationTracking(source: TrackingSource?, duration: Int, mediaUrl: Long?) {
        delegate.handleVideoDurationTracking(source, duration, mediaUrl)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, data)
    }

    /**
     * The animation-shown queries are answered entirely by the delegate, so any once-per-screen
     * state lives in that delegate instance and is shared by all snippets using this provider.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return delegate.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isLottieAnimatedOnce: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(isLottieAnimatedOnce)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        delegate.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallbackMode: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(isFallbackMode)
    }

    override fun interactiveSnippetType1UpdatePauseState(isLottiePlaying: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(isLottiePlaying)
    }

    /**
     * The Boolean argument is forwarded as is; the result decides whether the new radio selection
     * is accepted.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(id: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(id)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(id: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(id)
    }

    override fun logAndPrintException(e: Exception) {
        delegate.logAndPrintException(e)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(expandStates: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(expandStates)
    }

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(clickAction)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(data)
    }

    override fun onAccordionSnippetType17ButtonClick(data: ButtonData?) {
        delegate.onAccordionSnippetType17ButtonClick(data)
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        delegate.onAccordionSnippetType17RightIconClick(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(snippet: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(snippet)
    }

    override fun handleAccordionSnippetType7Tap(snippet: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(snippet)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem2Clicked(actionItemData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isBottomButton: Boolean) {
        delegate.onActionItemClicked(actionItemData, isBottomButton)
    }

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(clickAction)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        actionData: ActionItemData?,
        value: Int?,
        feedbackStr: String?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(actionData, value, feedbackStr)
    }

    override fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, value: Int?) {
        delegate.onAddRattingSnippetType2RatingChanged(actionData, value)
    }

    override fun onAnimationComplete(uniqueId: String?) {
        delegate.onAnimationComplete(uniqueId)
    }

    override fun onApplyPromoClicked(data: PromoApplyData?) {
        delegate.onApplyPromoClicked(data)
    }

    override fun onAudioInstructionUpdated(
        button2LottieState: Boolean,
        audioInstructionData: InstructionsV4Data?,
        typeData: String?,
        key: String?,
        source: ApiCallCallback?
    ) {
        delegate.onAudioInstructionUpdated(button2LottieState, audioInstructionData, typeData, key, source)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(extras: LocationAudioData?) {
        delegate.onAudioPillClick(extras)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }

    /**
     * position is the page index supplied by the pager; no bounds check is done before forwarding.
     */
    override fun onBillBoardType1PageSelected(position: Int, type: ZViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, type)
    }

    override fun onBillBoardType1Clicked(position: Int, type: ZViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, type)
    }

    override fun onBottomButtonClickHandled(data: ActionItemData?) {
        delegate.onBottomButtonClickHandled(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(rvdata: ActionItemData?) {
        delegate.onBottomRightButtonClicked(rvdata)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        delegate.onButtonClicked(actionItemData)
    }

    override fun onButtonShimmerAnimationPlayed(count: Int) {
        delegate.onButtonShimmerAnimationPlayed(count)
    }

    override fun onCRType1ButtonClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1ButtonClicked(type)
    }

    /**
     * A nullable result lets the delegate report that it has no answer, distinct from false.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return delegate.onCRType1IsMaxItemsCountReached()
    }

    override fun onCRType1MaxCountReached(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1MaxCountReached(type)
    }

    override fun onCRType1StepperDecrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1StepperDecrementClicked(type)
    }

    override fun onCRType1StepperIncrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1StepperIncrementClicked(type)
    }

    override fun onCRType1StepperIncrementFailedClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1StepperIncrementFailedClicked(type)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        delegate.OnImageTextSnippetClicked13(data)
    }

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, clickUrl: String?, isChecked: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(data, clickUrl, isChecked)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * The media3 Player listener callbacks from here down are deliberately no-ops: they satisfy
     * the interface but are not forwarded to the delegate. A kit-specific interaction that
     * overrides any of them will not be reached through this provider unless forwarding is added
     * here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    /**
     * playbackState is one of the Player.STATE_* integer constants; ignored here.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    /**
     * Increments are in milliseconds; ignored here.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }
    

    /**
     * Ignoring command changes means nothing here reacts when seeking or playback commands become
     * unavailable.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }


    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }


    /**
     * Fired once per rendered first frame after a source or surface change; not used to start any
     * tracking here.
     */
    override fun onRenderedFirstFrame() {

    }

    /**
     * An empty list clears on-screen cues; both empty and non-empty lists are ignored.
     */
    override fun onCues(cues: List<Cue>) {

    }

    override fun onMetadata(metadata: Metadata) {

    }


}
