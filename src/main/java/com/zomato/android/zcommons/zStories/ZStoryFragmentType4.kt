/*
 * Shows one story page built from the first entry of a ZVibesList passed in the arguments, playing
 * it either as a network video or as a timed image and drawing its overlays. onViewCreated reads
 * the data and binds the background, the first sticker, the bottom container, the right-side
 * icons, the progress bar colours and the toggle message animation. onResume decides image or
 * video, rebuilds the video presenter or starts the progress animation, and sends the one-time
 * impression event. When the progress animation ends, the pager either advances one page or the
 * story restarts in place. onPause reports the playback position and pauses, and onDestroy cancels
 * the coroutine job and releases the player and its analytics listener.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.databinding.StoryBinding
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setViewMarginRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioPillLongClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

/**
 * Host callbacks that this page does not use (started, dismissed, pause changed) are implemented
 * as empty bodies.
 */
class ZStoryFragmentType4 : BaseCommonsKitFragment(), ZStoryPlayerListener {

  companion object {

    /**
     * Only this entry of the vibes list is read, so the page always renders the list's first
     * story.
     */
    const val INITIAL_INDEX = 0
  }

  /**
   * Gates the pause-time position event. Nothing here sets it, so onPause reports only once other
   * code has marked the page as resumed.
   */
  var hasResumed: Boolean = false

  /**
   * When true for an image story, onResume restarts the timed progress animation. Otherwise it
   * takes the player-setup path.
   */
  var isImageRestart: Boolean = false

  var swipeThreshold = -400f
  /**
   * Milliseconds. This default is overwritten in onViewCreated when a left-to-right toggle message
   * is configured, and it is the fallback delay for dismissing the story text.
   */
  var animationDuration = 500L

  var bottomLeftText: ZTextView? = null
  var bottomRightText: ZTextView? = null

  /**
   * Alpha of the black circular border drawn behind the share, more and bookmark buttons.
   */
  val dimAlpha = 0.32f

  /**
   * Resolved in onAttach and cleared in onDestroy. Every use is a safe call, so a host without the
   * listener silently skips page tracking and scrolling.
   */
  var storiesPager: ZStoryPageListener? = null

  var closeIcon: ZIconFontTextView? = null

  var isActive = false
  var isDragging = false
  var isPaused = false

  /** Whether the story and background overlays are shown over the page (cleared when they fade out). */
  var isOverlayVisible = false

  var elapsedTime: Long = 0
  var pageIndex: Int = 0

  var dragStartX = 0f
  var dragStartY = 0f

  /** Set by the long press on the page (the story pauses), read and cleared when the finger lifts. */
  var isLongPressed: Boolean = false

  /** The touch's y within the page at ACTION_DOWN, to tell a tap from a swipe when it lifts. */
  var touchStartY: Float = 0f

  /**
   * Set in onCreateView and read with !! throughout, so view-touching methods assume the view has
   * been created.
   */
  var binding: StoryBinding? = null

  /**
   * The current timed progress animation. startProgressAnimation replaces it, and onPause cancels
   * and pauses it.
   */
  var progressAnimator: ObjectAnimator? = null

  /**
   * The first entry's ZStoryType4Data. It is null until onViewCreated finds it, and it is cleared
   * again in onDestroy.
   */
  var storyData: ZStoryType4Data? = null

  var clickContainer: View? = null

  var bottomContainerImage: ZRoundedImageView? = null
  var containerSubtitle: ZTextView? = null

  var containerSubtitle2: ZTextView? = null
  /**
   * Attached to the touch view in onViewCreated only when story data exists. It is dropped in
   * onPause and onDestroy.
   */
  var portraitLongClickListener: AudioPillLongClickListener? = AudioPillLongClickListener(this, 4)

  /**
   * Paired with the long-click listener above on the same touch view. Both are set together in
   * onViewCreated.
   */
  @SuppressLint("ClickableViewAccessibility")
  var portraitTouchListener: TouchDispatchListener? = TouchDispatchListener(this, 19)

  /**
   * Starts true. onViewCreated and onResume re-derive it from the media type, and any other media
   * type keeps the previous value.
   */
  var isVideoStory = true
  /**
   * Created fresh on every onResume that finds network video. It observes this fragment's
   * lifecycle until it is removed and released.
   */
  var videoPresenter: MediaVideoPlayerViewModel? = null
  var playbackAnalyticsListener: MediaVideoPlayerViewModel.PlaybackAnalyticsListener? = null
  var analyticsCollector: DefaultAnalyticsCollector? = null
  /**
   * One instance is handed to every presenter this fragment creates, so repeated setups share the
   * same playback info object.
   */
  val playbackInfo = PlaybackInfo()

  /**
   * A new id is made on each resume and is attached to both the impression event and the
   * pause-time position event.
   */
  var sessionId: String? = null

  /** Player errors met on this story; the video presenter gives up after the third retry. */
  var retryCount = 0

  /** Set once the video has reached READY, so later stalls are reported as rebuffers. */
  var hasPlayedOnce = false

  /** Set once the saved playback position has been applied to this story's player. */
  var seekApplied = false

  /** When this story's video rendered its first frame (ms), for the first-frame latency event. */
  var firstFrameTime: Long = 0

  /** Set once the swipe-up hint has played for this story, so it plays only once. */
  var hasSwipeUpPlayed = false

  /**
   * A vibe story is one shown in the vibes feed of [ZStoriesActivity]; it loops and does not
   * auto-scroll to the next story.
   */
  fun isVibeStory(): Boolean = activity is ZStoriesActivity

  /** A default story is shown by any other host and plays its video once. */
  fun isDefaultStory(): Boolean = !isVibeStory()

  /**
   * The parent of every coroutine launched on coroutineScope. Cancelling it in onDestroy stops a
   * pending volume-icon hide.
   */
  val coroutineJob = Job()
  /**
   * Defaults to the main thread. showVolumeIcon overrides this with Dispatchers.Default for its
   * delay.
   */
  val coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

  override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? = null

  override fun onStoryStarted() {}

  override fun onDismiss() {}

  /**
   * The parent fragment is preferred over the host context. If neither implements
   * ZStoryPageListener, the field stays null.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    storiesPager = (parentFragment ?: context) as? ZStoryPageListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching, because the fragment manager adds the returned root to the
    // container itself.
    binding = StoryBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroy() {
    super.onDestroy()

    // Cancelled before the fields are cleared so that no pending coroutine touches the binding
    // afterwards.
    coroutineJob.cancel()

    storyData = null
    progressAnimator = null
    portraitTouchListener = null
    portraitLongClickListener = null
    clickContainer = null
    bottomContainerImage = null
    containerSubtitle2 = null
    containerSubtitle = null
    bottomLeftText = null
    bottomRightText = null
    subtitleDivider = null
    storiesPager = null
    titleText = null
    ratingSnippet = null
    closeIcon = null

    coroutineJob.cancel()

    // The analytics listener is removed from the collector before the presenter is released, and
    // the field is nulled only when one existed.
    playbackAnalyticsListener?.let {
      analyticsCollector?.removeListener(it)
      playbackAnalyticsListener = null
    }
    // The presenter stops observing the lifecycle before release, so it gets no further lifecycle
    // callbacks once freed.
    videoPresenter?.let { lifecycle.removeObserver(it) }

    videoPresenter?.release()
    videoPresenter = null
  }

  /**
   * Runs the position event, the progress reset and the pause of playback and animator in this
   * order.
   */
  override fun onPause() {
    super.onPause()
    // The event carries the player's resume position and the video duration, each falling back to
    // 0 with no presenter, together with the current session id.
    if (hasResumed) {
      sessionId?.let {
        if (UiLibBridge.delegate != null) {
          AnalyticsTrackingProvider().trackStatsEvent(
            BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
            mutableMapOf(
              "var3" to (videoPresenter?.toroPlayer?.getPlaybackInfo()?.resumePosition ?: 0L),
              "var4" to (videoPresenter?.helper?.duration ?: 0L),
              "var6" to it,
            ),
            "tap3",
          )
        }
      }
    }
    // The bar is reset synchronously. The cancel below runs later on lifecycleScope and resets
    // progress again through onAnimationCancel.
    binding!!.progressBar.progress = 0
    // Cancelling also dispatches onAnimationEnd. By then the fragment is no longer RESUMED, so
    // neither the auto-scroll branch nor the restart branch there runs.
    lifecycleScope.launch { progressAnimator?.cancel() }

    portraitTouchListener = null
    portraitLongClickListener = null

    // Both the video and the timed animation are paused together, so image and video stories stop
    // at the same moment.
    videoPresenter?.pausePlayback()
    progressAnimator?.pause()
  }

  /**
   * Each resume rebuilds the session, re-derives the media kind and either restarts image progress
   * or sets up a new player.
   */
  override fun onResume() {
    super.onResume()
    // A random UUID followed by the epoch time in whole seconds, so every resume gets a distinct
    // id.
    sessionId = "${UUID.randomUUID()}${System.currentTimeMillis() / 1000}"

    // Re-derived here because storyData is only known after onViewCreated. Media that is neither
    // image nor network video keeps the current flag.
    isVideoStory =
      when (storyData?.media?.mediaData) {
        is ImageData -> false
        is NetworkVideoData -> true
        else -> isVideoStory
      }

    with(binding!!) {
      progressBar.progress = 0

      // Only an image story with isImageRestart set starts its timer here. Every other case goes
      // through player setup and shows the loading spinner.
      if (!isVideoStory && isImageRestart) {
        // The story duration is in seconds, so a duration of 5 becomes 5000 ms. A missing duration
        // stays null and later becomes a 0 ms animation.
        val duration = (storyData?.duration)?.times(1000L)
        startProgressAnimation(duration)
      } else {
        if (storyData != null) {
          // Returns true only when a presenter was built for a network video with a URL and
          // initWithView returned a value.
          fun setupVideoPlayer(): Boolean {
            // Stamped before any early return, so it records the resume time even when no player
            // is built.
            lastResumeTime = System.currentTimeMillis()
            // The previous presenter is detached and released first, so repeated resumes never
            // leave two players observing the lifecycle.
            videoPresenter?.let {
              lifecycle.removeObserver(it)
              it.release()
            }
            videoPresenter = null

            // An image story returns false here, which hides the player view below.
            val videoData = storyData?.media?.mediaData as? NetworkVideoData ?: return false

            videoData.url ?: return false

            // Gets this fragment, a fresh boolean ref, a long ref seeded with the current time and
            // the video data.
            val mediaListener =
              MediaVideoPlayerViewModel(
                this@ZStoryFragmentType4,
                Ref.BooleanRef(),
                Ref.LongRef().apply { element = System.currentTimeMillis() },
                videoData,
              )

            videoPresenter = mediaListener
            lifecycle.addObserver(mediaListener)

            // Writes back the global enabled flag it has just read.
            if (VideoPreferences.getGlobalEnabled()) {
              VideoPreferences.setGlobalEnabled(true)
            } else {
              VideoPreferences.setGlobalEnabled(false)
            }

            // The controls data is filled from the same video data as the presenter.
            val controlsData =
              VideoAllControlsType1Data().apply {
                setFrom(videoData)
              }

            // A null result from initWithView counts as a failed setup.
            videoPresenter?.initWithView(playerView, controlsData, playbackInfo) ?: return false
            return true
          }

          val videoSetup = setupVideoPlayer()

          // On failure the player view is hidden. The presenter may already exist here if
          // initWithView returned null, so it is released as well.
          if (!videoSetup) {
            playerView.visibility = View.GONE
            videoPresenter?.release()
          }
        }
        // The spinner is shown on this path even when setup failed, and isPlayerReady is reset
        // until the player reports readiness.
        loadingProgressBar.visibility = View.VISIBLE
        isPlayerReady = false
      }
      // An API-call action tied to the story index is fired on every resume, not only the first.
      val actionData = storyData?.indexTrackingData?.actionData
      if (actionData is ApiCallActionData) {
        ClickActionApiOnTapHelper.triggerNetworkCall(
          commonsKitTag,
          actionData,
          null,
        )
      }
    }
    // The impression goes out at most once per story data object, since isTracked is stored on the
    // data itself.
    if (storyData?.isTracked != true) {
      sessionId?.let {
        if (UiLibBridge.delegate != null) {
          AnalyticsTrackingProvider().trackStatsEvent(
            BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
            mutableMapOf("var3" to (storiesPager?.getCurrentPageNumber() ?: 0), "var6" to it),
            "impression",
          )
        }
        // The flag is set even when no UI delegate exists, so a missed impression is never
        // retried.
        storyData?.isTracked = true
      }
    }
  }

  /**
   * Creates a new animator each call and starts it on the progress bar's next message. Its end
   * handler either advances the pager or restarts the same duration.
   */
  fun startProgressAnimation(durationMillis: Long?) {
    val binding = binding!!
    // Progress is animated over a 0..1,000,000 range.
    progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 1000 * 1000)
    // A negative duration returns here, leaving the new animator assigned but never configured or
    // started. A null duration runs for 0 ms.
    if (durationMillis != null && durationMillis < 0) return
    progressAnimator?.apply {
      this.duration = durationMillis ?: 0
      repeatCount = 0
      interpolator = LinearInterpolator()
      // The listener captures durationMillis, so a restart reuses the same length, for example
      // 5000 ms again.
      addListener(
      object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        // Acts only while the activity is alive and the fragment is RESUMED. This check filters
        // out the end callback that follows a cancel from onPause.
        override fun onAnimationEnd(animation: Animator) {
          if (activity != null && activity?.isFinishing != true) {
            when {
              // With auto-scroll on, the pager moves to the current page plus one, so page 2
              // scrolls to page 3.
              lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && isAutoScrollEnabled(this@ZStoryFragmentType4) -> {
                if (UiLibBridge.delegate != null) {
                  AnalyticsTrackingProvider().trackStatsEvent(
                    BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                    mutableMapOf("var3" to (storiesPager?.getCurrentPageNumber() ?: 0)),
                    "tap7",
                  )
                }
                storiesPager?.getCurrentPageNumber()?.plus(1)?.let { resolvedNextIndex ->
                  storiesPager?.scrollToNextPage(true, resolvedNextIndex)
                }
              }

              // Without auto-scroll the story loops. A video is scrubbed to 0 and its loading
              // stopped before the timer restarts.
              lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                !isAutoScrollEnabled(this@ZStoryFragmentType4) -> {
                if (!isVideoStory) {
                  startProgressAnimation(durationMillis)
                } else {
                  videoPresenter?.onScrubStop(0L)
                  videoPresenter?.stopLoading()
                  startProgressAnimation(durationMillis)
                }
              }
            }
          }
        }

        // Cancellation always clears the bar, whether it comes from onPause or from a replaced
        // animator.
        override fun onAnimationCancel(animation: Animator) {
          this@ZStoryFragmentType4.binding!!.progressBar.progress = 0
        }

        override fun onAnimationRepeat(animation: Animator) {}
      },
      )
    }
    // Start is posted to the progress bar, so it runs after the current layout pass rather than
    // inside this call.
    this.binding!!.progressBar.post { progressAnimator?.start() }
  }

  /**
   * Written whenever onResume enters player setup.
   */
  var lastResumeTime: Long = 0

  var titleText: ZTextView? = null

  var ratingSnippet: RatingSnippetItem? = null

  var subtitleDivider: View? = null
  var subtitleDivider2: View? = null

  /**
   * Cleared on each resume that takes the player path.
   */
  var isPlayerReady = false

  /**
   * True only while a toggle message has been posted for animation.
   */
  var isMessageAnimating = false

  override fun onPauseChanged(pause: Boolean) {}

  /**
   * The method returns early when the argument or its first story is missing. In that case touch
   * listeners are not attached and the layout keeps its defaults.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Caches the bottom-container views into fields so that later binding and onDestroy can reach
    // them without the binding.
    with(binding!!) {
      clickContainer = bottomContainer.clickContainer
      bottomContainerImage = bottomContainer.containerImage
      containerSubtitle = bottomContainer.containerSubtitle
      containerSubtitle2 = bottomContainer.containerSubtitle2
      subtitleDivider = bottomContainer.containerSubtitleDivider
      subtitleDivider2 = bottomContainer.containerSubtitleDivider2
      titleText = bottomContainer.containerTitle
      ratingSnippet = bottomContainer.ratingSnippetItem
      closeIcon = bottomContainer.topRightCloseIcon
      bottomLeftText = bottomContainer.bottomLeftText
      bottomRightText = bottomContainer.bottomRightText
    }
    // Read under the key "z_story_type_4_data" as a Serializable. A value of any other type
    // becomes null.
    vibesList = arguments?.getSerializable("z_story_type_4_data") as? ZVibesList

    storyData =
      vibesList?.vibesList?.get(INITIAL_INDEX)?.storyPageData as? ZStoryType4Data

    // Both the list and its first entry must be present before listeners are attached or anything
    // is bound.
    if (vibesList == null || storyData == null) return
    binding!!.touchView.setOnLongClickListener(portraitLongClickListener)
    binding!!.touchView.setOnTouchListener(portraitTouchListener)

    // The close icon is always hidden on this page.
    closeIcon?.visibility = View.GONE

    val data = this.storyData ?: return

    if (activity?.isFinishing != true) {
      System.currentTimeMillis()

      with(binding!!) {
        // Clears any running background animation and old stickers before this story's content is
        // drawn.
        ivBg.clearAnimation()

        flStickerContainer.removeAllViews()

        // Falls back to black when the story has no usable background colour or there is no
        // context.
        val backgroundColor =
          main.context?.resolveColorData(data.bgColorData)
            ?: ResourceUtils.getColorFromContext(main.context, android.R.color.black)
        main.setBackgroundColor(backgroundColor)

        val mediaData = data.media?.mediaData

        // An image story uses the image itself. A video story uses its thumbnail URL and aspect
        // ratio, and a video with no thumbnail URL gets no background image.
        val imageData =
          when (mediaData) {
            is ImageData -> {
              isVideoStory = false
              mediaData
            }
            is NetworkVideoData -> {
              isVideoStory = true
              mediaData.thumbnail?.let { thumbnail ->
                thumbnail.url?.let { url -> ImageData(url = url, aspectRatio = thumbnail.aspectRatio) }
              }
            }
            else -> null
          }

        // The background starts transparent and fades to fully opaque while the image loads.
        if (imageData != null) {
          ivBg.alpha = 0f
          ViewUtils.loadImage(ivBg, imageData, null, ZStoryType4ImageListener(this@ZStoryFragmentType4))

          ivBg.animate()?.alpha(1f)?.start()
        }

        val stickerData = data.stickerData

        // Only the first sticker is drawn. An empty sticker list draws nothing.
        when {
          stickerData != null -> {
            val item = stickerData.firstOrNull()
            if (item != null) {
              val layoutData = item.stickerLayoutData

              // Each layout value is converted with toInt before scaling, and a missing value
              // gives 0.
              fun getCustomWidth(screenWidth: Int): Int =
                screenWidth.percentOf(layoutData.stickerWidth?.toInt() ?: 0)

              fun getCustomHeight(screenHeight: Int): Int =
                screenHeight.percentOf(layoutData.stickerHeight?.toInt() ?: 0)

              fun getCustomLeftMarginPercentage(screenWidth: Int): Int =
                screenWidth.percentOf(layoutData.leftMarginPercentage?.toInt() ?: 0)

              fun getCustomTopMarginPercentage(screenHeight: Int): Int =
                screenHeight.percentOf(layoutData.topMarginPercentage?.toInt() ?: 0)

              // Nothing is added while the fragment has no context.
              context?.let { context ->
                val screenWidth = ViewUtils.getScreenWidth(context)
                val customWidth = getCustomWidth(screenWidth)

                // Sticker positions are relative to a 9:16 frame spanning the screen width.
                val heightOfScreen = (screenWidth * (16f / 9f)).toInt()
                // With a 1080 px wide screen the frame is 1920 px tall, and the height and top
                // margin are scaled from that value, not the real screen height.
                val customHeight = getCustomHeight(heightOfScreen)

                val params = FrameLayout.LayoutParams(customWidth, customHeight)

                // Only image stickers become views. Any other sticker data leaves the container
                // empty.
                val view =
                  (item.data as? ImageData)?.let { stickerImage ->
                    val imageView = flStickerContainer.context?.let { ZRoundedImageView(it) }
                    imageView.loadImageOrHide(stickerImage, null)
                    // A missing rotation means no rotation, and FIT_XY stretches the image to the
                    // computed box.
                    imageView?.rotation = item.stickerLayoutData.rotation ?: 0f
                    imageView?.scaleType = ImageView.ScaleType.FIT_XY
                    imageView
                  }
                if (view != null) {
                  // Only left and top margins are set, so the sticker is placed from the
                  // container's top-left corner.
                  params.setMargins(
                    getCustomLeftMarginPercentage(screenWidth),
                    getCustomTopMarginPercentage(heightOfScreen),
                    0,
                    0,
                  )
                  flStickerContainer.addView(view, params)
                }
              }
            }
          }
        }

        // Without a bottom container the whole block is hidden and the rest of this branch is
        // skipped.
        val bottomContainer = data.bottomContainer
        if (bottomContainer != null) {
          binding!!.bottomContainer.root.visibility = View.VISIBLE

          bottomContainerImage?.let {
            it.loadImageOrHide(
              bottomContainer.imageData,
              null,
            )
          }
          // The image corner radius is fixed from a dimension resource, whatever the image data
          // says.
          bottomContainerImage?.cornerRadius =
            ResourceUtils.getDimensionPixelOffset(R.dimen.size_40).toFloat()
          titleText?.apply {
            setMarkdownTextWithDefaults(
              ZTextData.Companion.create(
                44,
                textData = bottomContainer.titleData,
                defaultTextColor = R.color.sushi_white,
              ),
            )
          }

          containerSubtitle?.apply {
            setMarkdownTextWithDefaults(
              ZTextData.Companion.create(
                14,
                textData = bottomContainer.subtitleData,
                defaultTextColor = R.color.sushi_white,
              ),
            )
          }

          titleText?.visibility = View.GONE

          // Taps on the container go through one dispatching listener that holds this fragment and
          // the bottom-container data.
          clickContainer?.setOnClickListener(
            DispatchingClickListener(12, this@ZStoryFragmentType4, bottomContainer),
          )

          // With a second subtitle, its divider is shown with a 4-unit margin on every side.
          // Without one, the divider is hidden.
          val subtitle2Data = (bottomContainer.subtitle2Data)
          if (subtitle2Data != null) {
            containerSubtitle2?.apply {
              compoundDrawablePadding =
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            containerSubtitle2?.apply {
              setMarkdownTextWithDefaults(
                ZTextData.Companion.create(
                  14,
                  textData = subtitle2Data,
                  defaultTextColor = R.color.sushi_white,
                ),
              )
            }
            containerSubtitle2?.apply {
              setPaddingRes(end = R.dimen.dimen_16)
            }
            subtitleDivider?.visibility = View.VISIBLE
            subtitleDivider?.apply {
              setViewMarginRes(
                R.dimen.size_4,
                R.dimen.size_4,
                R.dimen.size_4,
                R.dimen.size_4,
              )
            }
          } else {
            subtitleDivider?.visibility = View.GONE
          }

          // A missing left label hides its view. The right label, when present, also takes its
          // gravity from the label's alignment.
          val bottomLeftLabel = (bottomContainer.bottomLeftLabel)
          if (bottomLeftLabel != null) {
            bottomLeftText?.apply {
              setMarkdownTextWithDefaults(
                ZTextData.Companion.create(
                  49,
                  textData = bottomLeftLabel,
                  defaultTextColor = R.color.sushi_white,
                ),
              )
            }
              ?: run { bottomLeftText?.visibility = View.GONE }
          } else {
            bottomLeftText?.visibility = View.GONE
          }

          val bottomRightLabel = (bottomContainer.bottomRightLabel)

          if (bottomRightLabel != null) {
            bottomRightText?.apply {
              setMarkdownTextWithDefaults(
                ZTextData.Companion.create(
                  49,
                  textData = bottomRightLabel,
                  defaultTextColor = R.color.sushi_white,
                ),
              )
            }
            bottomRightText?.gravity =
              alignmentToGravity(bottomRightLabel.alignment)
          } else {
            bottomRightText?.visibility = View.GONE
          }

          val mainLayout = binding!!.bottomContainer.root

          val ratingData = bottomContainer.ratingSnippet

          // With rating data, the snippet is re-anchored on a cloned constraint set before the set
          // is applied.
          if (ratingData != null) {
            ratingSnippet?.updateRatingData(RATING_DIMEN_TYPES.MEDIUM, ratingData)
            val set = ConstraintSet()
            set.clone(mainLayout)
            // The start constraint is cleared, then top and bottom are tied to the click container
            // and end to the parent, so the snippet sits vertically centred on the container
            // against the right edge.
            set.clear(R.id.rating_snippet_item, ConstraintSet.START)
            set.connect(
              R.id.rating_snippet_item,
              ConstraintSet.TOP,
              R.id.click_container,
              ConstraintSet.TOP,
            )

            set.connect(
              R.id.rating_snippet_item,
              ConstraintSet.BOTTOM,
              R.id.click_container,
              ConstraintSet.BOTTOM,
            )

            set.connect(
              R.id.rating_snippet_item,
              ConstraintSet.END,
              ConstraintSet.PARENT_ID,
              ConstraintSet.END,
            )
            set.applyTo(mainLayout)
          } else {
            ratingSnippet?.apply { visibility = View.GONE }
          }

          // The gradient background is drawn only when gradient data exists and a context is
          // available. Otherwise the gradient container is hidden.
          val bottomGradient = bottomContainer.bottomGradient

          if (bottomGradient != null) {
            binding!!.bottomGradientContainer.visibility = View.VISIBLE

            context?.let { context ->
              binding!!.bottomGradientContainer.background = bottomGradient.getLinearGradientColorDrawable(context)
            }
              ?: run { binding!!.bottomGradientContainer.visibility = View.GONE }
          } else {
            binding!!.bottomGradientContainer.visibility = View.GONE
          }
        } else {
          binding!!.bottomContainer.root.visibility = View.GONE
        }

        // The share and more buttons are shown only when their icon data exists.
        val shareIcon = data.rightIconsContainer?.shareIcon

        if (shareIcon != null) {
          binding!!.bottomRightShare.bindIconData(shareIcon)
        } else {
          binding!!.bottomRightShare.visibility = View.GONE
        }

        val moreIcon = data.rightIconsContainer?.moreIcon
        if (moreIcon != null) {
          binding!!.bottomRightMore.bindIconData(moreIcon)
        } else {
          binding!!.bottomRightMore.visibility = View.GONE
        }

        // Both buttons use the same listener class with the same story data, and are told apart by
        // their last argument (0 for share, 1 for more).
        binding!!.bottomRightShare.setOnClickListener(
          ZStoryType4ClickListener(this@ZStoryFragmentType4, data, 0),
        )
        binding!!.bottomRightMore.setOnClickListener(
          ZStoryType4ClickListener(this@ZStoryFragmentType4, data, 1),
        )

        ViewUtils.applyCircularBorder(
          ResourceUtils.getColorWithAlpha(dimAlpha, R.color.sushi_black),
          binding!!.bottomRightShare,
          null,
          null,
        )
        ViewUtils.applyCircularBorder(
          ResourceUtils.getColorWithAlpha(dimAlpha, R.color.sushi_black),
          binding!!.bottomRightMore,
          null,
          null,
        )

        // The bookmark container appears only when a toggle button is configured.
        binding!!.bookmarkContainer.visibility =
          if (data.rightIconsContainer?.toggleButtonContainer?.toggleButton != null) View.VISIBLE
          else View.GONE
        ViewUtils.applyCircularBorder(
          ResourceUtils.getColorWithAlpha(dimAlpha, R.color.sushi_black),
          binding!!.bookmarkContainer,
          null,
          null,
        )

        // The toggle listener is handed this fragment.
        ToggleButtonHelper.bindToggleButton(
          bottomRightBookmark,
          data.rightIconsContainer?.toggleButtonContainer?.toggleButton,
          ZStoryType4ToggleListener(this@ZStoryFragmentType4),
          "",
          null,
          null,
          ResourceUtils.getThemeColor(R.attr.themeColor600),
          ResourceUtils.getColorFromContext(context, R.color.sushi_white),
          true,
        )

        // When the bar is shown, its layers are tinted in two steps: layer 1 gets the progress
        // colour and layer 0 gets the track colour.
        if (data.shouldShowProgressBar) {
          binding!!.progressBar.visibility = View.VISIBLE
          val progressColor = ResourceUtils.getColorFromContext(context, R.color.color_white_trans_eighty)
          val bgColor = ResourceUtils.getColorFromContext(context, R.color.white_trans_twenty)
          // Only the first configured progress colour is used.
          val rawColor = data.progressBarData?.progressColors?.let { CommonUtils.getSafely(0, it) }
          val bgColorData = data.progressBarData?.bgColorData

          // Layer 1 is tinted SRC_IN with the resolved colour. If none resolves, it falls back to
          // 80% white.
          run {
            val color = context?.resolveColorData(rawColor)
            var applied = false
            if (color != null) {
              // No tint is applied if the progress drawable is not a LayerDrawable with that
              // layer.
              val layerDrawable = binding!!.progressBar.progressDrawable as? LayerDrawable
              layerDrawable?.getDrawable(1)?.let { drawable ->
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                applied = true
              }
            }

            if (!applied) {
              val layerDrawable = binding!!.progressBar.progressDrawable as? LayerDrawable
              layerDrawable?.getDrawable(1)?.setColorFilter(
                progressColor,
                PorterDuff.Mode.SRC_IN,
              )
            }
          }

          // Layer 0 is tinted SRC_OUT with the configured track colour, falling back to 20% white.
          run {
            val color = context?.resolveColorData(bgColorData)
            var applied = false
            if (color != null) {
              val layerDrawable = binding!!.progressBar.progressDrawable as? LayerDrawable
              layerDrawable?.getDrawable(0)?.let { drawable ->
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_OUT)
                applied = true
              }
            }

            if (!applied) {
              val layerDrawable = binding!!.progressBar.progressDrawable as? LayerDrawable
              layerDrawable?.getDrawable(0)?.setColorFilter(
                bgColor,
                PorterDuff.Mode.SRC_OUT,
              )
            }
          }
        } else {
          binding!!.progressBar.visibility = View.GONE
        }
        binding!!.progressBar.progress = 0
      }
    }

    // A toggle animation affects the message view only when its type is exactly
    // "left_to_right_text_animation", compared case-sensitively.
    val animationData = data.rightIconsContainer?.toggleButtonContainer?.animation
    if (animationData != null) {
      if (animationData.containerAnimationType.equals("left_to_right_text_animation", false)) {
        // A missing config falls back to the Int 0.
        val duration = animationData.containerAnimationConfig?.duration ?: 0
        val animationTextData = animationData.containerAnimationData as? ToggleTextAnimationData
        val backgroundColor = animationTextData?.colorData
        val messageData = animationTextData?.message

        if (messageData != null) {
          val zTextData =
            ZTextData.Companion.create(
              14,
              textData = messageData,
              defaultTextColor = R.color.sushi_white,
            )

          binding!!.animationMessage.setMarkdownTextWithDefaults(
            zTextData,
          )

          val messageView = binding!!.animationMessage
          // The message animation is posted so it runs after the message has been laid out.
          messageView.post(
            DelayedTypeHeaderAction(
              this,
              22,
              messageView,
              backgroundColor,
            ),
          )
          isMessageAnimating = true
        } else {
          // With no message text, the placeholder is made invisible so it still keeps its space,
          // while the message view is removed from layout.
          binding!!.dummyAnimationView.visibility = View.INVISIBLE
          binding!!.animationMessage.visibility = View.GONE
          isMessageAnimating = false
        }

        // Only a Float is read as seconds, so 1.5f becomes 1500 ms. Any other value, including the
        // Int 0 fallback, becomes 1000 ms.
        animationDuration =
          when (duration) {
            is Float -> (duration * 1000).toLong()
            else -> 1000L
          }
      } else {
        // For any other animation type, the message views are left as they are and only the flag
        // is cleared.
        isMessageAnimating = false
      }
    } else {
      // With no toggle animation, the placeholder keeps its space and the message is removed from
      // layout.
      binding!!.dummyAnimationView.visibility = View.INVISIBLE
      binding!!.animationMessage.visibility = View.GONE
      isMessageAnimating = false
    }
  }

  /**
   * Filled from the fragment arguments in onViewCreated. Only its first entry is used.
   */
  var vibesList: ZVibesList? = null

  /**
   * Only an explicit true lets a newly selected bookmark slide the story text out.
   */
  val shouldAutoDismiss: Boolean
    get() = storyData?.shouldAutoDismissText == true

  /** The story text's current width in px, the distance it slides to leave the screen. */
  val storyTextWidth: Float
    get() = binding?.storyText?.width?.toFloat() ?: 0f

  /**
   * The text container's duration (seconds) in ms; without one, the toggle animation's duration.
   */
  val dismissStoryTextAnimationDelay: Long
    get() = storyData?.textContainer?.duration?.let { (it * 1000).toLong() } ?: animationDuration

  /**
   * Sets the story text from the first line of [data]'s text container and puts it back in place,
   * hidden until [showTextAnim] fades it in; without a line the text is hidden.
   */
  fun updateTextContainer(data: ZStoryType4Data?, binding: StoryBinding) {
    val title = data?.textContainer?.content?.firstOrNull()?.title
    // The offset and alpha are reset before the null check, so a hidden text also loses any
    // slide-out offset from earlier.
    binding.storyText.translationX = 0f
    binding.storyText.alpha = 0f
    if (title == null) {
      binding.storyText.visibility = View.GONE
      return
    }
    // The text is made visible while alpha is still 0, so it stays unseen until showTextAnim fades
    // it in.
    binding.storyText.setMarkdownTextWithDefaults(
      ZTextData.Companion.create(14, textData = title, defaultTextColor = R.color.sushi_white),
    )
    binding.storyText.visibility = View.VISIBLE
  }

  /** Fades the story text in over [duration] ms. */
  fun showTextAnim(duration: Long) {
    // Does nothing when the view has been destroyed.
    binding?.storyText?.animate()?.alpha(1f)?.setDuration(duration)?.start()
  }

  /**
   * Reads the given fragment's data rather than this one's. Missing data or a null flag both mean
   * no auto-scroll.
   */
  fun isAutoScrollEnabled(fragmentType4: ZStoryFragmentType4): Boolean =
    fragmentType4.storyData?.shouldAutoScroll == true

  /**
   * Returns true only for "y_axis_translate" animations whose stored lifetime count is still below
   * the configured maximum.
   */
  fun shouldShowSwipeUpAnimation(fragmentType4: ZStoryFragmentType4): Boolean {
    val animationData =
      fragmentType4.storyData?.swipeUpAnimationData?.animationData ?: return false

    val lifetimeLabel = animationData.containerAnimationType

    // Any other animation type never shows the hint.
    if (lifetimeLabel == "y_axis_translate") {
      CommonsEventSender.getCommunicator()
      // The stored count defaults to 0 when it has never been saved. This method reads it but does
      // not change it.
      val currentCount = BasePreferencesManager.getInt("lifetime_animation_count", 0)

      // Without a configured limit the maximum is 0, so the hint never shows. With a count of 2
      // and a limit of 3 it shows, and with a count of 3 it does not.
      val maxCount = animationData.containerAnimationConfig?.lifetimeShowCount ?: 0

      return currentCount < maxCount
    }
    return false
  }

  /**
   * Suspends for 700 ms and then hides the volume icon on the main thread. It is a no-op if the
   * binding is gone.
   */
  suspend fun volumeIconVisibility(fragmentType4: ZStoryFragmentType4) {
    delay(700)
    // The view is changed only after switching to the main dispatcher, because the caller runs
    // this on Dispatchers.Default.
    withContext(Dispatchers.Main) {
      fragmentType4.binding?.ivVolumeState?.visibility = View.GONE
    }
  }

  /**
   * A false argument shows the story's centerOffIcon and a true argument shows centerOnIcon.
   * Either way the icon gets a 50% black circular border and is hidden again after the delay.
   */
  fun showVolumeIcon(volumeOff: Boolean) {
    if (!volumeOff) {
      binding!!.ivVolumeState.bindIconData(storyData?.centerOffIcon)
    } else {
      binding!!.ivVolumeState.bindIconData(storyData?.centerOnIcon)
    }
    binding!!.ivVolumeState.visibility = View.VISIBLE
    ViewUtils.applyCircularBorder(
      ResourceUtils.getColorFromContext(context, R.color.color_black_trans_fifty),
      binding!!.ivVolumeState,
      null,
      null,
    )

    // Each call starts its own hide timer in coroutineScope, so cancelling coroutineJob in
    // onDestroy stops every pending hide.
    coroutineScope.launch(Dispatchers.Default) {
      volumeIconVisibility(this@ZStoryFragmentType4)
    }
  }
}
