/*
 * Renders a slide-to-unlock control: a SeekBar inside a rounded frame, with two titles that
 * cross-fade as the thumb moves. Assigning data fills the titles, applies base and highlight
 * colors with fallbacks, and rebuilds the MediaPlayer in a background coroutine. Releasing the
 * thumb at 70 or more animates it to 100, plays the prepared sound and then shows the image;
 * releasing below 70 animates it back to 0. The view is its own CoroutineScope, and detaching
 * cancels that scope and releases the player.
 */
package com.zomato.ui.lib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.databinding.SeekBarLayoutBinding
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Serves as its own CoroutineScope, so the launch calls in setUpMediaPlayer and
 * onDetachedFromWindow run in the context defined below.
 */
class ZUnlockButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), CoroutineScope {

    // Fallbacks
    private val fallbackBaseColor =
        ContextCompat.getColor(context, R.color.sushi_onion_100)
    private val fallbackHighlightColor =
        ContextCompat.getColor(context, R.color.sushi_onion_800)

    /**
     * Parent Job of every coroutine this view launches. As a SupervisorJob, one failed child does
     * not cancel the others, and cancelling it in onDetachedFromWindow ends any pending player
     * setup.
     */
    private val coroutineScope = SupervisorJob()

    override val coroutineContext = Dispatchers.Default + coroutineScope

    // View binding of the unlock seekbar layout
    val binding: SeekBarLayoutBinding =
        SeekBarLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    // Interaction Listener
    interface InteractionListener

    data class ZUnlockButtonData(
        val leftTitle: ZTextData? = null,
        val rightTitle: ZTextData? = null,
        val highlightColor: ColorData? = null,
        val baseColor: ColorData? = null,
        val audioMedia: AudioMediaData? = null,
        val clickAction: ActionItemData? = null
    ) : Serializable {
        companion object
    }

    /**
     * Assigned and released from Dispatchers.Default coroutines, but read on the main thread when
     * the thumb is released. It stays null until a setup finishes without throwing.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Assigning null stores it and returns without touching any view. Any non-null value redraws
     * titles and colors and starts a new player setup.
     */
    var data: ZUnlockButtonData? = null
        set(value) {
            field = value
            value ?: return

            setUpMediaPlayer()

            ViewUtils.setTextData(binding.text1, value.leftTitle)
            // The left title stays hidden until a drag passes progress 60. Each new data
            // assignment hides it again.
            binding.text1.visibility = View.GONE
            ViewUtils.setTextData(binding.text2, value.rightTitle)

            // Get the LayerDrawable from the progress drawable
            val seekBarBackground = binding.seekBar.progressDrawable
            // Recolors only when the progress drawable is a LayerDrawable whose bg_view layer is a
            // GradientDrawable. Otherwise the track keeps its existing color.
            if (seekBarBackground is LayerDrawable) {
                // Find the Drawable for the "bg_view" layer
                val bgDrawable = (seekBarBackground.findDrawableByLayerId(R.id.bg_view))
                if (bgDrawable is GradientDrawable) {
                    // Change the color of the background dynamically
                    bgDrawable.setColor(
                        ViewUtils.resolveColor(context, value.baseColor)
                            ?: fallbackBaseColor
                    )
                }
            }

            // Base color fills the root and highlight color draws its stroke. Each falls back to
            // the onion color when resolveColor gives null.
            ViewUtils.setRoundedBackgroundWithStroke(
                binding.root, ViewUtils.resolveColor(context, value.baseColor)
                    ?: fallbackBaseColor, context.resources.getDimension(R.dimen.size_100),
                ViewUtils.resolveColor(context, value.highlightColor)
                    ?: fallbackHighlightColor,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )

            // The frame is filled with the highlight color, using the same corner radius as the
            // root.
            ViewUtils.setRoundedBackground(
                ViewUtils.resolveColor(context, value.highlightColor)
                    ?: fallbackHighlightColor,
                context.resources.getDimension(R.dimen.size_100),
                binding.frame
            )

        }

    init {

        // The binding is inflated with attachToParent false, so it has to be added here before any
        // layout params are applied to its root.
        addView(binding.root)

        // Colors Update
        binding.apply {

            this@ZUnlockButton.setBackgroundColor(
                ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )

            ViewUtils.setLayoutGravity(Gravity.CENTER, this.root)
            // Removing the SeekBar padding keeps the track flush with the rounded frame.
            seekBar.setPadding(0, 0, 0, 0)
        }

        setUpMediaPlayer()


        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires for every frame the animators set, because fromUser is not checked. The
            // titles fade and a haptic tick runs whether a finger or an animation moves the thumb.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fade the titles based on SeekBar progress
                binding.text2.alpha = 1 - binding.seekBar.progress / 40f
                if (binding.seekBar.progress > 60f) {
                    binding.text1.visibility = View.VISIBLE
                    // Alpha climbs from about 0.68 at 61 to 1 at 90.
                    binding.text1.alpha = binding.seekBar.progress / 90f
                } else {
                    binding.text1.alpha = 0f
                }
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                // 70 is the unlock threshold. Any release below it rewinds the thumb, and any
                // release at or above it completes the unlock.
                if (binding.seekBar.progress < 70) {
                    // ObjectAnimator drives setProgress from the current value to 0 over 300 ms,
                    // so onProgressChanged restores the titles on the way back.
                    val reverseAnimator = ObjectAnimator.ofInt(binding.seekBar, "progress", 0)
                    reverseAnimator.interpolator = DecelerateInterpolator()
                    reverseAnimator.duration = 300

                    // Progress is set to 0 once the animator ends, so the running animation is
                    // not interrupted.
                    reverseAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.seekBar.progress = 0
                        }
                    })
                    reverseAnimator.start()

                } else {
                    val forwardAnimator = ObjectAnimator.ofInt(binding.seekBar, "progress", 100)
                    forwardAnimator.interpolator = DecelerateInterpolator()
                    forwardAnimator.duration = 300

                    forwardAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }
                            override fun onAnimationEnd(animation: Animator) {
                                // Posting to root runs the reveal after the current animation
                                // callback has returned, on the view's message queue.
                                binding.root.post(UnlockAnimationRunnable(this@ZUnlockButton))
                            }
                            override fun onAnimationCancel(animation: Animator) {
                            }
                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        }
                    )
                    forwardAnimator.start()
                    // Plays at the same time the forward animation starts. There is no sound if
                    // the player is still null because setup has not finished or has failed.
                    mediaPlayer?.start()
                }
            }
        })



    }

    fun setInteraction(interaction: InteractionListener) {
    }

    private fun setUpMediaPlayer() {
        // Initialize MediaPlayer; failures are swallowed by the handler
        launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
            withTimeout(1000) {
                // Initialize MediaPlayer
                val player = MediaPlayer()
                try {
                    player.apply {
                        setAudioAttributes(
                            AudioAttributes.Builder().setContentType(
                                AudioAttributes.CONTENT_TYPE_MUSIC
                            ).setLegacyStreamType(AudioManager.STREAM_MUSIC).build()

                        )
                        // A freshly constructed player is reset before a source is set, so it is
                        // in the idle state setDataSource needs.
                        reset() // Reset the MediaPlayer for reuse
                        // Runs at construction and again whenever data is assigned; without a url
                        // no source is set, prepareAsync fails, and the player is released.
                        data?.audioMedia?.url?.takeIf { it.isNotBlank() }?.let { setDataSource(data?.audioMedia?.url) }
                        setOnCompletionListener { }
                        prepareAsync()
                    }
                } catch (e: Exception) {
                    // The new player is released before the error propagates, so a failed attempt
                    // does not keep a native player alive. The previous mediaPlayer stays as it
                    // was.
                    player.release()
                    throw e
                }
                // The old player is released only after the new one has been prepared without
                // throwing, so at most one instance is held at a time.
                mediaPlayer?.release()
                mediaPlayer = player
            }
        }
    }

    class UnlockAnimationRunnable(private val button: ZUnlockButton) : Runnable {
        override fun run() {
            button.binding.image.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the SupervisorJob stops any setUpMediaPlayer coroutine still in flight before
        // the player is released.
        coroutineScope.cancel()

        // NonCancellable lets the release run although the scope was just cancelled
        launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> } + NonCancellable) {
            try {
                // stop is called only while the player is playing. release follows either way, and
                // the field is cleared so a later start call does nothing.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }
    }
}
