/*
 * Renders a card with a title, subtitle, leading image or animation, a button and an inline
 * network video whose controls fade in and out. It keeps the video's play, pause, mute and
 * position state in the bound CrystalVideoSnippetDataType1, so that state survives rebinding and
 * reattachment. setData stores the data and fills the views, then setVideoData and prepareVideo
 * size the player from the device width and aspect ratio and wire a CrystalVideoPlayerListener
 * whose callbacks update the buffering, idle and ended state. Three main-looper handlers share the
 * timing work: one hides the controls 2 s after they are shown, one reposts progressUpdateRunnable
 * every 2 s to report the position to the InteractionListener, and one delays autoplay by 5 s.
 * Scroll visibility, window attach and detach, and lifecycle events all route into playVideo and
 * pauseVideo, and detach reports the fraction played and releases the player.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.atomiclib.utils.applyImageData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDeviceWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionFloat
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import java.util.Locale
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * JvmOverloads generates the Java constructors that leave out the later arguments, so a view built
 * from (context, attrs) starts with a null interaction until setInteraction or
 * setSnippetInteraction supplies one.
 */
class CrystalVideoSnippetType1 @kotlin.jvm.JvmOverloads constructor(ctx: android.content.Context, attributeSet: android.util.AttributeSet? = null, i: Int = 0, var interaction: com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1.InteractionListener? = null) : androidx.constraintlayout.widget.ConstraintLayout(ctx, attributeSet, i), com.zomato.ui.atomiclib.utils.rv.helper.DataBindable<com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1>, com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer, com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView, com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView, com.zomato.ui.lib.organisms.snippets.helper.ZCarouselChildPositionHelper {
    /**
     * Corner radius in pixels from dimen_16, shared by the video layers, the gradient and the card
     * background so all of their corners match.
     */
    private val radius: Float
    /**
     * Bound item, and also the store for playback state (position, duration, paused, ended,
     * buffering, tracked), so that state follows the data object when the view is rebound; null
     * until setData runs.
     */
    var currentData: com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1? = null
    /**
     * Runs only the delayed auto-hide of the controls; handleVideoControlsVisibility clears it
     * before each new post, so at most one hide is pending.
     */
    private val handler: android.os.Handler
    /**
     * Drives progressUpdateRunnable; pauseVideo and detach clear it, and playVideo posts the
     * runnable again.
     */
    internal val videoProgressHandler: android.os.Handler
    /**
     * Holds the postponed playVideo used when shouldPlayWithDelay is true; detach clears it so a
     * detached view does not start playing later.
     */
    private val delayHandler: android.os.Handler
    /**
     * Interval in ms between position reports, set to 2000 in init.
     */
    internal val UPDATE_PLAYBACK_INFO_DELAY: Long
    /**
     * Wait in ms before autoplay when shouldPlayWithDelay is set, 5000 from init.
     */
    private val DELAY_IN_PLAYING_VIDEO: Long
    /**
     * Event names for trackCrystalVideoSnippetType1; the play/pause event carries the video id
     * plus "play" or "pause".
     */
    private val ENAME_O2_CRYSTAL_VIDEO_PLAY_PAUSE_TAP = "O2CrystalVideoPlayPauseTap"
    /**
     * Sent with the video id and "mute" or "unmute" from handleSoundTap only; the top icon path
     * sends nothing.
     */
    private val ENAME_O2_CRYSTAL_VIDEO_SOUND_TAP = "O2CrystalVideoSoundTap"
    /**
     * Sent from trackPlayDuration with the id, the played fraction to three decimals and the
     * position divided by 1000.
     */
    private val ENAME_O2_CRYSTAL_VIDEO_PLAY_DURATION = "O2CrystalVideoPlayDuration"
    private val ENAME_O2_CRYSTAL_VIDEO_FULL_SCREEN_TAP = "O2CrystalVideoFullscreenTap"
    /**
     * Sent from onAttachToWindow, at most once per data item because isTracked is set first.
     */
    private val ENAME_O2_CRYSTAL_VIDEO_IMPRESSION = "O2CrystalVideoImpression"
    /**
     * Wraps the player view and its video VM; prepareVideo hides its built-in transport, bottom
     * and mute controls, leaving this snippet's icons in charge.
     */
    private val playerContainer: com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
    private val videoContainer: android.widget.FrameLayout
    /**
     * Set to the played percentage in onAttachToWindow and hidden when the media is not a network
     * video.
     */
    internal val videoProgressBar: com.zomato.ui.atomiclib.atom.ZProgressBar
    /**
     * Shown while the player buffers; while it is visible, handleVideoControlsVisibility does not
     * fade the play/pause icon in.
     */
    internal val bufferingIcon: android.widget.ProgressBar
    private val titleView: com.zomato.ui.atomiclib.atom.ZTextView
    private val subtitleView: com.zomato.ui.atomiclib.atom.ZTextView
    private val animationView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView
    private val imageView: com.zomato.ui.atomiclib.atom.ZRoundedImageView
    private val playerTitleView: com.zomato.ui.atomiclib.atom.ZTextView
    private val leftContainer: android.widget.FrameLayout
    private val playerSubtitleView: com.zomato.ui.atomiclib.atom.ZTextView
    private val playPauseIcon: com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
    private val leftIcon: com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
    private val rightIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    private val buttonView: com.zomato.ui.atomiclib.atom.ZButton
    private val videoTitleSubtitleContainer: android.widget.LinearLayout
    /**
     * Fades in and out together with the video controls.
     */
    private val gradientView: android.view.View
    private val topIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    /**
     * True when the data supplies topIconData; the sound toggle then lives in topIcon instead of
     * leftIcon, and the right icon only forwards its click action.
     */
    private var isTopIconVisible = false
    /**
     * Assigned in init; each run reports the position and reposts itself, so it keeps going until
     * videoProgressHandler is cleared.
     */
    lateinit var progressUpdateRunnable: Runnable


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun createFadeIn(view: View): ObjectAnimator {
            return AnimatorUtil.ViewAnimations.fadeIn(view, 200L)
        }

        @JvmStatic
        fun createFadeOut(view: View): ObjectAnimator {
            return AnimatorUtil.ViewAnimations.fadeOut(view, 200L, true)
        }
    }
    /**
     * Shows the video thumbnail at the player's exact size; tapping it goes through handlePlayTap
     * to restart a video that has ended.
     */
    internal val customThumbnailView: com.zomato.ui.atomiclib.atom.ZRoundedImageView
    /**
     * Pixel size handed to TimelineHelper for the leading animation; the image size is passed
     * there as a dimen resource instead.
     */
    private val imageSize: Int = context.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_48)
    private val lottieSize: Int = context.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_48)

    init {
        radius = getDimensionFloat(com.zomato.ui.lib.R.dimen.dimen_16, context)
        handler = android.os.Handler(android.os.Looper.getMainLooper())
        videoProgressHandler = android.os.Handler(android.os.Looper.getMainLooper())
        delayHandler = android.os.Handler(android.os.Looper.getMainLooper())
        UPDATE_PLAYBACK_INFO_DELAY = 2000L
        DELAY_IN_PLAYING_VIDEO = 5000L
        // The layout must be inflated into this view before the findViewById calls below can find
        // the children.
        android.view.LayoutInflater.from(context).inflate(com.zomato.ui.lib.R.layout.layout_crystal_video_snippet_type_1, this, true)
        playerContainer = findViewById(com.zomato.ui.lib.R.id.player_container)
        videoContainer = findViewById(com.zomato.ui.lib.R.id.video_container)
        videoProgressBar = findViewById(com.zomato.ui.lib.R.id.video_progress_bar)
        bufferingIcon = findViewById(com.zomato.ui.lib.R.id.buffering_icon)
        titleView = findViewById(com.zomato.ui.lib.R.id.title)
        subtitleView = findViewById(com.zomato.ui.lib.R.id.subtitle)
        animationView = findViewById(com.zomato.ui.lib.R.id.animation_view)
        imageView = findViewById(com.zomato.ui.lib.R.id.image)
        playerTitleView = findViewById(com.zomato.ui.lib.R.id.video_title)
        leftContainer = findViewById(com.zomato.ui.lib.R.id.left_container)
        playerSubtitleView = findViewById(com.zomato.ui.lib.R.id.video_subtitle)
        playPauseIcon = findViewById(com.zomato.ui.lib.R.id.play_pause_icon)
        leftIcon = findViewById(com.zomato.ui.lib.R.id.left_icon)
        rightIcon = findViewById(com.zomato.ui.lib.R.id.right_icon)
        buttonView = findViewById(com.zomato.ui.lib.R.id.button)
        videoTitleSubtitleContainer = findViewById(com.zomato.ui.lib.R.id.video_title_subtitle_container)
        gradientView = findViewById(com.zomato.ui.lib.R.id.gradient_view)
        customThumbnailView = findViewById(com.zomato.ui.lib.R.id.custom_thumbnail)
        topIcon = findViewById(com.zomato.ui.lib.R.id.top_icon)
        playerContainer.setPaddingDimens(start = com.zomato.ui.lib.R.dimen.sushi_spacing_femto, end = com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
        // The same radius is applied to each layer of the player, so the video surface is clipped
        // to the card's rounded corners.
        setRoundedCorners(0, radius, videoContainer)
        setRoundedCorners(0, radius, playerContainer)
        setRoundedCorners(0, radius, playerContainer.playerView)
        ViewUtils2.setCornerRadius(0, radius, gradientView)
        isTopIconVisible = currentData?.videoData?.topIconData != null
        // A tap on the card outside the inner controls forwards the data's clickAction, which may
        // be null.
        setOnClickListener {
            interaction?.onCrystalVideoSnippetType1Clicked(currentData?.clickAction)
        }
        // Taps on the video surface toggle play and pause; when videoSurfaceView is null no
        // listener is set.
        playerContainer.playerView.videoSurfaceView?.setOnClickListener {
            handleVideoTap()
        }
        playPauseIcon.setOnClickListener {
            handlePlayPauseTap()
        }
        customThumbnailView.setOnClickListener { handlePlayTap() }
        leftIcon.setOnClickListener { handleSoundTap() }
        // The top icon toggles sound through the path that sends no sound tap event.
        topIcon.setOnClickListener { applySoundStateSilently() }
        rightIcon.setOnClickListener { handleFullScreenTap() }
        // The button's own data is tracked through the tracking provider before its click action
        // is forwarded.
        buttonView.setOnClickListener {
            val trackingProvider = AtomicLibInit.createTrackingProvider()
            trackingProvider?.trackWithDataProvider(currentData?.buttonData)
            interaction?.onClickActionTriggered(currentData?.buttonData?.clickAction)
        }
        progressUpdateRunnable = Runnable {
            setUpProgressBar()
            videoProgressHandler.postDelayed(progressUpdateRunnable, UPDATE_PLAYBACK_INFO_DELAY)
        }
        // Starts the report chain 2 s after construction; later runs repost themselves at
        // UPDATE_PLAYBACK_INFO_DELAY.
        videoProgressHandler.postDelayed(progressUpdateRunnable, 2000L)
        currentData?.totalVideoDuration = playerContainer.videoVM?.helper?.duration ?: 0L
    }

    private fun handleVideoTap() {
        handlePlayPauseTap()
    }

    /**
     * Copies the player's position into the data, refreshes the total duration, and reports the
     * url, whether this item is the one being viewed, and the position. Example: 7 s into a 30 s
     * video the data holds 7000 and 30000, and the listener receives 7000.
     */
    private fun setUpProgressBar() {
        currentData?.currentVideoPosition =
            playerContainer.videoVM?.playbackPosition ?: 0L
        // A zero or missing duration is ignored, so an earlier valid duration is kept rather than
        // overwritten.
        playerContainer.videoVM?.helper?.duration?.takeIf { it > 0 }?.let { currentData?.totalVideoDuration = it }
        interaction?.onVideoCarouselPositionUpdate(
            (currentData?.videoData?.media
                ?.mediaData as? NetworkVideoData)?.url,
            currentData?.isCurrentlyBeingViewed == true,
            currentData?.currentVideoPosition ?: 0L
        )
    }

    /**
     * Id of the network video, or null for any other media; it is the first value in every
     * tracking event this view sends.
     */
    private fun getVideoId(): String? {
        return (currentData?.videoData?.media?.mediaData as? NetworkVideoData)?.id
    }

    /**
     * Reads from currentData rather than the argument, so setData must assign currentData first.
     * Any media type other than "video" hides the player and fades the controls out without
     * scheduling a hide timer.
     */
    private fun setVideoData(data: CrystalVideoSnippetDataType1) {
        val videoData = currentData?.videoData
        val type = videoData?.media?.type
        if ("video" != type) {
            playerContainer.visibility = GONE
            handleVideoControlsVisibility(currentlyBeingViewed = false, resetTimer = false)
            return
        }
        prepareVideo()
    }

    /**
     * Only swaps the play/pause glyph: one glyph while playing and the other otherwise, both white
     * at sushi_textsize_700.
     */
    fun setIconVisibility(isVideoPlaying: Boolean) {
        playPauseIcon.setData(
            ZIconData.create(
                IconData(if (isVideoPlaying) "EA17" else "E89C"),
                colorStartKeyRes = com.zomato.ui.lib.R.color.sushi_white,
                size = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_700)
            )
        )
    }

    /**
     * Uses playerTitleView's visibility as the record of whether the controls are showing, so a
     * fade runs only on a change; a show request while shown or a hide request while hidden does
     * nothing. With resetTimer true (the default) it cancels any pending hide and schedules one 2
     * s later, and that hide passes false so it does not reschedule itself.
     */
    fun handleVideoControlsVisibility(currentlyBeingViewed: Boolean, resetTimer: Boolean? = true) {
        if (currentlyBeingViewed && playerTitleView.visibility != VISIBLE) {
            createFadeIn(playerTitleView).start()
            createFadeIn(playerSubtitleView).start()
            createFadeIn(gradientView).start()
            // Only one of the two sound icons belongs to the control set, chosen by
            // isTopIconVisible.
            if (isTopIconVisible.not()) {
                createFadeIn(leftIcon).start()
            } else {
                createFadeIn(topIcon).start()
            }
            createFadeIn(rightIcon).start()
            // While buffering, the spinner stands in for the play/pause icon, so that icon is not
            // faded in.
            if(bufferingIcon.visibility != View.VISIBLE)
            createFadeIn(playPauseIcon).start()
        } else if (!currentlyBeingViewed && playerTitleView.visibility == VISIBLE) {
            createFadeOut(playerTitleView).start()
            createFadeOut(playerSubtitleView).start()
            createFadeOut(gradientView).start()
            if (isTopIconVisible.not()) {
                createFadeOut(leftIcon).start()
            } else {
                createFadeOut(topIcon).start()
            }
            createFadeOut(rightIcon).start()
            createFadeOut(playPauseIcon).start()
        }
        // A null resetTimer is treated like false.
        if (resetTimer == true) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                handleVideoControlsVisibility(currentlyBeingViewed = false, resetTimer = false)
            }, 2000L)
        }
    }

    /**
     * Does nothing unless the player is visible and playing. It stops the position reports, marks
     * the progress bar as not animating and shows the paused glyph before pausing the VM. It does
     * not touch isPaused, so callers that mean a user pause set that flag themselves.
     */
    fun pauseVideo() {
        if (playerContainer.visibility == VISIBLE && playerContainer.isVideoPlaying()) {
            videoProgressHandler.removeCallbacksAndMessages(null)
            currentData?.videoProgressBarAnimating = false
            setIconVisibility(false)
            playerContainer.videoVM?.pauseVideo()
        }
    }

    /**
     * Does nothing unless the player is visible and not playing. It clears isPaused, restarts the
     * position reports, shows the controls with a fresh 2 s hide timer and calls showControls on
     * the VM.
     */
    fun playVideo() {
        if (playerContainer.visibility == VISIBLE && !playerContainer.isVideoPlaying()) {
            currentData?.isPaused = false
            // progressUpdateRunnable is posted again here, so the periodic reports continue
            // after a pause.
            videoProgressHandler.removeCallbacks(progressUpdateRunnable)
            videoProgressHandler.postDelayed(progressUpdateRunnable, UPDATE_PLAYBACK_INFO_DELAY)
            currentData?.videoProgressBarAnimating = true
            setIconVisibility(true)
            handleVideoControlsVisibility(currentlyBeingViewed = true)
            playerContainer.videoVM?.showControls()
        }
    }

    /**
     * Returns at once while the player is playing, so repeated binds or attaches do not rebuild
     * it. For a network video it sizes every layer, builds a MediaSnippetType1VideoData, wires a
     * new listener, reapplies the sound state, then either stops at the thumbnail if playback
     * ended or starts playback now or after 5 s. Any other media hides and releases the player.
     */
    private fun prepareVideo() {
        if (playerContainer.isVideoPlaying()) {
            return
        }
        val networkVideoData = currentData?.videoData?.media?.mediaData
        if (networkVideoData is NetworkVideoData) {
            val ratio = networkVideoData.aspectRatio
            // The snippet config's showMute is set to 0 and the player's own controls are hidden
            // below; sound is toggled through leftIcon or topIcon instead.
            networkVideoData.snippetVideoConfig?.apply {
                showMute = 0
            }
            playerContainer.apply {
                visibility = VISIBLE
                pausePlayRewindForward.visibility = GONE
                leftBottomControlsContainer.visibility = GONE
                muteButton.visibility = GONE
            }

            val rawVideoData = MediaSnippetType1VideoData()
            rawVideoData.setFrom(networkVideoData)
            // The aspect ratio is copied across explicitly after setFrom.
            rawVideoData.aspectRatio = ratio

            // An anchor width of exactly 1f gets the smallest margin; any other value, null
            // included, gets size_22.
            if (networkVideoData.anchorWidth == 1f) {
                videoContainer.setMarginDimens(com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
            } else {
                videoContainer.setMarginDimens(com.zomato.ui.lib.R.dimen.size_22)
            }
            // Width is device width times anchorWidth (null counts as 1) minus four page side
            // spacings, and height is width divided by ratio. Example: a 1080 px device,
            // anchorWidth 0.8 and 16 px spacing give 864 − 64 = 800 px wide, and ratio 1.6 gives
            // 500 px tall. The same size goes to the player view, its container, the video
            // container and the thumbnail so the layers overlap exactly.
            val width = (getDeviceWidth() * (networkVideoData.anchorWidth ?: 1f) -
                    (playerContainer.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_page_side) * 4)).toInt()
            playerContainer.playerView.layoutParams.apply {
                this.width = width
                height = (width / ratio).toInt()
            }

            playerContainer.layoutParams.apply {
                this.width = width
                height = (width / ratio).toInt()
            }
            videoContainer.layoutParams.apply {
                this.width = width
                height = (width / ratio).toInt()
            }
            customThumbnailView.layoutParams.apply {
                this.width = width
                height = (width / ratio).toInt()
            }

            // The thumbnail is loaded on every prepare so it is in place when playback ends or
            // before it starts.
            customThumbnailView.applyImageData(networkVideoData.thumbnail?.url?.let { ImageData(it) }, null)


                // A new listener and callback set are built on each prepare; the callbacks write
                // playback state straight into currentData.
                val playerListener = CrystalVideoPlayerListener(playerContainer, rawVideoData,  this
                    , object : CrystalVideoPlaybackCallbacks(this) {
                        // Records the final position, stops the progress animation and goes
                        // through handlePlaybackEnded, which sets hasPlaybackEnded and pauses.
                        override fun onVideoEnded() {
                            val carouselPosition =currentData?.currentVideoPosition
                            currentData?.currentVideoPosition = playerContainer.videoVM?.playbackPosition ?: 0L
                            currentData?.videoProgressBarAnimating = false
                            handlePlaybackEnded()
                            //to prevent repetition of event when already current position is set to end position
                            if(carouselPosition!=currentData?.currentVideoPosition) {
                                interaction?.onVideoCarouselPositionUpdate(
                                    (currentData?.videoData?.media?.mediaData as? NetworkVideoData)?.url
                                    , currentData?.isCurrentlyBeingViewed == true,
                                    currentData?.currentVideoPosition ?: 0L
                                )
                            }
                        }
                        // bufferingIcon's visibility, set here, is what
                        // handleVideoControlsVisibility checks before fading the play/pause icon
                        // in.
                        override fun onVideoBuffering(playbackInfo: Pair<Long?,Long?>?) {
                            // Show buffering icon and hide play/pause icon
                            currentData?.isBuffering=true
                            bufferingIcon.visibility=View.VISIBLE
                            playPauseIcon.visibility= GONE
                        }

                        override fun onVideoPlaying(playbackInfo: Pair<Long?,Long?>?) {
                            // show playpause icon and removes buffering icon
                            currentData?.isBuffering=false
                            bufferingIcon.visibility=View.GONE
                            playPauseIcon.visibility= VISIBLE
                        }

                        // Records the idle position, reports it when it changed, then pauses
                        // without setting isPaused, so a later visibility or resume event may play
                        // again.
                        override fun onVideoIdle(playbackInfo: Pair<Long?,Long?>?) {
                            val carouselPosition =currentData?.currentVideoPosition
                            currentData?.currentVideoPosition = playerContainer.videoVM?.playbackPosition ?: 0L
                            //to prevent repetition of event when already current position is set to end position
                            if(carouselPosition!=currentData?.currentVideoPosition) {
                                interaction?.onVideoCarouselPositionUpdate(
                                    (currentData?.videoData?.media?.mediaData as? NetworkVideoData)?.url
                                    , currentData?.isCurrentlyBeingViewed == true,
                                    currentData?.currentVideoPosition ?: 0L
                                )
                            }
                            pauseVideo()
                        }
                        // Keeps the stored position in step after a seek, so the next report and
                        // any reattach use the new point.
                        override fun onManualSkip(playbackInfo: Pair<Long?, Long?>?) {
                            currentData?.currentVideoPosition = playerContainer.videoVM?.playbackPosition ?: 0L
                        }

                        // isPaused is set to true here, so on the next attach the new item stays
                        // paused until playVideo clears the flag.
                        override fun onNewMediaSet(totalTime: Long?, currentMillis: Float?) {
                            // reset views for new video
                            currentData?.currentVideoPosition = 0L
                            currentData?.videoProgressBarAnimating = false
                            currentData?.isPaused = true
                        }

                    })

                playerListener.setItem(rawVideoData)
                playerListener.attachPlayerView(playerContainer.playerView)
                playerContainer.playerView.setResizeMode(4)
                playerContainer.setupVideoVMInteraction(playerListener)
                playerContainer.setData(rawVideoData)


                // The stored sound choice is reapplied on every prepare, so a rebuilt player keeps
                // the user's setting.
                val isMuted = currentData?.videoData?.isSoundEnabled == true
                setSoundState(isMuted)

                // After playback has ended the player stays on the thumbnail; handlePlayTap clears
                // hasPlaybackEnded to allow a restart.
                if (currentData?.hasPlaybackEnded == true) {
                    customThumbnailView.applyImageData(networkVideoData.thumbnail?.url?.let { ImageData(it) }, null)
                    return
                }

                // With shouldPlayWithDelay true, playVideo runs after 5 s unless detach clears
                // delayHandler first; otherwise it runs at once.
                if(this.currentData!=null&&this.currentData?.videoData!=null&&this.currentData?.videoData?.shouldPlayWithDelay == true){
                   delayHandler.postDelayed({
                     playVideo()
                }, DELAY_IN_PLAYING_VIDEO)
                }else{
                    playVideo()
                }

        } else {
            // Non-network media: hide the player, pause, release the VM and hide the progress bar.
            playerContainer.visibility = GONE
            pauseVideo()
            playerContainer.videoVM?.release()
            videoProgressBar.visibility = GONE

        }
    }

    /**
     * Ignores a null or negative position and a null, zero or negative duration. The only caller
     * here passes currentVideoPosition and totalVideoDuration. Example: 12345 and 60000 give
     * "0.206" as the fraction and "12" as the third value.
     */
    fun trackPlayDuration(timePlayedInFrac: Long?, totalDurationInSeconds: Long?){
        if (timePlayedInFrac == null || totalDurationInSeconds == null || timePlayedInFrac < 0 || totalDurationInSeconds <= 0) {
            return
        }
        // The duration is already checked to be positive and the division is on doubles; any
        // exception is still logged and the fraction falls back to 0.
        val timePlayedInFraction: Number = try {
            timePlayedInFrac.toDouble() / totalDurationInSeconds
        } catch (e: Exception) {
            UiLibInit.crashReporter?.logException(e)
            0
        }
        interaction?.trackCrystalVideoSnippetType1(
            ENAME_O2_CRYSTAL_VIDEO_PLAY_DURATION,
            listOf(
                getVideoId(),
                String.format(Locale.ENGLISH, "%.3f", timePlayedInFraction),
                (timePlayedInFrac / 1000).toString()
            )
        )
    }

    /**
     * The ended flag is set before pausing, so onAttachToWindow and onLifecycleStateChanged no
     * longer restart playback.
     */
    private fun handlePlaybackEnded() {
        currentData?.hasPlaybackEnded = true
        pauseVideo()
    }

    /**
     * JvmName avoids a JVM signature clash with the getter generated for the interaction property.
     */
    @JvmName("getInteractionFun")
    fun getInteraction(): InteractionListener? {
        return interaction
    }

    /**
     * Sends the impression once per item, then, unless playback ended, prepares the player and
     * restores state. For the item being viewed it stays paused if the user paused, or else seeks
     * to the saved position and sets the progress bar to the played percentage; for any other item
     * it pauses or plays by isPaused. Example: 15000 of 60000 sets progress to 25.
     */
    override fun onAttachToWindow() {
        if (currentData?.isTracked == false) {
            currentData?.isTracked = true
            interaction?.trackCrystalVideoSnippetType1(ENAME_O2_CRYSTAL_VIDEO_IMPRESSION, listOf(getVideoId()))
        }
        if (currentData?.hasPlaybackEnded == true) {
            return
        }
        prepareVideo()
        if (currentData?.isCurrentlyBeingViewed == true) {
            if (currentData?.isPaused == true) {
                pauseVideo()
            } else {
                playerContainer.videoVM?.helper?.let { playerHelper ->
                    val position = currentData?.currentVideoPosition
                    playerHelper.playbackState.exoPlayer?.seekTo(position!!)
                }
                // A null total duration falls back to a divisor of 1.0, and a null position leaves
                // progress at 0.
                videoProgressBar.progress =
                    ((currentData?.currentVideoPosition?.toDouble()?.div(currentData?.totalVideoDuration?.toDouble()
                        ?: 1.0)?.times(100)?.toInt()) ?: 0)
            }
        } else if (currentData?.isPaused == true) {
            pauseVideo()
        } else {
            playVideo()
        }
        onAttachedToWindow()
    }


    /**
     * Reports the played fraction only while playback has not ended, then clears all three
     * handlers, pauses, releases the VM and drops it, so that onLifecycleStateChanged takes the
     * prepareVideo path on the next resume.
     */
    override fun onDetachFromWindow() {
        // Null data or an ended video skips the duration event.
        if (currentData?.hasPlaybackEnded == false) {
            val timePlayed = currentData?.currentVideoPosition
            val duration = currentData?.totalVideoDuration
            if (timePlayed != null && duration != null) {
                trackPlayDuration(timePlayed, duration)
            }
        }
        handler.removeCallbacksAndMessages(null)
        videoProgressHandler.removeCallbacksAndMessages(null)
        pauseVideo()
        playerContainer.videoVM?.release()
        playerContainer.videoVM = null
        delayHandler.removeCallbacksAndMessages(null)
        onDetachedFromWindow()
    }

    /**
     * ON_PAUSE only pauses; ON_STOP runs the full detach; ON_DESTROY runs the detach and then
     * releases and nulls the VM; other events are ignored.
     */
    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_PAUSE -> {
                pauseVideo()
            }
            Lifecycle.Event.ON_STOP -> {
                onDetachFromWindow()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDetachFromWindow()
                playerContainer.videoVM?.release()
                playerContainer.videoVM = null
            }
            else -> {
            }
        }
    }

    /**
     * When resumed, a video that has neither ended nor been paused by the user plays again,
     * rebuilding the player first if detach dropped the VM; otherwise only the paused glyph is
     * shown. At STARTED but below RESUMED it pauses, and lower states do nothing.
     */
    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (currentData?.hasPlaybackEnded == false && currentData?.isPaused == false) {
                if (playerContainer.videoVM == null) prepareVideo() else playVideo()
            } else {
                setIconVisibility(false)
            }
        } else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            pauseVideo()
        }
    }


    /**
     * Plays when the item becomes fully visible and pauses otherwise; isPaused is not checked on
     * this path.
     */
    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        val visible = payload.visible
        if (visible) {
            playVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * Stores whether this item is the one being viewed and reports it right away with the stored
     * position.
     */
    override fun setCurrentlyItemState(isCurrentlyBeingViewed: Boolean) {
        currentData?.isCurrentlyBeingViewed = isCurrentlyBeingViewed
        interaction?.onVideoCarouselPositionUpdate(
            (currentData?.videoData?.media
                ?.mediaData as? NetworkVideoData)?.url,
            isCurrentlyBeingViewed,
            currentData?.currentVideoPosition ?: 0L
        )

    }

    /**
     * JvmName avoids a JVM signature clash with the setter generated for the interaction property.
     */
    @JvmName("setInteractionFun")
    fun setInteraction(interaction: InteractionListener?) {
        this.interaction = interaction
    }

    /**
     * Same effect as setInteraction.
     */
    fun setSnippetInteraction(interaction: InteractionListener?) {
        this.interaction = interaction
    }

    /**
     * Stores the choice, and for a network video with a snippet config shows the sound icon in
     * leftIcon or topIcon and passes the choice to the player. When hasAudio is not 1 the icon
     * shows a fixed glyph in color_white_with_alpha_sixty. Without a network video or config,
     * player sound is set off and leftIcon is hidden.
     */
    fun setSoundState(isSoundEnabled: Boolean) {
        currentData?.videoData?.isSoundEnabled = isSoundEnabled
        val networkVideoData = currentData?.videoData?.media?.mediaData
        if (networkVideoData is NetworkVideoData) {
            networkVideoData.snippetVideoConfig?.let {
                if (!isTopIconVisible) {
                    leftIcon.visibility = VISIBLE
                }
                // The player receives the raw choice, while the icon below uses
                // isVideoSoundEnabled, which is false whenever hasAudio is not 1.
                playerContainer.videoVM?.setHelperPlayback(isSoundEnabled)
                val isVideoSoundEnabled = if (it.hasAudio == 1) isSoundEnabled else false
                if(it.hasAudio == 1) {
                    if (!isTopIconVisible) {
                        leftIcon.setData(
                            ZIconData.create(
                                IconData(if (isVideoSoundEnabled) "EA61" else "EA60"),
                                colorStartKeyRes = com.zomato.ui.lib.R.color.sushi_white,
                                size = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_600)
                            )
                        )
                    } else {
                        topIcon.setZIconData(
                            ZIconData.create(
                                IconData(if (isVideoSoundEnabled) "EA61" else "EA60"),
                                colorStartKeyRes = com.zomato.ui.lib.R.color.sushi_white,
                                size = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_600)
                            )
                        )
                    }
                }else {
                    if(!isTopIconVisible) {
                        leftIcon.setData(
                            ZIconData.create(
                                IconData("EA5F"),
                                colorStartKeyRes = com.zomato.ui.lib.R.color.color_white_with_alpha_sixty,
                                size = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_600)
                            )
                        )
                    }else{
                        topIcon.setZIconData(
                            ZIconData.create(
                                IconData("EA5F"),
                                colorStartKeyRes = com.zomato.ui.lib.R.color.color_white_with_alpha_sixty,
                                size = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_600)
                            )
                        )
                    }
                }
                // Returning here skips the sound-off fallback below.
                return
            }
        }
        playerContainer.videoVM?.setHelperPlayback(false)
        leftIcon.visibility = GONE


    }

    /**
     * Null input is ignored and the previous binding stays. currentData must be set before
     * setVideoData, which reads it, and isTopIconVisible must be settled before setVideoData
     * reaches setSoundState, which picks the icon by that flag.
     */
    override fun setData(dataObject: CrystalVideoSnippetDataType1?) {
        if (dataObject == null) {
            return
        }
        currentData = dataObject

        TimelineHelper.bindAnimationOrImage(context, dataObject.imageData, animationView, imageView, leftContainer, lottieSize, com.zomato.ui.lib.R.dimen.size_48)


        val videoData = currentData?.videoData
        val topIconData = videoData?.topIconData
        // topIconData moves the sound toggle to topIcon and hides leftIcon.
        if (videoData != null && topIconData != null) {
            topIcon.setZIconData(topIconData)
            leftIcon.visibility = GONE
            isTopIconVisible = true
        } else {
            leftIcon.visibility = VISIBLE
            topIcon.visibility = GONE
            isTopIconVisible = false
        }
        val rightIconData = currentData?.videoData?.rightIconData
        // Without rightIconData the right icon is hidden; with it, handleFullScreenTap uses its
        // clickAction when present.
        if (currentData?.videoData !=null && rightIconData !=null){
            rightIcon.setZIconData(rightIconData)
        }else{
            rightIcon?.visibility = GONE
        }
        titleView.applyTextData(
            ZTextData.Companion.create(
                34,
                currentData?.titleData,
                defaultTextColor = com.zomato.ui.lib.R.color.sushi_grey_900
            )
        )
        subtitleView.applyTextData(
            ZTextData.Companion.create(
                11,
                currentData?.subtitleData,
                defaultTextColor = com.zomato.ui.lib.R.color.sushi_grey_500
            )
        )

        playerTitleView.applyTextData(
            ZTextData.Companion.create(
                33,
                currentData?.videoData?.titleData,
                defaultTextColor = com.zomato.ui.lib.R.color.sushi_white
            )
        )
        playerSubtitleView.applyTextData(
            ZTextData.Companion.create(
                12,
                currentData?.videoData?.subtitleData,
                defaultTextColor = com.zomato.ui.lib.R.color.sushi_white
            )
        )

        buttonView.setButtonData(currentData?.buttonData, com.zomato.ui.lib.R.dimen.sushi_spacing_nano)
        setVideoData(dataObject)
        // Controls are shown on every bind and hide again after 2 s.
        handleVideoControlsVisibility(currentlyBeingViewed = true)
        // The play/pause icon is reset on bind to the same glyph that setIconVisibility(true)
        // uses.
        playPauseIcon.setData(
            ZIconData.create(
                IconData("EA17"),
                colorStartKeyRes = com.zomato.ui.lib.R.color.sushi_white,
                size = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_700)
            )
        )
        // A color that cannot be parsed falls back to white, and no color gives a transparent
        // background; both use the shared radius.
        if (currentData?.snippetBgColor != null) {
            context?.let {
                setRoundedBackground(
                    getColorFromData(it, currentData?.snippetBgColor)
                        ?: ContextCompat.getColor(it, com.zomato.ui.lib.R.color.sushi_white),
                    radius,
                    this
                )
            }

        } else {
            context?.let {
                setRoundedBackground(ContextCompat.getColor(it, com.zomato.ui.lib.R.color.color_transparent), radius, this)
            }
        }
        ViewUtils2.applyLayoutConfig(this, dataObject.layoutConfigData)
    }


    /**
     * Without a top icon it sets isPaused, tracks the tap and forwards rightIconData's
     * clickAction, or, when that is null, an "open_video_viewer" action built from the network
     * video. With a top icon it only forwards rightIconData's clickAction, which may be null.
     */
    internal fun handleFullScreenTap() {
        if(!isTopIconVisible) {
            currentData?.isPaused = true
            interaction?.trackCrystalVideoSnippetType1(
                ENAME_O2_CRYSTAL_VIDEO_FULL_SCREEN_TAP,
                listOf(getVideoId())
            )
            interaction?.onClickActionTriggered(
                if (currentData?.videoData?.rightIconData?.clickAction != null) {
                    currentData?.videoData?.rightIconData?.clickAction
                } else {
                    // Falls back to opening the video in the full screen video viewer
                    val networkVideoData =
                        currentData?.videoData?.media?.mediaData as? NetworkVideoData
                    // apply changes the media's fullscreen config in place: full screen, mute,
                    // audio, autoplay and seekbar are all set to 1, and the start time is the
                    // stored position, so the viewer picks up where the snippet was.
                    val videoViewerData = VideoViewerData(
                        networkVideoData?.apply {
                            fullScreenVideoConfig?.apply {
                                forceFullScreen = 1
                                showMute = 1
                                hasAudio = 1
                                autoplay = 1
                                showSeekbar = 1
                                startVideoTime = currentData?.currentVideoPosition?.toInt()
                            }
                        }
                    )
                    ActionItemData(
                        "open_video_viewer",
                        videoViewerData
                    )
                })
        }else{

            interaction?.onClickActionTriggered(
                currentData?.videoData?.rightIconData?.clickAction
            )
        }
    }

    /**
     * Decides by the player's actual state rather than isPaused, then tracks the tap, records
     * isPaused and delegates to pauseVideo or playVideo.
     */
    internal fun handlePlayPauseTap() {
        if (playerContainer.isVideoPlaying()) {
            interaction?.trackCrystalVideoSnippetType1(
                ENAME_O2_CRYSTAL_VIDEO_PLAY_PAUSE_TAP,
                listOf(getVideoId(), "pause")
            )
            currentData?.isPaused = true
            pauseVideo()
        } else {
            interaction?.trackCrystalVideoSnippetType1(
                ENAME_O2_CRYSTAL_VIDEO_PLAY_PAUSE_TAP,
                listOf(getVideoId(), "play")
            )
            currentData?.isPaused = false
            playVideo()
        }
    }

    /**
     * Acts only when not playing; it clears hasPlaybackEnded so prepareVideo starts playback
     * instead of stopping at the thumbnail.
     */
    internal fun handlePlayTap() {
        if (!playerContainer.isVideoPlaying()) {
            interaction?.trackCrystalVideoSnippetType1(
                ENAME_O2_CRYSTAL_VIDEO_PLAY_PAUSE_TAP,
                listOf(getVideoId(), "play")
            )
            currentData?.hasPlaybackEnded= false

            prepareVideo()
        }
    }

    // Toggles the sound state and tracks the tap
    internal fun handleSoundTap() {
        // Acts only for a network video whose config has hasAudio 1. The new state is true only
        // when the stored one is false, so a null stored value yields false; for example, a stored
        // false tracks "unmute" and enables sound.
        val networkVideoData=currentData?.videoData?.media?.mediaData
        if (networkVideoData is NetworkVideoData) {
            if(networkVideoData.snippetVideoConfig?.hasAudio==1){
                val isSoundEnabled = currentData?.videoData?.isSoundEnabled == false
                interaction?.trackCrystalVideoSnippetType1(
                    ENAME_O2_CRYSTAL_VIDEO_SOUND_TAP,
                    listOf(getVideoId(), if (isSoundEnabled) "unmute" else "mute")
                )
                setSoundState(isSoundEnabled)
                interaction?.onMuteButtonClicked(isSoundEnabled)
            }
        }
    }

    // Toggles the sound state without tracking the tap
    internal fun applySoundStateSilently() {
        val networkVideoData=currentData?.videoData?.media?.mediaData
        if (networkVideoData is NetworkVideoData) {
            if(networkVideoData.snippetVideoConfig?.hasAudio==1){
                // Same inversion as handleSoundTap: a stored false turns sound on, and a true or
                // null value turns it off.
                val isSoundEnabled = currentData?.videoData?.isSoundEnabled == false
                setSoundState(
                    isSoundEnabled = isSoundEnabled
                )
                interaction?.onMuteButtonClicked(isSoundEnabled)
            }
        }
    }

    /**
     * Implemented by the host to receive forwarded click actions, sound changes, tracking events
     * with their values, and position reports.
     */
    interface InteractionListener {
        fun onClickActionTriggered(actionData: ActionItemData?)
        fun onMuteButtonClicked(isMuted: Boolean)
        fun onCrystalVideoSnippetType1Clicked(clickActionItemData: ActionItemData?)
        fun trackCrystalVideoSnippetType1(eventName: String, customData: List<String?>?)
        /**
         * Receives the video url, whether this item is the one being viewed, and the stored
         * position; sent by the periodic runnable, on idle, on end and on focus change.
         */
        fun onVideoCarouselPositionUpdate(
            videoUrl: String?,
            isCurrentlyBeingViewed: Boolean,
            currentVideoPosition: Long
        )
        fun onVideoEnded(videoUrl: String): Boolean
    }
}
