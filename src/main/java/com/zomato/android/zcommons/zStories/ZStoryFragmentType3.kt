/*
 * Shows one group of story pages, each an image or a network video, with a row of progress
 * segments, tap zones and swipe gestures, inside a host that implements ZStoryPageListener.
 * onViewCreated reads the group from the arguments and builds one progress bar per page. showStory
 * then binds the page at storyIndex. An image page drives its segment with an ObjectAnimator over
 * its duration. A video page builds a PlayerViewModel, whose first rendered frame starts the
 * animator with the video's length. Forward and back steps tear down the current video, move
 * storyIndex and storyData together, and call showStory again. onPauseChanged starts or stops
 * media as the page becomes visible or hidden.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.ui.PlayerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.bookmark.BookmarkInteraction
import com.zomato.android.zcommons.bookmark.DefaultBookmarkHelper
import com.zomato.android.zcommons.bookmark.WeakInteractionHolder
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.CartEventKey
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.PaymentEventKey
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.zimageloader.ZImageLoader
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.LoadControlConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ActionClickListener
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

import java.util.UUID

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZStoryFragmentType3 : BaseCommonsKitFragment(), ZStoryPlayerListener, BookmarkInteraction, ActionClickListener {
  /**
   * The one animator for the current segment. Each startProgressAnimation replaces it, and pause,
   * resume and cancel elsewhere act on whichever segment is current.
   */
  var progressAnimator: ObjectAnimator? = null
  var bookmarkContainer: FrameLayout? = null
  var bgImage: ZRoundedImageView? = null
  var bottomContainer: LinearLayout? = null
  var bottomIcon: ZIconFontTextView? = null
  var volumeIcon: ZIconFontTextView? = null
  var bottomRightBookmark: ZButton? = null
  var bottomRightShare: ZIconFontTextView? = null
  var container: ConstraintLayout? = null
  var bottomButton: ZTextView? = null
  var centerView: View? = null
  var progressContainer: LinearLayout? = null
  var stickerContainer: FrameLayout? = null
  var topContainer: View? = null
  var containerImage: ZRoundedImageView? = null
  var containerSubtitleDivider: View? = null
  var containerSubtitle2: ZTextView? = null
  var containerSubtitleDivider2: View? = null
  var containerSubtitle: ZTextView? = null
  var clickContainer: View? = null
  var containerTitle: ZTextView? = null
  var ratingSnippetItem: RatingSnippetItem? = null
  var topRightCloseIcon: ZIconFontTextView? = null
  var progressBar: ProgressBar? = null
  var storyData: ZStoryType3Data? = null
  var playerView: PlayerView? = null
  var storyListener: ZStoryPageListener? = null
  var piggybackData: ZStoryTypePiggybackData? = null
  /**
   * Regenerated on every showStory, so the first-frame and image-ready events for one page share a
   * value that differs between pages.
   */
  var sessionId: String = ""
  /**
   * Set to true only by onStoryStarted, just before it cancels a running animator. A forward tap
   * sets it back to false before cancelling.
   */
  var wasCancelled: Boolean = false
  var isLongPressed: Boolean = false
  var isActive: Boolean = false
  /**
   * Set by a right-side tap and consumed by advanceStory, so the tap1 event is sent at most once
   * per forward tap.
   */
  var forwardTapped: Boolean = false
  var skipForward: Boolean = false
  var isVideo: Boolean = true
  /**
   * Counts playback errors for the current video. handlePlayerError retries while this is at most
   * 3, and the count goes back to 0 when the error state clears.
   */
  var errorCount: Int = 0
  /**
   * bgImage is reset to alpha 0 in showStory and animated to this value, so every page fades in.
   */
  val targetAlpha: Float = 1f
  /**
   * Reset in onResume and in setupMediaVideo. The first-frame latency in event1 is measured from
   * it.
   */
  var pageStartTime: Long = 0
  var dataStartTime: Long = 0
  var bookmarkCallback: WeakInteractionHolder? = null
  var videoViewModel: PlayerViewModel? = null
  var touchStartY: Float = 0f
  var touchEndY: Float = 0f
  /**
   * Stays -1 until onViewCreated runs. Both navigation branches check for -1, so taps before setup
   * do not move the index.
   */
  var storyIndex: Int = -1
  /**
   * Set by onPauseChanged. startProgressAnimation only starts its animator while this is true.
   */
  var isPageVisible: Boolean = true
  /**
   * One instance handed to every video view model this fragment creates.
   */
  val playbackInfo = PlaybackInfo()
  /**
   * Cancelled in onDestroy, which also stops any pending volume-icon hide launched on uiScope.
   */
  val scope = SupervisorJob()
  val uiScope = CoroutineScope(Dispatchers.Main + scope)

  // Long press pauses the story and hides the overlay until the finger is lifted
  var longClickListener: View.OnLongClickListener? =
    View.OnLongClickListener {
      isLongPressed = true
      bookmarkContainer?.visibility = View.GONE
      progressContainer?.visibility = View.GONE
      topContainer?.visibility = View.GONE
      bottomRightShare?.visibility = View.GONE
      storyListener?.onStoryLongPressed(true)
      // Pausing rather than cancelling lets the segment continue from the same point when the
      // finger lifts.
      progressAnimator?.pause()
      videoViewModel?.pauseVideo()
      true
    }

  var touchListener: View.OnTouchListener? =
    object : View.OnTouchListener {
      @SuppressLint("ClickableViewAccessibility")
      override fun onTouch(
        view: View?,
        motionEvent: MotionEvent,
      ): Boolean {
        // The event is passed to the view first so its own long-press detection still sees the
        // gesture. The listener returns true, so the event is always consumed.
        view?.onTouchEvent(motionEvent)
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
          touchStartY = motionEvent.y
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
          // On lift the gesture is classified in this order: release after a long press, a tap
          // (small vertical travel), an upward swipe, and finally any larger downward movement,
          // which dismisses.
          touchEndY = motionEvent.y
          if (isLongPressed) {
            isLongPressed = false
            bookmarkContainer?.visibility = View.VISIBLE
            progressContainer?.visibility = View.VISIBLE
            topContainer?.visibility = View.VISIBLE
            bottomRightShare?.visibility = View.VISIBLE
            // The bottom CTA text is restored from the page data while the overlay comes back.
            bottomButton?.text = storyData?.bottomContainer?.title?.text
            storyListener?.onStoryLongPressed(false)
            if (progressAnimator?.isPaused == true) {
              progressAnimator?.resume()
            }
            videoViewModel?.playVideo()
          } else if (abs(touchStartY - touchEndY) <= ResourceUtils.getDimension(R.dimen.size_32)) {
            // On a 1080-pixel-wide screen, x below 324 goes back, x above 756 goes forward, and
            // anything in between toggles sound.
            if (motionEvent.x < ViewUtils.getScreenWidth() * 0.3) {
              // Cancels a running segment animator and sets wasCancelled before the current page
              // is torn down.
              onStoryStarted()
              if (activity?.isFinishing == false) {
                videoViewModel?.onPause()
                trackVideoClosed()
                videoViewModel?.onDestroy()
                videoViewModel?.let { lifecycle.removeObserver(it) }
                storyListener?.onPageFinished()
                // tap2 is sent only when the current page is type 3 and a UiLibBridge communicator
                // is set.
                if (piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData is ZStoryType3Data &&
                  UiLibBridge.communicator != null
                ) {
                  AnalyticsTrackingProvider().trackEvent(emptyMap(), "tap2")
                }
                // Steps back one page, for example from index 2 to 1. storyData is updated before
                // showStory, because showStory reads storyData for the segment duration and the
                // published id.
                if (storyIndex != -1 && (storyIndex - 1) >= 0) {
                  storyIndex -= 1
                  storyData = piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData as? ZStoryType3Data
                  context?.let {
                    showStory(piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData as? ZStoryType3Data, true, true)
                  }
                } else if (storyIndex == 0 && piggybackData?.disableAutoDismiss == true) {
                  startProgressAnimation(storyIndex, storyData?.duration?.times(1000), true)
                } else {
                  // Otherwise the host is told the timer ended with false, for example a back tap
                  // on the first page when auto-dismiss is allowed.
                  storyListener?.onTimerEnded(false)
                }
              }
            } else if (motionEvent.x > ViewUtils.getScreenWidth() * 0.7) {
              forwardTapped = true
              skipForward = true
              wasCancelled = false
              // cancel() returns Unit, so the run block executes only when no animator exists.
              // With an animator, this line only cancels it, and the listener added in
              // startProgressAnimation is notified.
              progressAnimator?.cancel() ?: run {
                advanceStory()
              }
            } else {
              // The mute toggle applies only to video pages. It flips the global video preference,
              // so later pages start with the same sound state.
              val currentData = piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData as? ZStoryType3Data
              if (currentData?.media?.mediaData is NetworkVideoData) {
                if (VideoPreferences.getGlobalEnabled()) {
                  showVolumeIcon(false)
                  VideoPreferences.setGlobalEnabled(false)
                  videoViewModel?.helper?.mute()
                } else {
                  showVolumeIcon(true)
                  VideoPreferences.setGlobalEnabled(true)
                  videoViewModel?.helper?.unmute()
                }
              }
            }
          } else if (touchStartY > touchEndY) {
            context?.let { ctx ->
              storyData?.let {
                if (UiLibBridge.communicator != null) {
                  AnalyticsTrackingProvider().trackWithDataProvider(it)
                }
              }
              UiLibBridge.communicator?.let { communicator ->
                val clickAction = storyData?.bottomContainer?.clickAction
                (clickAction?.actionData as? DeeplinkActionData)?.transitionStyle = 1
                communicator.handleAction(ctx, clickAction, null)
              }
            }
          } else {
            // A downward move beyond the tap threshold closes the hosting activity.
            dismissStory()
          }
        }
        return true
      }
    }

  /**
   * Sends tap3 with the current resume position, which defaults to 0, and the helper's duration.
   * With no helper, var7 is the text "null", because toString is called on a nullable value.
   */
  private fun trackVideoClosed() {
    if (UiLibBridge.communicator != null) {
      AnalyticsTrackingProvider().trackEvent(
        mapOf(
          "var3" to (videoViewModel?.helper?.getLatestPlaybackInfo()?.resumePosition ?: 0L).toString(),
          "var7" to videoViewModel?.helper?.duration.toString(),
        ),
        "tap3",
      )
    }
  }

  /**
   * Shows the off or on icon over a half-transparent black background, then schedules it to hide.
   * Every call schedules its own hide, so quick toggles each hide it 700 ms after they fire.
   */
  private fun showVolumeIcon(isSoundOn: Boolean) {
    if (!isSoundOn) {
      ViewUtils.setupIconData(volumeIcon, storyData?.centerOffIcon)
    } else {
      ViewUtils.setupIconData(volumeIcon, storyData?.centerOnIcon)
    }
    volumeIcon?.visibility = View.VISIBLE
    ViewUtils.applyBackgroundColor(
      ResourceUtils.getColor(context, R.color.color_black_trans_fifty),
      volumeIcon,
      null,
      null,
    )
    // The delay runs on Default and the view change switches back to Main. Because the job belongs
    // to uiScope, onDestroy cancels a pending hide.
    uiScope.launch(Dispatchers.Default) {
      volumeIconVisibility()
    }
  }

  suspend fun volumeIconVisibility() {
    delay(700L)
    withContext(Dispatchers.Main) {
      volumeIcon?.visibility = View.GONE
    }
  }

  /**
   * onViewCreated registers the holder it created through this method, and onDestroy removes it
   * through onBookmarkRemoved.
   */
  override fun onBookmarkAdded(callback: WeakInteractionHolder) {
    DefaultBookmarkHelper.instance.addObserver(callback)
  }

  override fun onBookmarkRemoved(callback: WeakInteractionHolder) {
    DefaultBookmarkHelper.instance.removeObserver(callback)
  }

  /**
   * Skipped when the fragment is detached or the activity is finishing or destroyed, so no action
   * is launched from a dead screen.
   */
  override fun onActionClicked(data: ActionItemData?) {
    takeIf { isAdded }?.activity?.let {
      if (!it.isFinishing && !it.isDestroyed) {
        UiLibBridge.communicator?.handleAction(it, data, null)
      }
    }
  }

  /**
   * Sends tap4 and then the video-closed event, with the position of whatever video is current.
   */
  override fun onDismiss() {
    if (UiLibBridge.communicator != null) {
      AnalyticsTrackingProvider().trackEvent(emptyMap(), "tap4")
    }
    trackVideoClosed()
  }

  /**
   * Does nothing when the fragment is not added or the activity is already finishing or destroyed.
   * Otherwise it sends the close events, finishes the activity, and applies a fade-in and
   * slide-out-bottom transition.
   */
  fun dismissStory() {
    takeIf { isAdded }?.activity?.let {
      if (!it.isFinishing && !it.isDestroyed) {
        onDismiss()
        it.finish()
        it.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
      }
    }
  }

  /**
   * Only ApiCallActionData starts a network call. Null data and any other action type are ignored.
   */
  fun handleApiAction(data: ActionItemData? = null) {
    data?.let {
      val actionData = it.actionData as? ApiCallActionData
      if (actionData != null) {
        ClickActionApiOnTapHelper.triggerNetworkCall(commonsKitTag, actionData, null)
      }
    }
  }

  /**
   * Acts only on a running animator. Because the flag is set before cancel, it is already true
   * when the animator notifies its listeners.
   */
  override fun onStoryStarted() {
    progressAnimator?.let {
      if (it.isRunning) {
        wasCancelled = true
        progressAnimator?.cancel()
      }
    }
  }

  /**
   * When the page becomes visible, image pages restart their segment from zero and the media is
   * set up again. Passing null for an image page hides the player and releases the old view model.
   * When the page is hidden, the segment is cancelled and the video is paused, destroyed and
   * detached from the lifecycle. bgImage is shown in both cases, so the thumbnail covers the page
   * until a video's first frame hides it.
   */
  override fun onPauseChanged(isVis: Boolean) {
    isPageVisible = isVis
    if (isVis) {
      val type3Data = piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData as? ZStoryType3Data
      if (type3Data?.media?.mediaData is ImageData) {
        startProgressAnimation(storyIndex, type3Data?.duration?.times(1000), true)
      }
      // isBackNavigation is false here, so the index tracking API call runs again each time the
      // page becomes visible.
      setupMediaVideo(type3Data?.media?.mediaData as? NetworkVideoData, type3Data?.indexTrackingData, false)
      piggybackData?.trackingDataProvider?.let {
        if (UiLibBridge.communicator != null) {
          AnalyticsTrackingProvider().trackEvent(it, "impression")
        }
      }
    } else {
      onStoryStarted()
      videoViewModel?.onPause()
      videoViewModel?.onDestroy()
      playerView?.visibility = View.GONE
      videoViewModel?.let { lifecycle.removeObserver(it) }
    }
    bgImage?.visibility = View.VISIBLE
    isActive = isVis
  }

  /**
   * Tears down the current page (video paused, reported, destroyed and detached; segment paused),
   * then moves to the next index. At the end of the group it records the group as watched instead.
   */
  fun advanceStory() {
    videoViewModel?.onPause()
    trackVideoClosed()
    videoViewModel?.onDestroy()
    progressAnimator?.pause()
    videoViewModel?.let { it1 -> lifecycle.removeObserver(it1) }
    storyListener?.onPageFinished()
    if (forwardTapped) {
      forwardTapped = false
      if (piggybackData?.stories
          ?.getListItemOrNull(storyIndex)
          ?.storyPageData is ZStoryType3Data &&
        UiLibBridge.communicator != null
      ) {
        AnalyticsTrackingProvider().trackEvent(emptyMap(), "tap1")
      }
    }
    // With 4 pages and index 3, 4 < 4 is false, so the end-of-group branch runs. With index 2, the
    // index becomes 3 and that page is shown.
    if (storyIndex != -1 && (storyIndex + 1) < (piggybackData?.stories?.size ?: 0)) {
      storyIndex += 1
      storyData = piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData as? ZStoryType3Data
      context?.let {
        showStory(piggybackData?.stories?.getListItemOrNull(storyIndex)?.storyPageData as? ZStoryType3Data, false, true)
      }
    } else {
      saveWatchedStory()
      // An empty string is added when the group has no parent id.
      ZStoryImageHelper.loadedImageUrls.add(piggybackData?.parentStoryId ?: "")
      // With auto-dismiss disabled the screen stays on the last page. Otherwise the host is told
      // the timer ended with true.
      if (piggybackData?.disableAutoDismiss != true) {
        storyListener?.onTimerEnded(true)
      }
    }
  }

  /**
   * Binds one page: background colour, image or video thumbnail, stickers, top info row, share and
   * bookmark buttons, bottom CTA, and the filled state of the progress segments. isNewStory
   * decides whether media playback and the segment start here. isBackNavigation suppresses the
   * index tracking API call.
   */
  @SuppressLint("ClickableViewAccessibility")
  fun showStory(
    data: ZStoryType3Data?,
    isBackNavigation: Boolean,
    isNewStory: Boolean,
  ) {
    // A null page returns before any state or view changes.
    data ?: return
    dataStartTime = System.currentTimeMillis()
    // The value is a random UUID with the current epoch seconds appended, with no separator.
    sessionId = (UUID.randomUUID().toString() + System.currentTimeMillis() / 1000 + "")
    if (activity?.isFinishing == true) return
    // Showing the last page while active saves the group as watched and publishes a CartEventKey
    // event. This happens every time that page is shown.
    if (storyIndex == (piggybackData?.stories?.size ?: 0) - 1 && isActive) {
      saveWatchedStory()
      ZStoryImageHelper.loadedImageUrls.add(piggybackData?.parentStoryId ?: "")
      EventBus.publish(Event(CartEventKey, null))
    }
    // Publishes storyData's id, not data's, so callers must set storyData to the page before
    // calling.
    EventBus.publish(
      Event(
        PaymentEventKey,
        storyData?.id,
      ),
    )
    container?.let { containerView ->
      containerView.setBackgroundColor(
        containerView.context?.let {
          // The Elvis operator falls back to black whenever the let yields null, for example when
          // the view has no context.
          ViewUtils.getColorFromData(it, data.bgColorData)
        } ?: ResourceUtils.getColor(container?.context, android.R.color.black),
      )
    }
    // Video pages use their thumbnail as the background image, built from its url and aspect
    // ratio. The result is null when there is no thumbnail or url, and for any other media type.
    val imageData =
      when (val mediaData = data.media?.mediaData) {
        is ImageData -> {
          isVideo = false
          mediaData
        }

        is NetworkVideoData -> {
          isVideo = true
          mediaData.thumbnail?.let { thumbnail ->
            thumbnail.url?.let { url -> ImageData(url = url, aspectRatio = thumbnail.aspectRatio) }
          }
        }

        else -> {
          null
        }
      }
    // The alpha is reset to 0 and any running animation is cleared before fading up to
    // targetAlpha, so a fast page change restarts the fade.
    bgImage?.alpha = 0f
    bgImage?.let { ViewUtils.setScaleType(it, ViewUtils.getImageViewScaleType(imageData?.scaleType)) }
    // StoryImageLoadListener reports the page to the host once the bitmap is ready.
    bgImage?.let { ViewUtils.loadImage(it, imageData, null, StoryImageLoadListener(data, this)) }
    bgImage?.clearAnimation()
    bgImage
      ?.animate()
      ?.alpha(targetAlpha)
      ?.start()
    // Image pages fire their index tracking API call here, and video pages fire it in
    // setupMediaVideo. Both skip it on back navigation.
    if (data.media?.mediaData is ImageData) {
      if (!isBackNavigation) {
        handleApiAction(data.indexTrackingData)
      }
    }
    if (isNewStory) {
      if (data.media?.mediaData is ImageData) {
        // Reads storyData's duration, so the same rule applies: storyData must already hold this
        // page.
        startProgressAnimation(storyIndex, storyData?.duration?.times(1000), true)
      }
      // For an image page this passes null, which hides the player and releases any previous video
      // view model.
      setupMediaVideo(data.media?.mediaData as? NetworkVideoData, data.indexTrackingData, isBackNavigation)
      if (UiLibBridge.communicator != null) {
        AnalyticsTrackingProvider().trackEvent(data, "impression")
      }
    }
    // Stickers are removed and rebuilt on every page. Each one is sized and placed within a frame
    // as wide as the display and 16:9 tall.
    stickerContainer?.removeAllViews()
    data.stickerData?.forEach { sticker ->
      sticker ?: return@forEach
      val stickerLayoutData = sticker.stickerLayoutData
      context?.let { context ->
        val containerWidth = ViewUtils.getDisplayWidth(context)
        // A display 1080 pixels wide gives a frame 1920 pixels tall. Sticker width, height and
        // margins are taken from this frame with percentOf and the page's percentage fields.
        val containerHeight = (containerWidth * 1.7777778f).toInt()
        val layoutParams =
          FrameLayout.LayoutParams(
            containerWidth.percentOf(stickerLayoutData.stickerWidth?.toInt() ?: 0),
            containerHeight.percentOf(stickerLayoutData.stickerHeight?.toInt() ?: 0),
          )

        val stickerView =
          when (val stickerData = sticker.data) {
            is ImageData -> {
              // If the sticker container has no context, this sticker is skipped rather than
              // created.
              ZRoundedImageView(stickerContainer?.context ?: return@forEach).apply {
                ViewUtils.setImageData(this, stickerData, null)
                // Rotation is in degrees and defaults to 0.
                rotation = sticker.stickerLayoutData.rotation?.toFloat() ?: 0f
                scaleType = ImageView.ScaleType.FIT_XY
              }
            }

            else -> {
              null
            }
          }

        // Sticker data other than ImageData creates no view and is skipped.
        stickerView ?: return@forEach

        // Only the left and top margins are set, so each sticker is placed from the frame's
        // top-left corner.
        layoutParams.setMargins(
          containerWidth.percentOf(stickerLayoutData.leftMarginPercentage?.toInt() ?: 0),
          containerHeight.percentOf(stickerLayoutData.topMarginPercentage?.toInt() ?: 0),
          0,
          0,
        )

        stickerContainer?.addView(
          stickerView,
          layoutParams,
        )
      }
    }
    // Without top container data the whole info row is hidden. Otherwise the image, title,
    // subtitles and rating are bound into it.
    if (data.topContainer == null) {
      topContainer?.visibility = View.GONE
    } else {
      topContainer?.visibility = View.VISIBLE
      containerImage?.let { ViewUtils.setImageData(it, data.topContainer?.imageData, null) }
      containerTitle?.let {
        ViewUtils.setTextData(
          it,
          ZTextData.Companion.create(44, data.topContainer?.titleData, null, null, null, null, null, 0, R.color.sushi_white),
        )
      }
      clickContainer?.setOnClickListener(ZStoryType3ClickListener(this, data))
      containerSubtitle?.let {
        ViewUtils.setTextData(
          it,
          ZTextData.Companion.create(14, data.topContainer?.subtitleData, null, null, null, null, null, 0, R.color.sushi_white),
        )
      }
      // The first divider is shown only when a second subtitle exists.
      val subtitle2Data = data.topContainer?.subtitle2Data
      if (subtitle2Data != null) {
        containerSubtitle2?.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        containerSubtitle2?.let {
          ViewUtils.setTextData(
            it,
            ZTextData.Companion.create(14, subtitle2Data, null, null, null, null, null, 0, R.color.sushi_white),
          )
        }
        containerSubtitleDivider?.visibility = View.VISIBLE
      } else {
        containerSubtitleDivider?.visibility = View.GONE
      }
      // The second divider is shown only when a rating snippet exists, and the rating item is
      // updated with it.
      data.topContainer?.ratingSnippet?.let { ratingSnippet ->
        containerSubtitleDivider2?.visibility = View.VISIBLE
        ratingSnippetItem?.updateRatingData(null, ratingSnippet)
      } ?: run {
        containerSubtitleDivider2?.visibility = View.GONE
      }
    }
    // With a share icon the share view gets that icon. Without one it is hidden.
    data.shareIcon?.let { shareIcon ->
      bottomRightShare?.let { ViewUtils.setupIconData(it, shareIcon) }
    } ?: kotlin.run {
      bottomRightShare?.visibility = View.GONE
    }
    bottomRightShare?.setOnClickListener(ZStoryType3ClickListener(data, this))
    // The share and bookmark backgrounds are the sushi black colour at 32% alpha.
    ViewUtils.applyBackgroundColor(
      ResourceUtils.getColorWithAlpha(0.32f, R.color.sushi_black),
      bottomRightShare,
      null,
      null,
    )
    ViewUtils.applyBackgroundColor(
      ResourceUtils.getColorWithAlpha(0.32f, R.color.sushi_black),
      bookmarkContainer,
      null,
      null,
    )
    // On a toggle, the tap is tracked and the button's look is updated: red when active, white
    // when inactive, with "bookmark" as the default toggle type. For any type other than
    // "collection", the new selection is copied to every page in this group whose toggle has the
    // same id, so revisiting a page shows the current state.
    ToggleButtonHelper.bindToggleButton(
      bottomRightBookmark,
      data.rightToggleButton,
      object : SnippetInteraction2 {
        override fun onToggleInteracted(
          data: ToggleButtonData?,
          sourceId: String,
          view: View?,
        ) {
          data ?: return
          if (UiLibBridge.communicator != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(data)
          }
          ToggleButtonHelper.updateToggleState(
            bottomRightBookmark,
            data.isSelected,
            data.toggleType ?: "bookmark",
            activeColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_RED_600),
            inactiveColor = ResourceUtils.getColor(context, R.color.sushi_white),
          )
          CommonsEventSender.getCommunicator()
          if (data.toggleType != "collection") {
            val isSelected = data.isSelected
            val buttonId = CommonUtils.emptyIfNull(data.id)
            piggybackData?.stories?.forEach { story ->
              if (story.storyPageData is ZStoryType3Data && story.storyPageData.rightToggleButton?.id == buttonId) {
                story.storyPageData.rightToggleButton?.isSelected = isSelected
              }
            }
          }
        }
      },
      "",
      null,
      null,
      ResourceUtils.getColor(context, R.color.sushi_red_600),
      ResourceUtils.getColor(context, R.color.sushi_white),
      true,
    )
    // The bookmark area is shown only when the page has toggle data.
    bookmarkContainer?.visibility =
      if (data.rightToggleButton !=
        null
      ) {
        View.VISIBLE
      } else {
        View.GONE
      }
    // The CTA row is hidden when the title is null or the icon code is empty. For example, a title
    // with a null icon is shown with the up-arrow icon, while a title with an icon code of "" is
    // hidden.
    if (data.bottomContainer?.title == null || data.bottomContainer?.icon?.code?.isEmpty() == true) {
      bottomButton?.visibility = View.GONE
      bottomIcon?.visibility = View.GONE
      bottomContainer?.visibility = View.GONE
    } else {
      bottomContainer?.visibility = View.VISIBLE
      bottomButton?.visibility = View.VISIBLE
      bottomIcon?.visibility = View.VISIBLE
      ViewUtils.setTextData(
        bottomButton,
        ZTextData.Companion.create(23, data.bottomContainer?.title, null, null, null, null, null, 0, R.color.sushi_white),
      )
      if (data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code?.isEmpty() != true) {
        ViewUtils.setupIconData(bottomIcon, data.bottomContainer?.icon)
      } else {
        bottomIcon?.text = ResourceUtils.getString(R.string.icon_font_up_arrow_circle_fill)
      }
      // This listener consumes every touch on the CTA row and fires the click action only on
      // ACTION_UP.
      bottomContainer?.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
          onActionClicked(data.bottomContainer?.clickAction)
        }
        true
      }
    }

    // Segments before the current index are set to 1000000, the value the animator ends at, and
    // every other segment is reset to 0. For index 2 of 5, bars 0 and 1 are full and bars 2 to 4
    // are empty. This reset runs before the posted start of the current segment's animator.
    var i = 0
    val currentStoryIndex = storyIndex
    piggybackData?.stories?.forEach {
      (progressContainer?.getChildAt(i) as? ProgressBar)?.progress = if (i < currentStoryIndex) 1000000 else 0
      i++
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Uses the parent fragment when there is one, otherwise the host context. The listener stays
    // null when that object does not implement ZStoryPageListener.
    storyListener = (parentFragment ?: context) as? ZStoryPageListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? =
    inflater.inflate(
      R.layout.fragment_story_type3,
      container,
      false,
    )

  /**
   * Unregisters the bookmark holder, cancels the coroutine job, and detaches and releases the
   * video model. The player manager and config provider are released only when the shared player
   * config is off, and any error there is logged instead of thrown. The gesture listeners are
   * cleared last.
   */
  override fun onDestroy() {
    bookmarkCallback?.let { callback ->
      callback.interactionRef.get()?.onBookmarkRemoved(callback)
    }
    scope.cancel(null)
    videoViewModel?.let { lifecycle.removeObserver(it) }
    videoViewModel?.release()
    try {
      if (!AtomicLibInit.useSharedPlayerConfig()) {
        ZToroManager.getInstance(context?.applicationContext).release()
        context?.applicationContext?.let { ConfigProvider.from(it).release() }
      }
    } catch (e: Throwable) {
      Jumbo.logError(e)
    }
    longClickListener = null
    touchListener = null
    super.onDestroy()
  }

  /**
   * The segment and video pause together, so a resumed page continues from the same point.
   */
  override fun onPause() {
    super.onPause()
    progressAnimator?.pause()
    videoViewModel?.pauseVideo()
  }

  override fun onResume() {
    super.onResume()
    // pageStartTime is reset here as well as in setupMediaVideo.
    pageStartTime = System.currentTimeMillis()
    progressAnimator?.resume()
    videoViewModel?.playVideo()
  }

  override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? = null

  /**
   * Binds the views, installs the gesture listeners, and reads "position", the serialized group
   * and the "show_video" flag. storyIndex starts at "position" but is replaced by the group's
   * activeIndex when a group is present.
   */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    bgImage = view.findViewById(R.id.bgImage)
    bookmarkContainer = view.findViewById(R.id.bookmark_container)
    bottomButton = view.findViewById(R.id.bottomButton)
    bottomContainer = view.findViewById(R.id.bottomContainer)
    bottomIcon = view.findViewById(R.id.bottomIcon)
    bottomRightBookmark = view.findViewById(R.id.bottom_right_bookmark)
    bottomRightShare = view.findViewById(R.id.bottom_right_share)
    centerView = view.findViewById(R.id.centerView)
    container = view.findViewById(R.id.container)
    playerView = view.findViewById(R.id.playerView)
    progressContainer = view.findViewById(R.id.progressContainer)
    progressBar = view.findViewById(R.id.progress_bar)
    stickerContainer = view.findViewById(R.id.stickerContainer)
    topContainer = view.findViewById(R.id.topContainer)
    volumeIcon = view.findViewById(R.id.volumeIcon)
    clickContainer = topContainer?.findViewById(R.id.click_container)
    containerImage = topContainer?.findViewById(R.id.container_image)
    containerSubtitle = topContainer?.findViewById(R.id.container_subtitle)
    containerSubtitle2 = topContainer?.findViewById(R.id.container_subtitle2)
    containerSubtitleDivider = topContainer?.findViewById(R.id.container_subtitle_divider)
    containerSubtitleDivider2 = topContainer?.findViewById(R.id.container_subtitle_divider_2)
    containerTitle = topContainer?.findViewById(R.id.container_title)
    ratingSnippetItem = topContainer?.findViewById(R.id.rating_snippet_item)
    topRightCloseIcon = topContainer?.findViewById(R.id.top_right_close_icon)
    storyIndex = arguments?.getInt("position") ?: 0
    val data =
      arguments?.getSerializable("zstory_type_3_data") as?
        ZStoryTypePiggybackData
    val isVisbleFirstTime = arguments?.getBoolean("show_video")
    centerView?.setOnLongClickListener(longClickListener)
    centerView?.setOnTouchListener(touchListener)
    topRightCloseIcon?.setOnClickListener { dismissStory() }
    if (isVisbleFirstTime == true) {
      isActive = true
    }
    val isVisible = isVisbleFirstTime ?: false
    if (data != null) {
      piggybackData = data
      storyIndex = data.activeIndex?.toInt() ?: 0
      val type3Data = data.stories?.get(storyIndex)?.storyPageData as? ZStoryType3Data
      // Setup continues only when the active page is a type 3 page. Otherwise the views stay bound
      // but nothing is shown.
      if (type3Data != null) {
        storyData = type3Data
        progressContainer?.removeAllViews()
        // Builds one bar per page. Drawable layer 1 is tinted with the progress colour and layer 0
        // with the background colour. Each bar gets a layout weight of 1, so the bars share the
        // row equally.
        data.stories?.forEachIndexed { index, _ ->
          val totalMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
          val progressView =
            layoutInflater.inflate(
              R.layout.zstory_progress_view,
              progressContainer,
              false,
            ) as? ProgressBar
          val progressColor =
            context?.let {
              ViewUtils.getColorFromData(it, data.progressColor)
            } ?: ResourceUtils.getColor(context, R.color.color_white_trans_eighty)
          val progressBgColor =
            context?.let {
              ViewUtils.getColorFromData(it, data.progressBgColor)
            } ?: ResourceUtils.getColor(context, R.color.white_trans_twenty)
          (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
          (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(0)?.setColorFilter(progressBgColor, PorterDuff.Mode.SRC_IN)
          val layoutParams =
            LinearLayout.LayoutParams(
              totalMargin,
              ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
              1f,
            )
          layoutParams.setMargins(
            totalMargin,
            totalMargin,
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            totalMargin,
          )
          progressView?.layoutParams = layoutParams
          // Bars before the active index start full, so opening at index 2 shows the first two
          // segments complete.
          if (index < storyIndex && progressView != null) {
            progressView.progress = 1000000
          }
          progressContainer?.addView(progressView)
        }
        // The impression is sent only when the fragment is visible on first show.
        data.trackingDataProvider?.takeIf { isVisible }?.let {
          if (UiLibBridge.communicator != null) {
            AnalyticsTrackingProvider().trackEvent(it, "impression")
          }
        }
        // The holder is kept so onDestroy can unregister it. Its referent, if still present, is
        // asked to register it.
        val callback = WeakInteractionHolder(this)
        bookmarkCallback = callback
        callback.interactionRef.get()?.onBookmarkAdded(callback)
        // isVisible is passed as isNewStory. A fragment created off-screen binds its views but
        // starts no media or segment until onPauseChanged(true).
        showStory(type3Data, false, isVisible)
      }
    }
  }

  /**
   * Each call builds a fresh PlayerViewModel subclass for one video page. The local variables
   * below are captured by that object, so the buffering state is kept separately for each video.
   * Null data hides the player and releases the previous view model.
   */
  fun setupMediaVideo(
    data: NetworkVideoData?,
    actionItemData: ActionItemData?,
    isBackNavigation: Boolean,
  ) {
    if (data != null) {
      pageStartTime = System.currentTimeMillis()
      var bufferStartTime = System.currentTimeMillis()
      var isBuffering = false
      var hasStarted = false
      val viewModel =
        object : PlayerViewModel(null) {
          override fun onErrorStateChanged(showError: Boolean) {
            super.onErrorStateChanged(showError)
            // When an error is shown the host pauses the story. When it clears, the error count is
            // reset and the host moves to the next story.
            if (showError) {
              storyListener?.onStoryPaused()
            } else {
              errorCount = 0
              storyListener?.onNextStory()
            }
          }

          override fun handlePlayerError(error: PlaybackException): Boolean {
            // Starting from 0, errors 1, 2 and 3 each retry by re-attaching the player while it is
            // visibly playable. The fourth error returns false.
            if (++errorCount > 3) {
              return false
            }
            toroPlayer?.takeIf { Common.isPlayableVisible(it) }?.let { attachToroPlayer(it) }
            return true
          }

          override fun showLoader(show: Boolean) {
            super.showLoader(show)
            // The loader state drives this fragment's spinner.
            this@ZStoryFragmentType3.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
          }

          override fun createHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
            val context = playerView?.context
            val configProvider = ZToroManager.getInstance(context)
            val defaultConfig = configProvider.defaults()
            val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
            analyticsCollector.addListener(VideoAnalyticsListener(this@ZStoryFragmentType3))
            val config =
              if (!AtomicLibInit.useSharedPlayerConfig()) {
                val builder = defaultConfig.builder()
                builder.mediaSourceFactory = MediaSourceBuilder.DEFAULT
                builder.cache = ExoPlayerVideoCaching.cache
                builder.analyticsCollector = analyticsCollector
                builder.loadControl =
                  DefaultLoadControl
                    .Builder()
                    .setBufferDurationsMs(50000, 50000, 500, 3000)
                    .build()
                builder.build()
              } else {
                val builder = configProvider.forClassification(Config.ConfigClassification.LOOPING_WITH_CACHE).builder()
                val loadControlConfig = LoadControlConfig(50000, 50000, 500, 3000)
                builder.loadControlConfig = loadControlConfig
                builder.loadControl = loadControlConfig.loadControl
                builder.analyticsCollector = analyticsCollector
                builder.build()
              }
            val creator = ZToroManager.getInstance(context).createPlayerHelper(config)
            val helperBuilder = ZExoPlayerViewHelper.Builder()
            helperBuilder.container = toroPlayer
            helperBuilder.uri = Uri.parse(data?.url)
            helperBuilder.videoConfig = data?.snippetVideoConfig
            return helperBuilder.useHardwareDecoder(creator)
          }

          override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int,
          ) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // States 2 and 3 are media3's buffering and ready states. Buffering pauses the
            // segment. Any other state also pauses it and clears the buffering flag.
            if (playbackState == 2) {
              bufferStartTime = System.currentTimeMillis()
              isBuffering = true
              progressAnimator?.pause()
            } else if (playbackState == 3) {
              // Only a rebuffer after playback has started is reported. The initial load before
              // the first ready state is not reported. var3 is the stall time in milliseconds.
              if (isBuffering && hasStarted) {
                storyData?.let {
                  if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().trackEvent(
                      it,
                      "event3",
                      mapOf("var3" to (System.currentTimeMillis() - bufferStartTime).toString()),
                    )
                  }
                }
                isBuffering = false
              }
              hasStarted = true
              // A ready player resumes the segment unless the user is still holding a long press.
              if (isLongPressed) {
                progressAnimator?.pause()
              } else {
                progressAnimator?.resume()
              }
              this@ZStoryFragmentType3.playerView?.visibility = View.VISIBLE
            } else {
              progressAnimator?.pause()
              isBuffering = false
            }
          }

          // Reports the page to the host, then sends event1 with the time since pageStartTime. The
          // segment animator starts with the video's duration in milliseconds, and bgImage is
          // hidden once the lifecycle is at least started.
          override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            storyListener?.trackEvent(storyData, sessionId)
            val firstFrameTime = System.currentTimeMillis() - pageStartTime
            if (UiLibBridge.communicator != null) {
              AnalyticsTrackingProvider().trackEvent(
                mapOf("var4" to firstFrameTime.toString(), "var8" to sessionId),
                "event1",
              )
            }
            // startFromZero is false, so the previous animator is not cancelled first. It is only
            // replaced as the current reference.
            startProgressAnimation(storyIndex, videoViewModel?.helper?.duration, false)
            this@ZStoryFragmentType3.lifecycleScope.launchWhenStarted {
              bgImage?.visibility = View.GONE
            }
          }
        }
      videoViewModel = viewModel
      lifecycle.addObserver(viewModel)
      if (VideoPreferences.getGlobalEnabled()) {
        VideoPreferences.setGlobalEnabled(true)
      } else {
        VideoPreferences.setGlobalEnabled(false)
      }
      playerView?.let { player ->
        videoViewModel?.initWithView(
          player,
          VideoAllControlsType1Data().apply { setFrom(data) },
          playbackInfo,
        )
      }
      // The index tracking API call fires for video pages unless this is a back step.
      if (!isBackNavigation) {
        handleApiAction(actionItemData)
      }
    } else {
      playerView?.visibility = View.GONE
      videoViewModel?.release()
    }
  }

  /**
   * Animates the bar at index from 0 to 1000000 over duration milliseconds. An index with no bar
   * does nothing, and a null duration becomes 0 ms. A negative duration pauses the story, sends
   * StoryDurationError, and creates no animator. The animator is started only while the page is
   * visible. Otherwise it is created but left unstarted.
   */
  fun startProgressAnimation(
    index: Int,
    duration: Long?,
    startFromZero: Boolean,
  ) {
    progressContainer?.getChildAt(index)?.let {
      if (startFromZero) {
        // Cancelling here also notifies the listener of the animator being replaced.
        progressAnimator?.cancel()
      }
      if (duration != null && duration < 0) {
        storyListener?.onStoryPaused()
        UiLibBridge.trackEvent(
          "StoryDurationError",
          listOf(
            duration.toString(),
            storyData?.id,
            piggybackData?.parentStoryId,
          ),
        )
        return
      }
      // With a duration of 5000 ms, AccelerateInterpolator moves the bar slowly at first and
      // faster near the end.
      progressAnimator = ObjectAnimator.ofInt(it, "progress", 0, 1000000)
      progressAnimator?.duration = duration ?: 0L
      progressAnimator?.interpolator = AccelerateInterpolator()
      // ProgressAnimatorListener receives this animator's lifecycle callbacks for this bar.
      progressAnimator?.addListener(ProgressAnimatorListener(this, it))
      if (isPageVisible) {
        // Posting defers the start until after the current pass, after showStory has reset this
        // bar to 0.
        it.post { progressAnimator?.start() }
      }
    }
  }

  fun saveWatchedStory() {
    // Watched group ids are stored as one string joined with '#'. The duplicate check compares
    // whole ids.
    val watchedStoriesIds = BasePreferencesManager.getString("watched_stories_catch", "")!!
    // Returns without saving when the group has no parent id.
    val parentStoryId = piggybackData?.parentStoryId ?: return
    if (watchedStoriesIds.isEmpty()) {
      // A group without a parent id is not saved.
      BasePreferencesManager.putString("watched_stories_catch", parentStoryId)
    } else {
      // With "a#b" stored, saving "b" leaves the value unchanged, and saving "c" stores "a#b#c".
      if (watchedStoriesIds.split("#").contains(parentStoryId)) {
        return
      } else {
        BasePreferencesManager.putString("watched_stories_catch", watchedStoriesIds + "#" + parentStoryId)
      }
    }
  }

  /**
   * Holds the page it was created for. It reads the fragment's sessionId when the bitmap arrives,
   * not when the load started.
   */
  private class StoryImageLoadListener(
    private val data: ZStoryType3Data,
    private val zStoryFragmentType3: ZStoryFragmentType3,
  ) : ZImageLoader.ImageLoadCallback {
    // Only a finished load counts as the story's media being rendered; the start and a failure
    // report nothing.
    override fun onLoadStarted() = Unit

    override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) = Unit

    override fun onResourceReady(resource: android.graphics.Bitmap) {
      zStoryFragmentType3.storyListener?.trackEvent(data, zStoryFragmentType3.sessionId)
    }
  }

  companion object
}
