/*
 * Shows a rounded card with a title, tags, a rating row and a gradient overlay, and either an
 * image or an inline network video player. setData stores the data and runs the section setters in
 * a fixed order. setMedia inflates the video stub once, attaches the shared player container and
 * creates a new SnippetPlayerViewModel for each binding. The window attach and detach hooks and
 * play and pause drive that view model. The view model's state callbacks then write back into this
 * view's internal fields to switch the loader, image, video container and sound icon.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Blurable
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.PlaybackInfoController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Internal members are read and written by SnippetPlayerViewModel, so changing their visibility or
 * meaning affects playback state handling there.
 */
class ImageTextSnippetView : ConstraintLayout, DataBindable<V2ImageTextSnippetType68Data>, ViewRenderer, VideoSnippetInteraction, SoundStateAware, PlaybackInfoController, Blurable {
    /**
     * SnippetPlayerViewModel sets this to true on STATE_ENDED and to false on STATE_READY. While
     * it is true, the playbackInfo getter returns null.
     */
    internal var isPlaybackEnded: Boolean = false
    private var viewModel: SnippetPlayerViewModel? = null
    /**
     * setMedia resets this to 0. SnippetPlayerViewModel increments it on each player error and
     * stops retrying once it exceeds 3.
     */
    internal var errorCount: Int = 0
    /**
     * Null until the first video binding inflates videoContainerStub.
     */
    internal var videoContainer: FrameLayout? = null
    private var playerView: PlayerView? = null

    @JvmField
    internal var data: V2ImageTextSnippetType68Data? = null
    /**
     * Added as a child of videoContainer only once, when the stub is first inflated.
     */
    var playerViewContainer: ZPlayerViewContainer
    val listener: SnippetInteractionListener?

    private val defaultAspectRatio = 1.671F
    /**
     * Corner radius in dp used when the data carries none.
     */
    private val defaultCornerRadius = 16

    @JvmField
    internal var resetPlaybackInfoListener: () -> Unit = { }
    /**
     * Its queue is cleared on every detach.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val nanoSpacing: Int
    private val microSpacing: Int
    private val miniSpacing: Int
    private val macroSpacing: Int
    /**
     * Fallback video width, used only when the bound data has no availableWidth of its own.
     */
    private var availableWidth = 0

    private val imageOverlay: View
    internal val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val topLeftTagView: ZImageTagView
    private val bottomTagView: ZImageTagView
    private val titleOverlay: View
    private val ratingSnippet: RatingSnippetItem
    internal val topOverlayView: View
    internal val soundIcon: ZIconFontTextView
    private val bottomRightIcon: ZIconFontTextView
    private val videoContainerStub: ViewStub
    internal val bufferingIcon: ProgressBar

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        playerViewContainer: ZPlayerViewContainer,
        listener: SnippetInteractionListener? = null
    ) : super(ctx, attrs, defStyleAttr) {
        this.playerViewContainer = playerViewContainer
        this.listener = listener

        val resources = resources
        nanoSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        microSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        miniSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        macroSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

        // Screen width minus the horizontal spacing around the snippet
        availableWidth = ViewUtils2.getScreenWidth(context) - (ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context) * 4) -  ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context) * 2 - (ViewUtils2.getDimenPx(R.dimen.size_28, context) * 2)

        // Must run before the findViewById calls below, which look up children of this layout.
        View.inflate(ctx, R.layout.layout_image_text_v2_type68, this)
        imageOverlay = findViewById(R.id.imageOverlay)
        imageView = findViewById(R.id.imageView)
        titleView = findViewById(R.id.title)
        topLeftTagView = findViewById(R.id.top_left_tag)
        bottomTagView = findViewById(R.id.bottom_tag)

        titleOverlay = findViewById(R.id.title_overlay)

        ratingSnippet = findViewById(R.id.rating_snippet)

        topOverlayView = findViewById(R.id.top_overlay_view)
        soundIcon = findViewById(R.id.top_left_image)
        bottomRightIcon = findViewById(R.id.bottom_right_icon)
        // The second argument separates this listener from the sound icon's, which passes 1 and is
        // set in setData.
        bottomRightIcon?.setOnClickListener(V2ImageTextType68ClickListener(this, 0))
        videoContainerStub = findViewById(R.id.video_container_stub)

        soundIcon.setTextColor(ThemeUtils.getColor(context, R.color.sushi_white))
        // The size token 800 is resolved to pixels, which is why the unit is COMPLEX_UNIT_PX.
        soundIcon.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewModelSupplier.resolveDimensionOffset(
                ZTextView.Companion,
                TextSizeBuilder().apply {
                    textSize = 800
                }.build(),
                resources
            ).toFloat()
        )

        bufferingIcon = findViewById(R.id.buffering_icon)
    }

    /**
     * Applies the corner radius from the snippet's data
     * @param data V2ImageTextSnippetType68Data
     */
    private fun setConfigs(data: V2ImageTextSnippetType68Data) {
        // Only the radius argument comes from data. It is converted from dp, so a missing value
        // gives 16 dp in pixels.
        ViewUtils2.setRoundedCorners(
            0,
            ViewUtils2.dpToPx(data.cornerRadius ?: defaultCornerRadius),
            this
        )
    }

    /**
     * Set Image from the snippet's data
     * @param data V2ImageTextSnippetType68Data
     */
    private fun setImage(data: V2ImageTextSnippetType68Data) {
        val imageData = data.mediaContent?.mediaData as? ImageData
        val showOverlay = data.shouldShowImageOverlay
        // The ratio is applied to the image view before loading, so the view is sized even when
        // imageData is null.
        val aspectRatio = (imageData?.aspectRatio ?: defaultAspectRatio)
        imageView.aspectRatio = aspectRatio
        ViewUtils2.loadImage(
            imageView,
            imageData,
            null
        )

        // The overlay is hidden only on an explicit false; null shows it the same as true.
        if (showOverlay != null) {
            if (showOverlay) {
                imageOverlay.visibility = View.VISIBLE
            } else {
                imageOverlay.visibility = View.GONE
            }
        } else {
            imageOverlay.visibility = View.VISIBLE
        }
    }


    /**
     * Set Interaction for the Snippet
     * @param data V2ImageTextSnippetType68Data
     */
    private fun setInteraction(data: V2ImageTextSnippetType68Data) {
        // The whole snippet is the click target, and the listener receives both this view and the
        // bound data.
        setOnClickListener(ImageTextClickListener(9, this, data))
    }

    /**
     * Load video if available
     */
    private fun setMedia(data: V2ImageTextSnippetType68Data?) {
        val networkVideoData = data?.mediaContent?.mediaData as? NetworkVideoData
        // Gives each binding a fresh error budget, whether or not the new media is video.
        errorCount = 0
        if (networkVideoData != null) {
            // A ViewStub has a parent only until it is inflated, so this block runs at most once
            // per view instance. Later bindings reuse the same container and player view.
            if (videoContainerStub?.parent != null) {
                videoContainerStub.inflate()
                videoContainer = findViewById(R.id.video_container)
                videoContainer?.addView(playerViewContainer)
                playerView = playerViewContainer.findViewById(R.id.playerView)
                videoContainer?.visibility = View.GONE
            }

            // If playerView was not found, videoData stays null and the image fallback branch
            // below runs instead.
            val videoData = playerView?.run {
                val videoControlData = VideoAllControlsType1Data(networkVideoData)
                val playbackInfo = PlaybackInfo()
                // A new view model is created on each call; the previous one is released before
                // its reference is replaced.
                viewModel?.release()
                // The new view model is wired both ways with the player container: it takes the
                // container's controller, and the container takes it as its view-model
                // interaction.
                viewModel = SnippetPlayerViewModel(this, videoControlData, this@ImageTextSnippetView, networkVideoData, playbackInfo).apply {
                    controller = playerViewContainer.videoViewVMInteraction
                    playerViewContainer.viewModelInteraction = this }
                videoControlData
            }

            videoData?.let {
                val aspectRatio = networkVideoData.aspectRatio
                val contentWidth = this.data?.availableWidth ?: availableWidth
                // The height follows the video aspect ratio. For example, a width of 960 px and a
                // ratio of 1.6 give 600 px.
                val contentHeight = (contentWidth / aspectRatio).toInt()

                videoContainer?.visibility = View.VISIBLE
                playerView?.visibility = View.VISIBLE

                playerViewContainer.data = it

                videoContainer?.layoutParams?.run {
                    width = contentWidth
                    height = contentHeight
                }
                // Zoom fills the container box and crops any part of the video whose aspect ratio
                // differs from the box.
                playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

                imageView.visibility = View.GONE

                // Per-snippet sound preference is keyed by parentId. A null or blank id falls back
                // to the global default.
                val snippetId = data?.parentId
                if (!snippetId.isNullOrBlank()) {
                    val isSoundOnForSnippet = VideoPreferences.isEnabledFor(snippetId)
                    setSoundState(isSoundOnForSnippet)
                } else {
                    setSoundState(VideoPreferences.defaultEnabled)
                }
            } ?: kotlin.run {
                playerView?.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                setSoundState(false)
                viewModel?.release()
            }
        } else {
            // Non-video media shows the image and releases any player left from an earlier binding
            // of this recycled view.
            playerView?.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            setSoundState(false)
            viewModel?.release()
        }
    }

    private fun setRatingContainer(data: V2ImageTextSnippetType68Data) {
        // A null or empty list hides the rating row and returns early. Only the first item is ever
        // displayed.
        val ratingSnippetData = data.ratingSnippetItemData?.takeIf { it.isNotEmpty() } ?:run {
            ratingSnippet.visibility = View.GONE
            return
        }
        ratingSnippet.visibility = View.VISIBLE
        ratingSnippetData.firstOrNull()?.let {
            ratingSnippet.setRatingSnippetItem(it)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }
    }

    /**
     * Set Title and tags from the snippet's data
     * @param data V2ImageTextSnippetType68Data
     */
    private fun setTitleAndTags(data: V2ImageTextSnippetType68Data) {
        // bottomLeftLabel is used as the title only when titleData is null.
        val titleData = data.titleData ?: data.bottomLeftLabel
        // The suffix icon size is resolved only when a fontSize is given; otherwise the icon uses
        // sushi_textsize_200.
        val titleSuffixTextSize = titleData?.suffixIcon?.fontSize?.let {
            val size = ViewUtils2.getIconFontSizeType(titleData?.suffixIcon)
            ViewModelSupplier.resolveDimensionOffset(ZTextView.Companion, size, resources).toFloat()
        }
        // Markdown version 1 is used when the title data does not specify one.
        val subtitleText = ViewUtils2.parseMarkdown(context, titleData?.text, isClickable, titleData?.markDownVersion ?: 1, null)
        val titlePrefixIcon = titleData?.prefixIcon?.code
        val titleSuffixIcon = titleData?.suffixIcon?.code


        titleView.setText(
            ViewUtils2.applyIconsToText(
                context,
                text = subtitleText,
                iconEnd = titleSuffixIcon,
                iconStart = titlePrefixIcon,
                color = ViewUtils2.getColorInt(context, titleData?.suffixIcon?.color) ?: resources.getColor(R.color.sushi_white),
                textSize = titleView.textSize,
                iconSize = floatArrayOf(titleSuffixTextSize ?: resources.getDimension(R.dimen.sushi_textsize_200))
            )
        )
        // Falls back to text type 35 when no font is given.
        val typeFace = titleData?.font?.let { ViewUtils2.getTextViewType(it) } ?: 35
        titleView.setTextViewType(typeFace)
        titleView.setTextColor(ViewUtils2.getColorInt(context, titleData?.color) ?: resources.getColor(R.color.sushi_white))
        titleView.gravity = titleData?.alignment?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
        topLeftTagView.applyTagWithDefaults(data.topLeftTag)
        // The two tags get different paddings: mini/nano for the top-left tag and macro/micro for
        // the bottom tag.
        topLeftTagView.setPadding(miniSpacing, nanoSpacing, miniSpacing, nanoSpacing)
        bottomTagView.applyTagWithDefaults(data.bottomTag)
        bottomTagView.setPadding(macroSpacing, microSpacing, macroSpacing, microSpacing)
    }

    /**
     * Sets up the gradient overlay view for the snippet.
     * @param data V2ImageTextSnippetType68Data The data containing the gradient color information.
     */
    private fun setupGradientView(data: V2ImageTextSnippetType68Data) {
        // The check reads the stored field, which setData assigns before calling this method, so
        // it matches the parameter there. The five-step black fallback applies only if the
        // parameter's gradient is null while the stored one is not.
        if (this.data?.gradientColorData != null) {
            titleOverlay.visibility = View.VISIBLE
            var gradientColorData = data.gradientColorData
            if (gradientColorData == null) {
                val colors = listOf(
                    ColorData("black", "900"),
                    ColorData("black", "700", opacity = 0.8),
                    ColorData("black", "600", opacity = 0.6),
                    ColorData("black", "400", opacity = 0.2),
                    ColorData("black", "050", opacity = 0.0),
                )
                val colorStops = listOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                gradientColorData = GradientColorData(colors, colorStops = colorStops)
            }
            // The gradient is drawn from the bottom up, so the first color sits under the bottom
            // of the title.
            ViewUtils2.setGradientBackground(titleOverlay, gradientColorData, GradientDrawable.Orientation.BOTTOM_TOP, 0f)
        } else {
            titleOverlay.visibility = View.GONE
        }
    }


    override fun applyBlur(blurRadius: Float) {
        ViewUtils2.applyBlur(this, blurRadius)
    }

    override var playbackInfo: PlaybackInfo?
        get() = if (isPlaybackEnded) {
            null
        } else viewModel?.getCurrentPlaybackInfo()
        set(playbackInfo) {
            // A null value is ignored. Otherwise the player seeks to the saved position, and any
            // throwable is logged rather than propagated.
            playbackInfo ?: return
            try {
                viewModel?.helper?.let {
                    val position = playbackInfo.currentPosition
                    it.playbackState.exoPlayer?.seekTo(position)
                }
            } catch (th: Throwable) {
                AtomicLibInit.logException(
                    PlayBackInfoException(
                        "PlayBackInfoException: V2ImageTextSnippetType68: updatePlaybackInfo", th
                    )
                )
            }
        }

    override fun resetPlayback() {
        // Only clears the stored callback; the player itself is left untouched.
        resetPlaybackInfoListener = { }
    }

    override fun onAttachToWindow() {
        val imageData = data?.mediaContent?.mediaData
        // A video with no player helper is rebuilt and started. Any other case just stops loading
        // and hides the thumbnail.
        if (imageData is NetworkVideoData && viewModel?.helper == null) {
            setMedia(data)
            play()
        } else {
            viewModel?.stopLoading()
            videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility = View.GONE
        }
    }

    override fun onDetachFromWindow() {
        // Releasing on detach leaves helper null, so the next attach takes the rebuild path above.
        // The thumbnail is shown again to cover the container until playback resumes.
        handler.removeCallbacksAndMessages(null)
        viewModel?.release()
        videoContainer?.findViewById<AppCompatImageView>(R.id.thumbnailView)?.visibility = View.VISIBLE
    }

    override fun pause() {
        // Returns early only when a helper exists and is not playing. With a null helper the
        // comparison is not false, so the code below still runs.
        if (viewModel?.helper?.isPlaying() == false) {
            return
        }
        data?.isSelected = false
        viewModel?.pausePlayback()
    }

    override fun play() {
        // Without a helper, media is rebound first, which creates a new view model before
        // playVideo. With a helper, playVideo is called only if the player is not already playing.
        if(viewModel?.helper == null) {
            data?.isSelected = true
            setMedia(data)
            viewModel?.playVideo()
        } else if (viewModel?.helper?.isPlaying() != true) {
            data?.isSelected = true
            viewModel?.playVideo()
        }
    }

    override fun setResetPlaybackInfoListener(resetPlaybackInfo: () -> Unit) {
        resetPlaybackInfoListener = resetPlaybackInfo
    }

    override fun setSoundState(soundOn: Boolean) {
        val mediaData = data?.mediaContent?.mediaData as? NetworkVideoData
        // Only hasAudio == 1 shows the sound icon and forwards the state to the listener and the
        // player. Any other value, or non-video media, hides the icon and its overlay.
        if(mediaData?.snippetVideoConfig?.hasAudio == 1){
            listener?.onV2Type68VideoStateChange(soundOn)
            soundIcon.visibility = View.VISIBLE
            topOverlayView.visibility = View.VISIBLE
            viewModel?.setHelperPlayback(soundOn)
            if (soundOn) {
                soundIcon.text = AtomicLibInit.getString(R.string.icon_font_sound_on)
            } else {
                soundIcon.text = AtomicLibInit.getString(R.string.icon_font_sound_no)
            }
        }
        else{
            soundIcon.visibility = View.GONE
            topOverlayView.visibility = View.GONE
        }
    }

    override fun setData(data: V2ImageTextSnippetType68Data?) {
        // The data is stored even when null. A null value returns early and leaves the previous
        // views untouched.
        this.data = data
        if (data == null) {
            return
        }
        // setMedia runs after setImage so that a video binding can hide the image that setImage
        // just showed.
        setConfigs(data)
        setImage(data)
        setInteraction(data)
        setTitleAndTags(data)
        setupGradientView(data)
        setRatingContainer(data)
        setMedia(data)
        soundIcon.setOnClickListener(V2ImageTextType68ClickListener(this, 1))
        ViewUtils2.setIconData(bottomRightIcon, data.bottomRightIcon)
    }

    /**
     * Callbacks from the snippet to its host. onV2Type68VideoStateChange is fired from
     * setSoundState on every sound change for videos with audio.
     */
    interface SnippetInteractionListener {
        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)
        fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMute: Boolean)
        fun onV2Type68VideoStateChange(isMute: Boolean)
        fun onV2Type68BottomRightIconClicked(iconData: IconData?)
    }
    companion object {
        const val ZERO_CONST = 0
    }
}
