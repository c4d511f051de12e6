/*
 * Shows a titled progress bar and animates it through a queue of target percentages. setData binds
 * the texts and resets the animation state, including a fresh progressQueue, so it must run before
 * animateNextProgress, which would otherwise hit the uninitialized lateinit queue.
 * animateNextProgress removes the head of the queue and runs one ObjectAnimator on the bar's
 * progress, with ProgressAnimationListener updating the texts on each frame. The animator's end
 * listener clears isAnimating and starts the next queued target, so queued values play one after
 * another.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.databinding.ProgressPercentageBinding
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ProgressPercentageVH @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    var interaction: ProgressCompleteListener? = null
) : ConstraintLayout(
    context,
    attributeSet
),
    DataBindable<ProgressPercentageSnippetData> {

    val binding = ProgressPercentageBinding.inflate(LayoutInflater.from(context), this)

    var isAnimating = false

    var reachedMax = false

    /**
     * Read before the first setData, this throws UninitializedPropertyAccessException.
     */
    lateinit var progressQueue: ArrayList<Float>

    var currentData: ProgressPercentageSnippetData? = null

    override fun setData(data: ProgressPercentageSnippetData?) {
        data ?: return
        this.currentData = data
        setProgressValue(data)
        setTitle(data)
        this.isAnimating = false
        this.reachedMax = false
        // A new instance is created rather than cleared, so an animator still running from earlier
        // data sees a different queue in its end check and does not chain into the new data's
        // targets.
        this.progressQueue = ArrayList()
    }

    private fun setProgressValue(data: ProgressPercentageSnippetData) {
        binding.percentageText.bindTextDataWithDefaults(ZTextData.create(30, data.progressValue))
    }

    private fun setTitle(data: ProgressPercentageSnippetData) {
        binding.label.bindTextDataWithDefaults(
            ZTextData.create(13, data.titleData)
        )
    }

    fun animateNextProgress(percentStep: Float) {
        if (progressQueue.isEmpty()) return
        // The end listener keeps checking this queue instance
        val queue = progressQueue
        val first = queue.removeAt(0)
        val currentProgress = binding.progressBar.progress
        val delta = (first - currentProgress).coerceAtLeast(0f)
        val time = 60
        // Takes 60 ms per percent point, clamped to between 180 and 3000 ms. Example: from 25 to
        // 30 is 300 ms, from 25 to 75 is 3000 ms, and a delta of 0 still takes 180 ms.
        val duration = (time * delta).toLong().coerceAtLeast(180).coerceAtMost(3000)
        val animator = ObjectAnimator.ofInt(
            binding.progressBar,
            "progress",
            currentProgress,
            first.toInt()
        ).apply {
            this.duration = duration
            val listener =
                ProgressAnimationListener(this@ProgressPercentageVH, percentStep, this)
            addUpdateListener(listener)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    // A cancel clears the flag without chaining, so any remaining queued targets
                    // wait for the next payload to start them.
                    isAnimating = false
                    removeAllListeners()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The identity check skips chaining when setData has replaced the queue since
                    // this animator started.
                    if (queue === progressQueue) {
                        isAnimating = false
                        if (queue.isNotEmpty()) {
                            animateNextProgress(percentStep)
                        }
                    }
                    removeAllListeners()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }
            })
        }
        animator.start()
    }

    companion object {
        const val defaultProgress = 0
    }

    interface ProgressCompleteListener {
        fun onProgressComplete(actions: List<ActionItemData>)
    }
}
