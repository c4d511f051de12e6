package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.sushilib.utils.theme.ThemeUtils

class LineAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var startX: Float = 0f
    var endX: Float = 0f
    /**
     * Duration of [start] when its animation data gives no duration per step.
     */
    private val animationDuration: Long = 500L
    private val linePaint = Paint().apply {
        color = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        strokeWidth = ResourceUtils.getDimension(R.dimen.dimen_2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line is drawn at half the view height, between startX and endX; both start at 0, so
        // nothing is visible until they change.
        canvas.drawLine(startX, height / 2f, endX, height / 2f, linePaint)
    }

    /**
     * Grows the line from the centre of the view out to both edges over the data's duration per
     * step, reporting start and end to [listener].
     */
    fun start(animationData: AnimationData?, listener: Animator.AnimatorListener?) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationData?.durationPerStep ?: animationDuration
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction
                // At fraction 0.5 on a 200-wide view the line spans 50 to 150.
                startX = width / 2f - width / 2f * fraction
                endX = width / 2f + width / 2f * fraction
                invalidate()
            }
            listener?.let { addListener(it) }
            start()
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
