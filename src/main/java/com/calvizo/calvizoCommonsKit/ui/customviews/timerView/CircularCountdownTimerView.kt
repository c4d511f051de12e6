package com.calvizo.calvizoCommonsKit.ui.customviews.timerView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.withStyledAttributes
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.longOrZero
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Ring countdown view: a track circle, a progress arc and an MM:SS label, all redrawn from
 * sweepAngle and remainingMillis.
 */
class CircularCountdownTimerView : View {
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * The countdown that ticks this view, while one runs.
     */
    var countDownTimer: CountDownTimer? = null
    var sweepAngle: Float = 0f
    var progressColor: Int = ResourceUtils.getColor(R.color.sushi_color_green)

    var remainingColor: Int = ResourceUtils.getColor(R.color.sushi_color_grey)

    var textColor: Int = ResourceUtils.getColor(R.color.sushi_color_black)
    var totalDuration: Long = 60000L // default 60 sec
    /**
     * Starts equal to the 60 s default total, so the label reads 1:00 and the arc is full until
     * setData or a tick updates it.
     */
    var remainingMillis: Long = totalDuration
    @JvmField
    var callback: TimerFinishCallback? = null
    private var data: TimerViewData? = null
    private var textSize: Float? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        context.withStyledAttributes(attrs, R.styleable.TimerView, defStyle, 0) {

        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val strokeWidth = ResourceUtils.getDimension(R.dimen.size_6)
        val width = width.toFloat()
        val height = height.toFloat()
        val size = minOf(width, height)
        // Inset by half the stroke so the stroke stays inside the smaller side; e.g. a 100 px view
        // with a 6 px stroke gives radius 47.
        val radius = (size / 2) - (strokeWidth / 2)

        // Draw remaining circle
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND

        // Remaining track
        paint.color = remainingColor
        canvas.drawCircle(width / 2, height / 2, radius, paint)

        // Draw progress arc
        paint.color = progressColor
        val arcRect = RectF(
            (width / 2) - radius,
            (height / 2) - radius,
            (width / 2) + radius,
            (height / 2) + radius,
        )
        // Arc starts at the top (270°) shifted by the elapsed angle and covers what is left, so it
        // shrinks clockwise; at sweepAngle 90 it spans 270° from 0°.
        canvas.drawArc(arcRect, sweepAngle + 270f, 360f - sweepAngle, false, paint)

        // Draw time text in center
        paint.style = Paint.Style.FILL
        paint.color = textColor
        // Without a font size from data, text is a quarter of the smaller side, e.g. 25 px in a
        // 100 px view.
        paint.textSize = textSize ?: ((size / 2) / 2)
        paint.textAlign = Paint.Align.CENTER

        // Convert milliseconds to MM:SS
        val text = ResourceUtils.getFormattedString(
            R.string.timer_format,
            remainingMillis / 1000 / 60,
            (remainingMillis / 1000) % 60
        )

        // Adding a third of the text size to the centre pushes the baseline down so the digits sit
        // roughly centred.
        val yPos = paint.textSize / 3 + (height / 2)
        canvas.drawText(text, width / 2, yPos, paint)
    }

    fun setCallback(callback: TimerFinishCallback) {
        this.callback = callback
    }

    /**
     * Null data hides the view and leaves earlier state untouched.
     */
    fun setData(data: TimerViewData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        this.data = data
        visibility = View.VISIBLE
        progressColor = ColorUtils.resolveColor(context, data.progressColor) ?: progressColor
        remainingColor = ColorUtils.resolveColor(context, data.remainingColor, null) ?: remainingColor
        totalDuration = data.totalDuration ?: totalDuration
        data.timerText?.let { text ->
            // A font size of 0 means no size was given
            textSize = ViewUtils.getFontSize(text.font).toFloat().takeIf { it != 0f } ?: textSize
            textColor = ColorUtils.resolveColor(context, text.color, null) ?: textColor
        }
        // Remaining time is the end timestamp minus the adjusted current time (now minus
        // offsetTimestamp); a missing value counts as 0, and the result stays at 0 once the
        // end has passed.
        remainingMillis = (data.endTimestamp.longOrZero() -
            (System.currentTimeMillis() - data.offsetTimestamp.longOrZero())).coerceAtLeast(0L)

        // Fraction of time used times 360; e.g. 15 s left of 60 s gives 270. A zero remainder
        // gives 360, and a zero totalDuration divides by zero.
        sweepAngle = 360 * (1 - (remainingMillis.toFloat() / totalDuration))
        invalidate()
    }

    /**
     * Stops the running countdown; the view keeps what it shows until the next bind.
     */
    fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
