package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.camera.view.MergedAnimatorUpdateListener
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Number ticker: draws a number that scrolls vertically from [currentNumber] to [targetNumber] as
 * [animationProgress] runs from 0 to 1; a number set while a scroll runs waits in [pendingNumber].
 */
class BVerticalNumberScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var currentNumber: Int = INITIAL_NUMBER
    var previousNumber: Int = INITIAL_NUMBER
    var targetNumber: Int = INITIAL_NUMBER
        private set

    /** True until the first number is shown; that one is shown without a scroll. */
    var isFirstUpdate: Boolean = true

    /** Number set while a scroll ran; it waits only when [hasPendingNumber] is true. */
    var pendingNumber: Int = 0
    private var hasPendingNumber: Boolean = false
    var isAnimating: Boolean = false

    /**
     * Share of the scroll done, 0 to 1; at 1 the target becomes the current number.
     */
    var animationProgress: Float = 0f
        set(value) {
            field = value
            if (value >= 1f) {
                previousNumber = currentNumber
                currentNumber = targetNumber
                field = 0f
                isAnimating = false
                if (hasPendingNumber) {
                    val next = pendingNumber
                    pendingNumber = 0
                    hasPendingNumber = false
                    setNumber(next)
                }
            }
        }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        textSize = ResourceUtils.getDimension(R.dimen.dimen_14)
        textAlign = Paint.Align.CENTER
    }

    private var animator: ValueAnimator? = null

    /**
     * Styles the digits from [textData] (colour and text type) and shows [number].
     */
    fun setNumberData(number: Int, textData: ZTextData?) {
        textData?.let {
            textPaint.color = it.getTextColor(context, textPaint.color)
            it.type?.let { type -> textPaint.textSize = ResourceUtils.getDimension(ZTextView.textSizeDimenFor(type)) }
        }
        setNumber(number)
        requestLayout()
    }

    /**
     * Scrolls from the number shown to [number] over [durationMs]; the first number is shown at
     * once, and one set during a scroll follows when it ends.
     */
    fun setNumber(number: Int, durationMs: Long = SCROLL_DURATION) {
        if (isFirstUpdate) {
            isFirstUpdate = false
            previousNumber = currentNumber
            currentNumber = number
            targetNumber = number
            requestLayout()
            invalidate()
            return
        }
        if (isAnimating) {
            pendingNumber = number
            hasPendingNumber = true
            return
        }
        if (number == currentNumber) {
            targetNumber = number
            invalidate()
            return
        }
        targetNumber = number
        requestLayout()
        isAnimating = true
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            addUpdateListener(MergedAnimatorUpdateListener(this@BVerticalNumberScrollerView, 5))
            start()
        }
    }

    /**
     * Stops a running scroll and returns to the first-update state, so the next number shows
     * without a scroll from a stale one.
     */
    fun resetView() {
        animator?.cancel()
        animator = null
        currentNumber = INITIAL_NUMBER
        previousNumber = INITIAL_NUMBER
        targetNumber = INITIAL_NUMBER
        pendingNumber = 0
        hasPendingNumber = false
        isFirstUpdate = true
        isAnimating = false
        animationProgress = 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = maxOf(currentNumber, targetNumber).toString()
        val width = textPaint.measureText(text).toInt() + paddingLeft + paddingRight
        val metrics = textPaint.fontMetrics
        val height = (metrics.descent - metrics.ascent).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val metrics = textPaint.fontMetrics
        val rowHeight = height.toFloat()
        val baseline = rowHeight / 2f - (metrics.ascent + metrics.descent) / 2f
        val x = width / 2f
        // A larger target comes up from below, a smaller one down from above.
        val direction = if (targetNumber >= currentNumber) -1f else 1f
        val offset = rowHeight * animationProgress * direction
        canvas.drawText(currentNumber.toString(), x, baseline + offset, textPaint)
        if (targetNumber != currentNumber) {
            canvas.drawText(targetNumber.toString(), x, baseline + offset - rowHeight * direction, textPaint)
        }
    }

    companion object {
        const val INITIAL_NUMBER = 0
        private const val SCROLL_DURATION = 300L
    }
}
