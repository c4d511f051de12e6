/*
 * Binds V2ImageTextSnippetType76Data into a rounded, elevated card with texts, images, blurred
 * corner badges, a button, a bottom strip and a media area. setData first stores currentData,
 * because setMediaData, setVideo, onStateChanged and every click handler read that field rather
 * than their parameters. The media area is either a horizontal carousel filled with 100 repeated
 * image items and advanced by a one-shot Timer task, or a video player built from
 * NetworkVideoData. A media type of "video" picks the player. Window attach and detach start and
 * stop the timer and lifecycle observing. Lifecycle pause events pause a playing video, and taps
 * are forwarded to SnippetInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.animation.AnimatorInflater
import com.zomato.ui.atomiclib.data.image.ImageData
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.ui.atomiclib.atom.WaveView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetAnimationUpdateListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12

import eightbitlab.com.blurview.BlurView

import java.util.Timer

class ZV2ImageTextSnippetType76 @JvmOverloads  constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, interactionListener: SnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetType76Data>, LifecycleEventObserver {

    /**
     * Fallback corner radius for the card background and for both clipping calls when the data has
     * no cornerRadius.
     */
    val defaultCornerRadius = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_base, context)
    /**
     * One-shot scheduler for the carousel scroll. scheduleAutoScroll replaces it. The video branch
     * of setMediaData and onDetachedFromWindow cancel it and set it to null.
     */
    private var timer: Timer? = null
    /**
     * Border stroke width passed to setRoundedBackground in setData.
     */
    private val borderWidth = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
    /**
     * Used when the video thumbnail has no aspect ratio. For example, a laid-out width of 1000 px
     * gives a video height of 500 px.
     */
    private val defaultAspectRatio = 2f

    /**
     * Holds the last bound data. It is read by the click listeners and media methods, so it must
     * be assigned before setMediaData runs.
     */
    var currentData: V2ImageTextSnippetType76Data? = null

    /**
     * Backs the carousel with a single renderer type. setMediaData clears it and fills it with 100
     * ImageTextSnippetDataType12 items.
     */
    private val adapter =
        UniversalAdapter(
            arrayListOf(
                ImageTextViewRendererType12(
                null, 3
            )
            ))
    /**
     * Must be set by the host for video pause/resume handling. While it is null, no lifecycle
     * observer is added.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Starts as the constructor's listener and can be replaced later. When it is null, taps do
     * nothing.
     */
    var interaction = interactionListener

    private val blurView: BlurView
    private val blurViewRight: BlurView
    private val bottomContainerTitle: ZTextView
    private val recyclerTopView: View
    private val recyclerView: RecyclerView
    private val rightButton: ZButton
    private val rightTitle: ZTextView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val bgImage: ZRoundedImageView
    private val titleImage: ZRoundedImageView
    private val titleImageContainer: FrameLayout
    private val topRightImage: ZRoundedImageView
    private val topLeftImage: ZRoundedImageView
    private val videoView: MediaSnippetType1VideoView
    private val infoContainer: LinearLayout

    companion object {
        const val defaultIndex = 0
    }



    init {
        val radius =
            ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context)


            // Inflates with attachToRoot set to true, so the findViewById calls below resolve
            // children of this view.
            LayoutInflater.from(context)
                .inflate(R.layout.layout_v2_image_text_snippet_type_76, this, true)
        blurView = findViewById(R.id.blur_view)
        blurViewRight = findViewById(R.id.blur_view_right)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        recyclerTopView = findViewById(R.id.recycler_top_view)
        recyclerView = findViewById(R.id.recycler_view)
        rightButton = findViewById(R.id.right_button)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bgImage)
        titleImage = findViewById(R.id.titleImage)
        titleImageContainer = findViewById(R.id.titleImageContainer)
        topRightImage = findViewById(R.id.topRightImage)
        val separator1 = findViewById<LinearLayout>(R.id.separator1)
        topLeftImage = findViewById(R.id.top_left_image)
        videoView = findViewById(R.id.video_view)
        infoContainer = findViewById(R.id.info_container)
        // Elevation plus a state-list animator from scale_animator, which gives the card its
        // pressed-state animation.
        setElevation(resources.getDimensionPixelOffset(R.dimen.elevation_medium).toFloat())
        stateListAnimator=AnimatorInflater.loadStateListAnimator(context,R.animator.scale_animator)
        clipToPadding = false
        // Taps on the card, the carousel overlay and the video surface all report the same card
        // click. Each one is ignored while currentData is null.
        setOnClickListener {
            currentData?.let { data ->
                interaction?.onV2ImageTextSnippetType76Clicked(data)
            }
        }

        rightButton.apply {
            setOnClickListener {
                this@ZV2ImageTextSnippetType76.currentData?.let { data ->
                    interaction?.onV2ImageTextSnippetType76ButtonClicked(data)
                }
            }
        }
        // The overlay above the carousel takes touches, so a tap there also counts as a card
        // click.
        recyclerTopView.apply {
            setOnTouchListener(AutoSizeEditTextTouchListener(12))
            setOnClickListener {
                currentData?.let { data ->
                    interaction?.onV2ImageTextSnippetType76Clicked(data)
                }
            }

        }
        // The surface view may be null, and in that case no listener is set on it.
        videoView.playerView.videoSurfaceView?.apply {
            setOnClickListener {
                currentData?.let { data ->
                    interaction?.onV2ImageTextSnippetType76Clicked(data)
                }
            }

        }

        // Left badge: blur radius 20, a rectangle background rounded to sushi_spacing_macro, and
        // clipping to that background outline so the blur keeps the rounded corners.
        blurView.let {
            val radiusBlur = 20f
            ViewUtils2.setupBlurView(it, this).blurRadius = radiusBlur

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius.toFloat()
            }

            it.background = drawable

            it.outlineProvider = ViewOutlineProvider.BACKGROUND
            it.clipToOutline = true
        }

        // Same setup as the left badge, for the top-right badge.
        blurViewRight.let {
            val radiusBlur = 20f
            ViewUtils2.setupBlurView(it, this).blurRadius = radiusBlur

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius.toFloat()
            }

            it.background = drawable

            it.outlineProvider = ViewOutlineProvider.BACKGROUND
            it.clipToOutline = true
        }

        // Uses the slow smooth-scroll manager defined below, so scroll-to-position calls on the
        // carousel glide instead of jumping.
        recyclerView.layoutManager =
            SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        val imageWidth = resources.getDimensionPixelOffset(R.dimen.size_20)
        val imageHeight = resources.getDimensionPixelOffset(R.dimen.dimen_10)
        separator1.apply {
            removeAllViews()
            // Enough wave shapes to fill the screen at half-width steps. For example, a 1080 px
            // screen with 60 px waves gives 1080 / 30 = 36, and the loop adds 37 views.
            val imageNumber = ViewUtils2.getScreenWidth() / (imageWidth / 2)
            for (i in 1..imageNumber + 1)
                this.addView(WaveView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(imageWidth, imageHeight)
                    val fillColor = resources.getColor(R.color.color_white_with_alpha_sixty)
                    resources.getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.corner_stroke_one)
                    paint = Paint().apply {
                        style = Paint.Style.FILL
                        color = fillColor
                    }
                    isStroke = false
                })
        }

    }
    /**
     * Chooses between carousel and video using currentData's media type, not the parameter. In the
     * carousel branch it pauses a visible playing video, hides the player, shows the carousel and
     * its overlay, rebuilds the items and schedules scrolling. In the video branch it stops the
     * timer before handing off to setVideo.
     */
    private fun setMediaData(data: V2ImageTextSnippetType76Data?) {
        if ("video" != currentData?.media?.type) {
            videoView.apply {
                if (visibility == View.VISIBLE && isVideoPlaying()) {
                    videoVM?.pausePlayback2()
                }
                visibility = View.GONE
            }
            recyclerView.visibility = View.VISIBLE
            recyclerTopView.visibility = View.VISIBLE
            adapter.clear()
            // With an empty or null image list, the loop below still inserts 100 items, each with
            // a null image.
            val listSize = currentData?.images?.size ?: 0
            // Repeat the images so the carousel can keep auto-scrolling
            for (i in 0 until 100) {
                // Items cycle through the list by index modulo size. For example, with 3 images,
                // items 0 to 99 get images 0,1,2,0,1,… and image 0 appears 34 times.
                val image = if (listSize > 0) {
                    currentData?.images?.let { getListItemOrNull(i % listSize, it) }
                } else {
                    null
                }

                adapter.insert(
                    adapter.items.size,
                    ImageTextSnippetDataType12(
                        image = image,
                    )
                )
            }
            scheduleAutoScroll(recyclerView)
        } else {
            timer?.cancel()
            timer = null
            setVideo(data)
        }
    }

    /**
     * Checks the media type again so a direct call cannot show the player for non-video data. If
     * mediaData is not a NetworkVideoData, the carousel and overlay stay hidden and the player
     * keeps its previous visibility.
     */
    private fun setVideo(data: V2ImageTextSnippetType76Data?) {
        if ("video" != currentData?.media?.type) {
            return
        }
        recyclerView.visibility = View.GONE
        recyclerTopView.visibility = View.GONE
        val networkVideoData = data?.media?.mediaData as? NetworkVideoData
        if (networkVideoData != null) {
            val videoAspectRatio =
                networkVideoData.thumbnail?.aspectRatio
                    ?: defaultAspectRatio
             // Shows the player with its play/rewind controls and bottom-left controls hidden,
             // applies corner rounding, and loads the thumbnail from its url when there is one.
             videoView.apply {
                visibility = View.VISIBLE
                pausePlayRewindForward.visibility = View.GONE
                leftBottomControlsContainer.visibility = View.GONE
                applyCornerRadius()
                ViewUtils2.setImageData(thumbnailView, networkVideoData.thumbnail?.url?.let { ImageData(it) }, null)

                // The video keeps neither the screen on nor audio focus, sets showMute to 0 when a
                // video config exists, and carries the aspect ratio chosen above.
                val mediaSnippetType1VideoData =
                    MediaSnippetType1VideoData().apply {

                        shouldKeepScreenOn = false
                        shouldTakeAudioFocus = false

                        setFrom(networkVideoData)
                        snippetVideoConfig?.showMute = 0
                        this.aspectRatio = videoAspectRatio
                    }
                doOnLayout { laidOut ->
                    // Waits for a layout pass so the measured width is known before sizing.
                    layoutParams = layoutParams.apply {
                        // The height follows width divided by ratio. For example, 900 px wide at
                        // ratio 1.5 gives a height of 600 px.
                        height = (laidOut.width / videoAspectRatio).toInt()
                    }
                }


                // Re-anchors the info block below the player, from the parent start (id 0 is the
                // parent) to the button's start. The bottom strip is then pinned below the info
                // block, across the parent's width and to its bottom.
                infoContainer.apply {
                    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topToBottom = videoView.id
                        startToStart = 0
                        endToStart= rightButton.id
                    }
                }
                bottomContainerTitle.apply {
                    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topToBottom = infoContainer.id
                        startToStart = 0
                        endToEnd = 0
                        bottomToBottom = 0
                    }
                }
                // The view model's only active callback hides the controls when the video ends.
                // First-frame and explicit-play events are ignored. setItem and createHelper
                // prepare it before it is attached to the view.
                val mediaSnippetType1ViewModel =
                    MediaSnippetType1ViewModel(this, mediaSnippetType1VideoData, object: MediaSnippetType1ViewModel.VideoEventListener{
                        override fun onRenderedFirstFrame() {
                        }

                        override fun handleVideoEnded() {
                            videoVM?.hideControls()
                        }

                        override fun handleExplicitPlay() {

                        }

                    }).apply {
                        setItem(mediaSnippetType1VideoData)
                        createHelper(videoView.playerView)
                    }

                // Connects the view model to this player before passing in the video data.
                setupVideoVMInteraction(mediaSnippetType1ViewModel)
                setData(mediaSnippetType1VideoData)
                // Zoom resize mode
                playerView.setResizeMode(4)
                // A visible player that is not playing keeps its controls hidden.
                if (visibility == View.VISIBLE && !isVideoPlaying()) {
                    videoVM?.hideControls()
                }
            }
        }

    }

    /**
     * Runs a 3-second decelerating count from 0 up to the target and passes each value to
     * SnippetAnimationUpdateListener. A null target uses 400 as the end value, while the listener
     * still receives the original, possibly null, targetWidth.
     */
    fun animateTitleWidth(titleImageContainer: View, subtitle: View?, targetWidth: Int?) {
        val finalTargetWidth = targetWidth ?: 400  // Use 400 as a default width if targetWidth is null

        val animator = ValueAnimator.ofInt(0, finalTargetWidth)
        animator.duration = 3000  // Duration of the animation in milliseconds
        animator.interpolator = DecelerateInterpolator()  // Ease-out effect

        animator.addUpdateListener(
            SnippetAnimationUpdateListener(
                titleImageContainer,
                finalTargetWidth,
                subtitle,
                this,
                targetWidth,
                1,
            )
        )
        animator.start()
    }

    /**
     * Cancels any earlier timer so that only the newest schedule stays active. It does nothing
     * when the adapter is empty, for example on an attach that comes before any setData. Otherwise
     * it runs ScrollToPositionTask once, after 1000 ms, with the current item count.
     */
    fun scheduleAutoScroll(recyclerView: RecyclerView) {
        timer?.cancel()
        val itemCount = adapter.items.count()
        if (itemCount == 0) return
        timer = Timer()
        val scrollDelay: Long = 1000
        timer?.schedule(ScrollToPositionTask(recyclerView, itemCount), scrollDelay)
    }

    /**
     * Acts only for video data. ON_RESUME keeps a visible, paused player's controls hidden without
     * starting playback, and ON_PAUSE pauses a visible, playing video. Other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if ("video" != currentData?.media?.type) {
            return
        }
        when (event) {
            Lifecycle.Event.ON_RESUME -> videoView.apply {
                if (visibility == View.VISIBLE && !isVideoPlaying()) {
                    videoVM?.hideControls()
                }
            }
            Lifecycle.Event.ON_PAUSE -> videoView.apply {
                if (visibility == View.VISIBLE && isVideoPlaying()) {
                    videoVM?.pausePlayback2()
                }
            }
            else -> {}
        }
    }



    /**
     * Restarts the carousel timer whenever the adapter holds items, and observes the owner's
     * lifecycle again after an earlier detach.
     */
    override fun onAttachedToWindow() {
        scheduleAutoScroll(recyclerView)
        lifecycleOwner?.lifecycle?.addObserver(this)
        videoView.videoVM?.hideControls()
        super.onAttachedToWindow()
    }

    /**
     * Stops the timer, pauses playback and stops observing the lifecycle while the view is off
     * screen; attaching again observes it again.
     */
    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        videoView.videoVM?.pausePlayback2()
        lifecycleOwner?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }
    /**
     * Order matters here: currentData is assigned first because setMediaData and the animation
     * checks below read the field, not the parameter.
     */
    override fun setData(data: V2ImageTextSnippetType76Data?) {
        currentData = data
        ViewUtils2.setTextData(
            subtitle,
            ZTextData.create(
                22,
                data?.subtitleData,
                colorAttr = R.attr.color_text_default,
            ),
        )

        // Sizes the title image with ratio 5.16 (2.58 × 2) and the size_30 dimension before
        // loading it.
        ImageUtils.setImageSize(
            titleImage,
            currentData?.titleImage,
            2.58f * 2f,
            R.dimen.size_30
        )
        ViewUtils2.setImageData(titleImage, currentData?.titleImage, null)

        // Animates only when shouldAnimate is true and isAnimated is exactly false. A null
        // isAnimated skips the animation.
        if (currentData?.shouldAnimate == true && currentData?.isAnimated == false) {
            titleImageContainer.apply {
                // Both widths are collapsed to 0 first, so the animation grows them from nothing.
                layoutParams?.width = 0
                subtitle.layoutParams?.width = 0
                // The target comes from the image width when present. Otherwise it is height ×
                // aspectRatio, for example 20 × 3 = 60. With neither value it is null, and
                // animateTitleWidth falls back to 400.
                val targetWidth: Int? = if (currentData?.titleImage?.width != null) {
                    currentData?.titleImage?.width?.let {
                        CalvizoUiHelpers.convertIntegerValue(it)
                    }
                } else {
                    currentData?.titleImage?.aspectRatio?.let { aspectRatio ->
                        currentData?.titleImage?.height?.let { height ->
                            val scaleFactor = currentData?.titleImage?.aspectRatio ?: 1f
                            ViewUtils2.floatToInteger(height * scaleFactor)
                        }
                    }
                }

                animateTitleWidth(this, subtitle, targetWidth)
            }
        }

        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                57,
                currentData?.titleData,
                colorAttr = R.attr.color_text_default,
            ),
        )


        ViewUtils2.setTextData(
            rightTitle,
            ZTextData.create(
                57,
                currentData?.rightTitle,
                colorAttr = R.attr.color_text_default,
            ),
        )

        ViewUtils2.setImageData(bgImage, currentData?.bgImage, null)

        ImageUtils.setImageSize(
            topRightImage,
            currentData?.topRightImage,
            2.3f,
            R.dimen.size24
        )

        ViewUtils2.setImageData(topRightImage, currentData?.topRightImage, null)

        // Each blurred badge is shown only when its image url is non-blank, so an empty badge
        // never shows.
        blurViewRight.visibility = if(currentData?.topRightImage?.url.isNullOrBlank()) GONE else VISIBLE

        ZButton.applyButtonDataDefault(rightButton, currentData?.rightButton)

        // Binds the media area here, after the texts, top-right image and button and before the
        // top-left image and bottom strip.
        setMediaData(currentData)

        ImageUtils.setImageSize(
            topLeftImage,
            currentData?.topLeftImageData,
            4.093f,
            R.dimen.dimen_17
        )
        ViewUtils2.setImageData(topLeftImage, currentData?.topLeftImageData, null)

        blurView.visibility = if(currentData?.topLeftImageData?.url.isNullOrBlank()) GONE else VISIBLE

        ViewUtils2.setTextData(
            bottomContainerTitle,
            ZTextData.create(
                33,
                currentData?.bottomContainer?.title,
                colorRes = R.color.sushi_white,
            ),
        )
        // The bottom strip uses the data color and falls back to sushi_white when it is missing or
        // cannot be parsed.
        bottomContainerTitle.setBackgroundColor(
            ViewUtils2.getColorFromData(
                context, currentData?.bottomContainer?.bgColor
            )?.toInt() ?: ContextCompat.getColor(
                context, R.color.sushi_white
            )
        )

        // Card background: data color, radius and border color, with sushi_white for missing
        // colors and defaultCornerRadius for a missing radius. The stroke uses borderWidth.
        ViewUtils2.setRoundedBackground(
            this,
            ViewUtils2.getColorFromData(
                context, currentData?.bgColor
            )?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white),
            currentData?.cornerRadius ?: defaultCornerRadius.toFloat(),
            ViewUtils2.getColorFromData(
                context, currentData?.borderColor
            )?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white),
            borderWidth, null
        )
        // The carousel and the card are clipped to the same radius, so carousel images do not poke
        // past the rounded corners.
        ViewUtils2.clipToRoundedCorners(
            0,
            currentData?.cornerRadius ?: defaultCornerRadius.toFloat(),
            recyclerView
        )
        ViewUtils2.clipToRoundedCorners(
            0,
            currentData?.cornerRadius ?: defaultCornerRadius.toFloat(),
            this
        )
        // Removing and then re-adding keeps one registration. With the standard LifecycleRegistry,
        // re-adding also replays events up to the current state, so a resumed owner sends
        // ON_RESUME for the new data.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner?.lifecycle?.addObserver(this)


    }

    /**
     * A horizontal LinearLayoutManager whose smooth scrolls use SpeedSmoothScroller. Any exception
     * while starting a scroll is logged through AtomicLibInit and not rethrown.
     */
    class SmoothScrollLayoutManager : LinearLayoutManager {
        constructor(
            context: Context?,
            orientation: Int,
            reverseLayout: Boolean
        ) : super(context, orientation, reverseLayout)

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            try {
                val smoothScroller: RecyclerView.SmoothScroller = SpeedSmoothScroller(recyclerView.context)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            } catch (e: Exception) {
                AtomicLibInit.logException(e)

            }
        }

        class SpeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // LinearSmoothScroller reads this as milliseconds per pixel, so a 200 px scroll
                // takes about 10 seconds.
                return 50f
            }
        }
    }

    /**
     * Receives card taps and right-button taps. The shown callers pass currentData and only call
     * when it is non-null.
     */
    interface SnippetInteraction {
        fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
        fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    }

}
