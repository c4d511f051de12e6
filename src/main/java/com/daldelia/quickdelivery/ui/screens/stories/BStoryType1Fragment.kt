/*
 * Renders one full-screen story page from a model read through StoryArgsProvider. It binds the
 * header, centre media, background image or video, texts, footer and info pill, then animates them
 * in. When the story has a positive duration, setup builds a segmented progress bar and runs an
 * ObjectAnimator on the current segment. pauseAnimations and resumeAnimations pause or resume the
 * progress and overlay animators together with the video. onPause and onResume handle only the
 * animators. The tap areas forward to the parent StoryActionListener, and the video listener is
 * tied to the lifecycle until onDestroy releases it.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.databinding.QdFragmentStoryType1Binding
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoryType1Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.io.Serializable

class BStoryType1Fragment : ViewBindingFragment<QdFragmentStoryType1Binding>() {

    /**
     * Carries one story and its position: storyIndex picks which progress segment animates, and
     * totalStoryCount sets how many segments are drawn.
     */
    data class BStoryType1Model(
        val storyData: BStoryType1Data,
        val totalStoryCount: Int,
        val storyIndex: Int,
    ) : Serializable

    /**
     * Stays null until setup finds a positive duration and a segment at storyIndex, so every use
     * of it is null-checked.
     */
    var progressAnimator: ObjectAnimator? = null
    var overlayAnimator: ObjectAnimator? = null
    var isStoryResumed: Boolean = false
    /**
     * Assigned only when the background media is a NetworkVideoData, so for image stories every
     * video call here does nothing.
     */
    var videoViewModel: StoryVideoPlayerListener? = null
    var progressIndex: Int = 0

    /**
     * Gates only resumeAnimations; onResume resumes the animators whatever this holds.
     */
    var resumeAllowed: Boolean = true

    /**
     * Resolved on the first read of storyModel, and a null result makes setup return before
     * anything is bound.
     */
    val modelLazy = lazy { StoryArgsProvider(this, 1).invoke() as BStoryType1Model? }

    val storyModel: BStoryType1Model? by modelLazy

    /**
     * One long-click listener and one touch listener are shared by both the left and right tap
     * views.
     */
    val longClickListener = StoryLongClickListener(this)

    @SuppressLint("ClickableViewAccessibility")
    val touchListener = StoryTouchListener(this)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentStoryType1Binding =
        QdFragmentStoryType1Binding::inflate

    override val baseViewModel: BaseViewModel? get() = null

    override val screenEventName: String? get() = null

    override val screenType: ScreenType get() = ScreenType.None

    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.NONE

    override fun setup(savedInstance: Bundle?) {
        // Without a model no view is bound, no listener is set and no impression is tracked.
        val story = storyModel ?: return

        story.let {
            // A null, zero or negative duration skips the progress bar entirely; a duration
            // converting to 5000 makes the segment fill over 5000 ms.
            it.storyData.duration?.takeIf { par -> par.toLong() > 0 }
                ?.toLong()?.let { duration ->
                    val totalStoryCount = story.totalStoryCount
                    val storyIndex = story.storyIndex

                    binding.progressIndicatorView.apply {
                        // Keep the progress bar below the status bar
                        updateMargins(
                            top = CommonUtils.getVisibleFrameTop(
                                requireActivity()
                            ) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        )
                        // Segments are laid out first so that getChildAt(storyIndex) can find the
                        // current one; an out-of-range index returns null and no animator is
                        // created.
                        this.setSegments(totalStoryCount, storyIndex)
                        val segment = getChildAt(it.storyIndex)

                        segment?.apply {
                            // The wide 0..1000000 range keeps the fill smooth: over 5000 ms the
                            // "progress" property advances about 200 units per millisecond.
                            progressAnimator = ObjectAnimator.ofInt(segment, "progress", 0, 1000000)
                                ?.apply {
                                    this.duration = duration
                                    this.interpolator = LinearInterpolator()
                                    this.addListener(ProgressAnimationListener(this@BStoryType1Fragment, segment))
                                }
                            progressAnimator?.start()
                        }
                    }
                }
        }

        val data = story.storyData
        binding.apply {
            // Starts transparent so the fade-in further down runs from zero.
            infoText.alpha = 0f

            topRightCloseIcon.setIconData(
                data.header?.rightIcon,
            )

            centerLottieMediaView.bindMedia(
                data.centerMedia,
            )

            topImage.setImageData(
                data.header?.image,
            )

            // An image is bound directly. A video shows its thumbnail as the background while a
            // player is created for playerView.
            data.bgMedia?.mediaData?.let { media ->
                if (media is ImageData) {
                    bgImage.bindImageData(
                        media,
                        placeholderConfig = PlaceholderConfig(false),
                    )
                } else if (media is NetworkVideoData) {
                    bgImage.bindImageData(
                        media.thumbnail?.url?.let { ImageData(it) },
                        placeholderConfig = PlaceholderConfig(false),
                    )

                    val viewModel = StoryVideoPlayerListener(this@BStoryType1Fragment)
                    // Registered as a lifecycle observer here; onDestroy removes it and then
                    // releases it.
                    lifecycle.addObserver(viewModel)
                    viewModel.initWithView(
                        playerView,
                        VideoAllControlsType1Data().apply { setFrom(media) },
                        PlaybackInfo(),
                    )
                    videoViewModel = viewModel

                    VideoPreferences.setGlobalEnabled(true)
                }
            }

            title.apply {
                bindTextDataWithDefaults(
                    ZTextData.create(41, data.title),
                )
                if (data.enableTitleMaxFont == true) {
                    textSize = 36f * Resources.getSystem().displayMetrics.scaledDensity
                }
            }

            subtitle.bindTextDataWithDefaults(
                ZTextData.create(41, data.subtitle),
            )

            bottomIcon.setIconData(
                data.footer?.topIcon,
            )
            // The button is bound only when both footer and button exist; otherwise bottomText
            // gets the footer title, which is null when there is no footer.
            val button = data.footer?.button
            if (data.footer != null && button != null) {
                bottomButton.setButtonData(button)
            } else {
                bottomText.bindTextDataWithDefaults(ZTextData.create(41, data.footer?.title))
            }

            // R.color.sushi_black is passed as the default for the parsed hex colour.
            val bgColor = ColorUtils.parseColorOrDefault(data.bgColorHex, R.color.sushi_black)
            root.setBackgroundColor(bgColor)

            // The centre media and title use the default slide-up, while the subtitle follows the
            // animation type from the data.
            animateView(centerLottieMediaView)
            animateView(title)
            animateView(subtitle, data.subtitleAnimation)

            infoText.bindTextDataWithDefaults(
                ZTextData.create(41, storyModel?.storyData?.infoText),
            )
            // Fades the info text in over 400 ms from the alpha set at the top of this block.
            infoText.animate().alpha(1f).setDuration(400L).start()

            // Gives the info pill a dark fill with 50 dp corner radii and a thin grey stroke.
            infoText.setBackgroundWithStroke(
                ResourceUtils.getColor(com.calvizo.base.core.R.color.black_opacity_80),
                ViewStyleUtils.buildCornerRadii(
                    CornerRadiusData(
                        isRounded = true,
                    ),
                    dpToPx(50f).toFloat(),
                    dpToPx(50f).toFloat(),
                ),
                ResourceUtils.getColor(com.calvizo.base.core.R.color.sushi_grey_300),
                ResourceUtils.getDimensionPixelOffset(com.calvizo.base.core.R.dimen.sushi_spacing_pico),
                null,
                null,
            )

            // Only the first click action is dispatched, and an empty list passes null. Without
            // clickActions, bottomTapView gets no click listener.
            data.footer
                ?.clickActions
                ?.let { list ->
                    bottomTapView.setOnClickListener {
                        BottomSheetHelper.handleAction(
                            this@BStoryType1Fragment,
                            list.getOrNull(0),
                        )
                    }
                }

            // A left tap hides the story controls through the parent; it does not go back to an
            // earlier story.
            leftTapView.setOnClickListener {
                (parentFragment as? StoryActionListener)?.hideStoryControls()
            }
            // A right tap, like the bottom button below, asks the parent for the next story.
            rightTapView.setOnClickListener {
                (parentFragment as? StoryActionListener)?.showNextStory()
            }

            leftTapView.setOnLongClickListener(longClickListener)
            leftTapView.setOnTouchListener(touchListener)
            rightTapView.setOnLongClickListener(longClickListener)
            rightTapView.setOnTouchListener(touchListener)

            // The close icon becomes clickable only when its icon data carries a click action.
            data.header?.rightIcon?.clickAction?.let { action ->
                topRightCloseIcon.setOnClickListener {
                    BottomSheetHelper.handleAction(
                        this@BStoryType1Fragment,
                        action,
                    )
                }
            }

            bottomButton.setOnClickListener {
                (parentFragment as? StoryActionListener)?.showNextStory()
            }
        }
        // Runs each time setup gets past the model check.
        AnalyticsHelper.trackWidgetImpression(story.storyData)
    }

    fun pauseAnimations() {
        // Returns unless at least one animator is running, so the video is not paused on its own.
        if (!(progressAnimator?.isRunning == true || overlayAnimator?.isRunning == true)) return
        progressAnimator?.pause()
        overlayAnimator?.pause()
        videoViewModel?.pausePlayback()
    }

    fun resumeAnimations() {
        // Returns unless an animator is paused. Even then, resumeAllowed false leaves the
        // animators and the video all paused.
        if ((progressAnimator?.isPaused == true || overlayAnimator?.isPaused == true).not()) return
        if (resumeAllowed) {
            videoViewModel?.playVideo()
            progressAnimator?.resume()
            overlayAnimator?.resume()
        }
    }

    /**
     * Pauses the animators only; the video is not touched directly here.
     */
    override fun onPause() {
        super.onPause()
        progressAnimator?.pause()
        overlayAnimator?.pause()
    }

    /**
     * Resumes the animators without checking resumeAllowed.
     */
    override fun onResume() {
        super.onResume()
        progressAnimator?.resume()
        overlayAnimator?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed before release, and the field is cleared so later pause or
        // resume calls do nothing.
        videoViewModel?.let {
            lifecycle.removeObserver(it)
        }
        videoViewModel?.release()
        videoViewModel = null
    }

    /**
     * ALPHA_EFFECT only fades, starting after a 600 ms delay, which is the same length as the
     * undelayed default animation. Any other type, including null, slides the view up 35 px while
     * scaling it from 0.95 to 1 and fading it in over 600 ms, with HoverAnimationListener
     * attached.
     */
    private fun animateView(view: View, type: AnimationType? = null) {
        when (type) {
            AnimationType.ALPHA_EFFECT -> {
                view.alpha = 0f
                view.animate().apply {
                    alpha(1f)
                    duration = 600L
                    startDelay = 600L
                    interpolator = AccelerateInterpolator()
                    start()
                }
            }
            else -> {
                view.alpha = 0f
                view.translationY = 35f
                view.scaleX = 0.95f
                view.scaleY = 0.95f
                view.animate().apply {
                    translationY(0f)
                    scaleX(1f)
                    scaleY(1f)
                    alpha(1f)
                    duration = 600L
                    interpolator = AccelerateInterpolator()
                    setListener(HoverAnimationListener(this@BStoryType1Fragment))
                    start()
                }
            }
        }
    }

    companion object
}
