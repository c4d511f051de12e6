/*
 * Turns snippet callbacks from a generic form bottom sheet's list into changes on that sheet:
 * enabling its submit button, forwarding click actions, updating stepper counts, running selection
 * logic and scrolling. Every callback reads live state through `sheet`: its adapter items,
 * recycler view, view model page id and flow flags. Selection and sound changes update item data
 * in place and then call `notifyItemChanged` with a payload, so only the affected row, or one
 * child of a horizontal row, rebinds. Several handlers use different logic depending on
 * `sheet.viewModel` page id, `isFlowSupported` or `isCinemaFlow`, and otherwise fall back to the
 * base class behaviour. The player and video event overrides have empty bodies.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.runOnView
import com.zomato.ui.atomiclib.utils.appendPostBodyParams
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ToggleCarouselFooterData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetButtons
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.ToggleButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zomato.ui.lib.utils.AnimationHelper

/**
 * Receives the sheet whose state every callback changes. `activity!!` throws a
 * NullPointerException during construction when a null activity is passed, so callers must supply
 * a non-null one even though the parameter type allows null.
 */
class GenericFormInteraction(
    private val sheet: GenericFormBottomSheet,
    commonsKitTag: String,
    activity: FragmentActivity?
) : BaseCommonsSnippetInteraction(
    commonsKitTag,
    activity!!,
    "key_interaction_source_generic_bottomsheet"
) {

    /**
     * Only `clickAction` is used: the click event, callbacks, trackers and view are ignored, and
     * the action goes to `sheet.handleAction` with the flag set to true.
     */
    override fun handleClickActionEvent(
        clickAction: ActionItemData?,
        clickEvent: SnippetClickHandlerData?,
        callback: ApiCallCallback?,
        actionTracker: ActionClickCallback?,
        baseActionTracker: ClickTrackingData?,
        view: View?
    ) {
        sheet.handleAction(clickAction, true)
    }

    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data?,
        tag: PillSnippetType2Tag?
    ) {
        // Any type-2 pill click enables submit; neither the pill data nor its tag is checked.
        sheet.getSubmitButton().isEnabled = true
    }

    /**
     * Scans all adapter indices and keeps the last one whose item id equals the focused pill's id.
     * For example, ids [a, b, a] with `a` focused give 2. No match, or a null adapter, gives
     * `RecyclerView.NO_POSITION`. If `data` is null, any item whose id is also null matches.
     */
    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        // Last adapter position whose id matches the focused pill
        val position = sheet.adapter?.items?.indices?.lastOrNull { index ->
            (sheet.adapter?.getItem(index) as? IdentifiableData)?.id == data?.id
        } ?: RecyclerView.NO_POSITION
        // The position is computed now, before the block runs, so it reflects the adapter contents
        // at the time focus changed.
        sheet.recyclerView.runOnView {
            sheet.ensureInputInTopPartOfScreen(position)
        }
    }

    /**
     * This override and the other player and video event overrides below have empty bodies, so
     * none of these events changes the sheet.
     */
    override fun onCues(cueGroup: CueGroup) {
        // do nothing
    }

    override fun onRenderedFirstFrame() {
        // do nothing
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // do nothing
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // do nothing
    }

    /**
     * The target row is the first `CrystalSnippetDataType2` in the adapter, not the `data` passed
     * in. `?: return` only triggers when the adapter or its items are null; a list without such an
     * item gives -1 from `indexOfFirst`.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        val index = sheet.adapter?.items?.indexOfFirst {
            it is CrystalSnippetDataType2
        } ?: return
        // The `ToggleButton` payload lets that row rebind only its button state, marking the left
        // button.
        sheet.adapter?.notifyItemChanged(index, ToggleButton(CrystalSnippetButtons.LEFT_BUTTON))
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        val index = sheet.adapter?.items?.indexOfFirst {
            it is CrystalSnippetDataType2
        } ?: return
        // Same lookup as the first-button handler, but the payload marks the middle button.
        sheet.adapter?.notifyItemChanged(index, ToggleButton(CrystalSnippetButtons.MIDDLE_BUTTON))
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // nothing
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // nothing
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // nothing
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // nothing
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // nothing
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // nothing
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // nothing
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // nothing
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onLoadingChanged(isLoading: Boolean) {
        // nothing
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // nothing
    }

    override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
        // nothing
    }

    override fun onMediaMetadataChanged(metadata: MediaMetadata) {
        // nothing
    }

    override fun onMetadata(metadata: Metadata) {
        // nothing
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // nothing
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // nothing
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // nothing
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // nothing
    }

    override fun onPlayerError(error: PlaybackException) {
        // do nothing
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // nothing
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // nothing
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // nothing
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onPositionDiscontinuity(reason: Int) {
        // nothing
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // nothing
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // nothing
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        // nothing
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        // nothing
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // nothing
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // nothing
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // nothing
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        // nothing
    }

    override fun onTracksChanged(tracks: Tracks) {
        // nothing
    }

    override fun onVolumeChanged(volume: Float) {
        // nothing
    }

    override fun onCues(cues: List<Cue>) {
        // nothing
    }

    /**
     * Stepper changes go to `sheet.updateStepperCount`, with `true` meaning increase and `false`
     * meaning decrease. The type-79 handlers below follow the same pattern.
     */
    override fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {
        sheet.updateStepperCount(type, true)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {
        // When an increase is refused, the stepper's limit configuration supplies the action to
        // run. This may be null if any link in the chain is missing.
        val clickAction = type?.stepper?.limitConfigData?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {
        sheet.updateStepperCount(type, false)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(type: V2ImageTextSnippetType79Data?) {
        sheet.updateStepperCount(type, true)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(type: V2ImageTextSnippetType79Data?) {
        sheet.updateStepperCount(type, false)
    }

    override fun handleSelectionConfig(type: V2ImageTextSnippetType67Data?) {
        // Runs each secondary action in list order through the sheet; a null or empty list does
        // nothing.
        type?.secondaryClickActions?.forEach {
            sheet.handleAction(it, true)
        }
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        sheet.handleAction(data, true)
    }

    override fun onMuteButtonClicked(
        type: V2ImageTextSnippetType68Data?,
        isSoundOn: Boolean
    ) {
        // Stores the sound choice as the default before refreshing rows, so video rows that bind
        // later also pick it up.
        VideoPreferences.setDefaultEnabled(isSoundOn)
        val recyclerView = sheet.recyclerView
        // The layout manager is only checked here, not used: rows are refreshed only when the list
        // uses a `LinearLayoutManager`.
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager?
        if (linearLayoutManager != null) {
            // Collects every adapter position holding `VideoPlaybackData`. For example, items
            // [text, video, text, video] give positions 1 and 3, and each then gets a
            // `SoundChangedPayload`.
            val videoPositions = sheet.adapter?.items?.let {
                it.indices.filter { position ->
                    it[position] is VideoPlaybackData
                }
            }
            videoPositions?.forEach {
                sheet.adapter?.notifyItemChanged(it, SoundChangedPayload(isSoundOn))
            }
        }
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        // Flow-enabled sheets handle radio selection themselves; otherwise the base class
        // behaviour runs.
        if (sheet.isFlowSupported) {
            sheet.handleItemSelection(data)
        } else {
            super.onRadioButtonSnippet7SelectedChanged(data)
        }
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {
        // Only acts for the `train_flow` page and a non-null `data`; otherwise the pre-selection
        // is ignored.
        if (sheet.viewModel?.getBottomSheetData?.pageId == "train_flow" && data != null) {
            var index = -1
            // For each selected item, schedules a scroll to it about 10 ms later, and records the
            // last selected index. For example, selections at 2 and 5 schedule scrolls to 2 and 5
            // and leave `index` at 5.
            sheet.adapter?.items?.forEachIndexed { i, item ->
                if (item is InactivatableItem && (item as GroupSelectable).isSelected == true) {
                    index = i
                    sheet.recyclerView.postDelayed(
                        { sheet.recyclerView.scrollToPosition(i) }, 10
                    )
                }
            }
            // This posted scroll targets the last selected index found by the loop and is skipped
            // when nothing was selected.
            sheet.recyclerView.post {
                if (index >= 0) sheet.recyclerView.scrollToPosition(index)
            }
            // Runs after the scrolls are scheduled, not after they finish.
            sheet.handleRadioButtonState()
        }
    }

    override fun onSlotSelectionMade() {
        sheet.handleRadioButtonState()
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        // Finds the first horizontal row whose first child is a `PillSnippetType1Data`; -1 means
        // no such row, and that part is skipped.
        val index = sheet.adapter?.items?.indexOfFirst {
            it is HorizontalRvData && it is HorizontalListProvider &&
                getListItemOrNull(0, it.horizontalListItems) is PillSnippetType1Data
        } ?: -1
        if (index >= 0) {
            // Each pill's `isSelected` becomes whether it equals the clicked `data`. A
            // notification is sent for every child position, including non-pill children. For
            // example, four pills with the second clicked give [false, true, false, false] and
            // four `ItemChanged` payloads on the same row.
            val snippet = sheet.adapter?.getItem(index)
            (snippet as? HorizontalRvData)?.let { horizontalRvData ->
                horizontalRvData.horizontalListItems?.forEachIndexed { i, item ->
                    (item as? PillSnippetType1Data)?.isSelected = item == data
                    sheet.adapter?.notifyItemChanged(
                        index,
                        HorizontalListVR.HorizontalVRPayload.ItemChanged(
                            i,
                            PillSnippetType1VR.UpdateStatePayload()
                        )
                    )
                }
            }
        }
        // Submit is enabled, analytics run only when `UiLibBridge.delegate` is set, and the pill's
        // click action is dispatched last, whether or not a matching row was found.
        sheet.getSubmitButton().isEnabled = true
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(data)
        }
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        // On flow-enabled sheets, `sheet.handleItemSelection` always runs first. After that, only
        // the cinema footer toggle and the table-reservation page add more work. On any other page
        // no base-class handling runs.
        if (sheet.isFlowSupported) {
            sheet.handleItemSelection(type)
            // Cinema footer toggle: the method returns here even when `actionData` is not a
            // `ToggleCarouselFooterData`, so the table-reservation logic never runs for this
            // action.
            if (sheet.isCinemaFlow && type?.clickAction?.actionType == "toggle_carousel_footer_text") {
                val clickData =
                    type?.clickAction?.actionData as? ToggleCarouselFooterData ?: return
                // Finds the first horizontal row whose first child is a type-25 snippet; -1 means
                // no footer text update is sent.
                val viewPagerPosition = sheet.adapter?.items?.indexOfFirst {
                    it is HorizontalRvData && it is HorizontalListProvider &&
                        getListItemOrNull(
                            0,
                            it.horizontalListItems
                        ) is ZV3ImageTextSnippetDataType25
                } ?: -1
                if (viewPagerPosition >= 0) {
                    // `TextUpdate(null)` is sent when `shouldHide` is true. Otherwise the new
                    // title is sent, including when `shouldHide` is null.
                    sheet.adapter?.notifyItemChanged(
                        viewPagerPosition,
                        HorizontalListVR.HorizontalVRPayload.TextUpdate(
                            if (clickData.shouldHide == true) null else clickData.titleData
                        )
                    )
                }
                return
            }
            // Table-reservation page: `select_snippet` marks the clicked snippet as the single
            // selection in its row; any other action type goes to the base class.
            if (sheet.viewModel?.getBottomSheetData?.pageId == "table_reservation_flow") {
                if (type?.clickAction?.actionType == "select_snippet") {
                    sheet.getSubmitButton().isEnabled = true
                    // Clears the stored disabled flag on the bottom button data as well, so the
                    // view model state matches the enabled button.
                    sheet.viewModel?.getBottomSheetData?.bottomButton?.isActionDisabled = 0
                    // Looks for a horizontal row whose first child is selectable and that contains
                    // an item with the clicked snippet's id. Each child with the same id is
                    // selected and every other child is cleared, each with its own payload.
                    sheet.adapter?.items?.forEachIndexed { index, item ->
                        if (item is HorizontalRvData && item is HorizontalListProvider &&
                            getListItemOrNull(
                                0,
                                item.horizontalListItems
                            ) is GroupSelectable
                        ) {
                            if (item.horizontalListItems?.any { (it as? IdentifiableData)?.id == type?.id } == true) {
                                item.horizontalListItems?.forEachIndexed { i, item ->
                                    if ((type as? IdentifiableData)?.id == (item as? IdentifiableData)?.id) {
                                        (item as? GroupSelectable)?.isSelected = true
                                        sheet.adapter?.notifyItemChanged(
                                            index,
                                            HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                                i,
                                                SelectSnippetPayload(true)
                                            )
                                        )
                                        // Remember the selected snippet's position for scrolling
                                        getListItemOrNull(
                                            index,
                                            sheet.viewModel?.getBottomSheetData?.items
                                        )?.let {
                                            // Records the selected child index on the view model
                                            // item at the same index as the adapter row. This
                                            // relies on the adapter and view model lists sharing
                                            // indices.
                                            it.layoutData?.scrollToPosition = i
                                        }
                                    } else {
                                        (item as? GroupSelectable)?.isSelected = false
                                        sheet.adapter?.notifyItemChanged(
                                            index,
                                            HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                                i,
                                                SelectSnippetPayload(false)
                                            )
                                        )
                                    }
                                }
                                // Stops after the first row containing the clicked id; if no row
                                // matches, the method ends without further action.
                                return
                            }
                        }
                    }
                } else {
                    super.onZV3ImageTextSnippetType25Clicked(type)
                }
            }
        } else {
            // Sheets without flow support use the base class handling for type-25 clicks.
            super.onZV3ImageTextSnippetType25Clicked(type)
        }
    }

    /**
     * Only `ApiCallActionData` is handled: a copy of the action is dispatched with `rating`
     * appended to its post body and the same action type. Other action data, or null, does
     * nothing.
     */
    override fun onAddRattingSnippetType2RatingChanged(
        data: ActionItemData?,
        rating: Int?
    ) {
        (data?.actionData as? ApiCallActionData)?.apply {
            handleClickActionEvent(
                ActionItemData(
                    data?.actionType, appendPostBodyParams(
                        this,
                        listOf("rating" to rating)
                    )
                )
            )
        }
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        // Fade and slide the list items in
        val recyclerView = sheet.recyclerView
        // Builds the layout animation for the list. Each item fades from 0 to 1 opacity while
        // sliding down from half its own height above its place, over 400 ms. The 0.4 delay is a
        // fraction of the animation duration, so each child starts about 160 ms after the previous
        // one, in normal order.
        AnimationHelper(null)
            .apply {
                val set = AnimationSet(true)
                val animation: Animation = AlphaAnimation(0.0f, 1.0f)

                val translateAnimation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1 * 0.5f, Animation.RELATIVE_TO_SELF, 0.0f
                )
                translateAnimation.duration = 400L
                animation.duration = 400L
                set.addAnimation(animation)

                set.addAnimation(translateAnimation)

                val controller = LayoutAnimationController(set, 0.4f)
                controller.order = LayoutAnimationController.ORDER_NORMAL
                recyclerView.layoutAnimation = controller
            }
        // Starts the animation on the list, then dispatches the button's action; the action does
        // not wait for the animation to finish.
        sheet.recyclerView.startLayoutAnimation()
        handleClickActionEvent(clickAction)

    }

    /**
     * Works like the type-2 rating handler; `ratingKey` is ignored and the body key is always
     * `rating`.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        rating: Int?,
        ratingKey: String?
    ) {
        (data?.actionData as? ApiCallActionData)?.apply {
            handleClickActionEvent(
                ActionItemData(
                    data?.actionType, appendPostBodyParams(
                        this,
                        listOf("rating" to rating)
                    )
                )
            )
        }
    }

}
