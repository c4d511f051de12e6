/*
 * Renders a screen-wide header from ResTopHeaderData: a network video with its thumbnail, or a
 * static image, with a bottom block holding a title that expands and collapses, a subtitle, a
 * center image or Lottie animation, and a dark gradient behind them. setData lays out the static
 * parts and stores the data in currentData. bindVideo builds the player view model (mediaVideoVm)
 * when the view is attached or resumed. pauseVideo, onDetachFromWindow and the lifecycle handler
 * pause or release it. Click listeners read currentData when a tap happens and forward taps to
 * Interaction, so they always act on the item bound most recently.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show
import com.zomato.ui.lib.utils.setGradientBackground
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The interaction argument is optional, and every callback goes through a null-safe call, so
 * without one the taps only toggle the title, pause video or change the sound state.
 */
class ResTopHeaderVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<ResTopHeaderData>,
    HelperViewRenderer,
    LifecycleStateListenerView {

    private var imageView: ZRoundedImageView? = null
    private var playerContainer: MediaSnippetType1VideoView? = null
    /**
     * The player view model that bindVideo creates. Each teardown path releases it and sets it to
     * null, so null means no player is held.
     */
    private var mediaVideoVm: MediaSnippetType1ViewModel? = null
    var thumbnailImage: ZRoundedImageView? = null
    private var lottieImageView: ZLottieImageView? = null
    private var title: ZTruncatedTextView? = null
    private var subtitle: StaticTextView? = null
    private var soundIconView: StaticIconView? = null
    private var bottomGradientView: View? = null
    private var bottomContainer: LinearLayout? = null
    /**
     * The item bound most recently. setData ignores null, so once this is set it is never cleared.
     */
    var currentData: ResTopHeaderData? = null
    /**
     * Cleared by setData whenever a different data instance is bound. Flipped by the title tap.
     */
    var isTitleExpanded = false

    /**
     * onResTopHeaderSubtitleClicked is also used for taps on the media views, and for title taps
     * when title toggling is disabled.
     */
    interface Interaction {
        fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)
        fun onResTopHeaderViewed(callback: ResTopHeaderData?)

        /**
         * Called after a sound toggle with the data's new isSoundOn value, or false when that
         * value is null.
         */
        fun handleSoundStateChanged(isMute: Boolean, setData: ResTopHeaderData?)
    }

    /**
     * Gradient heights for the collapsed title (min) and the expanded title (max), applied in
     * setTitleData.
     */
    private val gradientMinHeight = resources.getDimensionPixelOffset(R.dimen.size_150)
    private val gradientMaxHeight = resources.getDimensionPixelOffset(R.dimen.size_300)

    init {
        // Inflating into this view must come first, because every findViewById below searches the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_res_top_header, this)

        imageView = findViewById(R.id.image_view)
        playerContainer = findViewById(R.id.player_container)
        thumbnailImage = findViewById(R.id.thumbnail_image)
        lottieImageView = findViewById(R.id.lottie_image_view)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        soundIconView = findViewById(R.id.sound_icon)
        bottomGradientView = findViewById(R.id.bottom_gradient_view)
        bottomContainer = findViewById(R.id.bottom_container)

        // Each tappable view gets the current data for tracking and its own click handling
        title?.let {
            // When disableTitleToggle is true, a title tap is reported like a subtitle tap.
            // Otherwise it flips the expansion flag and rebinds the title with the new state.
            ViewUtils2.setOnClickListenerWithData(it, { currentData }) {
                if (currentData?.bottomContainerData?.disableTitleToggle == true) {
                    interaction?.onResTopHeaderSubtitleClicked(currentData)
                } else {
                    isTitleExpanded = !isTitleExpanded
                    setTitleData(isTitleExpanded)
                }
            }
        }
        subtitle?.let {
            // The video is paused only when a subtitle exists. A tap on an item with no subtitle
            // still notifies the interaction but leaves playback running.
            ViewUtils2.setOnClickListenerWithData(it, { currentData }) {
                interaction?.onResTopHeaderSubtitleClicked(currentData)
                if (currentData?.bottomContainerData?.subtitle != null) {
                    pauseVideo()
                }
            }
        }
        // Taps on the player, the thumbnail and the image all follow the same rule as a subtitle
        // tap.
        playerContainer?.let {
            ViewUtils2.setOnClickListenerWithData(it, { currentData }) {
                interaction?.onResTopHeaderSubtitleClicked(currentData)
                if (currentData?.bottomContainerData?.subtitle != null) {
                    pauseVideo()
                }
            }
        }
        thumbnailImage?.let {
            ViewUtils2.setOnClickListenerWithData(it, { currentData }) {
                interaction?.onResTopHeaderSubtitleClicked(currentData)
                if (currentData?.bottomContainerData?.subtitle != null) {
                    pauseVideo()
                }
            }
        }
        imageView?.let {
            ViewUtils2.setOnClickListenerWithData(it, { currentData }) {
                interaction?.onResTopHeaderSubtitleClicked(currentData)
                if (currentData?.bottomContainerData?.subtitle != null) {
                    pauseVideo()
                }
            }
        }
        // Taps do nothing unless soundEnabled is true. isSoundOn is negated in place on the data,
        // so a null value stays null, is shown as sound off, and stores false as the global
        // preference.
        soundIconView?.setOnClickListener {
            if (currentData?.soundEnabled == true) {
                currentData?.let { data -> data.isSoundOn = data.isSoundOn?.not() }
                setSoundState(currentData?.soundEnabled)
                VideoPreferences.setGlobalEnabled(currentData?.isSoundOn ?: false)
                interaction?.handleSoundStateChanged(currentData?.isSoundOn ?: false, currentData)
            }
        }
    }

    /**
     * Shows the sound icon only for soundEnabled true and picks the on or off icon from
     * currentData. Before bindVideo has made a player, only the icon changes. bindVideo calls this
     * again at its end so that the new player gets the current state.
     */
    fun setSoundState(soundEnabled: Boolean?) {
        if (soundEnabled == true) {
            soundIconView?.show()
            if (currentData?.isSoundOn == true) {
                mediaVideoVm?.setHelperPlayback(true)
                StaticViewBinder.bindZIconData(soundIconView, currentData?.audioEnabledIconData)
            } else {
                mediaVideoVm?.setHelperPlayback(false)
                StaticViewBinder.bindZIconData(soundIconView, currentData?.audioDisabledIconData)
            }
            soundIconView?.let {
                // Background of translucent black at rest with a white ripple at 12% alpha.
                val defaultColor = resources.getColor(R.color.color_black_alpha_forty_four)
                val rippleColor = context?.resolveColor(ColorData("white", "500", alpha = 0.12))
                val rippleRadius = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                ViewUtils2.applyRippleBackground(it, rippleRadius, defaultColor, rippleColor)
            }
        } else {
            mediaVideoVm?.setHelperPlayback(false)
            soundIconView?.hide()
        }
    }

    /**
     * Rebuilds the title from currentData for the given expansion state and sets the gradient
     * height to match. A null title hides the title view and leaves the gradient as it was.
     */
    fun setTitleData(isTitleExpanded: Boolean) {
        val titleData = currentData?.bottomContainerData?.title
        if (titleData != null) {
            // Smaller bottom spacing only when both the title and the subtitle have non-empty
            // text. Otherwise the base spacing is used.
            val titleBottomMargin =
                if(titleData.text.isNullOrEmpty().not() && currentData?.bottomContainerData?.subtitle?.text.isNullOrEmpty().not()) R.dimen.sushi_spacing_micro
                else R.dimen.sushi_spacing_base
            this.title?.applyPadding(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, titleBottomMargin)
            this.title?.let {
                it.show()
                // Expansion here is driven by isTitleExpanded and the click listener in init, not
                // by the text view itself.
                it.setShowFullTextOnClick(false)
                it.setTextData(
                    ZTextData.create(
                        23,
                        titleData,
                        color = R.color.sushi_white
                    )
                )
                // Expanded: up to TITLE_MAX_LINE_LIMIT lines with a "see less" tail. Collapsed:
                // the data's maxLines, or TITLE_MIN_LINE_LIMIT, with a "read more" tail. In both
                // states the tail color comes from the title color, falling back to white.
                if (isTitleExpanded) {
                    it.tailText = it.context.getString(R.string.see_less)
                    it.tailColor = it.context.resolveColor(titleData.color)
                        ?: ContextCompat.getColor(it.context, R.color.sushi_white)
                    it.setTruncatedText(
                        text = titleData.text ?: ""
                        , lines = TITLE_MAX_LINE_LIMIT,
                        paddingAfterLastLine = it.resources.getDimensionPixelOffset(R.dimen.size_48).toFloat()
                    )
                    bottomGradientView?.layoutParams?.height = gradientMaxHeight
                    // Setting the same params object again makes the view take the changed height
                    // and lay itself out again.
                    bottomGradientView?.layoutParams = bottomGradientView?.layoutParams
                } else {
                    it.tailText = it.context.getString(R.string.read_more_all_small)
                    it.tailColor = it.context.resolveColor(titleData.color)
                        ?: ContextCompat.getColor(it.context, R.color.sushi_white)
                    it.setTruncatedText(
                        text = titleData.text ?: ""
                        , lines = titleData.maxLines
                            ?: TITLE_MIN_LINE_LIMIT,
                        paddingAfterLastLine = it.resources.getDimensionPixelOffset(R.dimen.size_48).toFloat()
                    )
                    bottomGradientView?.layoutParams?.height = gradientMinHeight
                    bottomGradientView?.layoutParams = bottomGradientView?.layoutParams

                }
            }
        } else {
            this.title?.hide()
        }

    }

    /**
     * Pauses only when the player is visible, a helper exists and it reports ready. In any other
     * state this does nothing.
     */
    fun pauseVideo() {
        if (playerContainer?.visibility == VISIBLE && mediaVideoVm?.isHelperReady == true && mediaVideoVm?.helper != null) {
            mediaVideoVm?.pausePlayback2()
        }
    }

    /**
     * Returns true only when the player is visible, a helper exists and isHelperReady is not true.
     * In that case it only hides the controls. A false result makes ON_RESUME fall back to
     * bindVideo.
     */
    fun resumeVideo(): Boolean {
        if (playerContainer?.visibility == VISIBLE && mediaVideoVm?.isHelperReady != true && mediaVideoVm?.helper != null) {
            mediaVideoVm?.hideControls()
            return true
        }
        return false
    }

    /**
     * Returns early while a video is playing, so repeated attach or resume calls do not restart
     * it. Without NetworkVideoData it hides the player and releases any held view model.
     */
    fun bindVideo() {
        if (playerContainer?.isVideoPlaying() == true) {
            return
        }
        val videoData = currentData?.mediaData?.mediaData as? NetworkVideoData
        if (videoData == null) {
            playerContainer?.visibility = GONE
            pauseVideo()
            mediaVideoVm?.release()
            mediaVideoVm = null
            return
        }

        // This writes into the bound data's own video config.
        videoData.snippetVideoConfig?.showMute = 0

        val width = ViewUtils2.getScreenWidth()
        // The player spans the screen width and its height follows the aspect ratio. For example,
        // 1080 px width at ratio 1.5 gives 720 px.
        val height = (width / videoData.aspectRatio).toInt()
        playerContainer?.layoutParams?.apply {
            this.width = width
            this.height = height
        }

        // Setting the same params again applies the new size. The inner playerView gets the same
        // treatment below.
        playerContainer?.layoutParams = playerContainer?.layoutParams

        playerContainer?.playerView?.layoutParams?.apply {
            this.width = width
            this.height = height
        }
        playerContainer?.playerView?.layoutParams = playerContainer?.playerView?.layoutParams
        playerContainer?.let { videoView ->
            videoView.visibility = VISIBLE
            // Hides these two control containers inside the video view.
            videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = GONE
            videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = GONE
            videoView.applyCornerRadius()

            // A fresh video data object is filled from the network video for the player.
            val videoType1Data = MediaSnippetType1VideoData()
            videoType1Data.aspectRatio = videoData.aspectRatio
            videoType1Data.snippetVideoConfig?.shouldCache = true
            videoType1Data.setFrom(videoData)

            // The old view model is released before the new one is made, so at most one player is
            // held at a time.
            mediaVideoVm?.release()
            mediaVideoVm = null

            // setItem runs before createHelper, and the helper is attached to the container's
            // playerView.
            mediaVideoVm = ResTopHeaderVideoPlayer(
                videoView,
                videoType1Data,
                this,
                ResTopHeaderVideoListener(this)
            ).also { it.setItem(videoType1Data) }.also {
                it.createHelper(this.playerContainer?.playerView)
            }
            mediaVideoVm?.let { videoView.setupVideoVMInteraction(it) }
            // Zoom mode fills the sized frame and crops any overflow instead of letting the frame
            // box the video.
            playerContainer?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            videoView.setData(videoType1Data)
            // Applies the current sound state to the newly created player.
            setSoundState(currentData?.soundEnabled)
        } ?: run {
            pauseVideo()
            mediaVideoVm?.release()
            mediaVideoVm = null
        }
    }

    /**
     * The player is built on attach and not in setData, so binding an item alone does not start a
     * video.
     */
    override fun onAttachToWindow() {
        bindVideo()
    }


    /**
     * Pauses, then releases, then clears. The next bindVideo builds a new view model.
     */
    override fun onDetachFromWindow() {
        pauseVideo()
        mediaVideoVm?.release()
        mediaVideoVm = null
    }

    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            // Tries the light resume first. Only when that does not apply is the player rebuilt
            // through bindVideo.
            Lifecycle.Event.ON_RESUME -> {
                lottieImageView?.lottieAnimationView?.resumeAnimation()

                if (!resumeVideo()) {
                    bindVideo()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (lottieImageView?.lottieAnimationView?.isAnimating == true) {
                    lottieImageView?.lottieAnimationView?.pauseAnimation()
                }
                pauseVideo()
            }

            // After the local teardown, and outside debug mode, the shared ZToroManager and
            // ConfigProvider instances for the application context are also released.
            Lifecycle.Event.ON_DESTROY -> {
                lottieImageView?.lottieAnimationView?.cancelAnimation()
                onDetachFromWindow()
                if (!AtomicLibInit.isDebugMode()) {
                    ZToroManager.getInstance(context.applicationContext).release()
                    ConfigProvider.getInstance(context.applicationContext).release()
                }
            }

            else -> {}
        }
    }

    /**
     * A null argument is ignored and keeps the previous item. Binding the same instance again
     * keeps the title's expansion state. A different instance starts collapsed.
     */
    override fun setData(_data: ResTopHeaderData?) {
        if (_data == null) return
        if (_data !== currentData) isTitleExpanded = false
        currentData = _data

        // The thumbnail shows only for video media that has a thumbnail. It is sized to the screen
        // width, with height = width / aspect ratio, using DEFAULT_ASPECT_RATIO when the ratio is
        // null. For example, 1080 px at 1.2 gives 900 px.
        val videoData = _data.mediaData?.mediaData as? NetworkVideoData
        val thumbnail = videoData?.thumbnail
        if (thumbnail != null) {
            thumbnailImage?.show()
            thumbnailImage?.updateLayoutParams {
                width = ViewUtils2.getScreenWidth()
                height = (ViewUtils2.getScreenWidth() / (thumbnail.aspectRatio
                    ?: DEFAULT_ASPECT_RATIO)).toInt()
            }
            thumbnailImage?.let { thumbnailImageView ->
                ViewUtils2.setImageData(
                    thumbnailImageView,
                    thumbnail.url?.let { ImageData(it) },
                    thumbnail.aspectRatio ?: DEFAULT_ASPECT_RATIO
                )
            }

        } else {
            thumbnailImage?.hide()
        }
        // Static image media is sized by the same width and aspect-ratio rule as the thumbnail.
        val imageData = currentData?.mediaData?.mediaData as? ImageData
        if (imageData == null) {
            imageView?.hide()
        } else {
            imageView?.show()
            imageView?.updateLayoutParams {
                width = ViewUtils2.getScreenWidth()
                height =
                    (ViewUtils2.getScreenWidth() / (imageData.aspectRatio ?: DEFAULT_ASPECT_RATIO)).toInt()
            }
            imageView?.let { imageView ->
                ViewUtils2.setImageData(
                    imageView = imageView,
                    imageData = imageData,
                    aspectRatio = imageData.aspectRatio ?: DEFAULT_ASPECT_RATIO
                )
            }
        }

        if (currentData?.bottomContainerData == null) {
            bottomContainer?.hide()
        } else {
            bottomContainer?.show()
            // isTitleExpanded is a view field that is reset when a different item is bound, so a
            // recycled view starts the new item collapsed.
            setTitleData(isTitleExpanded)
            // Subtitle text is limited to two lines with an ellipsis at the end.
            subtitle?.let {
                StaticViewBinder.bindTextData(
                    it,
                    ZTextData.create(
                        23,
                        currentData?.bottomContainerData?.subtitle,
                        maxLines = 2,
                        ellipsize = TextUtils.TruncateAt.END,
                        color = R.color.sushi_white
                    )
                )
            }

            subtitle?.compoundDrawablePadding = dimenToPixels(
                R.dimen.sushi_spacing_nano, context
            )

            // A center image with a non-empty animation URL is shown as Lottie. Otherwise it is
            // shown as a static image sized with a size_60 fallback and ratio 1.
            if (currentData?.bottomContainerData?.centerImage != null) {
                lottieImageView?.show()
                if (currentData?.bottomContainerData?.centerImage?.animationData?.url.isNullOrEmpty().not()) {
                    lottieImageView?.imageView?.hide()
                    lottieImageView?.lottieAnimationView?.show()
                    lottieImageView?.lottieAnimationView?.let { lottieAnim ->
                        currentData?.bottomContainerData?.centerImage?.let { safeImageData ->
                            if (safeImageData.animationData?.url.isNullOrEmpty().not()) {
                                // Height is the animation height in dp (size_60 when absent) minus
                                // twice the border width as stored, and width is that height times
                                // aspectRatio, defaulting to 1. For example, 180 px with border 2
                                // gives 176 px high, and at ratio 1.5 that is 264 px wide.
                                val edgeSize: Int = safeImageData.animationData?.height?.toInt()?.dp
                                    ?: dimenToPixels(R.dimen.size_60, lottieAnim.context)
                                val border = ((safeImageData.border?.width ?: 0F) * 2).toInt()
                                val heightInPixels = edgeSize - border
                                val widthInPixels =
                                    (heightInPixels * (safeImageData.aspectRatio ?: 1F)).toInt()
                                lottieAnim.layoutParams = lottieAnim.layoutParams.apply {
                                    width = widthInPixels
                                    height = heightInPixels
                                }
                                lottieAnim.requestLayout()
                            }
                        }
                    }
                    lottieImageView?.lottieAnimationView?.setAnimationFromUrl(currentData?.bottomContainerData?.centerImage?.animationData?.url)
                    // Without a repeat count, -1 is used, which Lottie treats as infinite
                    // repetition.
                    lottieImageView?.lottieAnimationView?.setRepeatCount(
                        currentData?.bottomContainerData?.centerImage?.animationData?.repeatCount ?: -1
                    )
                } else {
                    lottieImageView?.imageView?.show()
                    lottieImageView?.lottieAnimationView?.hide()
                    lottieImageView?.imageView?.let { imageView ->
                        ViewUtils2.setImageDimensions(imageView, currentData?.bottomContainerData?.centerImage, 1f, R.dimen.size_60)
                    }
                    ViewUtils2.setImageData(
                        imageView = lottieImageView?.imageView,
                        imageData = currentData?.bottomContainerData?.centerImage
                    )
                }
            } else {
                lottieImageView?.hide()
            }
        }

        // The gradient is hidden when there is no bottom block or when the data asks for it to be
        // hidden. Otherwise it fades from transparent, through 60% black, to 90% black from top to
        // bottom.
        if (currentData?.bottomContainerData == null || currentData?.bottomContainerData?.shouldHideBottomGradient == true) {
            bottomGradientView?.hide()
        } else {
            bottomGradientView?.show()
            bottomGradientView?.setGradientBackground(
                colorArr = intArrayOf(
                    R.color.color_transparent,
                    R.color.color_black_alpha_sixty,
                    R.color.color_black_alpha_ninety
                ).map { ContextCompat.getColor(context, it) }.toIntArray(),
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        }

        // Fires only when isTracked is exactly false, and then marks the item, so each data
        // instance is reported as viewed at most once. A null isTracked never fires.
        if (currentData?.isTracked == false) {
            interaction?.onResTopHeaderViewed(currentData)
            currentData?.isTracked = true
        }
    }

    companion object {
        /**
         * Line limits for the expanded and the collapsed default title, and the aspect ratio used
         * when media gives none.
         */
        const val TITLE_MAX_LINE_LIMIT = 10
        const val TITLE_MIN_LINE_LIMIT = 2
        const val DEFAULT_ASPECT_RATIO = 1.2F
    }
}
