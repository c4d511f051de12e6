package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.calvizo.calvizoCommonsKit.databinding.MediaSnippetBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.loadLottieAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.resetLottieAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleOrGone
import com.calvizo.calvizoCommonsKit.utils.extensions.setupVideoContainer
import com.calvizo.calvizoCommonsKit.utils.toImageData
import com.calvizo.calvizoCommonsKit.utils.toMedia
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * Shows one of an image, a Lottie animation or a network video, each held in a lazily inflated
 * stub, and owns the video view model for the video case.
 */
class BMediaView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set) {

    /** The side of a text badge that its media sits on. */
    enum class CORNER {
        LEFT,
        RIGHT
    }

    /** The spacing of a media view placed beside a text, such as a badge's starter image. */
    data class BMediaViewData(
        val padding: LayoutConfigData? = null
    )

    companion object {
        /**
         * Loads the animation of [data] (its named asset, else its url) into this view, set to
         * repeat [repeatCount] times (-1 repeats forever); the caller starts playback. No
         * animation hides the view.
         */
        fun ZLottieAnimationView.bindImage(data: ImageData?, repeatCount: Int = 0) {
            val animationData = data?.animationData
            val imageName = animationData?.imageName
            val url = animationData?.url
            if (imageName == null && url.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }
            if (imageName != null) {
                setAnimation(imageName)
            } else {
                setAnimationFromUrl(url)
            }
            this.repeatCount = repeatCount
            visibility = View.VISIBLE
        }
    }

    var videoVM: BMediaViewVideoVM? = null
        private set
    var videoVMInteraction: VideoVMInteraction? = null
    private var media: Media? = null

    private val binding: MediaSnippetBinding
    private val lottieAnimationView: ZLottieAnimationView?
        get() = binding.bCustomLottieView.inflatedView
    val playerViewContainer: ZPlayerViewContainer?
        get() = binding.playerViewContainer.inflatedView

    init {
        // Inflates the merge layout into this view and binds its stubs
        binding = MediaSnippetBinding.inflate(LayoutInflater.from(context), this)

        // Set block action on the player view container view stub
        binding.playerViewContainer.doOnInflate {
            this@BMediaView.playerViewContainer
        }
    }

    /**
     * Binds [data] as an image or, when it carries animation data, a Lottie animation, laid out
     * [height] high and, when given, [width] wide (layout param values such as WRAP_CONTENT);
     * [postSetAction] gets the animator once a set animation ends.
     */
    fun bindImage(
        data: ImageData?,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        width: Int? = null,
        failureImageId: Float? = null,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
        lottieAutoPlay: Boolean = true,
        onAnimationStart: (type: Int?) -> Unit = { _: Int? -> },
        onAnimationCancel: (type: Int?) -> Unit = { _: Int? -> },
        onAnimationEnd: (type: Int?) -> Unit = { _: Int? -> },
        postSetAction: ((Any?) -> Unit)? = null
    ) {
        // Do not rebind if media resources are same
        if (this.media == data?.toMedia()) {
            setVisibleOrGone(this, this.media != null)
            return
        }

        if (data != null) {
            this.media = data.toMedia()
            this.visibility = View.VISIBLE

            hideMediaViews()

            // Any previous video model is released and detached before an image takes over, so a
            // player is never left running behind a still image.
            videoVM?.let {
                if (!it.isReleased) { it.release() }
            }

            videoVM?.playbackListener = null

            videoVM = null

            // Animation data wins over a plain url: the image stub is used only when there is no
            // animation url and a non-empty image url.
            if (data.animationData?.url == null && !data.url.isNullOrEmpty()) {
                binding.bCustomImageView.setData { val imageView = this
                    imageView.bindImageData(
                        imageData = data,
                        layoutWidth = width,
                        layoutHeight = height,
                        scaleType = scaleType
                    )
                }
            } else if (data.animationData != null) {
                binding.bCustomLottieView.setData { val lottieView = this
                    // The callbacks get the animation's repeat count, the one number the load
                    // reports about the running animation.
                    lottieView.loadLottieAnimation(
                        data.animationData,
                        onAnimationStart = { onAnimationStart(lottieView.repeatCount) },
                        onAnimationCancel = { onAnimationCancel(lottieView.repeatCount) },
                        onAnimationEnd = { animator ->
                            onAnimationEnd(lottieView.repeatCount)
                            postSetAction?.invoke(animator)
                        }
                    )
                    lottieView.layoutParams?.let { params ->
                        params.height = height
                        width?.let { params.width = it }
                        lottieView.layoutParams = params
                    }
                    if (!lottieAutoPlay) {
                        lottieView.pauseAnimation()
                    }
                }
            }
        } else {
            this.media = null
            this.visibility = View.GONE
        }
    }

    /**
     * Binds [media] sized as [applySize] says; an image or animation is laid out [targetHeight]
     * high and, when given, [targetWidth] wide, and [postSetAction] gets the animator once a set
     * animation ends.
     */
    fun bindMedia(
        media: Media?,
        targetHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        targetWidth: Int? = null,
        lottieLayoutParams: ViewGroup.LayoutParams? = null,
        failureImageId: Float? = null,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
        muteVideo: Boolean = false,
        lottieAutoPlay: Boolean = true,
        onAnimationEnd: (type: Int?) -> Unit = { _: Int? -> },
        postSetAction: ((Any?) -> Unit)? = null
    ) {
        // Explicit width and height from the data override layout params and aspect ratio in
        // applySize; animation sizes arrive as strings and are parsed first.
        val mediaData = media?.mediaData
        when (mediaData) {
            is AnimationData -> {
                applySize(
                    mediaData.width?.toIntOrNull()?.convertIntegerValue(),
                    mediaData.height?.toIntOrNull()?.convertIntegerValue(),
                    mediaData.heightRatio,
                    lottieLayoutParams
                )

                bindImage(
                    data = media?.toImageData(),
                    height = targetHeight,
                    width = targetWidth,
                    lottieAutoPlay = lottieAutoPlay,
                    onAnimationEnd = onAnimationEnd,
                    postSetAction = postSetAction
                )
            }
            is ImageData -> {
                applySize(
                    mediaData.width?.convertIntegerValue(),
                    mediaData.height?.convertIntegerValue(),
                    mediaData.aspectRatio,
                    lottieLayoutParams
                )

                bindImage(
                    data = media?.toImageData(),
                    height = targetHeight,
                    width = targetWidth,
                    failureImageId = failureImageId,
                    scaleType = scaleType
                )
            }
            is NetworkVideoData -> {
                // Unlike images, video skips the equality check and always re-prepares, reusing
                // the existing model when it is still unreleased.
                setVisibleOrGone(this, mediaData.url != null)
                applySize(null, null, mediaData.aspectRatio, lottieLayoutParams)

                this.media = media

                hideMediaViews()
                prepareVideo(mediaData, muteVideo)
            }
            else -> {
                videoVM?.let {
                    if (!it.isReleased) { it.release() }
                }
                videoVM?.playbackListener = null
                videoVM = null
                this.media = null
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Binds [media] sized by [layoutParams]; with [shouldAutoPlay] an animation starts on its own
     * and a video starts once it is prepared.
     */
    fun setMedia(
        media: Media?,
        layoutParams: ViewGroup.LayoutParams? = null,
        shouldAutoPlay: Boolean = true
    ) {
        bindMedia(media, lottieLayoutParams = layoutParams, lottieAutoPlay = shouldAutoPlay)
        if (shouldAutoPlay && media?.mediaData is NetworkVideoData) {
            resume()
        }
    }

    /** Pauses the animation or video that is bound, as [pauseMedia]. */
    fun pause() = pauseMedia()

    /** Resumes the bound animation where it stopped, or plays the bound video, as [togglePlayback]. */
    fun resume() = togglePlayback()

    /** Releases the bound video player or resets the animation, as [releaseMedia]. */
    fun release() = releaseMedia()

    fun seekToPlaybackPosition(playbackInfo: PlaybackInfo?) {
        val media = this.media ?: return
        val mediaData = media.mediaData
        if (mediaData !is NetworkVideoData) {
            return
        }
        // A released or missing model is rebuilt unmuted before seeking, so seeking can also
        // resume a video released while scrolled away.
        if (videoVM == null || videoVM?.isReleased == true) {
            prepareVideo(mediaData, false)
        }
        videoVM?.let { vm ->
            vm.helper?.let {
                // A null playback info seeks to the start.
                it.playbackState.exoPlayer?.seekTo(playbackInfo?.currentPosition ?: 0L)
            }
            vm.controller?.onSeekCompleted()
        }
    }

    fun hideMediaViews() {
        binding.bCustomImageView.isVisible = false
        binding.bCustomLottieView.isVisible = false
        binding.playerViewContainer.isVisible = false
    }

    fun isVideoPlaying(): Boolean {
        return when (media?.mediaData) {
            is NetworkVideoData -> videoVM?.helper?.isPlaying() == true
            is AnimationData -> lottieAnimationView?.isAnimating == true
            else -> false
        }
    }

    fun pauseMedia() {
        when (media?.mediaData) {
            is AnimationData -> lottieAnimationView?.pauseAnimation()
            is NetworkVideoData -> {
                if (videoVM?.isReleased == false) {
                    videoVM?.pausePlayback()
                }
            }
        }
    }

    fun togglePlayback() {
        when (media?.mediaData) {
            is AnimationData -> {
                // Progress above zero means the animation was started before, so it resumes rather
                // than restarting from the first frame.
                if (lottieAnimationView?.progress ?: 0f > 0f)
                    lottieAnimationView?.resumeAnimation()
                else
                    lottieAnimationView?.playAnimation()
            }
            is NetworkVideoData -> {
                if (videoVM?.isReleased == false) {
                    videoVM?.playVideo()
                    videoVMInteraction?.onPlayRequested()
                }
            }
        }
    }

    fun releaseMedia() {
        when (media?.mediaData) {
            is AnimationData -> lottieAnimationView?.resetLottieAnimation()
            is NetworkVideoData -> {
                if (videoVM?.isReleased == false) {
                    videoVM?.release()
                }
                videoVM?.playbackListener = null
            }
        }
    }

    fun applySize(
        width: Int?,
        height: Int?,
        defaultAspectRatio: Float?,
        layoutParams: ViewGroup.LayoutParams?
    ) {
        var parsedWidth = width
        var parsedHeight = height

        // Missing data dimensions fall back to the given layout params one axis at a time; both
        // must be known to skip aspect-ratio sizing.
        if (parsedWidth == null)
            parsedWidth = layoutParams?.width

        if (parsedHeight == null)
            parsedHeight = layoutParams?.height

        if (parsedWidth != null && parsedHeight != null) {
            ViewUtils2.setDimensions(this, parsedWidth, parsedHeight)
            return
        }

        // An aspect ratio only applies once a real width is known, so sizing is done now only
        // after a completed layout, and deferred otherwise.
        if (isLaidOut && !isLayoutRequested) {
            // With no aspect ratio the view falls back to match_parent width and wrap_content
            // height.
            val w = defaultAspectRatio?.let { this.width } ?: ViewGroup.LayoutParams.MATCH_PARENT
            // With aspect ratio as width/height, a 300 px wide view and a ratio of 1.5 give a
            // height of 200 px.
            val h = defaultAspectRatio?.let { (w / defaultAspectRatio).toInt() }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils2.setDimensions(this, w, h)
        } else {
            // Wait for the view to layout if not layed out yet.
            addOnLayoutChangeListener(AspectRatioLayoutListener(defaultAspectRatio, this))
        }
    }

    fun prepareVideo(data: NetworkVideoData, muteVideo: Boolean) {
        // An unreleased model is kept so its playback state survives rebinding, while a released
        // one cannot be reused.
        videoVM = if (videoVM == null || videoVM?.isReleased == true) {
            BMediaViewVideoVM(muteVideo)
        } else {
            videoVM
        }
        binding.playerViewContainer.setData { val container = this
            container.setupVideoContainer(videoVM, data as? BaseVideoData ?: BaseVideoData().apply { setFrom(data) })
        }
    }

    class AspectRatioLayoutListener(
        private val aspectRatio: Float?,
        private val mediaView: BMediaView
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so the size is applied once; setting dimensions triggers another
            // layout that would otherwise call this again.
            view.removeOnLayoutChangeListener(this)
            val w = aspectRatio?.let { view.width } ?: ViewGroup.LayoutParams.MATCH_PARENT
            val h = aspectRatio?.let { (w / it).toInt() }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils2.setDimensions(mediaView, w, h)
        }
    }

    /**
     * The media view's video events, on top of the controller events that
     * [VideoViewInteractionDelegate] hands on; as there, each event has a default that ignores it.
     */
    interface VideoVMInteraction : VideoViewInteraction {
        /** The bound video was asked to play, as [togglePlayback] does. */
        fun onPlayRequested() = Unit

        fun onLongPressed() = Unit

        fun onDoubleTapped() = Unit

        fun onSwipeStarted() = Unit

        fun onSwipeEnded() = Unit
    }
}
