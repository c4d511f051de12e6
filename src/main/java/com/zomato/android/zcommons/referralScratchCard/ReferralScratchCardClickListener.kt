/*
 * Handles clicks for many unrelated screens, view holders, bottom sheets and player helpers
 * through one View.OnClickListener class. The integer type fixed at construction picks a branch of
 * onClick, which casts target to the class that branch expects and either forwards the click to
 * that object's interaction or listener or acts on the object directly. All three secondary
 * constructors delegate to the private primary one and keep only the type and the target. Any type
 * outside 0 to 28 falls to the last branch, which expects a ZiaSingleSelectOptionView.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestDeeplinkViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.android.zcommons.v2_filters.view.V3FiltersSidePanelView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zmediakit.mediapicker.view.AddMediaVH
import com.zomato.android.zmediakit.mediapicker.view.SelectedVideoVH
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.android.zmediakit.video.helper.viewhelper.CircleIconHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SoundToggleHelper
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleDataInterface
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatMessageViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AttachmentBubble
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.chatuikit.snippets.DocBubble
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBannerDensityFunction
import com.zomato.chatsdk.chatuikit.snippets.QuickPillView
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaRadioSelectionSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaSingleSelectOptionView
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.io.Serializable

// Click listener shared by several views; [type] selects how [target] handles the click.
class ReferralScratchCardClickListener private constructor(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Only type 21 uses the clicked view, for click feedback; every other branch works from target
     * alone.
     */
    override fun onClick(view: View?) {
        // Each branch casts target with an unchecked cast, so a target that does not match its
        // type throws ClassCastException on the first click, not at construction.
        when(type) {
            // If the fragment is detached, activity is null and the click does nothing.
            0 -> (target as ReferralScratchCardFragment).activity?.onBackPressed()
            1 -> target as AutoSuggestFooterView
            2 -> target as AutoSuggestGenericViewHolder
            3 -> {
                val data = (target as AutoSuggestResViewHolder).data
                val actionData = data?.clickAction?.actionData
                val url = (actionData as? DeeplinkActionData)?.url
                TextUtils.isEmpty(CommonUtils.emptyIfNull(url))
            }
            4 -> target as AutoSuggestDeeplinkViewHolder
            5 -> {
                val panelView = target as V3FiltersSidePanelView
                // Acts only while the item is not selected (false or null), so clicking a selected
                // item does nothing; from null, the flip sets isSelected to true.
                if (panelView.data?.isSelected != true) {
                    panelView.data?.let { it.isSelected = it.isSelected != true }
                    panelView.interaction?.onItemClick(panelView, panelView.data)
                }
            }
            6 -> (target as ZStoryFragmentType3).dismissStory()
            7 -> (target as AddMediaVH).interaction?.onAddNewMediaTapped()
            8 -> {
                val holder = target as SelectedVideoVH
                holder.interaction?.removeImage(holder.data, false)
            }
            9 -> (target as MediaPreviewFragment).activity?.onBackPressed()
            10 -> {
                val helper = target as CircleIconHelper
                // Playback state is read once, before either branch changes the player.
                val isPlaying = helper.viewModel.isPlaying()
                val viewModel = helper.viewModel
                if (isPlaying) {
                    // Pausing also clears playWhenReady so playback does not resume on its own.
                    viewModel.player?.setPlayWhenReady(false)
                    viewModel.playWhenReady = false
                } else {
                    // play() prepares an idle player first, so a stopped player can start again.
                    viewModel.play()
                }
            }
            11 -> {
                val helper = target as SoundToggleHelper
                val player = helper.viewModel.player
                // With no player, the volume reads as 0, which counts as muted.
                val volume = if (player != null) {
                    player.volume
                } else {
                    0.0f
                }
                val viewModel = helper.viewModel
                // Exact comparison with zero: volume 0 becomes 100.0f, and any other value, for
                // example 0.5, becomes 0.0f.
                if (volume == 0.0f) {
                    viewModel.player?.setVolume(100.0f)
                } else {
                    viewModel.player?.setVolume(0.0f)
                }
            }
            12 -> {
                val sheet = target as ActionInputBottomSheetFragmentType1
                // The listener gets a null first argument plus the sheet's parent message and
                // selected snippet before the sheet dismisses itself.
                sheet.listener?.onDismissActionInputBottomSheetType1(null, sheet.parentMessageData, sheet.selectedSnippetData)
                sheet.dismiss()
            }
            13 -> (target as ChatFormBottomSheetFragment).dismissSheet()
            14 -> (target as ExpandedImageActivity).onBackPressed()
            15 -> {
                val iconView = target as AttachmentIconView
                // Nothing is forwarded when the view has no data or its icon type is null.
                iconView.data?.iconType?.let { iconView.interaction?.onIconClicked(it) }
            }
            16 -> (target as ChatHeaderViewHolder).listener?.onBackIconClicked()
            17 -> target as ChatMessageViewHolder
            18 -> {
                val holder = target as LocalMediaViewHolder
                // The click is dropped when no media is selected.
                holder.selectedMedia?.let { holder.listener?.onMediaClick(it) }
            }
            19 -> {
                val bubble = target as AttachmentBubble
                // A null list is passed when the bubble data does not implement
                // AttachmentBubbleDataInterface.
                bubble.interaction?.onMediaListUpdated((bubble.data as? AttachmentBubbleDataInterface)?.mediaList)
            }
            // The bubble's play button holds the play action (fetch or play the audio file).
            20 -> (target as AudioBubble).playButton.performClick()
            21 -> {
                // Feedback needs the clicked view, but the action below still runs when view is
                // null.
                if (view != null) {
                    ChatViewUtils.performClickFeedback(view)
                }
                val snippet = target as BottomActionBannerSnippet
                val listener = snippet.interaction
                if (listener != null) {
                    listener.onAction(snippet.data?.actionableButton?.action)
                }
            }
            22 -> (target as ChatInputAttachmentView).interaction?.onCloseRequested()
            23 -> {
                val bubble = target as DocBubble
                // Clicks are ignored while a download is in progress, and also when there is no
                // key or no interaction.
                if (bubble.docBubbleData?.isDownloading != true) {
                    val key = bubble.docBubbleData?.key
                    if (key != null) {
                        val interaction = bubble.interaction
                        if (interaction != null) {
                            // A null result from checkMediaInCache means the key is not cached.
                            if (interaction.checkMediaInCache(key) == null) {
                                val path = bubble.docBubbleData?.path
                                // URLUtil.isNetworkUrl accepts http and https URLs and rejects
                                // null, so other paths open by key and file name.
                                if (URLUtil.isNetworkUrl(path)) {
                                    // The data is marked as downloading before the request, so a
                                    // second click returns at the downloading check.
                                    bubble.docBubbleData?.isDownloading = true
                                    bubble.setDownloading(true)
                                    bubble.docBubbleData?.let {
                                        interaction.downloadMediaAndCache(it.internalMessageId, it.path, it.key)
                                    }
                                } else {
                                    // The local file opens only if a display file name text
                                    // exists.
                                    bubble.docBubbleData?.displayFileName?.text?.let {
                                        interaction.onDocTypeItemClicked(key, it)
                                    }
                                }
                            } else {
                                // A cached copy opens by its key alone, as the attachment view does.
                                interaction.onDocTypeItemClicked(key, null)
                            }
                        }
                    }
                }
            }
            24 -> {
                val banner = target as ExpandableBanner
                // A banner without expanded content ignores clicks.
                if (banner.data?.expandedContent != null) {
                    val expandedView = banner.expandedView
                    // A visible expanded view means this click collapses it, so the collapsing
                    // event is tracked.
                    val eventName = if (expandedView.visibility == View.VISIBLE) {
                        "EXPANDABLE_BANNER_COLLAPSING"
                    } else {
                        "EXPANDABLE_BANNER_EXPANDING"
                    }
                    val trackingMetaData = banner.getTrackingMetaData()
                    ChatEventTracker.trackEvent(eventName, trackingMetaData)
                    val visibility = expandedView.visibility
                    val arrowIcon = banner.expandIcon
                    // For either isExpanded value, the collapse and expand rotations cover the
                    // same two angles in opposite directions: 0 and 180 when it is true, -180 and
                    // 0 when it is false.
                    if (visibility == View.VISIBLE) {
                        if (banner.data?.isExpanded == true) {
                            ChatViewUtils.rotateView(0.0f, 180.0f, arrowIcon)
                        } else {
                            ChatViewUtils.rotateView(-180.0f, 0.0f, arrowIcon)
                        }
                        // Each animation takes its Long value from ExpandableBannerDensityFunction
                        // for this banner, with mode 1 for collapse and 0 for expand.
                        ViewVisibilityUtils.collapse(expandedView) { ExpandableBannerDensityFunction(banner, 1).invoke(it) as Long }
                    } else {
                        if (banner.data?.isExpanded == true) {
                            ChatViewUtils.rotateView(180.0f, 0.0f, arrowIcon)
                        } else {
                            ChatViewUtils.rotateView(0.0f, -180.0f, arrowIcon)
                        }
                        ViewVisibilityUtils.expand(expandedView) { ExpandableBannerDensityFunction(banner, 0).invoke(it) as Long }
                    }
                }
            }
            25 -> {
                val pillView = target as QuickPillView
                // The interaction is used without a null check; only a null item skips the call.
                pillView.item?.let { pillView.interaction.onPillClick(it) }
            }
            26 -> (target as TicketInputSnippet).setInputVisible(true)
            27 -> {
                val bubble = target as ZiaBaseChatBubble
                // The click goes to the listener with a null action and the bubble's own data.
                bubble.listener?.onChildAction(null, bubble.bubbleData)
            }
            28 -> with(target as ZiaRadioSelectionSnippet) {
                // onButtonClick runs only when the button data has a click action, and the action
                // itself is not passed.
                data?.buttonData?.clickAction?.apply { interaction?.onButtonClick() }
            }
            else -> {
                // Every unmatched type lands here, including negative numbers and values above 28.
                val optionView = target as ZiaSingleSelectOptionView
                optionView.listener?.onOptionSelected(optionView.childData)
            }
        }
    }

    /**
     * The holder becomes the target, and extra is not kept.
     */
    constructor(source: RecyclerView.ViewHolder, extra: Serializable, type: Int): this(type, source)
    /**
     * The type is always 4, and text, data and actionItemData are dropped.
     */
    constructor(viewHolder: AutoSuggestDeeplinkViewHolder, text: String, data: AutoSuggestDeeplinkRenderer.Data, actionItemData: ActionItemData): this(4, viewHolder)
    /**
     * The arguments come in the reverse order of the primary constructor's.
     */
    constructor(target: Any, type: Int): this(type, target)
}
