/*
 * Shows one media item full screen, with optional title, subtitle and action button, and video
 * controls that fade in and out together. The model comes lazily from an initializer, and
 * setupViews binds the views, wires the view model's callbacks and sets up auto-hide and tracking.
 * Two nested helpers feed player events back into the fragment through getVideoVm, which reads the
 * view model from the bound media view. onPause, onResume and onDestroyView pause, resume and
 * release the player, and they clear the hide work posted on the view model's handler.
 */
package com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.util.Util
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.animation.videocontrols.ViewFadeController
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewVideoVM
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingHolder
import com.calvizo.calvizoCommonsKit.utils.getMediaAspectRatio
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.FragmentFullScreenMediaBinding
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateIconData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import java.util.Formatter

class FullScreenMediaFragment :
    BaseCwFragment<FragmentFullScreenMediaBinding>() {

    /**
     * With no screen event name and visit mode NONE, the base fragment records no screen visit for
     * this page.
     */
    override val screenEventName: String?
        get() = null
    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.NONE

    /**
     * If the initializer's result is not a FullScreenMediaModel, an empty model is used, so every
     * field reads as null.
     */
    override val data: FullScreenMediaModel by lazy {
        FullScreenMediaInitializer(this, 0).invoke() as? FullScreenMediaModel ?: FullScreenMediaModel()
    }

    class FullScreenVideoInteraction(
        private val fragment: FullScreenMediaFragment,
    ) : BMediaView.VideoVMInteraction {

        /**
         * Copies the view model's seekbar state to the seekbar, and does nothing when there is no
         * view model or no state.
         */
        override fun notifySeekBar() {
            val vm = fragment.getVideoVm()
            val seekbarData = vm?.seekbarState ?: return
            fragment.binding.seekbar.setSeekbarData(seekbarData)
        }

        override fun notifyMuteButton() {
            fragment.getVideoVm() ?: return
            // Rebinds the mute icon so it follows the shared sound preference after a change.
            fragment.binding.muteButton.setData { fragment.bindMuteButton(this) }
        }
    }

    class FullScreenPlayerListener(
        private val fragment: FullScreenMediaFragment,
    ) : StateListener {
        override fun setExpanded(expanded: Boolean) = Unit
        override fun setProgress(progress: Int) {
            val vm = fragment.getVideoVm() ?: return
            // On progress 3 the media fades in, unless the view model has been released.
            if (progress == 3) {
                if (!vm.isReleased)
                    fragment.fadeInMedia()
            } else if (progress == 4) {
                if (vm.data != null) {
                    AnalyticsHelper.trackWidgetAction(
                        vm.uiTracker,
                        AnalyticsEvent.VideoStopped.event,
                        hashMapOf(
                            "position" to vm.playbackPosition,
                            "duration" to vm.playbackPosition,
                        )
                    )
                }
                vm.onScrubStop(0L)
                vm.updateTimeDisplays()
                fragment.binding.seekbar.postInvalidate()
                vm.data?.paused = true
                vm.helper?.pause()
                fragment.bindControls()
                vm.showControls()
            }
        }
    }

    private val videoInteraction by lazy {
        FullScreenVideoInteraction(this)
    }

    /**
     * fadeInPending makes the fade-in run at most once. firstResume stays true until onResume
     * toggles playback.
     */
    private var fadeInPending = true
    private var firstResume = true

    /**
     * Called from the progress 3 callback and from setupViews when autoPlay is false. The guard
     * means the 800 ms fade from alpha 0 to 1 starts only once.
     */
    fun fadeInMedia() {
        if (!fadeInPending) return
        fadeInPending = false
        binding.media.animate().alpha(1f).setDuration(800L).start()
    }

    /**
     * Starts as true, so the first onResume always enters the playback branch. After that, onPause
     * records whether the helper was playing.
     */
    private var wasPlayingOnPause = true

    override fun getBindingInflater() = { inflater: LayoutInflater, container: ViewGroup?, root: Boolean
        -> FragmentFullScreenMediaBinding.inflate(inflater, container, root)
    }

    private val playerListener by lazy {
        FullScreenPlayerListener(this)
    }

    /**
     * Reads through binding, so it is only valid while the fragment's view exists.
     */
    fun getVideoVm(): BMediaViewVideoVM? =
        binding.media.videoVM

    /**
     * The main-looper handler the view model keeps for this screen's delayed work (the hide post
     * queued on resume), apart from the handler that runs the view model's own timers.
     */
    private val BMediaViewVideoVM.defaultConfig: Handler
        get() = defaultConfigLazy.value as Handler

    /** The controls count as hidden once auto-hide or a tap has faded them out. */
    private fun BMediaViewVideoVM.isControlsHidden(): Boolean = !controlsEnabled

    /** Shows the controls and arms the auto-hide delay again, as a tap on the surface does. */
    private fun BMediaViewVideoVM.restartHideTimer() {
        showControls()
        scheduleAutoHide()
    }

    /** Drops the pending auto-hide and the hide posted on resume. */
    private fun BMediaViewVideoVM.cancelHideTask() {
        getAutoHideRunnable()?.let { handler.removeCallbacks(it) }
        defaultConfig.removeCallbacksAndMessages(null)
    }

    /** Play or pause icon for the player's state; a tap toggles playback. */
    fun bindPausePlayButton(view: ZIconFontTextView) {
        getVideoVm()?.let { view.updateIconData(IconData(it.getPlayPauseIcon())) }
        FullScreenMediaControlsSetup(this, 2).invoke(view)
    }

    /** Sound on or off icon from the shared video preference; a tap toggles the sound. */
    fun bindMuteButton(view: ZIconFontTextView) {
        view.updateIconData(IconData(VideoControlsViewModel.getSoundIcon()))
        FullScreenMediaControlsSetup(this, 0).invoke(view)
    }

    /** Collapse icon; a tap tracks the shrink and closes the screen. */
    fun bindShrinkButton(view: ZIconFontTextView) {
        FullScreenMediaControlsSetup(this, 1).invoke(view)
    }

    /** Time left in the video, from the remaining position the view model last computed. */
    fun bindRemainingTime(view: ZTextView) {
        val vm = getVideoVm() ?: return
        view.text = Util.getStringForTime(StringBuilder(), Formatter(), vm.seekPosition)
    }

    override fun onPause() {
        super.onPause()
        val vmOnPause = getVideoVm()
        // Clears the pending hide post so it cannot fire while the screen is paused. Then it
        // records whether playback was running before pausing.
        vmOnPause?.defaultConfig?.removeCallbacksAndMessages(null)
        wasPlayingOnPause = vmOnPause?.helper?.isPlaying() == true
        vmOnPause?.apply {
            helper?.pause()
            trackVideoStopped()
        }
    }

    override fun onResume() {
        super.onResume()
        if (wasPlayingOnPause) {
            // When autoPlay is null or false, the first resume only refreshes the time text and
            // leaves playback as it is. Any other case toggles playback and clears firstResume.
            if (firstResume && data.autoPlay != true) {
                getVideoVm()?.updateTimeDisplays()
            } else {
                binding.media.togglePlayback()
                firstResume = false
            }
        }
        getVideoVm()?.apply {
            // Clearing before posting keeps repeated resumes from stacking several hide posts. The
            // controls hide 50 ms after the player reset.
            defaultConfig.removeCallbacksAndMessages(null)
            controller?.onPlayerReset()
            defaultConfig.postDelayed({
                hideControls()
            }, 50L)
        }
        this.bindControls()
    }

    /**
     * Returns the view model when it exists. With no view model, it hides the play, mute and
     * shrink buttons, while the remaining time keeps its visibility.
     */
    fun bindControls() = getVideoVm()?.apply {
        binding.pausePlayButton.setData { bindPausePlayButton(this) }
        binding.muteButton.setData { bindMuteButton(this) }
        binding.shrinkButton.setData { bindShrinkButton(this) }
        binding.remainingTime.setData { bindRemainingTime(this) }
    } ?: run {
        binding.pausePlayButton.isVisible = false
        binding.muteButton.isVisible = false
        binding.shrinkButton.isVisible = false
    }

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)
        binding.toolbarArrowBack.setOnClickListener {
            activity?.finish()
        }

        // A missing title, subtitle or button hides its view. These visibilities must be settled
        // before the fade list below is built, because that list skips hidden views.
        val title = data.title
        if (title != null) {
            binding.title.setData { setTextData(title) }
        } else {
            binding.title.isVisible = false
        }
        val subtitle = data.subtitle
        if (subtitle != null) {
            binding.subtitle.setData { setTextData(subtitle) }
        } else {
            binding.subtitle.isVisible = false
        }
        val button = data.button
        if (button != null) {
            binding.button.setData {
                setButtonData(button)
                setOnClickListener { handleClickActionEvent(button.clickAction) }
            }
        } else {
            binding.button.isVisible = false
        }
        val mediaView = binding.media
        mediaView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The media's aspect ratio, as a string, becomes the constraint ratio. With no media,
            // the ratio is null and the constraint has none.
            dimensionRatio = data.media?.getMediaAspectRatio()?.toString()
        }
        mediaView.videoVMInteraction = videoInteraction
        mediaView.bindMedia(data.media, lottieLayoutParams = binding.media.layoutParams)
        val playbackModel = PlaybackInfo()
        // A null resume position starts playback from 0.
        playbackModel.resumePosition = data.resumePosition ?: 0L
        mediaView.seekToPlaybackPosition(playbackModel)
        binding.seekbar.setScrubInteraction(mediaView.videoVM)
        // The seekbar only shows for network video data.
        binding.seekbar.isVisible = data.media?.mediaData is NetworkVideoData

        // A tap does nothing while the controls are showing. Once they are hidden, a tap shows
        // them again and restarts auto-hide.
        binding.root.setOnClickListener {
            if (getVideoVm()?.isControlsHidden() == false)
                return@setOnClickListener
            getVideoVm()?.restartHideTimer()
        }

        // Setup click listeners for control buttons
        getVideoVm()?.apply {
            // Taps on mute and play or pause keep the controls up by restarting auto-hide, and
            // shrink closes the activity.
            binding.muteButton.setOnClickBlock { getVideoVm()?.restartHideTimer() }
            binding.shrinkButton.setOnClickBlock { activity?.finish() }
            binding.pausePlayButton.setOnClickBlock { getVideoVm()?.restartHideTimer() }

            restartHideTimer()

            // Each time text change rebinds the remaining time view from the view model's seek
            // position.
            onTimeTextChanged = {
                binding.remainingTime.setData { bindRemainingTime(this) }
            }
        }

        // Binding runs before the fader is built, so each control's attached view already exists
        // when the list below is made.
        bindControls()
        // Controls that fade in and out together; hidden stubs are left out
        getVideoVm()?.apply {
            // Title, subtitle, button, shrink and mute join the fade list only when visible.
            // Remaining time, play or pause, seekbar, back arrow and overlay are always in it, and
            // listOfNotNull drops views that are not attached.
            controlsFader = ViewFadeController(binding.run {
                listOfNotNull<View>(
                    this.title.attachedView?.takeIf { it.isVisible },
                    this.subtitle.attachedView?.takeIf { it.isVisible },
                    this.button.attachedView?.takeIf { it.isVisible },
                    shrinkButton.attachedView?.takeIf { it.isVisible },
                    muteButton.attachedView?.takeIf { it.isVisible },
                    remainingTime.attachedView,
                    pausePlayButton.attachedView,
                    seekbar,
                    toolbarArrowBack,
                    controlGroupOverlay,
                )
            })
        }

        getVideoVm()?.apply {
            // Same reset and delayed hide as in onResume, so the screen opens with the controls
            // fading out 50 ms after setup.
            defaultConfig.removeCallbacksAndMessages(null)
            controller?.onPlayerReset()
            defaultConfig.postDelayed({
                hideControls()
            }, 50L)
            // When autoPlay is true or null, the media starts invisible and fades in on progress
            // 3. When it is false, the fade runs right away at the end of setup.
            if (this@FullScreenMediaFragment.data.autoPlay != false) {
                binding.media.alpha = 0f
            }
            playbackListener = playerListener
            // The page tracking is attached to the view model's data. That same object, or null
            // when the view model has no data, becomes both the view model's tracker and the
            // shared VideoTrackingHolder tracker.
            val trackingData = data?.apply {
                trackingDataList = this@FullScreenMediaFragment.data.tracking?.let {
                    TrackingDataBinder.buildTrackingDataList(it)
                }
            }
            uiTracker = trackingData
            VideoTrackingHolder.tracker = trackingData
        }
        if (data.autoPlay == false)
            fadeInMedia()
    }

    override fun setToolbarConfig(config: CwToolbarConfig?) {
        // NOOP
    }

    /**
     * Returns no page tracking metadata for this screen.
     */
    override val pageTrackingMeta: CwPageTrackingMeta?
        get() = null

    override fun updateAdapterWithData(item: Any?) {
        // NOOP
    }

    /**
     * The hide work is cancelled and the media released before super.onDestroyView, while binding
     * and the view model can still be reached.
     */
    override fun onDestroyView() {
        val vmDestroy = getVideoVm()
        vmDestroy?.apply {
            cancelHideTask()
            binding.media.releaseMedia()
        }
        super.onDestroyView()
    }

    companion object FullScreenMediaCompanion

    /**
     * Every field is nullable with a null default, so the empty fallback model is valid. Each null
     * field leads to a hidden view or a default behaviour above.
     */
    class FullScreenMediaModel(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val button: ButtonData? = null,
        val media: Media? = null,
        val resumePosition: Long? = null,
        val autoPlay: Boolean? = null,
        val tracking: BaseTrackingData? = null,
    ) : BaseCwFragment.BaseCwFragmentModel() {
        /**
         * Names this fragment as the class the base model stands for.
         */
        override fun getClazz(): Class<*> = FullScreenMediaFragment::class.java
    }
}
