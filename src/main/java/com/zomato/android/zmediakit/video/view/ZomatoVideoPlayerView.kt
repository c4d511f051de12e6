/*
 * A PlayerView subclass that inflates two overlay layouts, builds control helpers over them and
 * updates those helpers from its controller's playback callbacks. The helpers come lazily from
 * ViewHelperFactory, but init forces all of them once the overlays are added, since they resolve
 * child views by id. The hideable overlay fades out five seconds after playback starts and is
 * toggled by touch. Pause, end and touch cancel a pending hide through one main-thread Handler.
 * Attach and detach are handed to the lifecycle helper, which creates and releases the player.
 */
package com.zomato.android.zmediakit.video.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.media3.ui.PlayerView
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.utils.setVisibilityWithFade
import com.zomato.android.zmediakit.video.helper.viewhelper.LifecycleHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayButtonController
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarController
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekTimeController
import com.zomato.android.zmediakit.video.helper.viewhelper.VolumeButtonController
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.viewmodel.VideoPlayerController
import com.zomato.sushilib.R.attr
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

open class ZomatoVideoPlayerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : PlayerView(ctx, attrs, defStyleAttr), VideoPlayerController.PlaybackCallbacks, LifecycleObserver,
    ViewRenderer {

    var hideableGroup: View? = null
    var nonHideableGroup: View? = null

    /**
     * Built on first access, with this view passed as the callback receiver.
     */
    private val viewModelLazy = lazy { VideoPlayerController(ctx, this) }

    open val viewModel: VideoPlayerController
        get() = viewModelLazy.value

    /**
     * Uses factory index 0. Each getter below casts the factory result, so a mismatch between
     * index and declared type fails with ClassCastException on first access.
     */
    private val lifeCycleHelperLazy = lazy(ViewHelperFactory(this, 0))
    open val lifeCycleHelper: LifecycleHelper
        get() = lifeCycleHelperLazy.value as LifecycleHelper

    private val playButtonHelperLazy = lazy(ViewHelperFactory(this, 1))
    open val playButtonViewHelper: PlayButtonController
        get() = playButtonHelperLazy.value as PlayButtonController

    private val volumeButtonHelperLazy = lazy(ViewHelperFactory(this, 2))
    open val volumeButtonViewHelper: VolumeButtonController
        get() = volumeButtonHelperLazy.value as VolumeButtonController

    private val seekTimeHelperLazy = lazy(ViewHelperFactory(this, 3))
    open val seekTimeViewHelper: SeekTimeController
        get() = seekTimeHelperLazy.value as SeekTimeController

    private val seekBarHelperLazy = lazy(ViewHelperFactory(this, 4))
    open val seekBarViewHelper: SeekBarController
        get() = seekBarHelperLazy.value as SeekBarController

    /**
     * Shared by all hide scheduling. removeCallbacksAndMessages(null) elsewhere clears every
     * pending post on it, not just hideRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable {
        hideableGroup?.let {
            it.setVisibilityWithFade(View.GONE)
        }
    }

    final override fun onVolumeChanged(volume: Float) {
        // Only exactly zero counts as muted. For example, 0.01 still shows the volume-on icon.
        if (volume == 0f) {
            volumeButtonViewHelper.showVolumeOff()
        } else {
            volumeButtonViewHelper.showVolumeOn()
        }
    }


    init {
        // XML attributes can choose the overlay layouts; otherwise the default layouts are used.
        val typedArray = ctx.theme.obtainStyledAttributes(attrs, R.styleable.ZomatoVideoPlayerView, defStyleAttr, defStyleRes)
        val hideableLayout = typedArray.getResourceId(R.styleable.ZomatoVideoPlayerView_hideable_layout, R.layout.video_hideable_bottom)
        val nonHideableLayout = typedArray.getResourceId(R.styleable.ZomatoVideoPlayerView_non_hideable_layout, R.layout.video_non_hideable)
        typedArray.recycle()

        // Inflating with a null parent returns the layout's root. Inside apply, removeView and
        // addView act on this player view, and the root is stored in the field before it is added
        // as a child.
        hideableGroup = LayoutInflater.from(ctx).inflate(hideableLayout, null).apply {
            removeView(hideableGroup)
            hideableGroup = this
            addView(this)
        }

        nonHideableGroup = LayoutInflater.from(ctx).inflate(nonHideableLayout, null).apply {
            removeView(nonHideableGroup)
            nonHideableGroup = this
            addView(this)
        }

        // The built-in controller is turned off; the inflated overlays and helpers serve as the
        // controls.
        useController = false
        // Reading each helper property here creates it, so every findViewById runs after both
        // overlays are attached. Listeners are bound before the resets that set the initial state.
        val circleIconHelper = playButtonViewHelper
        circleIconHelper.bindListeners()
        val soundToggleHelper = volumeButtonViewHelper
        soundToggleHelper.bindListeners()
        val timeLabelHelper = seekTimeViewHelper
        timeLabelHelper.reset()
        val seekBarHelper = seekBarViewHelper
        seekBarHelper.bindListeners()
        circleIconHelper.reset()
        soundToggleHelper.reset()
        seekBarHelper.reset()

        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity or a
        // non-wrapper context is reached.
        var activity = ctx

        while(activity is ContextWrapper && activity !is Activity) {
            activity = activity.baseContext
        }

        // Only an AppCompatActivity host gets lifecycle observation. The last fragment in its
        // manager is used if there is one, else the activity. For any other context no observer is
        // registered.
        if (activity is AppCompatActivity) {
            val fragment = activity.supportFragmentManager.fragments.lastOrNull()
            val lifecycle = fragment?.lifecycle ?: activity.lifecycle
            lifeCycleHelper.observeLifecycle(lifecycle)
        }
    }

    final override fun onPositionChanged(position: Long) {
        // Duration falls back to 0 while no player exists.
        seekTimeViewHelper.updateTime(position, viewModel.player?.duration ?: 0L)
        seekBarViewHelper.updateProgress(position)
    }

    final override fun onLoadingStarted() {
        // Calls PlayerView's own onResume, which pairs with the onPause call in onEnded.
        super.onResume()
        hideableGroup?.visibility = VISIBLE
        viewModel.player?.duration
        seekBarViewHelper.setSeekEnabled(true)
    }

    final override fun onPlaying() {
        // Schedules the overlay to fade out after 5000 ms. A pause, an end or a touch cancels it.
        handler.postDelayed(hideRunnable, 5000L)
        playButtonViewHelper.showPlayIcon()
    }

    final override fun onDurationChanged(duration: Long?) {
        // Binds the controller's current player to this PlayerView, then passes the possibly null
        // duration to the seek bar.
        player = viewModel.player
        seekBarViewHelper.setPosition(duration)
    }

    final override fun onPaused() {
        seekBarViewHelper.onPause()
        // Dropping any pending hide keeps the overlay visible for the whole pause.
        handler.removeCallbacksAndMessages(null)
        hideableGroup?.visibility = VISIBLE
        playButtonViewHelper.showPauseIcon()
    }

    final override fun onEnded() {
        // Pairs with onResume in onLoadingStarted. Seeking stays disabled until the next load
        // enables it.
        super.onPause()
        seekBarViewHelper.setSeekEnabled(false)
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onError() {
        // An error shows the same icon as a pause.
        playButtonViewHelper.showPauseIcon()
    }

    /*Lifecycle*/
    final override fun onAttachToWindow() {
        // Both window callbacks are forwarded to the lifecycle helper, which builds and releases
        // the player.
        lifeCycleHelper.onAttachToWindow()
    }

    final override fun onDetachFromWindow() {
        lifeCycleHelper.onDetachFromWindow()
    }

    /* Touch event */

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN toggles the overlay. If it is visible it fades out; if it is hidden it
        // fades in and, while playing, is scheduled to hide again after 5 s.
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacksAndMessages(null)
                if (hideableGroup?.visibility == View.VISIBLE) {
                    hideableGroup?.let {
                        it.setVisibilityWithFade(View.GONE)
                    }
                } else {
                    hideableGroup?.let {
                        it.setVisibilityWithFade(View.VISIBLE)
                    }
                    if (viewModel.isPlaying()) {
                        handler.postDelayed(hideRunnable, 5000L)
                    }
                }
            }
            else -> {

            }
        }
        // The superclass result decides whether later events of the same gesture reach this view.
        return super.onTouchEvent(event)
    }

    fun setData(videoData: ZBaseVideoData) {
        // The config's controls colour is used if set; otherwise themeColor500 is resolved from
        // this view's theme.
        val theme = videoData.videoConfig?.controlsColor ?: ThemeUtils.getColorFromAttr(attr.themeColor500, context)
        seekBarViewHelper.setThumbColor(theme)
        viewModel.videoData = videoData
        // Each call builds the player from position 0 before the optional autoplay.
        viewModel.initializePlayer(0L)
        // A null or false autoPlay leaves the player initialized but not started.
        if (videoData.videoConfig?.autoPlay == true) {
            playButtonViewHelper.showPlayIcon()
            viewModel.play()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
