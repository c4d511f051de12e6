/*
 * Shows a snippet whose media is either an image or a network video, sized to the available width
 * divided by the media's aspect ratio. setData stores the data and runs setupMedia, which for
 * video creates a VideoPlayerHelper and an ExoPlayerVideoViewModel, starts playback muted, and
 * then applies the corner radius and stroke. Window attach and detach, scroll visibility and
 * lifecycle events start or pause playback, but only when the helper exists and its playing state
 * differs from the one wanted. Sound state is read from VideoPreferences by the data's parentId,
 * and the mute icon flips it. The view model is released on window detach, on ON_DESTROY, or when
 * null data is set.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.zomato.ui.atomiclib.R as UR
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BlurApplicable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

class ImageVideoPlayerSnippetView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  val interaction: ImageVideoSnippetInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyle),
  DataBindable<ImageVideoPlayerSnippetData>,
  HelperViewRenderer,
  CompletelyVisibleScrollListenerView,
  SoundStateAware,
  LifecycleStateListenerView,
  BlurApplicable {

  /**
   * The last data passed to setData. Sizing, the sound preference and click handling all read it.
   */
  private var currentData: ImageVideoPlayerSnippetData? = null
  /**
   * Non-null only while a video is set up. onAttachToWindow treats null as a sign to rebuild the
   * media from currentData.
   */
  private var videoVM: PlayerViewModel? = null
  /**
   * Supplies the mute and unmute icons. A new one is made for each video bind.
   */
  private var videoPlayerHelper: VideoPlayerHelper? = null

  init {
    // This must run before the findViewById initializers below, because Kotlin runs initializers
    // in declaration order. If it ran after them, those lookups would find no views.
    inflate(context, R.layout.image_video_snippet, this)
  }

  private val playerView = findViewById<PlayerView>(R.id.playerView)
  private val imageView = findViewById<ZRoundedImageView>(R.id.image_view)
  private val muteUnmuteIcon = findViewById<StaticIconView>(R.id.right_icon)
  private val thumbnailView = findViewById<ZRoundedImageView>(R.id.thumbnailView)
  private val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
  private val frameLayout = findViewById<FrameLayout>(R.id.frame_layout)
  /**
   * Used when the data has no availableWidth. For example, a 1080px screen with 48px spacing gives
   * 1080 - 96 = 984px.
   */
  private val fallbackAvailableWidth by lazy {
    ViewUtils2.getScreenWidth(context) - (2 * context.resources.getDimension(UR.dimen.sushi_spacing_layout).toInt())
  }

  /**
   * This is placed after the view lookups so that muteUnmuteIcon is already assigned.
   */
  init {
    setOnClickListener { onSnippetClicked() }
    muteUnmuteIcon.setOnClickListener { toggleSoundPreference() }
  }

  /**
   * A null or blank parentId reads the global default. Otherwise the per-parent value is read,
   * which may be null.
   */
  private val videoAudioPreferenceState: Boolean?
    get() =
      if (currentData?.parentId.isNullOrBlank()) {
        VideoPreferences.defaultEnabled
      } else {
        currentData?.parentId?.let { VideoPreferences.isEnabledFor(it) }
      }

  /**
   * If the view model still exists, playback resumes. Otherwise the media is rebuilt from
   * currentData, as happens after onDetachedFromWindow has released it. A null preference is then
   * applied as muted.
   */
  override fun onAttachToWindow() {
    if (videoVM != null) {
      val preferenceState = videoAudioPreferenceState
      if (preferenceState == true) setSoundState(preferenceState)

      if (videoVM?.helper != null && videoVM?.helper?.isPlaying() != true) {
        videoVM?.playVideo()
      }
    } else {
      setupMedia(currentData)
    }
    this.setSoundState(videoAudioPreferenceState == true)
  }

  /**
   * Only pauses. The player is kept so a later attach can resume it. ON_STOP also calls this.
   */
  override fun onDetachFromWindow() {
    if (videoVM?.helper != null && videoVM?.helper?.isPlaying() != false) {
      videoVM?.pausePlayback()
    }
  }

  /**
   * Releasing here and clearing videoVM makes the next onAttachToWindow rebuild the player through
   * setupMedia.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    videoVM?.release()
    videoVM = null
  }

  /**
   * If borderColor resolves, frameLayout is padded by the stroke width in pixels and a transparent
   * rounded background with that stroke is drawn. The return then skips the reset below.
   */
  private fun setStrokeData(data: ImageVideoPlayerSnippetData) {
    context?.apply {
      ViewUtils2.getColorFromData(this, data.borderColor)?.let {
        val strokeWidth = ViewUtils2.dpToPx(data.borderWidth?.toInt() ?: 0)
        val cornerRadius = ViewUtils2.dpToPxFloat(data.cornerRadius ?: 0)
        ViewUtils2.setPadding(frameLayout, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        ViewUtils2.setRoundedBackground(
          this@ImageVideoPlayerSnippetView,
          ViewUtils2.getColorFromAttr(R.attr.color_base_transparent, this@ImageVideoPlayerSnippetView.context),
          cornerRadius,
          it,
          strokeWidth,
        )
        return
      }
    }
    // This reset clears any padding and background left from an earlier bind that had a border.
    ViewUtils2.setPadding(frameLayout, 0, 0, 0, 0)
    background = null
  }

  /**
   * Height is the width divided by the aspect ratio. For example, 984px at a ratio of 1.5 gives
   * 656px, and that height is applied to both the player and the thumbnail.
   */
  private fun setVideoPlayerDimensions(data: NetworkVideoData?) {
    data?.let {
      it.aspectRatio
      val availableWidth = currentData?.availableWidth ?: fallbackAvailableWidth
      val height = (availableWidth / data.aspectRatio).toInt()
      playerView.apply {
        layoutParams?.apply {
          width = availableWidth
          this.height = height
        }
        // Reassigning layoutParams makes the view request a new layout with the edited size.
        layoutParams = layoutParams
      }

      thumbnailView.apply {
        layoutParams?.apply {
          width = availableWidth
          this.height = height
        }
        layoutParams = layoutParams
      }
      // ZOOM fills the whole box, cropping the video where its own ratio differs from the box.
      playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }
  }

  /**
   * Media types other than ImageData and NetworkVideoData match neither branch, but still get the
   * corner radius and stroke.
   */
  private fun setupMedia(data: ImageVideoPlayerSnippetData?) {
    data ?: return

    when (val mediaData = (data?.mediaContent?.mediaData)) {
      is ImageData -> {
        playerView.hide()
        muteUnmuteIcon.hide()
        // Releases any player left from an earlier video bind when the view switches to an image.
        videoVM?.release()
        videoVM = null
        val aspectRatio = mediaData.aspectRatio ?: MEDIA_IMAGE_ASPECT_RATIO
        imageView.aspectRatio = aspectRatio
        val availableWidth = currentData?.availableWidth ?: fallbackAvailableWidth

        // With the default ratio, 984 / 1.671 = 588.86, which toInt truncates to 588px.
        val height = (availableWidth / aspectRatio).toInt()
        imageView.apply {
          layoutParams?.apply {
            width = availableWidth
            this.height = height
          }
          layoutParams = layoutParams
        }
        ViewUtils2.setImageData(imageView, mediaData, null)
      }
      is NetworkVideoData -> {
        imageView.hide()
        playerView.show()
        // The old player is released before a new one is built, so rebinding the same view leaves
        // no earlier player running.
        videoVM?.release()
        videoVM = null
        setVideoPlayerDimensions(mediaData)

        videoPlayerHelper = null
        // A fresh helper means retryCount starts at 0 and the icons are created lazily again.
        videoPlayerHelper = VideoPlayerHelper()

        thumbnailView.apply {
          aspectRatio = mediaData.thumbnail?.aspectRatio ?: MEDIA_IMAGE_ASPECT_RATIO
          // Only the thumbnail's url is passed on, wrapped in a new ImageData.
          ViewUtils2.setImageData(this, mediaData.thumbnail?.url?.let { ImageData(it) }, null)
        }

        videoPlayerHelper?.let { helper ->
          val videoData = VideoAllControlsType1Data().apply {
            setFrom(mediaData)
          }

          // The player stays hidden until the view model shows it
          playerView.hide()
          videoVM = ExoPlayerVideoViewModel(
            playerView,
            progressBar,
            thumbnailView,
            helper,
            videoData,
          )
        }

        val videoData = VideoAllControlsType1Data().apply {
          setFrom(mediaData)
        }

        // A new PlaybackInfo is passed, so no playback info from an earlier bind carries over.
        videoVM?.initWithView(playerView, videoData, PlaybackInfo())
        // Every video starts muted. setupMuteUnMuteIcon then applies the stored preference only
        // when the video reports audio.
        videoVM?.helper?.mute()
        setupMuteUnMuteIcon(mediaData)
      }
    }
    // A null cornerRadius falls back to DEFAULT_CORNER_RADIUS dp.
    setCornerRadius(frameLayout, data.cornerRadius)
    setStrokeData(data)
  }

  private fun setupMuteUnMuteIcon(data: NetworkVideoData) {
    // When isAudioAvailable is false or null, nothing here changes the icon or the sound.
    data.snippetVideoConfig?.isAudioAvailable?.let { audioAvailable ->
      if (audioAvailable) {
        videoAudioPreferenceState?.let { setSoundState(it) }
      }
    }
  }

  /**
   * Plays once the snippet is completely visible and pauses when it is not. Both checks skip the
   * call if the player is already in that state.
   */
  override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
    if (payload.visible) {
      if (videoVM?.helper != null && videoVM?.helper?.isPlaying() != true) {
        videoVM?.playVideo()
      }
    } else {
      if (videoVM?.helper != null && videoVM?.helper?.isPlaying() != false) {
        videoVM?.pausePlayback()
      }
    }
  }

  /**
   * Acts only for video data that reports audio. True shows muteIcon and unmutes, false shows
   * unmuteIcon and mutes. Any other case hides the icon.
   */
  override fun setSoundState(state: Boolean) {
    val mediaContent = (currentData?.mediaContent?.mediaData as? NetworkVideoData)

    if (mediaContent != null && mediaContent.snippetVideoConfig?.isAudioAvailable == true) {
      // The state is also passed to the view model, alongside the direct mute or unmute on its
      // helper.
      videoVM?.setHelperPlayback(state)
      if (state) {
        StaticViewBinder.setData(muteUnmuteIcon, videoPlayerHelper?.muteIcon?.value)
        videoVM?.helper?.unmute()
      } else {
        StaticViewBinder.setData(muteUnmuteIcon, videoPlayerHelper?.unmuteIcon?.value)
        videoVM?.helper?.mute()
      }
    } else {
      muteUnmuteIcon.hide()
    }
  }

  override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
    super.onLifecycleEventChanged(lifeCycleEvent)
    when (lifeCycleEvent) {
      Lifecycle.Event.ON_RESUME -> {
        if (videoVM?.helper != null && videoVM?.helper?.isPlaying() != true) {
          videoVM?.playVideo()
        }
        // On resume, the stored preference is applied again, since it may have changed while the
        // screen was paused.
        this@ImageVideoPlayerSnippetView.setSoundState(videoAudioPreferenceState == true)
      }
      Lifecycle.Event.ON_PAUSE -> {
        if (videoVM?.helper != null && videoVM?.helper?.isPlaying() != false) {
          videoVM?.pausePlayback()
        }
      }
      // ON_STOP pauses the same way a window detach does, keeping the player for a later resume.
      Lifecycle.Event.ON_STOP -> onDetachFromWindow()
      // Both the player and the helper are dropped. A later attach or setData builds them again.
      Lifecycle.Event.ON_DESTROY -> {
        videoVM?.release()
        videoVM = null
        videoPlayerHelper = null
      }
      else -> {}
    }
  }

  override fun setData(data: ImageVideoPlayerSnippetData?) {
    this.currentData = data
    // Null data tears down playback. Non-null data always rebuilds the media, even when it matches
    // the previous data.
    if (data == null) {
      videoVM?.release()
      videoVM = null
      videoPlayerHelper = null
      return
    }
    setupMedia(currentData)
  }

  override fun applyBlur(value: Float) {
    ViewUtils2.applyBlur(this, value)
  }

  fun setCornerRadius(
    view: View,
    cornerRadius: Int? = null,
  ) {
    // Converts the dp radius to pixels and applies it to the given view.
    ViewUtils2.applyCornerRadius(0, ViewUtils2.dpToPx(cornerRadius ?: DEFAULT_CORNER_RADIUS), view)
  }

  companion object {
    const val DEFAULT_CORNER_RADIUS = 16
    const val MEDIA_IMAGE_ASPECT_RATIO = 1.671f

    /**
     * Flips the current preference. When parentId is non-null, the new value is stored both as
     * that parent's override and as the global default that blank-parentId snippets read. A null
     * preference yields null, which is then applied as muted.
     */
    private fun ImageVideoPlayerSnippetView.toggleSoundPreference() {
      val newState = videoAudioPreferenceState?.not()
      currentData?.parentId?.let {
        if (newState != null) {
          VideoPreferences.snippetOverrides[it] = newState
          VideoPreferences.defaultEnabled = newState
        }
      }
      this.setSoundState(newState == true)
    }

    /**
     * Forwards currentData, which may be null, to the interaction if one was supplied.
     */
    private fun ImageVideoPlayerSnippetView.onSnippetClicked() {
      interaction?.onImageVideoSnippetSnippetClick(currentData)
    }
  }
}
