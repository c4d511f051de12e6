package com.zomato.ui.lib.utils.customProgressCircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

/**
 * A circular progress indicator: a full ring in the background colour, an arc over it in the bar
 * colour that runs clockwise from the top for progress / max of the circle, and a text in the
 * middle. The max starts at 100.
 */
class CustomProgressCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ringView = RingView(context)
    private val textView = ZTextView(context)
    private var maxValue: Int = DEFAULT_MAX
    private var progress: Float = 0f

    private val strokeWidth = resources.getDimension(R.dimen.sushi_spacing_micro)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CustomProgressCircle.strokeWidth
        color = ContextCompat.getColor(context, R.color.sushi_grey_200)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CustomProgressCircle.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.sushi_red_500)
    }

    init {
        addView(ringView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Colours the progress arc. */
    fun setProgressBarColour(color: Int) {
        progressPaint.color = color
        ringView.invalidate()
    }

    /** Colours the ring behind the arc. */
    fun setProgressBGColour(color: Int) {
        backgroundPaint.color = color
        ringView.invalidate()
    }

    /** Shows [textData] in the middle of the circle. */
    fun setCircleTextData(textData: TextData) {
        ViewUtils2.setTextData(textView, ZTextData.create(CIRCLE_TEXT_TYPE, textData))
    }

    /** The progress value that fills the whole circle; values below 1 are taken as 1. */
    fun setMaxValue(max: Int) {
        maxValue = max.coerceAtLeast(1)
        ringView.invalidate()
    }

    /** Fills the arc to [value] out of the max value, capped at a full circle. */
    fun setProgress(value: Float) {
        progress = value.coerceAtLeast(0f)
        ringView.invalidate()
    }

    /**
     * Draws the ring and the arc inside its own bounds, inset by half the stroke so that the
     * stroke stays within the view.
     */
    private inner class RingView(context: Context) : View(context) {
        private val bounds = RectF()

        override fun onDraw(canvas: Canvas) {
            val inset = strokeWidth / 2
            val size = minOf(width, height).toFloat()
            val left = (width - size) / 2 + inset
            val top = (height - size) / 2 + inset
            bounds.set(left, top, left + size - strokeWidth, top + size - strokeWidth)
            canvas.drawArc(bounds, 0f, FULL_CIRCLE, false, backgroundPaint)
            val sweep = (progress / maxValue).coerceAtMost(1f) * FULL_CIRCLE
            canvas.drawArc(bounds, START_ANGLE_TOP, sweep, false, progressPaint)
        }
    }

    companion object {
        private const val DEFAULT_MAX = 100
        private const val FULL_CIRCLE = 360f
        private const val START_ANGLE_TOP = -90f
        private const val CIRCLE_TEXT_TYPE = 22
    }
}
