/*
 * Renders a rounded card from V4ImageTextSnippetDataType5: a background image or animation, text
 * at the bottom, centre and top left, a centre button, a rating row and a top-right toggle. When
 * the media type is "video", it also shows an inline player with a thumbnail and a mute icon.
 * setData binds everything and stores the data in currentData, which every later callback reads
 * and several write into (lifecycle state, visibility payload, sound flag, toggle state). Attach,
 * lifecycle resume and scroll visibility all call canPlayVideo first, which creates the player
 * view, and only then playVideo, which builds a VideoPlayerVm around that view. Pause, loss of
 * visibility, drag start and detach go through releaseVideo, which tears the player down and
 * brings the thumbnail back.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.galleryView.CompletelyVisibleGalleryItem
import com.zomato.ui.lib.organisms.galleryView.GalleryDragListenerView
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import java.util.concurrent.TimeUnit

/**
 * The constructor's interaction is the only outlet for clicks, impressions and mute changes, and
 * those events are dropped when it is null. The toggle paths cast it to SnippetInteraction2, so
 * toggle callbacks reach a listener only if it also implements that type.
 */
class ZV4ImageTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: SnippetInteraction? = null,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    DataBindable<V4ImageTextSnippetDataType5>,
    HelperViewRenderer,
    LifecycleStateListenerView,
    SoundStateAware,
    CompletelyVisibleScrollListenerView,
    CompletelyVisibleGalleryItem,
    GalleryDragListenerView {

    /**
     * Set by setData and read by every later callback. Lifecycle, visibility, sound and toggle
     * handlers write back into this object, so that state lives on the data rather than on the
     * view.
     */
    var currentData: V4ImageTextSnippetDataType5? = null
    /**
     * Non-null only from playVideo until the next releaseVideo or removeVideoView, both of which
     * release it and set it to null.
     */
    private var mediaVideoVm: MediaSnippetType1ViewModel? = null
    /**
     * Assigned in canPlayVideo when the video container is empty and cleared in removeVideoView.
     * While it is null, playVideo skips the player setup entirely.
     */
    private var playerContainer: MediaSnippetType1VideoView? = null

    /**
     * Counts consecutive player errors for VideoPlayerVm.handlePlayerError, and STATE_READY sets
     * it back to 0.
     */
    var errorRecoveryTryCount = 0

    private val spacingTwelve = context.resources.getDimension(R.dimen.sushi_spacing_base)
    private val spacingSixteen = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val spacingTwenty: Float = context.resources.getDimension(R.dimen.dimen_20)
    /**
     * The default video width when the data carries none is the screen width less a base spacing
     * on each side. For example, a 1080 px screen with a 36 px spacing gives 1080 - 72 = 1008 px.
     */
    private val availableWidth = (ViewUtils2.getScreenWidth(context) - (2 * spacingTwelve)).toInt()

    interface SnippetInteraction {
        fun onV4ImageTextSnippetType5Clicked(itemData: ActionItemData?, id: String?)
        // playVideo calls this with the starting sound flag, and toggleMute calls it with the
        // flipped preference; currentData is passed as the VideoPlaybackData argument.
        fun onMuteButtonClicked(itemData: VideoPlaybackData?, soundEnabled: Boolean)
    }

    /**
     * Exposes the mute icon's container. setData hides it, and only setSoundState shows it again.
     */
    fun getTopRightContainerView1(): FrameLayout = topRightContainerView1

    /**
     * Runs delayed impression callbacks on the main thread. onDetachFromWindow clears all its
     * pending messages, so an impression whose delay has not elapsed by then is not sent.
     */
    private val helperHandler = Handler(Looper.getMainLooper())

    private val bgImageView: ZRoundedImageView
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val topLeftTitleView: StaticTextView
    private val centerTitleView: StaticTextView
    private val centerSubtitleView: StaticTextView
    private val centerImageView: ZRoundedImageView
    private val centerButtonView: ZButton
    private val topLeftImageView: ZRoundedImageView
    private val topLeftContainerView: LinearLayout
    private val topRightContainerView1: FrameLayout
    private val topRightContainerView2: FrameLayout
    private val ratingView: RatingSnippetItem
    private val topRightLottieView: ZLottieAnimationView
    private val topLeftLottieView: ZLottieAnimationView
    private val centerLottieView: ZLottieAnimationView
    /**
     * Public so the nested VideoPlayerVm can show it while buffering and hide it once ready.
     */
    val bufferingIcon: ProgressBar
    private val gradientView: View
    private val topRightIcon: StaticIconView
    private val rightAction: ZButton
    private val topGradientView: View
    /**
     * Covers the player area while no video is rendered. It is made INVISIBLE rather than GONE
     * when the player takes over, so it keeps its layout size.
     */
    val customThumbnailView: ZRoundedImageView
    /**
     * canPlayVideo adds a player view only while this has no children, and removeVideoView empties
     * it again.
     */
    private var videoContainer: FrameLayout? = null
    private val bgLottieView: ZLottieAnimationView

    init {
        // Inflates the layout into this ConstraintLayout itself, so every findViewById below must
        // stay after this call and must find its id in that layout.
        View.inflate(context, R.layout.layout_v4_image_text_snippet_type_5, this)
        bgImageView = findViewById(R.id.bg_image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topLeftTitleView = findViewById(R.id.top_left_title)
        centerTitleView = findViewById(R.id.center_title)
        centerSubtitleView = findViewById(R.id.center_subtitle)
        centerImageView = findViewById(R.id.center_image)
        centerButtonView = findViewById(R.id.center_button)
        topLeftImageView = findViewById(R.id.top_left_image)
        topLeftContainerView = findViewById(R.id.top_left_container)
        topRightContainerView1 = findViewById(R.id.top_right_container_1)
        topRightContainerView2 = findViewById(R.id.top_right_container_2)
        ratingView = findViewById(R.id.rating_snippet)
        topRightLottieView = findViewById(R.id.top_right_lottie)
        topLeftLottieView = findViewById(R.id.top_left_animation)
        centerLottieView = findViewById(R.id.center_animation)
        bufferingIcon = findViewById(R.id.buffering_icon)
        gradientView = findViewById(R.id.title_overlay)
        topRightIcon = findViewById(R.id.top_right_icon)
        rightAction = findViewById(R.id.rightAction)
        topGradientView = findViewById(R.id.top_overlay)
        customThumbnailView = findViewById(R.id.custom_thumbnail)
        videoContainer = findViewById(R.id.video_container)
        bgLottieView = findViewById(R.id.bg_lottie)

        // A tap anywhere on the card reports the card's clickAction and id.
        setOnClickListener { notifyClicked(this) }
        // Debounced so that fast repeated taps on the toggle animation do not fire several
        // toggles. Nothing happens when the data has no rightToggleButton.
        topRightLottieView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                currentData?.rightToggleButton?.let {
                    ToggleButtonHelper.onToggleClicked(
                        it,
                        interaction as? SnippetInteraction2,
                        it.uniqueId
                    )
                }
            }
        })
        // Records the toggle animation's progress into currentData.currentAnimationState on start,
        // end and cancel. Repeats leave the value unchanged.
        topRightLottieView.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        // The supplier hands the middle button's data to the click helper, falling back to the
        // whole snippet data when there is no middle button.
        ViewUtils2.setOnClickListenerWithData(
            centerButtonView,
            { currentData?.middleContainerData?.buttonData ?: currentData },
            View.OnClickListener { notifyCenterClicked(this) }
        )
        // The three top overlays share the same translucent fill and border. Only the corner
        // radius differs: spacingSixteen for the left container and spacingTwenty for the two
        // right ones.
        ViewUtils2.setRoundedBackground(
            topLeftContainerView,
            ThemeUtils.getThemeColor(R.color.color_black_alpha_sixty, context),
            spacingSixteen,
            ThemeUtils.getThemeColor(R.color.light_grey_with_alpha, context),
            AtomicLibInit.getDimenPixelOffset(R.dimen.sushi_spacing_pico)
        )
        ViewUtils2.setRoundedBackground(
            topRightContainerView1,
            ThemeUtils.getThemeColor(R.color.color_black_alpha_sixty, context),
            spacingTwenty,
            ThemeUtils.getThemeColor(R.color.light_grey_with_alpha, context),
            AtomicLibInit.getDimenPixelOffset(R.dimen.sushi_spacing_pico)
        )
        ViewUtils2.setRoundedBackground(
            topRightContainerView2,
            ThemeUtils.getThemeColor(R.color.color_black_alpha_sixty, context),
            spacingTwenty,
            ThemeUtils.getThemeColor(R.color.light_grey_with_alpha, context),
            AtomicLibInit.getDimenPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Applies the middle container's button data, then overrides the corner radius. Outline button
     * types get the extra-spacing radius, and every other type, including missing button data,
     * gets the macro-spacing radius.
     */
    private fun setButton(data: V4ImageTextSnippetDataType5) {
        ZButton.applyButtonDataDefault(centerButtonView, data.middleContainerData?.buttonData)
        centerButtonView.cornerRadius = if (data.middleContainerData?.buttonData?.type in ZButton.outlineAliases) {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }
    }

    /**
     * Rounds and outlines the whole card. The radius comes in dp from border.radius, defaulting to
     * 16, and is converted to px before it serves as both the clip radius and the background
     * radius, with the dimen_one_point_five stroke width.
     */
    private fun setConfigs(data: V4ImageTextSnippetDataType5) {
        val radius = data.border?.radius ?: 16f
        val radiusSpacing = ViewUtils2.dpToPx(radius)
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
        ViewUtils2.setRoundedClip(0, radiusSpacing, this)
        ViewUtils2.setRoundedBackground(
            this,
            ThemeUtils.getThemeColor(R.color.color_black_alpha_sixty, context),
            radiusSpacing,
            ThemeUtils.getThemeColor(R.color.light_grey_with_alpha, context),
            strokeWidth
        )
    }

    /**
     * Sizes and fills the background image, then routes the background, centre and top-left slots
     * through setImageOrAnimation. The background call passes a null image view, so it only
     * decides the lottie view's state.
     */
    private fun setImageViews(data: V4ImageTextSnippetDataType5) {
        val imageData = data.media?.mediaData as? ImageData
        // The ratio is width over height. With no ImageData, for example when the media is a
        // video, it falls back to 0.8.
        val aspectRatio = imageData?.aspectRatio ?: 0.8f
        // A fixed imageWidth gives an explicit size; for example, a width of 300 at ratio 0.8
        // gives a height of 300 / 0.8 = 375. Without a fixed width, the view keeps its own width
        // and applies the ratio.
        if (currentData?.imageWidth != null) {
            val imageWidth = currentData?.imageWidth?.toInt() ?: 0
            ViewUtils2.setWidthAndHeight(bgImageView, imageWidth, (imageWidth / aspectRatio).toInt())
        } else {
            bgImageView.aspectRatio = aspectRatio
        }
        ViewUtils2.setImageData(bgImageView, imageData, null)
        setImageOrAnimation(data.media?.mediaData as? ImageData, null, bgLottieView)
        setImageOrAnimation(data.middleContainerData?.imageData, centerImageView, centerLottieView)
        setImageOrAnimation(data.topContainerData?.imageData, topLeftImageView, topLeftLottieView)
    }

    private fun setRatingContainer(data: V4ImageTextSnippetDataType5) {
        // Only the first rating item is shown, and a null or empty list hides the row.
        data.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let { items ->
            ratingView.visibility = View.VISIBLE
            items.firstOrNull()?.let {
                ratingView.setRatingSnippetItem(it)
            }
        } ?: run {
            ratingView.visibility = View.GONE
        }
    }

    /**
     * Binds the four text blocks in white with fixed line limits. A data alignment maps to a
     * gravity; without one, the bottom and top-left texts align to the start and the centre texts
     * are centred.
     */
    private fun setTitleViews(data: V4ImageTextSnippetDataType5) {
        StaticViewBinder.setTextData(
            titleView,
            ZTextData.create(45, data.titleData, color = R.color.sushi_white, maxLines = 3),
        )

        // Gravity
        titleView.gravity = data.titleData?.alignment?.let {
            ViewUtils2.getGravity(it)
        } ?: Gravity.START

        // Reads currentData rather than data. setData stores the data before calling this method,
        // so both refer to the same object here.
        StaticViewBinder.setTextData(
            subtitleView,
            ZTextData.create(23, currentData?.subtitleData, color = R.color.sushi_white, maxLines = 3),
        )

        // Gravity
        subtitleView.gravity = currentData?.subtitleData?.alignment?.let {
            ViewUtils2.getGravity(it)
        } ?: Gravity.START

        StaticViewBinder.setTextData(
            centerTitleView,
            ZTextData.create(
                48,
                data.middleContainerData?.titleData,
                color = R.color.sushi_white,
                maxLines = 3,
            ),
        )

        // Gravity
        centerTitleView.gravity = data.middleContainerData?.titleData?.alignment?.let {
            ViewUtils2.getGravity(it)
        } ?: Gravity.CENTER

        StaticViewBinder.setTextData(
            centerSubtitleView,
            ZTextData.create(
                14,
                data.middleContainerData?.subtitleData,
                color = R.color.sushi_white,
                maxLines = 4,
            ),
        )

        // Gravity
        centerSubtitleView.gravity = data.middleContainerData?.subtitleData?.alignment?.let {
            ViewUtils2.getGravity(it)
        } ?: Gravity.CENTER

        StaticViewBinder.setTextData(
            topLeftTitleView,
            ZTextData.create(
                11,
                data.topContainerData?.titleData,
                color = R.color.sushi_white,
                maxLines = 1,
            ),
        )

        // Gravity
        topLeftTitleView.gravity = data.topContainerData?.titleData?.alignment?.let {
            ViewUtils2.getGravity(it)
        } ?: Gravity.START
    }

    /**
     * Shows the second top-right container only when there is a rightToggleButton. It then hands
     * the button, lottie view and top-left container to ToggleButtonHelper for binding.
     */
    private fun setToggleButton(data: V4ImageTextSnippetDataType5) {
        val rightToggleButton = data.rightToggleButton
        if (rightToggleButton != null) {
            topRightContainerView2.visibility = View.VISIBLE
            topRightLottieView.context?.resources?.getDimension(R.dimen.sushi_textsize_100)
            ToggleButtonHelper.bindToggleButton(
                rightAction,
                data.rightToggleButton,
                interaction as? SnippetInteraction2,
                rightToggleButton.uniqueId,
                topRightLottieView,
                topLeftContainerView,
                resCardData = data
            )
        } else {
            topRightContainerView2.visibility = View.GONE
        }
    }

    /**
     * Lays out the thumbnail for video media and clears video state otherwise. In the video branch
     * it does not make the thumbnail visible; releaseVideo, removeVideoView and the player state
     * callbacks do that.
     */
    private fun setVideoVisibility(data: V4ImageTextSnippetDataType5) {
        if (currentData?.media?.type == "video") {
            val videoData = currentData?.media?.mediaData as? NetworkVideoData
            val aspectRatio = videoData?.aspectRatio ?: 0.8f
            // Calculate video width and height
            val videoWidth = currentData?.availableWidth ?: availableWidth
            // The height is width over ratio, so 1008 px at 0.8 gives 1260 px.
            val videoHeight = (videoWidth / aspectRatio).toInt()

            // Set corner radius of the thumbnail
            val radius = currentData?.border?.radius ?: 16f
            val radiusSpacing = ViewUtils2.dpToPx(radius)
            val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)

            // With a fixed imageWidth, both sides shrink by half the stroke, so a 4 px stroke
            // turns 1008 x 1260 into 1006 x 1258. Otherwise the width matches the parent and only
            // the height is fixed.
            if (currentData?.imageWidth != null) {
                customThumbnailView.layoutParams = customThumbnailView.layoutParams?.apply {
                    width = videoWidth - strokeWidth / 2
                    height = videoHeight - strokeWidth / 2
                }
            } else {
                customThumbnailView.layoutParams = customThumbnailView.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = videoHeight
                }
            }

            ViewUtils2.setImageData(
                customThumbnailView,
                (data.media?.mediaData as? NetworkVideoData)?.thumbnail?.url?.let { url ->
                    ImageData(url, aspectRatio = if (currentData?.imageWidth != null) aspectRatio else null)
                },
                if (currentData?.imageWidth != null) aspectRatio else null,
            )
            // Insets the clip by half the stroke and shrinks the radius by the full stroke, so the
            // thumbnail's corners sit inside the outline drawn by setConfigs.
            ViewUtils2.setRoundedClip(
                strokeWidth / 2,
                radiusSpacing - strokeWidth,
                customThumbnailView,
            )
        } else {
            // For non-video media, any running player is torn down and both the player and the
            // thumbnail are hidden. releaseVideo sets the thumbnail's visibility too, so hiding it
            // has to come after that call.
            releaseVideo()
            playerContainer?.visibility = View.GONE
            customThumbnailView.visibility = View.GONE
        }
    }

    /**
     * Each gradient appears only when its text block exists. The one under the title runs top to
     * bottom, and the one behind the top-left container runs bottom to top; both use the same
     * gradientColorData.
     */
    private fun setupGradientView(data: V4ImageTextSnippetDataType5) {
        if (data.titleData != null) {
            applyGradient(data.gradientColorData, gradientView, GradientDrawable.Orientation.TOP_BOTTOM)
        } else {
            gradientView.visibility = View.GONE
        }
        if (data.topContainerData != null) {
            applyGradient(data.gradientColorData, topGradientView, GradientDrawable.Orientation.BOTTOM_TOP)
        } else {
            topGradientView.visibility = View.GONE
        }
    }

    /**
     * Null data is ignored and the previous binding stays. currentData must be set first because
     * several helpers read it instead of their argument. Both top-right containers are hidden
     * before the helpers run, so that setToggleButton can reopen the second one and setSoundState,
     * called later from attach, resume, scroll or playVideo, the first.
     */
    override fun setData(data: V4ImageTextSnippetDataType5?) {
        if (data == null) return
        currentData = data
        visibility = View.VISIBLE
        topRightContainerView1.visibility = View.GONE

        topRightContainerView2.visibility = View.GONE
        setConfigs(data)
        setImageViews(data)
        setTitleViews(data)
        setButton(data)
        setVideoVisibility(data)
        setupGradientView(data)
        setRatingContainer(data)
        setToggleButton(data)

        if (currentData?.topContainerData != null) {
            topLeftContainerView.visibility = VISIBLE
        } else {
            topLeftContainerView.visibility = GONE
        }

        // The mute listener is reset on every bind.
        topRightIcon.setOnClickListener { toggleMute(this) }
    }

    /**
     * Plays the toggle animation toward the given selection, and does nothing before the first
     * setData.
     */
    fun handleTogglePayload(isSelected: Boolean) {
        currentData?.let {
            ToggleButtonHelper.toggleAnimationState(
                it,
                topRightLottieView,
                isSelected,
            )
        }
    }

    /**
     * Writes the selection into the data first so that later binds agree with it, then updates the
     * button and the lottie view. A missing toggle type is passed as an empty string.
     */
    fun updateToggleButtonState(payload: ToggleButtonPayload) {
        currentData?.rightToggleButton?.isSelected = payload.isSelected
        ToggleButtonHelper.updateToggleState(
            rightAction,
            payload.isSelected,
            currentData?.rightToggleButton?.toggleType ?: "",
            lottieView = topRightLottieView,
            resCardData = currentData,
        )
    }

    fun releaseVideo() {
        // The player is torn down when its view is visible and a helper exists, ready or not.
        // Otherwise only the thumbnail visibility below is updated.
        if (playerContainer?.visibility == View.VISIBLE &&
            mediaVideoVm?.helper != null
        ) {
            mediaVideoVm?.pausePlayback2()
            mediaVideoVm?.release()
            mediaVideoVm = null
            removeVideoView()
        }
        // The thumbnail comes back for any video media, with or without a thumbnail url. Because
        // this runs after removeVideoView, it decides the final visibility.
        customThumbnailView.visibility = if (currentData?.media?.mediaData as? NetworkVideoData != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Returns false when the video still has to be started
    fun canPlayVideo(): Boolean {
        // Each true return means playback should not start now: there is no visibility payload
        // yet, the card is not completely visible, or the screen is not resumed.
        if (currentData?.completelyVisiblePayload == null) {
            return true
        } else if (currentData?.completelyVisiblePayload?.visible == false) {
            return true
        } else if (currentData?.lifecycleState != Lifecycle.State.RESUMED) {
            return true
        } else {
            // Reached only when the card is visible and resumed. Creating the player view here is
            // a side effect that playVideo depends on, because playVideo skips its setup while
            // playerContainer is null. The thumbnail turns INVISIBLE so the area keeps its size
            // under the new view.
            if (videoContainer?.childCount == 0) {
                val videoView = MediaSnippetType1VideoView(context)
                playerContainer = videoView
                videoContainer?.addView(videoView)
                videoContainer?.visibility = View.VISIBLE
                customThumbnailView.visibility = View.INVISIBLE
            }
            // A visible player whose helper exists but is not ready has its controls hidden, and
            // the true return keeps callers from building another view model around it.
            if (playerContainer?.visibility == View.VISIBLE &&
                mediaVideoVm?.isHelperReady != true &&
                mediaVideoVm?.helper != null
            ) {
                mediaVideoVm?.hideControls()
                return true
            }
            // False means a player view exists with no pending helper, and callers follow it with
            // playVideo.
            return false
        }
    }

    /**
     * Expected to run after canPlayVideo has returned false and created playerContainer. With a
     * null container, or a video without a url, it falls through to hiding everything and
     * releasing.
     */
    fun playVideo() {
        if (playerContainer?.isVideoPlaying() == true) {
            return
        }
        val videoData = currentData?.media?.mediaData as? NetworkVideoData
        if (videoData != null && !videoData.url.isNullOrEmpty()) {
            // Setting up VM
            playerContainer?.run {
                val aspectRatio = videoData.aspectRatio
                // The player's own transport, control and mute views are hidden, and the card's
                // top-right icon serves as the mute control instead.
                pausePlayRewindForward.visibility = View.GONE
                leftBottomControlsContainer.visibility = View.GONE
                muteButton.visibility = View.GONE
                val storyItem = MediaSnippetType1VideoData().apply {
                    setFrom(videoData)
                    snippetVideoConfig?.shouldCache = true
                }
                setPadding(0, 0, 0, 0)

                ViewUtils2.setMargins(this, 0, 0, 0, 0)

                // The previous view model is released before a new VideoPlayerVm is built around
                // this view, so only the new one is kept.
                mediaVideoVm?.release()
                mediaVideoVm = null
                mediaVideoVm = VideoPlayerVm(
                    this,
                    storyItem,
                    this@ZV4ImageTextSnippetType5,
                    VideoPlaybackListener(this@ZV4ImageTextSnippetType5)
                )
                // Calculate video width and height
                val videoWidth = currentData?.availableWidth ?: availableWidth
                val videoHeight = (videoWidth / aspectRatio).toInt()

                videoContainer?.visibility = View.VISIBLE
                // The player view must be VISIBLE, because releaseVideo and canPlayVideo both
                // check that visibility to decide whether a player is live.
                visibility = View.VISIBLE
                playerView.visibility = View.VISIBLE

                // Set corner radius of video container
                val radius = currentData?.border?.radius ?: 16f
                val radiusSpacing = ViewUtils2.dpToPx(radius)
                val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                // The container, the player view and the surface all get the same size, the video
                // size less half the stroke. For example, 1008 x 1260 with a 4 px stroke becomes
                // 1006 x 1258.
                videoContainer?.let { container ->
                    container.layoutParams = container.layoutParams?.apply {
                        width = videoWidth - (strokeWidth / 2)
                        height = videoHeight - (strokeWidth / 2)
                    }
                }
                layoutParams = layoutParams?.apply {
                    width = videoWidth - (strokeWidth / 2)
                    height = videoHeight - (strokeWidth / 2)
                }

                playerView.layoutParams = playerView.layoutParams?.apply {
                    width = videoWidth - (strokeWidth / 2)
                    height = videoHeight - (strokeWidth / 2)
                }

                ViewUtils2.setRoundedClip(
                    strokeWidth / 2,
                    radiusSpacing - strokeWidth,
                    videoContainer,
                )
                // Item, helper and interaction wiring are set before the view's data. The sound
                // state is applied after the helper exists, so that setHelperPlayback reaches it.
                mediaVideoVm?.setItem(storyItem)
                mediaVideoVm?.createHelper(playerView)
                mediaVideoVm?.let { setupVideoVMInteraction(it) }
                setData(storyItem)
                // Sound needs both the video's own isSoundEnabled and the preference for the
                // parent id, or the snippet id when there is no parent. A blank id uses
                // VideoPreferences.defaultEnabled.
                val parentId = currentData?.parentId ?: currentData?.id
                val isSnippetEnabled = if (parentId.isNullOrBlank()) {
                    VideoPreferences.defaultEnabled
                } else {
                    VideoPreferences.isEnabledFor(parentId)
                }

                val videoVariable = currentData?.media?.mediaData as? NetworkVideoData
                val soundEnabled = videoVariable?.snippetVideoConfig?.isSoundEnabled == true && isSnippetEnabled

                this@ZV4ImageTextSnippetType5.setSoundState(soundEnabled)
                this@ZV4ImageTextSnippetType5.interaction?.onMuteButtonClicked(currentData, soundEnabled)
                // Called for its effect on a helper that is not yet ready, which is hiding
                // controls; its result is not used here.
                canPlayVideo()
                return
            }
        }
        // Reached when there is no playable url or no player view. All video views and the spinner
        // are hidden, and any player is released.
        videoContainer?.visibility = View.GONE
        playerContainer?.visibility = View.GONE
        customThumbnailView.visibility = View.GONE
        bufferingIcon.visibility = View.GONE
        releaseVideo()
    }

    /**
     * Nested rather than inner, so it reaches the card only through host. Calls such as playVideo
     * inside it resolve to the view model's own methods, not the card's.
     */
    class VideoPlayerVm(
        view: MediaSnippetType1VideoView,
        data: MediaSnippetType1VideoData,
        private val host: ZV4ImageTextSnippetType5,
        interaction: MediaSnippetType1ViewModel.VideoEventListener?,
    ) : MediaSnippetType1ViewModel(view, data, interaction) {

        /**
         * Each error, including ones that later recover, raises the host's count, and past
         * maxRetries it returns false without any recovery attempt. Otherwise it reattaches a
         * player that is still visible, reapplies the sound state and restarts playback. It
         * returns true even when no player was available.
         */
        override fun handlePlayerError(error: PlaybackException): Boolean {
            // The count lives on the host rather than the view model, because playVideo builds a
            // new view model each time and a per-model count would restart at zero. It is reset
            // once playback reaches the ready state, so only consecutive errors count toward
            // maxRetries.
            host.errorRecoveryTryCount++
            if (host.errorRecoveryTryCount > maxRetries) return false
            toroPlayer?.let { player ->
                player.takeIf { Common.isPlayableVisible(it) }?.let {
                    attachToroPlayer(it)

                    val parentId = host.currentData?.parentId ?: host.currentData?.id
                    val isSnippetEnabled = if (parentId.isNullOrBlank()) {
                        VideoPreferences.defaultEnabled
                    } else {
                        VideoPreferences.isEnabledFor(parentId)
                    }
                    val videoVariable = host.currentData?.media?.mediaData as? NetworkVideoData
                    val soundEnabled =
                        videoVariable?.snippetVideoConfig?.isSoundEnabled == true && isSnippetEnabled

                    host.setSoundState(soundEnabled)

                    playVideo()
                }
            }
            return true
        }

        /**
         * Only buffering and ready are handled, and other states leave the thumbnail and spinner
         * as they are. Ready hides the thumbnail with INVISIBLE so that its layout size holds.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    host.customThumbnailView.visibility = View.VISIBLE
                    host.bufferingIcon.visibility = View.VISIBLE
                }

                Player.STATE_READY -> {
                    host.errorRecoveryTryCount = 0
                    host.customThumbnailView.visibility = View.INVISIBLE
                    host.bufferingIcon.visibility = View.GONE
                }
            }
        }

        /**
         * Stop events are ignored here. Teardown comes from the host's releaseVideo and
         * removeVideoView.
         */
        override fun onStop() = Unit
    }

    /**
     * Forwards only video end to the host; first frame and explicit play are ignored.
     */
    class VideoPlaybackListener(private val host: ZV4ImageTextSnippetType5) :
        MediaSnippetType1ViewModel.VideoEventListener {

        override fun onRenderedFirstFrame() = Unit

        override fun handleExplicitPlay() = Unit

        override fun handleVideoEnded() {
            // On end, it rechecks playability without using the result, so only canPlayVideo's
            // side effects apply.
            host.canPlayVideo()
        }
    }

    /**
     * Empties the container, releases any view model and forgets the player view, so the next
     * canPlayVideo creates a fresh one. The thumbnail shows only when it has a non-empty url.
     */
    fun removeVideoView() {
        videoContainer?.removeAllViews()
        mediaVideoVm?.pausePlayback2()
        mediaVideoVm?.release()
        mediaVideoVm = null
        playerContainer = null
        customThumbnailView.visibility =
            if ((currentData?.media?.mediaData as? NetworkVideoData)?.thumbnail?.url?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        videoContainer?.visibility = View.GONE
    }

    /**
     * Tracking is dispatched at most once per data object, and only for the "stacked" layout,
     * guarded by isTracked on the data.
     */
    override fun onAttachToWindow() {
        if (currentData?.isTracked != true
            && currentData?.layoutType == "stacked"
        ) {
            currentData?.isTracked = true
            AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(currentData)
        }
        // The impression fires after its delay in seconds, 3 by default, which becomes 3000 ms.
        // handleImpression marks it handled, so a reattach does not send it again for the same
        // data object.
        currentData?.impressionAction?.let { actionData ->
            helperHandler.postDelayed(
                { handleImpression(actionData, this) },
                TimeUnit.SECONDS.toMillis(actionData.delay ?: 3L)
            )
        }
        // Starts the video when canPlayVideo reports a ready player view. The sound state is
        // applied either way, and that is what shows the mute icon for video media.
        if (!canPlayVideo()) {
            playVideo()
        }
        val parentId = currentData?.parentId ?: currentData?.id
        val isSnippetEnabled = if (parentId.isNullOrBlank()) {
            VideoPreferences.defaultEnabled
        } else {
            VideoPreferences.isEnabledFor(parentId)
        }

        // As at the other call sites, the preference is ANDed with the video's own isSoundEnabled.
        val videoVariable = currentData?.media?.mediaData as? NetworkVideoData
        val soundEnabled = videoVariable?.snippetVideoConfig?.isSoundEnabled == true && isSnippetEnabled
        setSoundState(soundEnabled)
        // Only an ImageData background with animation data plays the background lottie, and
        // onDetachFromWindow cancels it.
        if ((currentData?.media?.mediaData as? ImageData)?.animationData != null) {
            bgLottieView.playAnimation()
        }
    }

    /**
     * Besides releasing this card's player, it releases the ZToroManager and ConfigProvider
     * instances obtained from the application context. That step is skipped in debug mode. Pending
     * impressions are dropped as well.
     */
    override fun onDetachFromWindow() {
        releaseVideo()
        if (!AtomicLibInit.isDebugMode()) {
            ZToroManager.getInstance(context.applicationContext).release()
            ConfigProvider.getInstance(context.applicationContext).release()
        }
        bgLottieView.cancelAnimation()
        helperHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Lifecycle is mirrored into currentData.lifecycleState, which canPlayVideo requires to be
     * RESUMED. Pause and destroy also clear the visibility payload, so nothing plays afterwards
     * until a new payload arrives. Any event other than resume, pause or destroy, such as start or
     * stop, is recorded as DESTROYED.
     */
    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                currentData?.lifecycleState = Lifecycle.State.RESUMED
                // If no player can start yet, only the sound state and the mute icon are
                // refreshed.
                if (!canPlayVideo()) {
                    playVideo()
                } else {
                    val parentId = currentData?.parentId ?: currentData?.id
                    val isSnippetEnabled = if (parentId.isNullOrBlank()) {
                        VideoPreferences.defaultEnabled
                    } else {
                        VideoPreferences.isEnabledFor(parentId)
                    }

                    val videoVariable = currentData?.media?.mediaData as? NetworkVideoData
                    val soundEnabled =
                        videoVariable?.snippetVideoConfig?.isSoundEnabled == true && isSnippetEnabled
                    setSoundState(soundEnabled)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                currentData?.lifecycleState = Lifecycle.State.STARTED
                currentData?.completelyVisiblePayload = null
                releaseVideo()
            }
            Lifecycle.Event.ON_DESTROY -> {
                currentData?.lifecycleState = Lifecycle.State.DESTROYED
                currentData?.completelyVisiblePayload = null
                onDetachFromWindow()
            }
            else -> {
                currentData?.lifecycleState = Lifecycle.State.DESTROYED
                currentData?.completelyVisiblePayload = null
            }
        }
    }

    /**
     * A visible payload tries to start playback and otherwise refreshes the sound state. Any
     * invisible payload releases the player. The payload itself is not stored here.
     */
    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        if (payload.visible) {
            if (!canPlayVideo()) {
                playVideo()
            } else {
                val parentId = currentData?.parentId ?: currentData?.id
                val isSnippetEnabled = if (parentId.isNullOrBlank()) {
                    VideoPreferences.defaultEnabled
                } else {
                    VideoPreferences.isEnabledFor(parentId)
                }

                val videoVariable = currentData?.media?.mediaData as? NetworkVideoData
                val soundEnabled =
                    videoVariable?.snippetVideoConfig?.isSoundEnabled == true && isSnippetEnabled

                setSoundState(soundEnabled)
            }
        } else {
            releaseVideo()
        }
    }

    /**
     * Treats the start of a drag like leaving the screen, so the player is released while the list
     * moves.
     */
    override fun onRvDraggingStarted() {
        onScrollVisibilityListener(CompletelyVisiblePayload(false))
    }

    /**
     * Only stores the payload. Playback reacts on the next attach, resume or visibility call.
     */
    override fun setCompletelyVisiblePayloadForChildren(payload: CompletelyVisiblePayload) {
        currentData?.completelyVisiblePayload = payload
    }

    override fun onLifecycleStateChanged(state: Lifecycle.State) {
        super.onLifecycleStateChanged(state)
    }

    /**
     * Non-video media hides the mute icon and turns helper sound off. For video with a config, the
     * flag is written into the config, the icon and its container are shown, and the helper
     * receives the flag. A hasAudio that is not 1, including null, shows one fixed icon regardless
     * of the flag, while audio shows one of two icons depending on it.
     */
    override fun setSoundState(soundEnabled: Boolean) {
        val videoVariable = (currentData?.media?.mediaData as? NetworkVideoData) ?: run {
            mediaVideoVm?.setHelperPlayback(false)
            topRightIcon.visibility = View.GONE
            topRightContainerView1.visibility = View.GONE
            null
        }
        val snippetVideoConfig = videoVariable?.snippetVideoConfig
        if (videoVariable != null) {
            // Writing back means the later reads of isSoundEnabled in playVideo and the other call
            // sites see this value.
            snippetVideoConfig?.isSoundEnabled = soundEnabled
        }

        if (videoVariable != null && snippetVideoConfig != null) {
            topRightContainerView1.visibility = View.VISIBLE
            topRightIcon.visibility = View.VISIBLE

            mediaVideoVm?.setHelperPlayback(soundEnabled)
            if (snippetVideoConfig.hasAudio?.toInt() != 1) {
                // video has no audio
                StaticViewBinder.setIconData(
                    topRightIcon,
                    IconData("EA5F").run {
                        ZIconData.create(
                            this,
                            colorStartKeyRes = R.color.sushi_white,
                            size = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_400),
                        )
                    }
                )
                return
            } else {
                // video has audio
                IconData(if (soundEnabled) "EA61" else "EA60").run {
                    StaticViewBinder.setIconData(
                        topRightIcon,
                        ZIconData.create(
                            this,
                            colorStartKeyRes = R.color.sushi_white,
                            size = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_400),
                        )
                    )
                }
            }
        } else {
            // Reached for video media without a snippetVideoConfig, which is hidden the same way
            // as non-video media.
            topRightContainerView1.visibility = View.GONE
            mediaVideoVm?.setHelperPlayback(false)
            topRightIcon.visibility = View.GONE
        }
    }

    companion object {
        const val MAX_RETRY = 3

        /**
         * Reports the card's own click action and id.
         */
        @JvmStatic
        fun notifyClicked(type: ZV4ImageTextSnippetType5) {
            type.interaction?.onV4ImageTextSnippetType5Clicked(
                type.currentData?.clickAction,
                type.currentData?.id
            )
        }

        /**
         * Prefers the middle button's action and id, each falling back to the card's own
         * separately, so a button without an id still reports the card's id.
         */
        @JvmStatic
        fun notifyCenterClicked(type: ZV4ImageTextSnippetType5) {
            type.interaction?.onV4ImageTextSnippetType5Clicked(
                type.currentData?.middleContainerData?.buttonData?.clickAction
                    ?: type.currentData?.clickAction,
                type.currentData?.middleContainerData?.buttonData?.identificationData?.id
                    ?: type.currentData?.id
            )
        }

        /**
         * Marks the impression handled before notifying, so it is sent at most once per data
         * object. It reaches the listener through the click callback with a null id.
         */
        @JvmStatic
        fun handleImpression(
            data: ImpressionActionData,
            type: ZV4ImageTextSnippetType5
        ) {
            if (data.isHandled != true) {
                data.isHandled = true
                type.interaction?.onV4ImageTextSnippetType5Clicked(data, null)
            }
        }

        /**
         * With a non-empty animation url, the lottie view is loaded and the image view is left
         * untouched. Otherwise the lottie view is hidden, and the image view, if any, is sized
         * with size_50 defaults and bound; null data is passed on as null.
         */
        @JvmStatic
        fun setImageOrAnimation(data: ImageData?, imageView: ZRoundedImageView?, lottieView: ZLottieAnimationView) {
            // The lottie view is hidden first; loadThemedAnimation shows it again when the themed
            // animation has a url.
            if (data?.animationData != null && data.animationData?.url?.isNotEmpty() == true) {
                lottieView.visibility = View.GONE
                ZLottieAnimationView.loadThemedAnimation(lottieView, data.animationData)
            } else {
                lottieView.visibility = View.GONE
                imageView?.let {
                    ViewUtils2.setImageDimensions(it, data, R.dimen.size_50, R.dimen.size_50)
                }
                imageView?.let {
                    ViewUtils2.setImageData(it, data, null)
                }
            }
        }

        /**
         * Flips the stored preference for the parent id, or the card id, starting from the current
         * value, or from the default when the id is blank. With no id at all nothing is stored,
         * but the flipped value is still tracked and reported. A blank, non-null id gets an
         * override stored under it even though lookups for blank ids use the default. This method
         * does not touch the icon or the player itself.
         */
        @JvmStatic
        fun toggleMute(type: ZV4ImageTextSnippetType5) {
            val parentId = type.currentData?.parentId ?: type.currentData?.id
            val isSnippetEnabled = if (parentId.isNullOrBlank()) {
                VideoPreferences.defaultEnabled
            } else {
                VideoPreferences.isEnabledFor(parentId)
            }
            val setEnabled = !isSnippetEnabled
            parentId?.let {
                VideoPreferences.snippetOverrides[it] = setEnabled
            }
            AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(type.currentData?.muteButtonData)
            type.interaction?.onMuteButtonClicked(type.currentData, setEnabled)
        }

        /**
         * Without gradient data, a five-stop black gradient from transparent to solid with square
         * corners is used, and the view is always made visible.
         */
        @JvmStatic
        fun applyGradient(gradientData: GradientColorData?, view: View, orientation: GradientDrawable.Orientation) {
            val data = gradientData ?: GradientColorData(
                listOf(
                    ColorData("black", "050", alpha = 0.0),
                    ColorData("black", "400", alpha = 0.2),
                    ColorData("black", "600", alpha = 0.6),
                    ColorData("black", "700", alpha = 0.8),
                    ColorData("black", "900"),
                ),
                cornerRadiusArray = listOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                ),
            )
            view.visibility = View.VISIBLE
            ViewUtils2.setGradientBackground(view, data, orientation = orientation)
        }
    }
}
