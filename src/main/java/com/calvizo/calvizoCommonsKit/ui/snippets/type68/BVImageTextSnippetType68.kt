/*
 * A ConstraintLayout snippet that shows either an image or a video from its data's mediaContent,
 * with a bottom overlay button, optional badges and a selection check icon. setData stores the
 * data, rounds the corners and branches on the media type. Images load into imageLeft and release
 * any video view model. Videos bind a thumbnail and fill videoStub, whose ready callback
 * onVideoContainerReady reuses or recreates the CarouselVideoAllControlsVideoVM, starts playback
 * from saved playbackInfo and installs a playback listener through setupVideo. That listener swaps
 * thumbnail and player and bumps playbackCount, which resetState later passes to
 * computeSeekPosition before reporting a stop; detaching from the window releases the video.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type68

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.BVImageTextSnippetType68Binding
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoAllControlsVideoVM
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.calvizoCommonsKit.utils.extensions.setInvisibleIf
import com.calvizo.calvizoCommonsKit.utils.extensions.setupVideoContainer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyStrokedCornerBackground
import com.zomato.ui.atomiclib.utils.buildCornerRadii
import com.zomato.ui.atomiclib.utils.intDpToPxInt
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveDimenPixelOffset
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * The listener and the video view model are both optional; the view model can later be swapped
 * through videoVM or recreated in onVideoContainerReady.
 */
class BVImageTextSnippetType68
@JvmOverloads
constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: BVImageTextSnippetType68Listener? = null,
    private var videoViewModel: CarouselVideoAllControlsVideoVM? = null
) : ConstraintLayout(ctx, set, defStyleAttr), SnippetLifecycleHolder<BVImageTextSnippetType68Data> {

    // Assigned only in setData, which ignores null, so once bound it stays non-null; the other
    // methods read media, selection and playback details from it at call time.
    var snippetData: BVImageTextSnippetType68Data? = null
        private set

    // Built during construction, so the layout is already inflated into this view and the root
    // click listener attached before setData runs.
    val binding = createBinding()

    val media: Media?
        get() = snippetData?.mediaContent

    // Shares the constructor's backing field, so a value set here is what every videoViewModel
    // read in this class sees.
    var videoVM: CarouselVideoAllControlsVideoVM?
        get() = videoViewModel
        set(value) {
            videoViewModel = value
        }

    // Inflating with this as the parent attaches the layout to this view, and the binding is made
    // from that returned root.
    private fun createBinding(): BVImageTextSnippetType68Binding {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_type_68, this)
        val binding = BVImageTextSnippetType68Binding.bind(rootView)

        // The root view uses click index 1, while setData gives the bottom button index 0.
        setOnClickListener(BImageTextSnippetType68ClickListener(this, 1))

        return binding
    }

    // A null item still styles the button: the stroke resolves from borderColor together with the
    // color_black resource, and the background from bgColor with black as its fallback.
    private fun setButtonData(item: ButtonData?) {
        val stroke = CalvizoUiHelpers.resolveColorResource(
            R.color.color_black,
            ColorUtils,
            context,
            item?.borderColor
        )
        val background = ColorUtils.resolveColorOrFallback(
            context,
            item?.bgColor,
            ResourceUtils.getColor2(R.color.color_black)
        )

        // When item is null the TextData fields are all null, and sushi_corn_900 is passed as the
        // default text color.
        setTextData(
            binding.bottomButton,
            ZTextData.create(
                30,
                TextData(item?.text, item?.color, item?.font, item?.prefixIcon),
                defaultTextColor = R.color.sushi_corn_900
            )
        )

        val buttonView: TextView = binding.bottomButton
        buttonView.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)

        // Only the top-right corner is rounded, by sushi_spacing_macro.
        val radii = CornerRadiusData(isTopRight = true).buildCornerRadii(
            resolveDimenPixelOffset(
                R.dimen.sushi_spacing_macro,
                context
            )
        )

        // The stroke width is qd_padding_0_75.
        applyStrokedCornerBackground(
            buttonView,
            background,
            radii,
            stroke,
            resolveDimenPixelOffset(
                R.dimen.qd_padding_0_75,
                context
            ),
            null,
            null
        )
    }

    // Returns at once unless the media is NetworkVideoData, so image snippets get no playback
    // listener.
    private fun setupVideo(playerViewContainer: ZPlayerViewContainer) {
        val networkVideoData = (snippetData?.mediaContent?.mediaData as? NetworkVideoData) ?: return

        playerViewContainer.getPlayerView()?.setBackgroundColor(ResourceUtils.getColor2(R.color.sushi_grey_100))
        playerViewContainer.getPlayerView()?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // Uses this view's current width, so before layout, when width is 0, the height is 0; for
        // example, a width of 1080 with aspect ratio 1.671 gives 646.
        playerViewContainer.getPlayerView()?.layoutParams =
            playerViewContainer.getPlayerView()?.layoutParams?.apply {
                // Height is the snippet's width divided by the video's aspect ratio, truncated to
                // Int, so the player keeps the video's proportions across the snippet.
                height = (this@BVImageTextSnippetType68.width / networkVideoData.aspectRatio).toInt()
            }

        // Replaces any earlier listener; the callbacks read snippetData when they fire, so they
        // act on whatever data is bound at that moment.
        videoViewModel?.playbackListener = object : StateListener {
            override fun setProgress(progress: Int) {
                // A progress value of 4 adds one to playbackCount, only for video media and only
                // when videoPlaybackDetails exists; resetState later reads this count.
                if (progress == 4) {
                    if (snippetData?.mediaContent?.type == "video") {
                        snippetData?.videoPlaybackDetails?.apply {
                            playbackCount = (snippetData?.videoPlaybackDetails?.playbackCount ?: 0) + 1
                        }
                    }
                }
            }

            override fun setExpanded(expanded: Boolean) {
                if (snippetData?.mediaContent?.type == "video") {
                    binding.run {
                        // On expand, the latest playback info, or a fresh PlaybackInfo, is saved
                        // so onVideoContainerReady can resume from it, and the thumbnail replaces
                        // the player; collapsing swaps them back.
                        if (expanded) {
                            snippetData?.videoPlaybackDetails?.apply {
                                playbackInfo = videoVM?.helper?.getLatestPlaybackInfo() ?: PlaybackInfo()
                            }
                            imageLeft.visibility = View.VISIBLE
                            playerViewContainer.visibility = View.GONE
                        } else {
                            playerViewContainer.visibility = View.VISIBLE
                            imageLeft.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    // Mutes first, calls release only when the view model reports it is not yet released, then
    // drops the listener so later callbacks no longer touch this view.
    fun releaseVideo() {
        videoViewModel?.helper?.mute()
        if (videoViewModel?.released == false) {
            videoViewModel?.release()
        }
        videoViewModel?.playbackListener = null
    }

    fun bindThumbnail() {
        binding.run {
            val videoData = snippetData?.mediaContent?.mediaData as? NetworkVideoData
            val thumbnailImage = videoData?.thumbnail
            // The aspect ratio comes from the thumbnail, else the video, else 1.671f.
            imageLeft.aspectRatio = thumbnailImage?.aspectRatio ?: videoData?.aspectRatio ?: 1.671f
            // The thumbnail's url loads as a plain image; without one the image is hidden.
            imageLeft.loadImageOrHide(thumbnailImage?.url?.let { url -> ImageData(url = url) }, null)
        }
    }

    override fun releaseResources() {
        // Non-video media returns here.
        val videoData = (snippetData?.mediaContent?.mediaData as? NetworkVideoData) ?: return

        // A released view model is rebuilt by filling the stub again, which routes through
        // onVideoContainerReady.
        if (videoViewModel?.released == true) {
            binding.videoStub.setData { onVideoContainerReady(this) }
        }

        // Only autoplay 1 hides the controls, and only hasAudio 1 under it unmutes; null or other
        // values leave both as they are.
        videoData.snippetVideoConfig?.autoplay?.let { autoPlay ->
            if (autoPlay == 1) {
                videoViewModel?.hideControls()
                videoData.snippetVideoConfig?.hasAudio?.let { hasAudio ->
                    if (hasAudio == 1) {
                        videoVM?.helper?.unmute()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The video is released before the view finishes detaching.
        releaseVideo()
        super.onDetachedFromWindow()
    }

    /** Starts (or continues) this page's video. */
    fun playVideo() {
        videoViewModel?.playVideo()
    }

    /**
     * The carousel reports a touch on this page: a video page whose player is not playing starts
     * it, as the touch shows the user is on this page; an image page has nothing to start.
     */
    fun onPageTouched() {
        // The != true check also covers a missing view model or helper; in that case playVideo
        // does nothing either.
        if (videoViewModel?.helper?.isPlaying() != true) {
            playVideo()
        }
    }

    /** Mutes and pauses this page's video, keeping its player for a later play. */
    fun stopVideo() {
        videoViewModel?.helper?.mute()
        videoViewModel?.pausePlayback()
    }

    /** Plays the video again when the page shows again, for videos set to autoplay (autoplay 1). */
    fun resumePlayback() {
        val videoData = (snippetData?.mediaContent?.mediaData as? NetworkVideoData) ?: return
        // A null or non-1 autoplay leaves playback stopped.
        if (videoData.snippetVideoConfig?.autoplay == 1) {
            playVideo()
        }
    }

    fun setCheckIconVisibility(isVisible: Boolean) {
        // Both conditions must hold: the caller asks for it and the data has isSelected true;
        // setData calls this with true.
        binding.checkButton.visibility = if (isVisible && snippetData?.isSelected == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setVideoStubVisibility(isVisible: Boolean) {
        binding.videoStub.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun resetState() {
        // A position is reported only while playing and only when it is above zero; a missing view
        // model yields 0L, so nothing is reported.
        if (videoViewModel?.helper?.isPlaying() == true) {
            val seekPosition = videoViewModel?.computeSeekPosition(
                snippetData?.videoPlaybackDetails?.playbackCount ?: 0
            ) ?: 0L

            if (seekPosition > 0L) {
                listener?.bImageTextSnippetType68Stopped(
                    snippetData,
                    seekPosition
                )
            }
        }

        // Muting and pausing happen whether or not anything was reported.
        videoViewModel?.helper?.mute()
        videoViewModel?.pausePlayback()
    }

    override fun setData(data: BVImageTextSnippetType68Data?) {
        // Null data leaves the previous binding on screen.
        if (data == null) return
        snippetData = data

        // The corner radius defaults to 16 dp.
        applyCornerRadius(0, (data.cornerRadius ?: 16).intDpToPxInt(), this)

        binding.run {
            // Hidden at the start of each bind, whatever the media type.
            videoStub.visibility = View.GONE

            // Any other media type matches neither branch, so imageLeft keeps what an earlier bind
            // left.
            when (snippetData?.mediaContent?.type) {
                "image" -> {
                    val imageData = (snippetData?.mediaContent?.mediaData as? ImageData)
                    val shouldWrap = snippetData?.shouldWrapImageView ?: false

                    imageLeft.aspectRatio = imageData?.aspectRatio ?: 1.671f
                    // The aspect ratio is set even when the url is blank or missing; in that case
                    // the image is hidden.
                    if ((imageData?.url?.isNotBlank() == true)) {
                        imageLeft.visibility = View.VISIBLE
                        // A load status listener is passed only when loadingStateActions is
                        // non-null.
                        ViewUtils2.loadImage(
                            imageLeft,
                            imageData,
                            imageData?.placeHolderColor,
                            imageData?.loadingStateActions?.let { actions ->
                                ImageLoadStatusListener(
                                    this@BVImageTextSnippetType68,
                                    actions
                                )
                            }
                        )
                        applyCornerRadius(
                            0,
                            (snippetData?.cornerRadius ?: 16).intDpToPxInt(),
                            imageLeft
                        )
                    } else {
                        imageLeft.visibility = View.GONE
                    }

                    // With shouldWrap the height follows the image; otherwise it fills the
                    // snippet.
                    imageLeft.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (shouldWrap) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    )

                    // The overlay is visible only when shouldShowImageOverlay is explicitly true.
                    // Null or false makes it invisible.
                    imageOverlay.setInvisibleIf(snippetData?.shouldShowImageOverlay != true)

                    // Releases a player left from an earlier video bind of this view and clears
                    // its listener.
                    videoViewModel?.release()
                    videoViewModel?.playbackListener = null
                }

                "video" -> {
                    bindThumbnail()
                    // The block runs with the inflated container as receiver, passing it to
                    // onVideoContainerReady.
                    videoStub.setData { onVideoContainerReady(this) }
                }
            }

            setButtonData(snippetData?.bottomOverlayButton)

            bottomButton.apply {
                // The button is clickable only when it has a clickAction; otherwise its listener
                // is removed.
                if (snippetData?.bottomOverlayButton?.clickAction != null) {
                    setOnClickListener(BImageTextSnippetType68ClickListener(this@BVImageTextSnippetType68, 0))
                } else {
                    setOnClickListener(null)
                    isClickable = false
                }
            }

            val overlayBadgesData = snippetData?.overlayBadgesData
            if (overlayBadgesData != null) {
                // Badges appear only when overlayBadgesData is present; otherwise badgeLayout is
                // hidden.
                badgeLayout.setData(BStoriesSnippetType1ActionHandler(18, null, overlayBadgesData))
            } else {
                badgeLayout.visibility = View.GONE
            }
        }
        setCheckIconVisibility(true)
    }

    // Recreates the video view model if needed and starts playback in the inflated container.
    fun onVideoContainerReady(
        container: ZPlayerViewContainer
    ) {
        // Keeps the current view model unless it is null or already released, in which case a new
        // one replaces it.
        videoVM = videoVM.run {
            if (this == null || released) return@run CarouselVideoAllControlsVideoVM()
            this
        }

        // The old listener is cleared before playback starts; setupVideo installs a fresh one at
        // the end.
        videoViewModel?.playbackListener = null

        val playerView = container.getPlayerView()
        val networkVideoData = (snippetData?.mediaContent?.mediaData as? NetworkVideoData)
        if (playerView != null && networkVideoData != null) {
            // Resumes from the playback info saved on expand, or from a fresh PlaybackInfo.
            videoVM?.startPlayback(playerView, networkVideoData, snippetData?.videoPlaybackDetails?.playbackInfo ?: PlaybackInfo())

            container.setupVideoContainer(
                videoVM,
                VideoAllControlsType1Data(networkVideoData)
            )
        }

        // Runs even when no player view was found; setupVideo itself returns early for non-video
        // media.
        setupVideo(container)
    }

    // Within this class, only resetState calls Stopped, and only with a positive seek position.
    interface BVImageTextSnippetType68Listener {
        fun bImageTextSnippetType68Clicked(snippetData: BVImageTextSnippetType68Data?, playbackPosition: Long?)
        fun bImageTextSnippetType68BottomButtonClicked(snippetData: BVImageTextSnippetType68Data?, playbackPosition: Long?)
        fun bImageTextSnippetType68Stopped(snippetData: BVImageTextSnippetType68Data?, playbackPosition: Long?)
        fun bImageTextSnippetType68ImageLoadingStatusChange(actions: List<ActionItemData>?)
    }

    companion object { const val DEFAULT_INDEX = 0 }
}
