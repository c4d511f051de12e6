package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Forwards every interaction callback to the wrapped provider.
class PersonalizedCardSnippetInteraction(private val delegate: BaseCalvizoSnippetInteractionProvider) :
    BaseCalvizoSnippetInteractionProvider by delegate {

    /**
     * Each override below only forwards to the delegate, so the behaviour matches what `by
     * delegate` would already supply. An override written here takes precedence over the generated
     * forwarding, so changing any body changes only that callback.
     */
    override fun videoPlaybackEnded(): Boolean {
        return delegate.videoPlaybackEnded()
    }

    /**
     * The flag is passed through as given; this wrapper keeps no button state of its own.
     */
    override fun updateButtonState(studioV2ButtonState: Boolean) {
        delegate.updateButtonState(studioV2ButtonState)
    }

    override fun trackAudioSaved(actionData: TrackingData?, videoLength: Double?) {
        delegate.trackAudioSaved(actionData, videoLength)
    }

    override fun trackAudioDeleted(actionData: TrackingData?) {
        delegate.trackAudioDeleted(actionData)
    }

    override fun trackOnAudioPlayedPaused(isPlayed: Boolean, videoProgress: Double?) {
        delegate.trackOnAudioPlayedPaused(isPlayed, videoProgress)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        delegate.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(data)
    }

    /**
     * The snippet click and the button click on type 53 are separate callbacks, so the delegate
     * can tell which part of the card was tapped.
     */
    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53ButtonClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        delegate.v2ImageTextSnippetType56SnippetClick(data)
    }

    /**
     * Position and id are forwarded together and unchanged, so the delegate must accept a null id.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        delegate.updateCurrentSwitcherPosition(position, id)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isAdapterUpdated: Boolean?) {
        delegate.updateCarousalGalleryCurrentItemId(id, isAdapterUpdated)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        delegate.v2ImageTextSnippetType44SnippetClick(data)
    }

    /**
     * The view may be null and is passed on as is; any fallback anchoring is left to the delegate.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        arrowPosition: Int,
        view: View?,
    ) {
        delegate.showTooltip(tooltipData, arrowPosition, view)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        delegate.startCountryCodeSelection(data)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipText: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        delegate.showToolTipOnOrderHistorySnippetType2(tooltipText, view, toolTipDataContainer)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        delegate.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * Both the pixel list and its entries may be null; nothing is filtered before forwarding.
     */
    override fun pushTrackingEvent(eventName: String, pixels: List<String?>?) {
        delegate.pushTrackingEvent(eventName, pixels)
    }

    /**
     * The order id arrives as a Double and is forwarded without conversion to a whole number.
     */
    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        orderId: Double,
    ) {
        delegate.trackDeliveryInstructionsAudioPillClickEvent(actionName, orderId)
    }

    /**
     * Despite its name, adapterPosition is a Boolean here and is passed through unchanged.
     */
    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        adapterPosition: Boolean,
    ) {
        delegate.updateBillComponentItemExpandedState(data, adapterPosition)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(
        actionData: ActionItemData?,
        timerData: TimerSnippetDataType2?,
    ) {
        delegate.onButtonClicked(actionData, timerData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        delegate.onSnippetClicked(data)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, videoProgress: Long) {
        delegate.trackSoundToggle(data, isMute, videoProgress)
    }

    /**
     * Argument order must match the delegate's signature exactly, because several adjacent
     * parameters share the type Long or Boolean and a swap would still compile.
     */
    override fun trackPause(videoData: BaseVideoData, current: Long, position: Long, seekToAutoPlayNext: Boolean, isFinished: Boolean) {
        delegate.trackPause(videoData, current, position, seekToAutoPlayNext, isFinished)
    }

    /**
     * The same ordering rule applies here: current comes before length, and the two Boolean flags
     * must not be swapped.
     */
    override fun trackPlay(videoData: BaseVideoData, current: Long, length: Long, playAndPauseOnly: Boolean, fromWatchForXTime: Boolean) {
        delegate.trackPlay(videoData, current, length, playAndPauseOnly, fromWatchForXTime)
    }

    override fun trackVideoLag(data: BaseVideoData, timeFrame: Long, resolution: String) {
        delegate.trackVideoLag(data, timeFrame, resolution)
    }

    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }

    /**
     * The same mutable list reference reaches the delegate, so any changes the delegate makes to
     * it are visible to the caller.
     */
    override fun trackVideoShowcaseClicked(data: MutableList<TrackingData>?, watchFor: Long) {
        delegate.trackVideoShowcaseClicked(data, watchFor)
    }
}
