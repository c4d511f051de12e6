/*
 * Runs one of many unrelated callbacks chosen by the integer selector fixed at construction,
 * casting the stored target and the argument p1 to the types that branch expects. The branches
 * read message fields, toggle view visibility, refresh list items, build snippet lists, forward
 * results to activities and view models, cancel queued chat media, and compute spacing in pixels.
 * No state is kept between calls: each branch touches only the target, the argument and whatever
 * those objects reach. A selector paired with a target or argument of the wrong type throws
 * ClassCastException at the cast. Selectors with no branch of their own fall to the final spacing
 * branch.
 */
package com.squareup.wire.internal

import android.graphics.LinearGradient
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.squareup.wire.Message
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.genericlisting.utils.TaggedFlagData
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryTypePiggybackData
import com.zomato.android.zmediakit.mediapicker.repo.BaseMediaData
import com.zomato.android.zmediakit.mediapicker.viewmodel.SelectedMediaData
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.MediaShowcaseActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioBubbleRenderer
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.viewmodels.ParticipationViewModel
import com.zomato.chatsdk.viewmodels.ReadReceiptsViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VH
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.ZHorizontalSliderSnippetView
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ZImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.inforail.type17.ZInfoRailType17
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillCallback
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardType3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Shared callback that runs one of several unrelated actions on [target], chosen by [selector].
 */
public class ActionDispatchFunction(
  public val target: Any?,
  public val selector: Int
) : Function1<Any?, Any?> {
  /**
   * The when is exhaustive through its else, so every selector returns something: the branch's own
   * result where there is one, otherwise Unit once the side effect is done.
   */
  public override operator fun invoke(p1: Any?): Any? {
    when (this.selector) {
      0 -> {
        val message = p1 as Message<*, *>

        // Method.invoke takes its first argument as the receiver, so the message is the object the
        // reflective getter runs on, and no further arguments are passed.
        return (this.target as Method).invoke(message)
      }
      1 -> {
        val message = p1 as Message<*, *>

        // The field's value read through the binding's public getter (messageField is private).
        @Suppress("UNCHECKED_CAST")
        return (this.target as FieldOrOneOfBinding<Any, *>).get(message)
      }
      2 -> {
        // false hides the clear button (8 is View.GONE) and true shows it (0 is View.VISIBLE).
        val isTextNotEmpty = p1 as Boolean

        val dateRangePickerFragment = this.target as DateRangePickerFragment
        dateRangePickerFragment.clearButton.visibility =
            if (!isTextNotEmpty) {
            8
          } else {
            0
          }
        // showClearAllButton overrides the text-based result: the clear-all button stands in for
        // this one (see onViewCreated), so the button stays GONE even when text is present.
        if (dateRangePickerFragment.showClearAllButton) {
          dateRangePickerFragment.clearButton.visibility = View.GONE
        }
        return Unit
      }
      3 -> {
        // The pair holds an outer row index and an inner item index, with -1 meaning "none"; a
        // null pair does nothing.
        val pair = p1 as Pair<*, *>?

        if (pair != null) {
          val filtersBottomSheet = this.target as FiltersBottomSheet
          val outerIndex = (pair.first as Number).toInt()
          val innerIndex = (pair.second as Number).toInt()
          // Example: (2, 5) refreshes row 2 with an ItemChanged(5) payload so only the inner item
          // is rebound; (2, -1) rebinds all of row 2; (-1, anything) changes nothing.
          if (outerIndex != -1 && innerIndex != -1) {
            filtersBottomSheet.adapter?.notifyItemChanged(
                outerIndex, HorizontalListVR.HorizontalVRPayload.ItemChanged(innerIndex)
            )
          } else if (outerIndex != -1) {
            filtersBottomSheet.adapter?.notifyItemChanged(outerIndex)
          }
        }
        return Unit
      }
      4 -> {
        val linearGradient = p1 as LinearGradient

        (this.target as PillView).borderGradient = linearGradient

        return Unit
      }
      5 -> {
        (this.target as AudioInstructionPillCallback).invoke(p1 as Int?)
        return Unit
      }
      6 -> {
        (this.target as AudioInstructionPillCallback).invoke(p1 as String?)
        return Unit
      }
      7 -> {
        val snippetResponseData = p1 as SnippetResponseData

        // The result list holds at most one item: the snippet itself when its type is accepted, or
        // nothing for any other snippet type.
        val list = ArrayList<Any?>()

        val arrayList = list

        val snippetData = snippetResponseData.snippetData

        if (snippetData is EmptySnippetData) {
          val emptySnippetData = snippetData
          val snippetConfig = snippetResponseData.snippetConfig
          val snippetTopSpacing = snippetConfig?.shouldRemoveOffset

          emptySnippetData.shouldRemoveOffset = snippetTopSpacing

          // flag is a nullable Boolean, so both null and false let the empty snippet through; only
          // an explicit true drops it. Its offset is copied from the config either way.
          if ((this.target as TaggedFlagData).flag != true) {
            list.add(snippetData)
          }
        } else if (snippetData is AccordionSnippetDataType5) {
          val accordionSnippetDataType5 = snippetData
          val snippetConfig = snippetResponseData.snippetConfig
          accordionSnippetDataType5.topRadius = snippetConfig?.topRadius
          accordionSnippetDataType5.bottomRadius = snippetResponseData.snippetConfig?.bottomradius
          // Corners come only from the configured top and bottom radii; the uniform radius is
          // zeroed so it does not apply on top of them.
          accordionSnippetDataType5.cornerRadius = 0f

          accordionSnippetDataType5.layoutConfigData =
              LayoutConfigData(
                  0,
                  0,
                  0,
                  0,
                  R.dimen.sushi_spacing_micro,
                  R.dimen.sushi_spacing_micro,
                  0,
                  R.dimen.sushi_spacing_base
              )
          list.add(snippetData)
        } else if (snippetData is AccordionSnippetDataType14) {
          list.add(snippetData)
        }
        return arrayList
      }
      8 -> {
        val fragmentActivity = p1 as FragmentActivity

        val uiLibInteraction = UiLibBridge.delegate

        // When no delegate is registered the safe call skips the action entirely; the target
        // itself may be a null ActionItemData.
        uiLibInteraction?.handleAction(
            fragmentActivity, this.target as ActionItemData?, null
        )

        return Unit
      }
      9 ->
          return (this.target as ZStoriesActivity).onVibesResource(p1 as Resource<ZStoriesResponseData>)
      10 -> {
        // The resource is handed to the fragment first, and then its audio settings decide whether
        // the sound icon appears.
        val zStoryFeedsResponse = p1 as Resource<ZStoryTypePiggybackData>?

        val zStoriesParentFragment = this.target as ZStoriesParentFragment
        zStoriesParentFragment.handleStoryResource(zStoryFeedsResponse)
        val audioControlSettings =
            zStoryFeedsResponse?.data?.audioControlSettings
        // The icon is shown only when playback is explicitly requested and at least one of the
        // audio type or URL is present; a null resource, null data or false flag hides it.
        if (audioControlSettings != null &&
            audioControlSettings.shouldPlayAudio == true &&
            (audioControlSettings.audioType != null || audioControlSettings.audioUrl != null)) {
          zStoriesParentFragment.soundIcon?.visibility = View.VISIBLE
          // The mute state is the inverse of the global video sound preference, so the icon starts
          // in line with other videos.
          zStoriesParentFragment.setMuted(!VideoPreferences.globalEnabled)
          zStoriesParentFragment.soundIcon?.setOnClickListener(
              DispatchingClickListener(10, zStoriesParentFragment, zStoryFeedsResponse)
          )
        } else {
          zStoriesParentFragment.soundIcon?.visibility = View.GONE
        }
        return Unit
      }
      11 -> {
        // p1 must not be null: the !! throws before any comparison is made.
        val otherMediaData = p1 as SelectedMediaData?

        val mediaUri = otherMediaData!!.mediaUri

        val baseMediaData = this.target as BaseMediaData?

        return mediaUri.equals(baseMediaData?.mediaUri, ignoreCase = true)
      }
      12 -> {
        val rvv = p1 as RecyclerView
        val sheetFragmentType1: ActionInputBottomSheetFragmentType1 =
            this.target as ActionInputBottomSheetFragmentType1
        // The runnable is posted to the fragment's view rather than run at once; when the view is
        // null nothing is posted.
        sheetFragmentType1.view?.post(DispatchRunnable(sheetFragmentType1, 9))
        return Unit
      }
      13 ->
          return (this.target as ChatSdkShareLocationActivity).onShareLocationResult(p1 as ApiResponse<*>)
      14 ->
          return MediaShowcaseActivity.onResult(
              this.target as MediaShowcaseActivity, p1 as Pair<String, String>?
          )
      // Converts the pixel value to dp and doubles it.
      15 ->
          return ((p1 as Int).toFloat() /
                  (this.target as ChatFormSheet)
                      .chatFormLayout.getResources().getDisplayMetrics().density).toLong() *
              2L
      16 -> {
        val chatMainWindowFragment = p1 as ChatMainWindowFragment

        // Only image bubble data is handled; any other bubble type, or a null target, makes this
        // branch do nothing.
        val imageBubbleCommonDataInterfaces = this.target as ImageBubbleCommonDataInterface?
        val imageBubbleDataInterface =
            imageBubbleCommonDataInterfaces as? ImageBubbleDataInterface
        if (imageBubbleDataInterface != null) {
          val chatMainViewModel = chatMainWindowFragment.viewModel
          if (chatMainViewModel != null) {
            // An unprocessed video may still be transcoding, so the transcode is cancelled before
            // the message is removed from the queue.
            if (imageBubbleDataInterface.localMediaType == LocalMediaType.VIDEO &&
                !imageBubbleDataInterface.processed) {
              chatMainViewModel.mediaTranscoder?.cancel(imageBubbleDataInterface.messageId)
            }
            val replyData = imageBubbleDataInterface.replyData
            val data1 = replyData?.let { ChatMessageMapper.toReplyMessageData(it) }
            val initData = chatMainViewModel.initData
            val data =
                SendMessageQueueData(
                    message =
                        MediaMessageQueueData(
                            mediaUri = imageBubbleDataInterface.image.url,
                            caption = imageBubbleDataInterface.text.text,
                            key =
                                ChatMediaUtils.buildImagePath(
                                    imageBubbleDataInterface.messageId,
                                    initData?.conversationId),
                            contentType =
                                if (imageBubbleDataInterface.localMediaType ==
                                    LocalMediaType.IMAGE) {
                              SupportedContentTypes.IMAGE.value
                            } else {
                              SupportedContentTypes.VIDEO.value
                            },
                            metadata =
                                imageBubbleDataInterface.imageBubbleMetaData,
                            associatedParentMessageId =
                                imageBubbleDataInterface.ziaBaseMetaData
                                    ?.associatedParentInternalMessageId,
                            processed = imageBubbleDataInterface.processed),
                    messageId = imageBubbleDataInterface.messageId,
                    replyMessage = data1,
                    version = 1,
                    message_type = "media_message")
            // The message is removed from the view model's send queue.
            chatMainViewModel.messageQueue.remove(data)
            // This check must run before sendMessageResult is overwritten below, since after that
            // the first element would always be this message's ID. If this message is the one
            // currently sending, its send job is cancelled; otherwise its ID is kept in
            // cancelledMessageIds.
            if ((chatMainViewModel.sendMessageResult.value as Pair<*, *>?)?.first as String? ==
                imageBubbleDataInterface.messageId) {
              chatMainViewModel.repo.sendJob?.cancel(null)
            } else {
              chatMainViewModel.cancelledMessageIds.add(imageBubbleDataInterface.messageId)
            }
            // Observers then see an error for this message ID, as for a failed send.
            chatMainViewModel.sendMessageResult.value =
                Pair(
                    imageBubbleDataInterface.messageId,
                    ApiResponse.error("Manually cancelled"))
          }
        }
        return Unit
      }
      17 -> {
        val chatMainWindowFragment = p1 as ChatMainWindowFragment
        val audioBubbleDataInterfaces = this.target as AudioBubbleDataInterface
        val recyclerView = chatMainWindowFragment.chatWindow
        // Only child views attached to the RecyclerView are visited, so items scrolled off screen
        // get no payload.
        for (j in 0 until recyclerView.childCount) {
          val childAdapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(j))
          // Every visible audio bubble, not only the one that was played, receives a payload
          // carrying the target bubble, so each renderer can check whether it is that bubble.
          if (recyclerView.chatAdapter?.getItem(childAdapterPosition) is AudioBubbleDataInterface) {
            recyclerView.chatAdapter?.notifyItemChanged(
                childAdapterPosition,
                AudioBubbleRenderer.AudioBubblePayload.PlayedAudioPayload(audioBubbleDataInterfaces)
            )
          }
        }
        return Unit
      }
      18 -> {
        (this.target as ParticipationViewModel).participants.value = p1 as ApiResponse<ParticipantList>?
        return Unit
      }
      19 -> {
        (this.target as ReadReceiptsViewModel).readReceipts.value = p1 as Pair<String, ApiResponse<ReadReceiptsResponse>>?
        return Unit
      }
      20 -> {
        val position = p1 as Int
        val baseSpacingConfigurationProvider = this.target as BaseSpacingConfigurationProvider
        // The edge spacing function is used when set; otherwise the between spacing function is
        // used, and either one is called with the position.
        return (baseSpacingConfigurationProvider.edgeSpacing
                ?: baseSpacingConfigurationProvider.betweenSpacing).invoke(position)
      }
      21 -> return (this.target as ListRenderer).getViewFraction(p1 as View)
      22 -> {
        val currentData = p1 as UniversalRvData
        val previousData = this.target as UniversalRvData?
        return (previousData as? ResCardData)?.rightToggleButton?.id ==
            (currentData as? ResCardData)?.rightToggleButton?.id
      }
      23 -> {
        val position = p1 as Int
        // The spacing is the same for every position; the argument is only cast.
        return (this.target as FilterType6VH)
            .getContext()
            .getResources()
            .getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_macro)
      }
      24 -> {
        val value = p1 as Int
        val zHorizontalSliderSnippetView = this.target as ZHorizontalSliderSnippetView
        val zHorizontalSliderSnippetData = zHorizontalSliderSnippetView.data
        // A missing tooltip template becomes an empty string, so the title and subtitle are then
        // set to empty text.
        var titleTemplate: String =
            zHorizontalSliderSnippetData?.tooltipData?.titleData?.replacementText ?: ""
        var first: String = titleTemplate.replace("\${total_value}", value.toString())
        var subtitleTemplate: String =
            zHorizontalSliderSnippetData?.tooltipData?.subtitleData?.replacementText ?: ""
        // Integer division: a value of 30 gives "5" and 13 gives "2", while the title shows the
        // raw value.
        var second: String = subtitleTemplate.replace("\${unit_value}", (value / 6).toString())
        val zToolTip12 = zHorizontalSliderSnippetView.tooltipView

        zToolTip12?.setTitleText(first)
        zToolTip12?.setSubtitleText(second)

        // The new value and texts are written into the data before the listener runs, so the
        // listener receives the data already updated.
        zHorizontalSliderSnippetData?.currentValue = value
        zHorizontalSliderSnippetData?.tooltipData?.titleData?.text = first
        zHorizontalSliderSnippetData?.tooltipData?.subtitleData?.text = second
        zHorizontalSliderSnippetView.interaction?.onZHorizontalSliderProgressValueChanged(
            zHorizontalSliderSnippetView.data
        )
        return Unit
      }
      25 -> {
        val iVideoKitData = p1 as BaseVideoData
        val infoRailItemView = this.target as InfoRailItemView
        // Nothing is reported if the interaction or the object it returns is null.
        infoRailItemView.interaction?.get()?.trackError(iVideoKitData)
        return Unit
      }
      26 -> {
        val introVideoProgress = p1 as Int
        return (this.target as InteractiveSnippetType7View).applySliderSelection(introVideoProgress)
      }
      27 -> {
        val shouldBind = p1 as Boolean
        // false leaves the toggle button as it was; only true rebinds it from the snippet's data.
        if (shouldBind) {
          val snippetType37 = this.target as ZImageTextSnippetType37

          ToggleButtonHelper.bindToggleButton(
              snippetType37.holder.voteToggleButton,
              snippetType37.data?.toggleButton
          )
        }
        return Unit
      }
      28 -> {
        val position = p1 as Int
        val zInfoRailType17 = this.target as ZInfoRailType17
        // As in selector 23, the macro spacing ignores the position.
        return zInfoRailType17
            .getContext()
            .getResources()
            .getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_macro)
      }
      else -> {
        // This branch handles every selector not matched above. Position 0 gets no spacing; any
        // other position, for example 3, gets the base spacing in pixels.
        val position = p1 as Int
        return if (position != 0) {
          (this.target as ZTouchInterceptRecyclerView)
              .getResources()
              .getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_base)
        } else {
          0
        }
      }
    }
  }
}
