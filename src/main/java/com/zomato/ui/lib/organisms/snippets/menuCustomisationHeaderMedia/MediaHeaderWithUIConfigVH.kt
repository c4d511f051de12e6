/*
 * Shows a media header that holds either a still image or a muted video with an optional thumbnail
 * over it, plus a left tag and a row of round icon buttons, each sized from the data's width and
 * height or from screen-width defaults. setData picks what is visible for the media type, loads
 * images and rebuilds the icon row, while setupVideo builds a fresh view model and player helper
 * for the video container. Window attach and lifecycle events drive the video: attach sets it up
 * and reports a one-time view, resume checks playback and sets up again if needed, and pause,
 * detach and destroy pause it, with detach and destroy also releasing and dropping the view model.
 * The nested view model hides the thumbnail once the player is ready, and the nested listener
 * calls startVideoPlayback when a video ends.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.MediaImageLoader
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.galleryView.GalleryScrollTrackingListener
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.ZImageTagView

class MediaHeaderWithUIConfigVH @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MediaHeaderWithUIConfigInteraction? = null,
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<MediaHeaderWithUIConfigData>,
    HelperViewRenderer,
    LifecycleStateListenerView {
    /**
     * Width-to-height ratio used when the data gives no height and as the thumbnail's fallback
     * ratio.
     */
    private val defaultAspectRatio = 1.43f

    /**
     * Read once at construction, so a later change in screen width is not picked up by this view.
     */
    private val defaultWidth = ViewUtils2.getScreenWidth()

    /**
     * Derived from the screen width and the ratio, then truncated; for example, a 1080 px wide
     * screen gives 1080 / 1.43 = 755.2, stored as 755.
     */
    private val defaultHeight = (ViewUtils2.getScreenWidth() / defaultAspectRatio).toInt()

    private var imageView: ZRoundedImageView? = null

    private var playerContainer: MediaSnippetType1VideoView? = null

    private var thumbnailImage: ZRoundedImageView? = null

    private var leftTag: ZImageTagView? = null

    private var rightIconsContainer: LinearLayout? = null

    /**
     * Set by setData and read later by setupVideo, loadImage, the attach tracking and the icon
     * click data provider, so those only work after a non-null bind.
     */
    var currentData: MediaHeaderWithUIConfigData? = null

    /**
     * Inflates the layout into this view and caches its children; findViewById yields null for an
     * absent id, which is why every later use goes through safe calls.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_media_header_with_ui_config, this)
        imageView = findViewById(R.id.image_view)
        playerContainer = findViewById(R.id.player_container)
        thumbnailImage = findViewById(R.id.thumbnail_image)
        leftTag = findViewById(R.id.left_tag)
        rightIconsContainer = findViewById(R.id.right_icons_container)
    }

    interface MediaHeaderWithUIConfigInteraction : GalleryScrollTrackingListener {
        fun onMediaHeaderWithUIConfigViewed(galleryHeaderWithImage: MediaHeaderWithUIConfigData?)
        fun onMediaHeaderWithUIConfigIconClicked(actionItemData: ActionItemData?, identifier: String?)
        fun setImageZoomable(it: View)
    }

    /**
     * Clears the global video preference before pausing the container's view model; a no-op on the
     * model when none exists.
     */
    fun pauseVideo() {
        VideoPreferences.setGlobalEnabled(false)
        playerContainer?.videoVM?.pausePlayback2()
    }

    /**
     * Returns false when the container is missing, hidden or already playing, and true only when
     * the view model already has a helper, which exists only after setupVideo has run since the
     * last release; that call turns off the global preference and hides controls. The resume
     * handler uses a false result to trigger a fresh setup.
     */
    fun startVideoPlayback(): Boolean {
        var playbackStarted = false
        if (playerContainer == null) return playbackStarted
        if (playerContainer?.visibility != VISIBLE) return playbackStarted
        if (playerContainer?.isVideoPlaying() == true) return playbackStarted

        val vm = playerContainer?.videoVM

        if (vm?.helper != null) {
            VideoPreferences.setGlobalEnabled(false)
            playerContainer?.videoVM?.hideControls()
            playbackStarted = true
        }

        return playbackStarted
    }


    /**
     * Same loader call as in setData, but with no try/catch; used as the fallback after that call
     * throws.
     */
    fun loadImage() {
        imageView?.let {
            MediaImageLoader.loadMediaImage(
                view = it,
                data = currentData?.mediaDetailsData,
                placeholderId = R.color.sushi_grey_300,
                callback = MediaHeaderImageLoader(this, it),
                context = it.context
            )
        }
    }

    /**
     * Returns early while a video is playing, so a view model is not rebuilt during playback.
     */
    fun setupVideo() {
        if (playerContainer?.isVideoPlaying() == true) return
        val videoData = currentData?.mediaData?.mediaData as? NetworkVideoData
        if (videoData != null) {
            // Forces the incoming config to silent, with no mute button and no audio, before its
            // values are copied into the player data below.
            videoData.snippetVideoConfig?.showMute = 0
            videoData.snippetVideoConfig?.hasAudio = 0
            videoData.snippetVideoConfig?.isSoundEnabled = false

            // The container and its inner player view get the same size, the same size as the
            // thumbnail in setData, so the thumbnail covers the player exactly until it hides.
            playerContainer?.layoutParams =
                playerContainer?.layoutParams?.apply {
                    width =
                        currentData?.width ?: defaultWidth
                    height =
                        currentData?.height ?: defaultHeight
                }

            playerContainer?.playerView?.layoutParams =
                playerContainer?.playerView?.layoutParams?.apply {
                    width =
                        currentData?.width ?: defaultWidth
                    height =
                        currentData?.height ?: defaultHeight
                }

            playerContainer?.apply {
                visibility = VISIBLE
                // Hides the built-in bottom controls and the play, rewind and forward controls so
                // the header shows only the video.
                findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = GONE
                findViewById<View>(R.id.pausePlayRewindForward)?.visibility = GONE

                applyCornerRadius()

                val data = MediaSnippetType1VideoData().apply {
                    snippetVideoConfig?.shouldCache = true
                }

                data.setFrom(videoData)
                val eventListener = HeaderVideoEventListener(this@MediaHeaderWithUIConfigVH)
                // The view model is built, then given its item, then given a helper bound to the
                // player view; startVideoPlayback later relies on that helper being present.
                val vm = ThumbnailHidingVideoVM(this, data, this@MediaHeaderWithUIConfigVH, eventListener)
                vm.setItem(data)
                vm.createHelper(playerContainer?.playerView)
                setupVideoVMInteraction(vm)
                playerContainer?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                // Resolves to the container's own setData, since the argument is the player data
                // type, not this header's data.
                setData(data)
                playerContainer?.videoVM?.setHelperPlayback(false)
            }
        }
        // Also reached when there is video data but no player container
        if (videoData == null || playerContainer == null) {
            // Runs when there is no video data or no container: hides the player, pauses, and
            // releases and drops the view model so a later setup starts clean.
            playerContainer?.visibility = GONE
            pauseVideo()
            playerContainer?.videoVM?.release()
            playerContainer?.videoVM = null
        }
    }

    /**
     * The view callback fires only while the data's tracked flag is false and then sets it, so a
     * data object that is bound again is not reported twice.
     */
    override fun onAttachToWindow() {
        setupVideo()
        if (currentData?.tracked == false) {
            interaction?.onMediaHeaderWithUIConfigViewed(currentData)
            currentData?.tracked = true
        }
    }

    /**
     * Teardown shared with ON_DESTROY: pause first, then release, then drop the reference so
     * startVideoPlayback returns false until setupVideo runs again.
     */
    override fun onDetachFromWindow() {
        pauseVideo()
        playerContainer?.videoVM?.release()
        playerContainer?.videoVM = null
    }

    /**
     * On resume after a detach the view model is gone, so startVideoPlayback returns false and the
     * header sets the video up again, then checks once more.
     */
    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                if (!startVideoPlayback()) {
                    setupVideo()
                    startVideoPlayback()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                pauseVideo()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onDetachFromWindow()
            }

            else -> Unit
        }
    }

    /**
     * A null argument is ignored and leaves the previous content and currentData as they were.
     */
    override fun setData(data: MediaHeaderWithUIConfigData?) {
        if (data == null) return
        currentData = data
        // This first pass handles only the thumbnail: it is shown only for video media that
        // carries a thumbnail, and is hidden for images and for video without one.
        when (val media = data.mediaData?.mediaData) {
            is NetworkVideoData -> {
                media.thumbnail.let {
                    if (it != null) {
                        thumbnailImage?.visibility = VISIBLE
                        thumbnailImage?.apply {
                            layoutParams = layoutParams.apply {
                                width = currentData?.width ?: defaultWidth
                                height =  currentData?.height ?: defaultHeight
                            }
                        }

                        // Loads the thumbnail's URL, or an empty one when absent, with its own
                        // ratio or the default.
                        thumbnailImage?.let { image ->
                            image?.let { thumbnailImage ->
                                ViewUtils2.setImageData(
                                    imageView = thumbnailImage,
                                    imageData = ImageData(url = it.url.orEmpty()),
                                    aspectRatio = it.aspectRatio ?: defaultAspectRatio
                                )
                            }
                        }
                    } else {
                        thumbnailImage?.visibility = GONE
                    }
                }
            }

            else -> {
                thumbnailImage?.visibility = GONE
            }
        }

        // This second pass handles the image view, which is shown only for image media; for video
        // it is hidden so the player and thumbnail are the visible layers.
        when (currentData?.mediaData?.mediaData) {
            is ImageData -> {
                imageView?.visibility = VISIBLE
                imageView?.apply {
                    layoutParams = layoutParams.apply {
                        width = currentData?.width ?: defaultWidth
                        height =  currentData?.height ?: defaultHeight
                    }
                }

                // Both branches end in the same loader call; a true flag calls loadImage directly,
                // while otherwise a throw from the loader is retried once through loadImage and
                // then logged.
                if (currentData?.shouldDisableImageLoading == true) {
                    loadImage()
                } else {
                    imageView?.let {
                        try {
                            MediaImageLoader.loadMediaImage(
                                view = it,
                                data = currentData?.mediaDetailsData,
                                placeholderId = R.color.sushi_grey_300,
                                callback = MediaHeaderImageLoader(this, it),
                                context = it.context
                            )
                        } catch (exception: Throwable) {
                            loadImage()
                            AtomicLibInit.host?.logException(exception)
                        }
                    }
                }
                imageView?.let {
                    // Only image media is handed to the interaction as zoomable.
                    interaction?.setImageZoomable(it)
                }
            }

            else -> {
                imageView?.visibility = GONE
            }
        }

        // Applied on every bind, even when the tag data is null, with fixed mini horizontal and
        // micro vertical padding.
        leftTag?.applyTagWithDefaults(data = currentData?.leftTag)
        leftTag?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        )


        // A null list hides the row, while an empty list leaves it visible with no new icons
        // added.
        if (currentData?.rightIconsData == null) {
            rightIconsContainer?.visibility = GONE
        } else {
            rightIconsContainer?.apply container@{
                visibility = VISIBLE
                // Appends one circular icon view per item to the container.
                currentData?.rightIconsData?.forEach { iconItem ->
                    StaticIconView(context).apply {
                        visibility = VISIBLE
                        gravity = Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(
                            this@MediaHeaderWithUIConfigVH.resources.getDimensionPixelOffset(R.dimen.size_36),
                            this@MediaHeaderWithUIConfigVH.resources.getDimensionPixelOffset(R.dimen.size_36)
                        )
                        // Missing colors fall back to grey 900 for the glyph and white 500 for its
                        // background.
                        val iconData = ZIconData.create(IconData(iconItem._code,
                            color = iconItem.color ?: ColorData("grey", "900", bucket = BucketData(ColorToken.COLOR_BASE_GREY_900)),
                            bgColor = iconItem.bgColor ?: ColorData("white", "500")))
                        StaticViewBinder.bindZIconData(iconView = this, iconData = iconData)

                        // Draws a white circle behind the icon with a thin moderate-border
                        // outline, which gives the buttons their round look.
                        val backgroundColor = this@MediaHeaderWithUIConfigVH.resources.getColor(R.color.sushi_white)
                        ViewUtils2.applyCircularBorder(
                            color = backgroundColor,
                            view = this,
                            borderColor = ViewUtils2.getColorFromAttr(R.attr.color_border_moderate, this@MediaHeaderWithUIConfigVH.context),
                            borderWidth = this@MediaHeaderWithUIConfigVH.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        )

                        // A click reports the item's own click action and its code as the
                        // identifier.
                        ViewUtils2.setClickListenerWithData(
                            viewToChange = this,
                            dataProvider = { currentData },
                            interaction = {
                                interaction?.onMediaHeaderWithUIConfigIconClicked(iconItem.clickAction, iconItem._code)
                            }
                        )
                        this@container.addView(this)
                        // Margins are set after addView, on the LinearLayout params assigned
                        // above.
                        ViewUtils2.setMarginsFromDimens(
                            this,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                }
            }
        }
    }

    /**
     * View model bound to a header so it can hide that header's thumbnail; onStop is overridden to
     * do nothing, so the parent's stop handling does not run for this header.
     */
    class ThumbnailHidingVideoVM(
        playerView: MediaSnippetType1VideoView,
        item: MediaSnippetType1VideoData,
        val header: MediaHeaderWithUIConfigVH,
        eventListener: HeaderVideoEventListener
    ) : MediaSnippetType1ViewModel(playerView, item, eventListener) {
        override fun onStop() {
            // no-opp
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // The thumbnail stays over the player until the player first reports it is ready,
            // which avoids a blank frame while the video loads.
            if (playbackState == Player.STATE_READY) {
                header.thumbnailImage?.visibility = GONE
            }
        }
    }

    /**
     * Forwards only the end of a video back to the header; first-frame and explicit-play events
     * are ignored.
     */
    class HeaderVideoEventListener(val header: MediaHeaderWithUIConfigVH) :
        MediaSnippetType1ViewModel.VideoEventListener {
        override fun onRenderedFirstFrame() {
            // no-opp
        }

        /**
         * On end the header calls startVideoPlayback, which reports success only while the view
         * model still has its helper.
         */
        override fun handleVideoEnded() {
            header.startVideoPlayback()
        }

        override fun handleExplicitPlay() {
            // no-opp
        }
    }
}
