/*
 * Shows a Lottie animation over background media inside a RecyclerView row and hands touches on
 * the animation view to a StepperTouchListener. setData stores the payload, sizes and binds the
 * media, loads the animation, resets progress to zero and preloads the payload's sound. Writing
 * the progress property then animates the Lottie view toward each new value. Row clicks go to the
 * InteractionListener with the current data, and while attached the view listens for memory
 * pressure and releases SoundPlayer when it fires.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.databinding.InteractiveLottieBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperTouchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.getMediaAspectRatio
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import kotlin.jvm.internal.Ref

class InteractiveLottieSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(ctx, attrs, defStyle), SnippetLifecycleHolder<InteractiveLottieSnippetDataType1>,
    MemoryPressureListener {

    /**
     * Inflating with this view as the parent places the layout's views directly under this
     * ConstraintLayout.
     */
    val binding: InteractiveLottieBinding =
        InteractiveLottieBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last non-null payload passed to setData; until then it is null and the row click
     * listener does nothing.
     */
    var snippetData: InteractiveLottieSnippetDataType1? = null

    init {
        setOnClickListener {
            snippetData?.let { data ->
                interaction?.onInteractiveLottieSnippetType1Clicked(data)
            }
        }
        // BooleanRef is a mutable holder, so the touch listener can read and change this flag
        // across separate touch events; each snippet instance gets its own.
        val isLongPressActive = Ref.BooleanRef()
        with(binding.animationView) {
            setOnTouchListener(StepperTouchListener(1, isLongPressActive, this@InteractiveLottieSnippetType1))
        }

    }

    // Animates the lottie progress from its current value to the new one
    var progress = 0f
        set(value) {
            // Equal values return early, so writing the same progress twice starts no new
            // animation.
            if (value == field) return
            field = value
            val v: BLottieAnimationView
            with(binding.animationView) {
                v = this
                val already = isAnimating
                // A playing animation is paused first, so only the animator below moves the
                // progress.
                if (already) {
                    pauseAnimation()
                }
            }
            // Only one animator runs at a time: a new target cancels the old one, and the new one
            // starts from wherever the view's progress stopped, e.g. 0.3 moving to 0.5 over 60 ms.
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofFloat(v.progress, value).apply {
                addUpdateListener { animator ->
                    v.progress = animator.animatedValue as Float
                }
                duration = 60
                start()
            }
        }

    private var progressAnimator: ValueAnimator? = null

    override fun setData(data: InteractiveLottieSnippetDataType1?) {
        // A null payload is ignored, leaving the previous data and view state in place.
        if (data == null) return
        snippetData = data

        with(binding.mediaView) {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // When bgMedia or its aspect ratio is null, the ratio string is null and the media
                // view keeps no fixed ratio.
                dimensionRatio = snippetData?.bgMedia?.getMediaAspectRatio()?.toString()
            }
            bindMedia(
                snippetData?.bgMedia,
                -1,
                lottieLayoutParams = layoutParams,
            )
        }
        with(binding.animationView) {
            applyAnimationData(
                animationData = snippetData?.rightAnimation
            )
            // The view's progress is set to 0 before the property, so if the property was nonzero
            // the setter's animator runs from 0 to 0 instead of sweeping back from the old
            // position; if it was already 0 the setter returns early.
            progressAnimator?.cancel()
            this.progress = 0f
            this@InteractiveLottieSnippetType1.progress = 0f
        }
        // The sound type may be null; what preloading does with it is left to SoundPlayer.
        SoundPlayer.preloadSounds(context, snippetData?.rightAnimation?.soundType)
    }

    override fun resetState() {
    }

    override fun releaseResources() {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with removal in onDetachedFromWindow, so a detached view stops
        // receiving pressure events.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The monitor removes the listener under its own lock.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().removeListener(this)
    }

    /**
     * Any pressure level releases the sound player; the level is not inspected.
     */
    override fun onMemoryPressureDetected(level: Int) {
        SoundPlayer.release()
    }

    /**
     * The host implements these; the root view's click listener calls
     * onInteractiveLottieSnippetType1Clicked with the current data.
     */
    interface InteractionListener {
        fun onInteractiveLottieSnippetType1RightAnimationClicked(snippetData: InteractiveLottieSnippetDataType1?)
        fun onInteractiveLottieSnippetType1Clicked(snippetData: InteractiveLottieSnippetDataType1?)
    }

    companion object {
        /**
         * Passed as defStyle when none is given, meaning no default style attribute.
         */
        const val DEFAULT_FLAG = 0
    }
}
