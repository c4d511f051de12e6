/*
 * Renders a ProgressBarSnippetData in an inflated ProgressTextBinding layout: setData styles the
 * container, sets the title, then drives the progress bar. The bar can animate from startProgress
 * to endProgress through a single ObjectAnimator kept on the view. Each bind copies endProgress
 * into startProgress on the shared ProgressData, so the next bind of the same object starts where
 * the last one ended.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.databinding.ProgressTextBinding
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.animateProgressBar
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ProgressBarSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataBindable<ProgressBarSnippetData> {

    companion object

    @JvmField
    val binding: ProgressTextBinding
    @JvmField
    var progressAnimator: ObjectAnimator? = null

    init {
        binding = ProgressTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * When bgColor is null or cannot be resolved, the background falls back to white; a null
     * betweenSpacing is passed through to setMargins as null.
     */
    private fun setContainerUI(data: ProgressBarSnippetData) {
        setBackgroundColor(
            ViewUtils2.getColorFromData(context, data.bgColor)
                ?: ResourceUtils.getColor2(R.color.color_white)
        )
        ViewUtils2.applyLayoutConfig(
            binding.contentLayout,
            CommonUtils.createMarginConfig(data.padding)
        )
        ViewUtils2.setMargins(
            binding.progressBar,
            data.betweenSpacing?.let { sp ->
                resolveSpacingDimen(sp, R.dimen.sushi_spacing_base)
            }
        )
    }

    private fun setProgressBar(data: ProgressData) {
        binding.progressBar.apply {
            // Only the first entry of progressColors is used, defaulting to green 700 when the
            // list is null or empty.
            setProgressColor(data.progressColors?.let { ListUtils.getItemSafely(0, it) } ?: ColorData("green", "700"))
            setProgressBackgroundTint(data.remainingColor ?: ColorData("indigo", "050"))
            val start = data.startProgress?.toInt()
            val end = data.endProgress?.toInt()
            // Stopping the old animator first keeps an animation from an earlier bind on this
            // recycled view from overwriting the new progress.
            progressAnimator?.cancel()
            setProgress(start ?: 0)
            // Example: start 20 and end 60 set the bar to 20, then animate to 60 over 200 ms
            // unless duration is given; equal values just set the end.
            if(start!=null && end!=null) {
                if (end != start) {
                    progressAnimator?.removeAllListeners()
                    progressAnimator = null
                    progressAnimator = binding.progressBar.animateProgressBar(
                        start,
                        end,
                        duration = data.duration ?: 200L
                    )
                    // Keeps the stored start value in sync once the animation has finished
                    progressAnimator?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            data.startProgress = data.endProgress
                        }
                    })
                    progressAnimator?.start()
                } else {
                    setProgress(end)
                }
                // Runs right away, not only when the animation ends, so rebinding the same data
                // takes the start == end path and shows 60 without animating.
                data.startProgress = data.endProgress
            } else {
                // With no usable start the bar jumps straight to endProgress; if that is also null
                // it stays at 0.
                data.endProgress?.let {
                    setProgress(it.toInt())
                }
            }
        }
    }

    override fun setData(data: ProgressBarSnippetData?) {
        // A null item leaves the view showing whatever it was last bound to.
        data ?: return

        setContainerUI(data)
        ViewUtils2.setTextData(
            binding.messageText,
            ZTextData.create(22, data.titleData)
        )
        data.progressData?.let{
            setProgressBar(it)
        }
    }
}
