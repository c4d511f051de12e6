/*
 * Shows a cancel-order countdown made of a title, a subtitle, a button and a Lottie animation
 * whose playback position stands for the time left until the data's endTime. On the first setData
 * that carries endTime and remainingTime, the snippet records how far the device clock is from the
 * clock endTime is expressed in. Every later bind uses that offset to place the animation. When
 * the computed progress is already complete, or when the animation later ends, the snippet calls
 * onCancelOrderTimerEnd on the CancelOrderTimerInteraction host. Lifecycle and recycling calls go
 * to the SnippetLifecycleHolder defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.databinding.LottieButtonBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R.color

class CancelOrderTimerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CancelOrderTimerInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<CancelOrderTimerData> {

    val binding: LottieButtonBinding

    /**
     * Milliseconds to subtract from System.currentTimeMillis() to get a time comparable with
     * endTime; kept for the life of this instance.
     */
    var offset = 0L

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cancel_order_timer, this, false)
        addView(view)

        binding = LottieButtonBinding.bind(view)
        // -1 marks that the clock offset has not been computed yet
        offset = -1L
    }

    override fun setData(data: CancelOrderTimerData?) {
        val endTime = data?.lottie?.endTime
        val remainingTime = data?.lottie?.remainingTime

        // Computed only once per instance, so later binds with other data reuse the first offset.
        // endTime minus remainingTime is the data's notion of now: endTime 10000 and remainingTime
        // 4000 give 6000, and a local clock of 1000000 then gives an offset of 994000.
        if (offset == -1L &&
            endTime != null && remainingTime != null
        ) {
            offset = System.currentTimeMillis() - (endTime - remainingTime)
        }

        // Invalidation and relayout run even when data is null, because they come before the early
        // return.
        binding.root.invalidate()
        binding.root.requestLayout()

        data ?: return

        setOnClickListener(
            CancelOrderTimerClickListener(data, this)
        )

        data.title?.also {
            binding.titleText.setZTextData(
                ZTextData.create(
                    23,
                    it,
                    colorId = color.sushi_green_400
                )
            )
        } ?: run { binding.titleText.visibility = View.GONE }

        data.subtitle?.also {
            binding.subtitleText.setZTextData(
                ZTextData.create(
                    23,
                    it,
                    colorId = color.sushi_green_400
                )
            )
        } ?: run { binding.subtitleText.visibility = View.GONE }

        data.button?.also {
            // Writes type "text" into the data's own button object before binding it, so the
            // caller's object is changed too.
            it.type = "text"
            binding.button.setButtonData(it)
            binding.button.setOnClickListener(
                CancelOrderTimerClickListener(this, data)
            )
        } ?: run { binding.button.visibility = View.GONE }

        data.lottie?.also { lottieData ->
            binding.animationView.apply {
                visibility = View.VISIBLE
                setAnimationFromUrl(lottieData.url)

                val timer = lottieData.endTime
                val duration = lottieData.duration

                // Without both endTime and duration, the animation loads from the URL, but its
                // progress is not set here and no end callback is attached.
                if (timer != null && duration != null) {
                    pauseAnimation()

                    var time = System.currentTimeMillis()
                    if (offset != -1L) {
                        time -= offset
                    }
                    // With offset 994000, a local clock of 1002000 gives time 8000; with duration
                    // 5000 and endTime 10000, progress is (5000 - 2000) / 5000 = 0.6. A time equal
                    // to endTime gives exactly 1.
                    val progress = if (time > timer) 1f
                    else (duration - (timer - time)).toFloat() / duration

                    // An already finished timer reports its end at once, during setData, instead
                    // of waiting for an animation end event.
                    if (progress == 1f) {
                        setProgress(progress)
                        resumeAnimation()
                        interaction?.onCancelOrderTimerEnd(data)
                    } else {
                        setProgress(progress)
                        resumeAnimation()
                        // Calls onCancelOrderTimerEnd when the resumed animation finishes.
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                interaction?.onCancelOrderTimerEnd(data)
                            }
                        })
                    }
                }
            }
        } ?: run { binding.animationView.visibility = View.GONE }
    }

    /**
     * onPause and onResume take the holder's own pause and resume defaults.
     */
    override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    /**
     * Recycling is delegated to the shared LifecycleDefaults handler.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)

    override fun releaseResources() {}
    override fun resetState() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.animationView.clearAnimation()
    }
}
