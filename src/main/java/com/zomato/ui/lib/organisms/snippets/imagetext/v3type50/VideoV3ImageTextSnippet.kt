/*
 * Renders an image-text card whose media area shows either a network video or a static background
 * image, plus a title, three subtitles, a tag, an optional gradient, a button and a sound icon.
 * The host supplies the player container and a LifecycleVideoPlayer. onViewInflated puts the
 * container inside the card and sets the view model's controller. setData then binds text and
 * styling and calls setMedia to choose between video and image. onEvent and window attach/detach
 * drive the view model's play, pause and release, while the VideoPlayable calls are forwarded to
 * toroImplementation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.zomato.sushilib.utils.widgets.WidgetUtils
import androidx.core.widget.TextViewCompat
import android.content.res.ColorStateList
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetInteraction
import com.zomato.ui.lib.utils.ImageDimensionHelper

/**
 * videoVM and interaction may be null, and every use of videoVM here is a safe call, so a card
 * without a view model still binds its text and image but does no playback work.
 */
class VideoV3ImageTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: ZV3ImageTextSnippetType50VM? = null,
    var playerViewContainer: ZPlayerViewContainer,
    var toroImplementation: LifecycleVideoPlayer,
    val interaction: SnippetInteraction? = null
) : AsyncCell(context, attrs, defStyleAttr),
    DataBindable<V3ImageTextSnippetDataType50>, ViewRenderer, VideoSnippetInteraction,
    VideoPlayable {

    private var rootLayout: ConstraintLayout? = null
    private var button: ZButton? = null
    var videoContainer: ConstraintLayout? = null
    var snippetData: V3ImageTextSnippetDataType50? = null
    var topOverlayView: View? = null
    private var tag: ZTag? = null

    /**
     * This is assigned only in onViewInflated, from inside playerViewContainer; setMedia reads it,
     * so binding before inflation would throw UninitializedPropertyAccessException.
     */
    lateinit var playerView: PlayerView

    override val layoutId = R.layout.layout_v3_image_text_snippet_type_50

    var videoViewVMInteraction: VideoViewInteraction? = null

    private var title: ZTextView? = null
    private var subtitle1: ZTextView? = null
    private var subtitle2: ZTextView? = null
    private var subtitle3: ZTextView? = null
    var bgImage: ZRoundedImageView? = null
    var topLeftImage: ZIconFontTextView? = null
    private var gradient: FrameLayout? = null

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        videoContainer = view.findViewById(R.id.video_container)
        videoContainer?.addView(playerViewContainer)
        playerView = playerViewContainer.findViewById(R.id.playerView)
        title = view.findViewById(R.id.title)
        subtitle1 = view.findViewById(R.id.subtitle1)
        subtitle2 = view.findViewById(R.id.subtitle2)
        subtitle3 = view.findViewById(R.id.subtitle3)
        bgImage = view.findViewById(R.id.bg_image)
        button = view.findViewById(R.id.btn)
        rootLayout = view.findViewById(R.id.root)
        gradient = view.findViewById(R.id.gradient)
        topLeftImage = view.findViewById(R.id.top_left_image)
        topOverlayView = view.findViewById(R.id.top_overlay_view)
        tag = view.findViewById(R.id.tag)

        // If the container already carries a VideoViewInteraction, the controller wraps it in
        // PlayerInteractionBridge; otherwise it gets an object whose callbacks have empty bodies,
        // so the view model always has a non-null controller to call.
        playerViewContainer.videoViewVMInteraction?.let {
            videoVM?.controller = PlayerInteractionBridge(it, snippet = this)
        } ?: run {
            videoVM?.controller = object : VideoViewInteraction {
                override fun onPlaybackEvent() {
                    playerViewContainer
                }
                override fun clearPlayer() {}
                override fun onVideoPaused() {}
                override fun onVideoStopped() {}
                override fun onVideoStarted() {}
                override fun onBufferingEnded() {}
                override fun onBufferingStarted() {}
                override fun onPlayerError() {}
                override fun onControlsHidden() {}
                override fun onReplayClicked() {}
                override fun onPlayerReleased() {}
                override fun onFirstFrameRendered() {}
                override fun onSeekCompleted() {}
                override fun onMuteClicked() {}
                override fun onVideoCompleted() {}
                override fun onFullScreenClicked() {}
                override fun onControlsShown() {}
                override fun onResumed() {}
            }
        }

        // The link goes both ways: the view model holds a controller, and the container gets
        // videoVM as its viewModelInteraction.
        playerViewContainer.viewModelInteraction = videoVM
        ViewUtils.setCornerRadius(0, resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius), rootLayout)
        ViewUtils.setCornerRadius(0, resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius), bgImage)
        ViewUtils.setCornerRadius(0, resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius), videoContainer)

        // Index 0 marks a tap on the whole card, 1 a tap on the button and 2 a tap on the top-left
        // sound icon. The first two listeners read snippetData at inflation time.
        ViewUtils.setClickListenerWithData(this, snippetData, ImageTextType50ClickListener(this, 0))
        button?.let {
            ViewUtils.setClickListenerWithData(it, snippetData?.buttonData, ImageTextType50ClickListener(this, 1))
        }
        setClipChildren(true)

        topLeftImage?.setOnClickListener(ImageTextType50ClickListener(this, 2))
        topLeftImage?.setTextColor(ThemeUtils.getColor(context, R.color.sushi_white))
        val themeTextSize = TextSizeBuilder().apply { textSize = 800 }.build()
        // The TextSizeBuilder value 800 is resolved to pixels through resolveDimensionOffset and
        // applied with COMPLEX_UNIT_PX, so the system does not scale it again.
        topLeftImage?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewModelSupplier.resolveDimensionOffset(
                ZTextView.Companion,
                themeTextSize,
                context.resources
            ).toFloat()
        )
        // The video area starts hidden, and only setMedia shows it, when the data carries a
        // NetworkVideoData.
        videoContainer?.visibility = View.GONE
    }


    private fun setMedia(snippetData: V3ImageTextSnippetDataType50) {
        // Each bind marks the player as RESUMED before the media type is checked, whether the card
        // ends up showing video or an image.
        toroImplementation.lifecycleState = Lifecycle.State.RESUMED

        when (val mediaData = snippetData.media?.mediaData) {
            is NetworkVideoData -> {
                videoVM?.setItem(VideoAllControlsType1Data(mediaData))
                playerViewContainer.setData(VideoAllControlsType1Data(mediaData))
                videoContainer?.visibility = View.VISIBLE
                playerView.resizeMode = RESIZE_MODE_ZOOM
                playerView.visibility = View.VISIBLE
                // Example: on a 1080 px screen at density 3, the 12 dp margins give 36 px each, so
                // 72 px in all. Start and end spacing of 8 dp give 24 px each. Width is 1080 − 72
                // − 24 − 24 = 960, and an aspect ratio of 1.6 gives a height of 600.
                val itemStart = snippetData.itemSpacing?.start?.let { ViewUtils.dpToPx(it) } ?: 0
                val itemEnd = snippetData.itemSpacing?.end?.let { ViewUtils.dpToPx(it) } ?: 0
                val width =
                    ViewUtils.getScreenWidth(context) - ViewUtils.dpToPx(12) * 2 - itemStart - itemEnd
                val height = (width / mediaData.aspectRatio).toInt()
                videoContainer?.layoutParams = FrameLayout.LayoutParams(width, height)
                bgImage?.visibility = View.GONE
                // A video starts with the stored default from VideoPreferences. The image branch
                // passes false, and setSoundState hides the icon there anyway because the media is
                // not a video.
                setSoundState(VideoPreferences.defaultEnabled)
            }
            else -> {
                playerView.visibility = View.GONE
                videoContainer?.visibility = View.GONE
                bgImage?.visibility = View.VISIBLE
                ViewUtils.setImageData(bgImage, snippetData.imageData, null)
                setSoundState(false)
                // Switching to an image releases the view model, so a reused card does not keep
                // playing an earlier video.
                videoVM?.release()
            }
        }
    }


    /**
     * The host implements these callbacks for card taps, button taps and mute toggles; the
     * constructor accepts null.
     */
    interface SnippetInteraction {
        fun onV3Type50Clicked(snippetData: V3ImageTextSnippetDataType50?)
        fun onV3Type50ButtonClicked(actionItemData: ActionItemData?)
        fun onMuteButtonClicked(snippetData: V3ImageTextSnippetDataType50, mute: Boolean)
    }


    override fun onAttachToWindow() {
        toroImplementation.onAttachToWindow()
    }

    /**
     * Detaching releases the view model, while attaching only forwards to toroImplementation.
     */
    override fun onDetachFromWindow() {
        videoVM?.release()
    }


    /**
     * Builds a BaseVideoViewModelHelper around the container's own VideoViewInteraction and keeps
     * a reference to the card. onPlaybackEvent runs the helper's default handling first.
     */
    private class PlayerInteractionBridge(
        viewInteraction: VideoViewInteraction,
        private val snippet: VideoV3ImageTextSnippet
    ) : BaseVideoViewModelHelper(viewInteraction) {

        override fun onPlaybackEvent() {
            super.onPlaybackEvent()
            snippet.playerViewContainer
        }

    }

    /**
     * toroImplementation always takes the new state. RESUMED or later plays, STARTED pauses, and
     * earlier states only record the state without touching playback.
     */
    fun onEvent(activityLifeCycleState: Lifecycle.State) {
        toroImplementation.lifecycleState = activityLifeCycleState
        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            videoVM?.playVideo()
        } else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            videoVM?.pausePlayback()
        }
    }

    /**
     * A pause releases the view model instead of only pausing it.
     */
    override fun pause() {
        videoVM?.release()
    }

    /**
     * play only clears the loading state; actual playback starts through onEvent with RESUMED.
     */
    override fun play() {
        videoVM?.setLoadingState(false)
    }

    // The rest of the playable's contract is the player item's: the view, its state and its
    // container come from toroImplementation.
    override fun getView(): View = toroImplementation.getView()

    override fun getPlaybackInfo(): PlaybackInfo = toroImplementation.getPlaybackInfo()

    override fun isPlaying(): Boolean = toroImplementation.isPlaying()

    override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) =
        toroImplementation.attachContainer(container, playbackInfo)

    override fun isAttached(): Boolean = toroImplementation.isAttached()

    /**
     * This releases toroImplementation, which is separate from videoVM.release used by pause and
     * detach.
     */
    override fun release() = toroImplementation.release()

    override fun getPlayOrder(): Int = toroImplementation.getPlayOrder()

    override fun isReady(): Boolean = toroImplementation.isReady()

    override fun setContainer(container: Container?) = toroImplementation.setContainer(container)

    override fun getVideoData(): BaseVideoData? = toroImplementation.getVideoData()

    /**
     * The icon and overlay appear only for a NetworkVideoData whose snippetVideoConfig.hasAudio
     * equals 1, and only then is mute passed on to setHelperPlayback. The icon glyph follows the
     * mute argument, and any other media hides both views.
     */
    fun setSoundState(mute: Boolean) {
        val mediaData = snippetData?.media?.mediaData
        if (mediaData is NetworkVideoData && mediaData.snippetVideoConfig?.hasAudio == 1) {
            topLeftImage?.visibility = View.VISIBLE
            topOverlayView?.visibility = View.VISIBLE
            videoVM?.setHelperPlayback(mute)
            if (mute) {
                topLeftImage?.text = AtomicLibInit.getString(R.string.icon_font_sound_on)
            } else {
                topLeftImage?.text = AtomicLibInit.getString(R.string.icon_font_sound_no)
            }
        } else {
            topLeftImage?.visibility = View.GONE
            topOverlayView?.visibility = View.GONE
        }
    }

    /**
     * snippetData is stored before the early return, so null data clears the reference but leaves
     * every view as it was last bound.
     */
    override fun setData(data: V3ImageTextSnippetDataType50?) {
        snippetData = data
        val dataDetails = data ?: return
        ViewUtils.setTextData(
            title,
            ZTextData.create(44, dataDetails.titleData, textColorRes = R.color.sushi_grey_100)
        )
        ViewUtils.setTextData(
            subtitle1,
            ZTextData.create(
                13,
                dataDetails.subtitleData,
                textColorRes = R.color.sushi_grey_400
            )
        )
        ViewUtils.setTextData(
            subtitle2,
            ZTextData.create(12, dataDetails.subtitle2Data)
        )
        ViewUtils.setTextData(
            subtitle3,
            ZTextData.create(
                11,
                dataDetails.subtitle3Data,
                textColorRes = R.color.sushi_grey_400
            )
        )
        setupTag(dataDetails)
        // With visibleCards missing, the image is sized as though one card fills the width.
        dataDetails.imageData?.let {
            ImageDimensionHelper.setDimensionsFromWidth(
                it, dataDetails.visibleCards ?: 1.0f
            )
        }
        dataDetails.gradientColorData?.let { gradientData ->
            // Only the bottom corners are rounded
            gradientData.cornerRadiusArray = FloatArray(4) { 0f }.toMutableList()
                .also {
                    // The finished list has eight entries: four zeros followed by four copies of
                    // this radius.
                    val radius = AtomicLibInit.getDimensionOffset(R.dimen.dimen_17).toFloat()
                    it.add(radius)
                    it.add(radius)
                    it.add(radius)
                    it.add(radius)
                }
                .toList()
            gradient?.background = gradientData.getLinearGradientColorDrawable(context)
            gradient?.visibility = View.VISIBLE
        } ?: run { gradient?.visibility = View.GONE }
        // setMedia must run after snippetData is assigned, because setSoundState reads the media
        // from snippetData rather than from its argument.
        setMedia(dataDetails)
        button?.updateVisibility(dataDetails.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Without a usable background colour, the background is set to null, so a rebind does not
        // keep the previous card's colour.
        ViewUtils.getColorFromData(context, snippetData?.snippetBgColor)?.let {
            rootLayout?.let { layout ->
                ViewUtils.setRoundedBackground(it, resources.getDimension(R.dimen.sushi_large_capsule_tag_corner_radius), layout)
            }
        } ?: rootLayout?.setBackground(null)

        // Each side converts from dp and falls back to 0. With no itemSpacing at all, the padding
        // is reset to zero, so an earlier bind's padding does not remain.
        snippetData?.itemSpacing?.let { itemSpacing ->
            rootLayout?.setPadding(
                itemSpacing.start?.let { ViewUtils.dpToPx(it) } ?: 0,
                itemSpacing.top?.let { ViewUtils.dpToPx(it) } ?: 0,
                itemSpacing.end?.let { ViewUtils.dpToPx(it) } ?: 0,
                itemSpacing.bottom?.let { ViewUtils.dpToPx(it) } ?: 0
            )
        } ?: rootLayout?.setPadding(0,0,0,0)
    }

    private fun setupTag(data: V3ImageTextSnippetDataType50) {
        // This changes the data object itself, so the SMALL size stays on tagData after binding.
        data.tagData?.tagSize = TagDataSize.SMALL
        tag?.run {
            ZTag.bindIfTextPresent(this, data.tagData)
            WidgetUtils.ButtonIconUtils.setStartIcon(this, this, data.tagData?.tagText?.prefixIcon?.code,
                AtomicLibInit.getDimensionSize(
                    ZTextView.Companion.getTextSizeDimenRes(ViewUtils.getIconFontSizeType(data.tagData?.tagText?.prefixIcon))
                ))
            // The prefix icon's tint comes from its colour data and falls back to sushi_red_500
            // when that colour is missing or cannot be resolved.
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(
                ViewUtils.getColorFromData(context, data.tagData?.tagText?.prefixIcon?.color)
                    ?: ThemeUtils.getColor(context, R.color.sushi_red_500)
            ))
            ViewUtils.setPaddingDimens(
                this,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.dimen_10,
                R.dimen.sushi_spacing_mini
            )
            setBackgroundColorOrGradient(data.tagData)
        }
    }
}
