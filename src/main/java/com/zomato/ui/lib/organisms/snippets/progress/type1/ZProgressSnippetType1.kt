package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler
import com.zomato.ui.lib.utils.ProgressAnimation

/**
 * Progress snippet type 1: a horizontal progress bar that fills up to the data's progress over its
 * display duration, with an optional CTA button on the right. The interaction is told when the
 * fill animation ends (so the data's completion action can run) and when the button is tapped.
 */
class ZProgressSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ProgressSnippetType1Data> {

    /** Callbacks of the progress snippet, implemented by the screens that show it. */
    interface InteractionListener {
        fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
        fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
    }

    var data: ProgressSnippetType1Data? = null
        private set

    val progressBar: ZProgressBar =
        ZProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    val rightButton: ZButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        progressBar.max = PROGRESS_MAX
        addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(
            rightButton,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = padding
            }
        )
        rightButton.setOnClickListener(PillTapHandler(this, 4))
    }

    override fun setData(data: ProgressSnippetType1Data?) {
        this.data = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        rightButton.setButtonData(data.rightButtonData)

        val progressData = data.progressBarData
        progressBar.clearAnimation()
        progressBar.setBackGroundColor(progressData?.bgColorData)
        val colors = progressData?.progressColors
        if (!colors.isNullOrEmpty()) {
            progressBar.setGradientColor(colors)
        } else {
            progressData?.color?.let { progressBar.setProgressColor(it) }
        }

        // The bar fills from empty to the data's progress (a percentage) over its display duration
        // in seconds; without a duration it shows the progress at once.
        val target = (progressData?.totalProgress ?: 0).coerceIn(0, PROGRESS_MAX)
        val durationSeconds = progressData?.displayDuration ?: 0
        if (durationSeconds <= 0) {
            progressBar.progress = target
            return
        }
        progressBar.progress = 0
        val animation = ProgressAnimation(progressBar, 0f, target.toFloat() / PROGRESS_MAX).apply {
            duration = durationSeconds * 1000L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) {
                    interaction?.onProgressSnippetType1AnimationFinished(this@ZProgressSnippetType1.data)
                }
            })
        }
        // Started once the bar is laid out, so the fill is seen from its start.
        progressBar.post(ImageSetRunnable(3, this, animation))
    }

    companion object {
        private const val PROGRESS_MAX = 100
    }
}
