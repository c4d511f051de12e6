/*
 * Drives a full-width masthead that can play a looping network video behind its title, images,
 * buttons and gradients. setData stores the item and lays out every static part, and
 * setVideoVisibility shows or hides the player container depending on the media type. Playback is
 * built lazily by setupVideoItem, which creates a MastHeadVideoPresenter bound to the player, and
 * it is torn down on detach or on lifecycle stop and destroy. explicitPlay, explicitPause and
 * setSoundState all read the shared currentData and the current mediaVideoVm. Attach, resume and
 * video end all go through the same step: if explicitPlay declines, the video is rebuilt.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class MastHeadVideoType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MastHeadVideoActionListener? = null,
) : MastHeadBaseVH<MastHeadVideoSnippetDataType1>(context, attrs, defStyleAttr, interaction),
    HelperViewRenderer,
    LifecycleStateListenerView {

    /**
     * Callbacks to the host: watched duration when the masthead detaches or stops, and each user
     * toggle of the sound icon.
     */
    interface MastHeadVideoActionListener : MastHeadBaseVH.BaseInteraction {
        fun handleVideoDurationTracking(
            trackingSource: TrackingSource?,
            durationInSeconds: Int,
            currentPosition: Long?,
        )

        fun handleSoundStateChanged(
            isSoundEnabled: Boolean,
            data: MastHeadVideoSnippetDataType1?,
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this view and
     * soundIconView must stay declared above the init block that uses them.
     */
    private val playerContainer: MediaSnippetType1VideoView = findViewById(R.id.player_container)
    /**
     * Set at the start of setData. Every helper below reads the item from here rather than from a
     * parameter.
     */
    private var currentData: MastHeadVideoSnippetDataType1? = null

    override fun getCurrentData(): MastHeadVideoSnippetDataType1? {
        return currentData
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_masthead_video_type_1
    }

    override val defaultTopImageAspectRatio: Float
        get() = 4.16f

    private val soundIconView: StaticIconView = findViewById(R.id.sound_icon)
    private val AUDIO_ENABLED_ICON: String = ""
    private val AUDIO_NOT_ENABLED_ICON: String = ""
    private val AUDIO_DISABLED_ICON: String = ""
    /**
     * Replaced on every setupVideoItem and set to null after release; null means no playback is
     * set up.
     */
    private var mediaVideoVm: MediaSnippetType1ViewModel? = null

    init {
        setupClickListeners()
        // translucent background with a border for the sound icon
        val soundIconBgColor = ViewUtils.resolveColor(context, ColorData("black", "500", alpha = 0.4)) ?: 0
        ViewUtils.applyCircularBorder(
            soundIconBgColor,
            soundIconView,
            ViewUtils.resolveColor(
                context,
                ColorData(alpha = 0.9, bucket = BucketData(ColorToken.COLOR_BORDER_INTENSE)),
            ),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
        )
    }

    /**
     * Null when the media is not a NetworkVideoData; the tracking calls then send an empty string.
     */
    val mediaUrl: String?
        get() = (currentData?.videoData?.media?.mediaData as? NetworkVideoData)?.url

    /**
     * Writes the flag back into the item's videoData, so a later rebuild of the video restores the
     * same sound state.
     */
    private fun setSoundState(isSoundEnabled: Boolean) {
        UiLibBridge.delegate?.sendTrackingEvents("masthead_set_sound_state", isSoundEnabled.toString())
        currentData?.videoData?.isSoundEnabled = isSoundEnabled
        val videoConfig = (currentData?.videoData?.media?.mediaData as? NetworkVideoData)?.snippetVideoConfig
        // The icon is shown only when the network video has a config. Without one, helper playback
        // is turned off and the icon is hidden.
        if (videoConfig != null) {
            soundIconView.visibility = View.VISIBLE
            ViewUtils.setMargins(soundIconView, top = currentData?.topIconsMargin)
            mediaVideoVm?.setHelperPlayback(isSoundEnabled)
            // Only hasAudio == 1 gets the icon that toggles between on and off; any other value
            // shows the disabled icon regardless of the flag.
            if (videoConfig.hasAudio == 1) {
                StaticViewBinder.bindZIconData(
                     soundIconView,
                     iconData = ZIconData.create(IconData(
                                if (isSoundEnabled) AUDIO_ENABLED_ICON else AUDIO_NOT_ENABLED_ICON
                            ),
                            colorStartKeyRes = R.color.sushi_white,
                            size = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700),
                         ),
                )

            } else {
                StaticViewBinder.bindZIconData(
                    soundIconView,
                     iconData = ZIconData.create(IconData(
                            AUDIO_DISABLED_ICON
                        ),
                            colorStartKeyRes = R.color.sushi_white,
                            size = resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700),
                    ),
                )
            }
        } else {
            // no video config available
            mediaVideoVm?.setHelperPlayback(false)
            soundIconView.visibility = View.GONE
        }
    }

    private fun setVideoVisibility(data: MastHeadVideoSnippetDataType1) {
        // Reads the type from currentData, but the thumbnail from the parameter; setData passes
        // the same object it has just stored.
        val videoType = currentData?.videoData?.media?.type
        // Any type other than exactly "video", including null, hides the player.
        if ("video" != videoType) {
            playerContainer.visibility = View.GONE
        } else {
            val aspectRatio = currentData?.aspectRatio
                ?: MastHeadBaseVH.mastheadAspectRatio

            playerContainer.apply {
                // The player's own controls and mute button are hidden, because the sound icon
                // handles audio here.
                visibility = View.VISIBLE
                pausePlayRewindForward.visibility = View.GONE
                leftBottomControlsContainer.visibility = View.GONE
                muteButton.visibility = View.GONE
            }
            // The player view and its container both get the screen width and width / aspectRatio
            // as height; for example 1080 px at ratio 1.5 gives 720 px.
            playerContainer.playerView.layoutParams.apply {
                width = ViewUtils.getScreenWidth()
                height = (width / aspectRatio).toInt()
            }
            playerContainer.layoutParams.apply {
                width = ViewUtils.getScreenWidth()
                height = (width / aspectRatio).toInt()
            }

            playerContainer.setPadding(0, 0, 0, 0)
            playerContainer.setRadius(0f)

            ViewUtils.loadImage(
                playerContainer.thumbnailView,
                (data.videoData?.media?.mediaData as? NetworkVideoData)?.thumbnail?.url?.let { ImageData(it) },
                null,
            )
        }
    }

    fun setupTopAndBottomGradient(
        defaultTopGradientColors: List<ColorData>? = null,
        defaultBottomGradientColors: List<ColorData>? = null,
    ) {
        // The top gradient's corner radius is also used for the bottom gradient; it is 0 when no
        // top gradient data exists.
        val cornerRadius = currentData?.topGradientData?.cornerRadius ?: 0f
        // GradientDrawable expects eight values, an x and y radius for each of the four corners,
        // so the same radius is repeated eight times.
        val cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
        // Item gradient data takes precedence; the passed default colours are used only when the
        // item has none.
        val actualTopGradientData = currentData?.topGradientData
            ?: GradientColorData(
                colors = defaultTopGradientColors,
            )
        topGradientView.visibility = View.VISIBLE
        ViewVisibilityUtils.setGradientBackground(
            topGradientView,
            actualTopGradientData,
            cornerRadii,
            GradientDrawable.Orientation.BOTTOM_TOP,
            resources.getColor(R.color.color_transparent),
            0,
        )

        val bottomGradientAsset = currentData?.bottomGradientData
            ?: GradientColorData(
                colors = defaultBottomGradientColors,
            )

        bottomGradientView.visibility = View.VISIBLE
        ViewVisibilityUtils.setGradientBackground(
            bottomGradientView,
            bottomGradientAsset,
            cornerRadii,
            GradientDrawable.Orientation.BOTTOM_TOP,
            resources.getColor(R.color.color_transparent),
            0,
        )
    }

    fun explicitPause() {
        // Pauses only when the container is visible and a presenter with a ready, non-null helper
        // exists; otherwise nothing happens.
        if (playerContainer.visibility == View.VISIBLE &&
            mediaVideoVm != null && mediaVideoVm?.isHelperReady == true && mediaVideoVm?.helper != null
        ) {
            UiLibBridge.delegate?.sendTrackingEvents("masthead_video_explicitPause", mediaUrl ?: "", hashCode().toString())
            mediaVideoVm?.pausePlayback2()
        }
    }

    /**
     * Returns true only when the container is visible, a helper exists and isHelperReady is not
     * true; in that case it hides the controls. Callers treat false as a signal to rebuild through
     * setupVideoItem.
     */
    fun explicitPlay(): Boolean {
        if (playerContainer.visibility == View.VISIBLE &&
            mediaVideoVm?.isHelperReady != true && mediaVideoVm?.helper != null
        ) {
            UiLibBridge.delegate?.sendTrackingEvents("masthead_video_explicitPlay", mediaUrl ?: "", hashCode().toString())
            mediaVideoVm?.hideControls()
            return true
        }
        return false
    }

    /**
     * At the end of the video the masthead starts it again, the same way as when it comes back
     * on screen, so the video keeps looping.
     */
    fun onVideoEnded() {
        if (!explicitPlay()) {
            setupVideoItem()
        }
    }

    fun setupVideoItem() {
        UiLibBridge.delegate?.sendTrackingEvents("setVideoItem", mediaUrl ?: "", hashCode().toString())
        // Returns early while the video is playing, so repeated attach or resume calls do not
        // restart it.
        if (playerContainer.isVideoPlaying()) {
            // avoid re-setup
            return
        }
        val networkVideoData = currentData?.videoData?.media?.mediaData as? NetworkVideoData
        if (networkVideoData != null) {
            val aspectRatio = currentData?.aspectRatio
                ?: MastHeadBaseVH.mastheadAspectRatio
            // Forces showMute off on the item's own video config, since the sound icon replaces
            // the player's mute control.
            networkVideoData.snippetVideoConfig?.showMute = 0
            val containerVideoData = playerContainer
            val mediaSnippet1Data = MediaSnippetType1VideoData().apply {
                setFrom(networkVideoData)
                this.aspectRatio = aspectRatio
                snippetVideoConfig?.shouldCache = true
            }

            // The previous presenter is released before a new one is made, so a rebuild never
            // leaves two presenters bound to the same player view.
            mediaVideoVm?.release()
            mediaVideoVm = null
            mediaVideoVm = MastHeadVideoPresenter(
                containerVideoData,
                mediaSnippet1Data,
                MastHeadVideoEventListener(this)
            )

            // The item is set and the helper created on playerView before the container gets the
            // presenter and data; the sound state and play request come last, once the helper
            // exists.
            mediaVideoVm?.setItem(mediaSnippet1Data)
            mediaVideoVm?.createHelper(playerContainer.playerView)
            // AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            playerContainer.playerView.resizeMode = 4
            mediaVideoVm?.let { containerVideoData.setupVideoVMInteraction(it) }
            containerVideoData.setData(mediaSnippet1Data)
            val videoSoundEnabledState = currentData?.videoData?.isSoundEnabled == true
            setSoundState(videoSoundEnabledState)
            explicitPlay()
        } else {
            playerContainer.visibility = View.GONE
            explicitPause()
            mediaVideoVm?.release()
            mediaVideoVm = null
        }
    }


    override fun setData(data: MastHeadVideoSnippetDataType1?) {
        // Assigned before super.setData and before the helpers below, which all read currentData.
        currentData = data
        super.setData(data)

        val screenWidth = ViewUtils.getScreenWidth().toFloat()
        val aspectRatio = currentData?.aspectRatio
            ?: MastHeadBaseVH.mastheadAspectRatio

        // Computed even for null data using the default ratio; for example a 1080 px screen at
        // ratio 2 gives 540.
        viewConstant = screenWidth / aspectRatio

        data ?: return

        if (data.titleData != null) {
            StaticViewBinder.bindTextData(title, ZTextData.create(24, data.titleData))
        } else {
            // INVISIBLE rather than GONE, so the missing title still takes up its space in the
            // layout.
            title.visibility = View.INVISIBLE
        }

        if (data.subtitleData != null) {
            StaticViewBinder.bindTextData(subtitle1, ZTextData.create(22, data.subtitleData))
        } else {
            subtitle1.visibility = View.INVISIBLE
        }

        if (data.topImageData != null) {
            ViewUtils.loadImage(topImage, data.topImageData, null)
        } else {
            topImage.visibility = View.INVISIBLE
        }

        setBottomButtonDataWithVisibility()
        setTopRightButtonDataAndDecoration()

        ViewUtils.loadImage(bgImage, data.bgImageData, null)

        ZLottieAnimationView.loadThemedAnimation(lottieView, data.bgImageData?.animationData)

        setupCenterAsset(data.centerImageCarouselData, data.centerImageData)

        setupViewSpacingsAndHeight()

        setupTopAndBottomGradient(
            defaultTopGradientColors = topGradientColors,
            defaultBottomGradientColors = bottomGradientColors
        )

        // Runs after the spacing and gradient setup; it only sizes the player and loads the
        // thumbnail, and playback itself starts on attach or resume.
        setVideoVisibility(data)

        setUpOverlayData()
    }

    override fun onAttachToWindow() {
        UiLibBridge.delegate?.sendTrackingEvents("onAttachToWindow", mediaUrl ?: "", hashCode().toString())
        if(!explicitPlay()) {
            setupVideoItem()
        } else {
            val videoSoundEnabledState = currentData?.videoData?.isSoundEnabled == true
            setSoundState(videoSoundEnabledState)
        }
        trackOverlayImpressionEvent()
    }

    override fun onDetachFromWindow() {
        UiLibBridge.delegate?.sendTrackingEvents("onDetachFromWindow", mediaUrl ?: "", hashCode().toString())
        val helper = mediaVideoVm?.helper
        // Watched time is the helper position minus the seek position at setup; for example 45000
        // − 15000 gives 30000, sent as 30 after the division by 1000. It is 0 when no helper
        // exists.
        val watchedDuration = if (helper != null) {
            helper.getPosition() - (mediaVideoVm?.seekPosition ?: 0L)
        } else {
            0L
        }
        val playbackPosition = mediaVideoVm?.playbackPosition
        // currentData is passed as the tracking source along with the raw playback position.
        interaction?.handleVideoDurationTracking(currentData, watchedDuration.toInt() / 1000, playbackPosition)
        explicitPause()
        // Pause comes before release, since explicitPause needs the presenter and its helper to
        // still exist.
        mediaVideoVm?.release()
        mediaVideoVm = null
    }

    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        UiLibBridge.delegate?.sendTrackingEvents("onLifecycleEventChanged", lifeCycleEvent.name, mediaUrl ?: "", hashCode().toString())
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                if(!explicitPlay()) {
                    setupVideoItem()
                } else {
                    val videoSoundEnabledState = currentData?.videoData?.isSoundEnabled == true
                    setSoundState(videoSoundEnabledState)
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                explicitPause()
            }

            // Stop and destroy reuse the detach path, so duration is tracked and the presenter
            // released there too.
            Lifecycle.Event.ON_STOP -> {
                onDetachFromWindow()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onDetachFromWindow()
                // The shared video manager and config singletons are released only outside debug
                // mode.
                if (!AtomicLibInit.isDebugMode()) {
                    ZToroManager.getInstance(context.applicationContext).release()
                    ConfigProvider.getInstance(context.applicationContext).release()
                }
            }

            else -> {}
        }
    }

    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        super<LifecycleStateListenerView>.onLifecycleStateChanged(lifeCycleState)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        soundIconView.setOnClickListener {
            val videoConfig = (currentData?.videoData?.media?.mediaData as? NetworkVideoData)?.snippetVideoConfig
            // Taps do nothing unless the video reports hasAudio == 1. The new state is applied
            // locally first and then reported to the host.
            if (videoConfig?.hasAudio == 1) {
                currentData?.videoData?.let {
                    val soundStateChanged = !it.isSoundEnabled
                    setSoundState(soundStateChanged)
                    interaction?.handleSoundStateChanged(soundStateChanged, currentData)

                }
            }
        }
    }

    companion object {
        /**
         * Fallback colours passed by setData when the item has no gradient data of its own.
         */
        val bottomGradientColors = listOf(
            ColorData("black", "500"),
            ColorData("black", "050", alpha = 1.0)
        )

        val topGradientColors = listOf(
            ColorData("black", "050", alpha = 1.0),
            ColorData("black", "050", alpha = 0.80)
        )
    }
}
