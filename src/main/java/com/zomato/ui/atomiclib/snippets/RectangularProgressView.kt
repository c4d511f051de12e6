/*
 * Draws a pill-shaped progress outline around a centred text label. Each frame first fills a
 * rounded white body, then strokes the whole outline in progressPaint: the top straight, the right
 * half-circle, the bottom straight and the left half-circle. It then repaints the used share with
 * trackPaint, starting at the top centre and running clockwise. setMaxValue and setProgress only
 * store values and call invalidate, so every change shows on the next onDraw. The outline switches
 * to the warning colour once the stored progress is a fifth of maxValue or less.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class RectangularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<DummyViewData> {

    /**
     * Inset of the stroked outline from each edge of the view; also used for the right and bottom
     * of the body fill.
     */
    private val strokePadding: Float

    /**
     * Inset of the body fill's left and top edges only.
     */
    private val innerPadding: Float

    private val progressColor: Int
    /**
     * Replaces progressColor on progressPaint while progress is at or below 20% of maxValue.
     */
    private val warningColor: Int
    /**
     * Strokes the full outline every frame; onDraw reassigns its colour each time.
     */
    private val progressPaint: Paint
    /**
     * Drawn over the progressPaint stroke to mark the used part, with square caps and its own
     * stroke width.
     */
    private val trackPaint: Paint
    private val backgroundPaint: Paint
    private val circleTextView = ZTextView(context)
    private val bodyRect: RectF = RectF()
    /**
     * Holds the amount still left, not the amount used; onDraw converts it with maxValue -
     * progress. It starts equal to maxValue, so nothing is used at first.
     */
    private var progress = 300f
    /**
     * Divisor for every share computed in onDraw; setMaxValue never stores zero.
     */
    private var maxValue: Int = 300
    /**
     * Reused bounds for the half-circles, so onDraw does not create new rects each frame.
     */
    private val leftArcRect = RectF()
    private val rightArcRect = RectF()

    init {
        val paintWidth = context.resources.getDimensionPixelSize(R.dimen.size_3).toFloat()
        val paintWidthThick = context.resources.getDimensionPixelSize(R.dimen.size_3_and_half).toFloat()
        progressColor = ContextCompat.getColor(context, R.color.sushi_green_600)
        val backgroundColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
        warningColor = ContextCompat.getColor(context, R.color.sushi_red_600)
        val bodyColor = ContextCompat.getColor(context, R.color.sushi_white)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = paintWidth
            color = progressColor
            strokeCap = Paint.Cap.ROUND
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = paintWidthThick
            color = backgroundColor
            strokeCap = Paint.Cap.SQUARE
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = bodyColor
            strokeCap = Paint.Cap.ROUND
        }
        strokePadding = ViewUtils2.getDimenFloat(R.dimen.size_4, context)
        innerPadding = ViewUtils2.getDimenFloat(R.dimen.size_5, context)

        // A ViewGroup skips onDraw by default; without this call the outline would never be drawn.
        setWillNotDraw(false)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Centres the label inside the outline.
        layoutParams.gravity = Gravity.CENTER
        circleTextView.layoutParams = layoutParams
        addView(circleTextView)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guards the divisions by maxValue below.
        if (maxValue == 0) {
            return
        }
        bodyRect.set(
            innerPadding,
            innerPadding,
            width.toFloat() - strokePadding,
            height - strokePadding
        )
        val totalProgressPartialsVal = progress
        // For example, with maxValue 300 the limit is 60, so a stored progress of 50 turns the
        // outline red.
        val warningProgressLimit = maxValue * .2
        progressPaint.apply {
            if (totalProgressPartialsVal <= warningProgressLimit) {
                color = warningColor
            } else {
                color = progressColor
            }
        }
        // The body is filled first so the strokes sit on top of it; the corner radius is size50
        // minus strokePadding.
        canvas.drawRoundRect(
            bodyRect,
            ViewUtils2.getDimenFloat(R.dimen.size50, context) - strokePadding,
            ViewUtils2.getDimenFloat(R.dimen.size50, context) - strokePadding,
            backgroundPaint
        )
        // Complete Background
        run {
            // Top middle part
            canvas.drawLine(
                (width / 2).toFloat() + strokePadding,
                strokePadding,
                (width - (height / 2)).toFloat() - strokePadding,
                strokePadding,
                progressPaint
            )

            // Right part - draw completely
            rightArcRect.set(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding)) - strokePadding,
                strokePadding,
                width.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            // Android angles run clockwise from three o'clock, so -90 with a 180 sweep goes from
            // the top, round the right, to the bottom.
            canvas.drawArc(rightArcRect, -90f, 180f, false, progressPaint)

            // Bottom Middle Part
            canvas.drawLine(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding) / 2f) - strokePadding,
                height.toFloat() - strokePadding,
                ((height.toFloat() - 2f * strokePadding) / 2f) + strokePadding,
                height.toFloat() - strokePadding,
                progressPaint
            )

            // Left part - draw completely
            leftArcRect.set(
                strokePadding, strokePadding, height.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            // Starts at the bottom (90) and sweeps clockwise via the left side up to the top.
            canvas.drawArc(leftArcRect, 90f, 180f, false, progressPaint)

            // Closes the loop along the top, from the left arc's end back to the centre.
            canvas.drawLine(
                ((height.toFloat() - 2 * strokePadding) / 2) + strokePadding,
                strokePadding,
                (width / 2).toFloat(),
                strokePadding,
                progressPaint
            )
        }

        // Share of the outline already used up; progress now holds the elapsed amount
        var remainingPortion = ((maxValue - progress) / maxValue)
        // Shadows the field. With maxValue 300 and a stored 270 this is 30, and remainingPortion
        // is 0.1.
        val progress = (maxValue - this.progress)

        // In top middle part
        if (remainingPortion <= 0.125f) {
            // Fraction of the first 1/8 band, the top right straight. maxValue / 8 is integer
            // division, so 300 gives 37, and 30 / 37 ≈ 0.81 of the line is covered from the
            // centre.
            val innerPart = (progress / (maxValue / 8))
            canvas.drawLine(
                (width / 2).toFloat() + strokePadding,
                strokePadding,
                ((width / 2 - height / 2).toFloat() - strokePadding) * innerPart
                        + ((width / 2).toFloat() + strokePadding),
                strokePadding,
                trackPaint
            )
            // Each band returns after drawing, so only one band is ever partly covered.
            return
        }

        // In Right part
        else if (remainingPortion > 0.125f && remainingPortion <= 0.375f) {
            // Right band spans 1/8 to 3/8. For example, a stored 240 of 300 gives a used amount of
            // 60, and (60 - 37) / 75 ≈ 0.31, a sweep of about 55°.
            val innerPart = (progress - (maxValue / 8)) / (maxValue / 4)
            // Earlier bands are redrawn in full before the partial one, because the whole outline
            // was just painted in progressPaint.
            canvas.drawLine(
                (width / 2).toFloat() + strokePadding,
                strokePadding,
                (width - (height / 2)).toFloat() - strokePadding,
                strokePadding,
                trackPaint
            )

            rightArcRect.set(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding)) - strokePadding,
                strokePadding,
                width.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            canvas.drawArc(rightArcRect, -90f, (180 * innerPart), false, trackPaint)
            return
        }

        // In Bottom Middle Part
        else if (remainingPortion > .375f && remainingPortion <= 0.625f) {
            // 300 * 3 / 8 is 112 in integer maths, so a stored 120 gives (180 - 112) / 75 ≈ 0.91
            // of the bottom straight.
            val innerPart = (progress - maxValue * 3 / 8) / (maxValue / 4)
            canvas.drawLine(
                (width / 2).toFloat() + strokePadding,
                strokePadding,
                (width - (height / 2)).toFloat() - strokePadding,
                strokePadding,
                trackPaint
            )
            rightArcRect.set(
                width.toFloat() - (height.toFloat() - 2f * strokePadding) - strokePadding,
                strokePadding,
                width.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            canvas.drawArc(rightArcRect, -90f, 180f, false, trackPaint)
            // Starts at the right end of the bottom straight and moves left by innerPart of its
            // length, which works out to width minus height.
            canvas.drawLine(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding) / 2f) - strokePadding,
                height.toFloat() - strokePadding,
                (width.toFloat() - (height.toFloat() - 2f * strokePadding) / 2f) - strokePadding
                        - (((width.toFloat() - (strokePadding * 2)) - (height.toFloat() - 2f * strokePadding)) * (innerPart)),
                height.toFloat() - strokePadding,
                trackPaint
            )
            return
        }

        // In Left Parts
        else if (remainingPortion > .625f && remainingPortion <= 0.875f) {
            // Left band starts at 5/8 of maxValue, built as maxValue / 8 + maxValue / 2.
            val innerPart = (progress - ((maxValue / 8) + (maxValue / 2))) / (maxValue / 4)
            canvas.drawLine(
                (width / 2).toFloat() + strokePadding,
                strokePadding,
                (width - (height / 2)).toFloat() - strokePadding,
                strokePadding,
                trackPaint
            )
            rightArcRect.set(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding)) - strokePadding,
                strokePadding,
                width.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            canvas.drawArc(rightArcRect, -90f, 180f, false, trackPaint)
            canvas.drawLine(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding) / 2f) - strokePadding,
                height.toFloat() - strokePadding,
                (height.toFloat() - 2f * strokePadding) / 2f + strokePadding,
                height.toFloat() - strokePadding,
                trackPaint
            )
            leftArcRect.set(
                strokePadding, strokePadding, height.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            // Sweeps clockwise from the bottom by innerPart of the half-circle.
            canvas.drawArc(leftArcRect, 90f, innerPart * 180f, false, trackPaint)
            return
        }

        // In top right part
        else {
            // Last 1/8 band, for any remainingPortion above 0.875, measured from 7/8 of maxValue.
            val innerPart = (progress - maxValue * 7 / 8) / (maxValue / 8)
            canvas.drawLine(
                (width / 2).toFloat() + strokePadding,
                strokePadding,
                (width - (height / 2)).toFloat() - strokePadding,
                strokePadding,
                trackPaint
            )
            rightArcRect.set(
                width.toFloat() - (height.toFloat() - 2f * strokePadding) - strokePadding,
                strokePadding,
                width.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            canvas.drawArc(rightArcRect, -90f, 180f, false, trackPaint)
            canvas.drawLine(
                (width.toFloat() - (height.toFloat() - 2f * strokePadding) / 2f) - strokePadding,
                height.toFloat() - strokePadding,
                (height.toFloat() - 2f * strokePadding) / 2f + strokePadding,
                height.toFloat() - strokePadding,
                trackPaint
            )
            leftArcRect.set(
                strokePadding, strokePadding, height.toFloat() - strokePadding,
                height.toFloat() - strokePadding
            )
            canvas.drawArc(leftArcRect, 90f, 180f, false, trackPaint)
            // Grows from the left arc's top end toward the centre by innerPart.
            canvas.drawLine(
                ((height.toFloat() - 2 * strokePadding) / 2) + strokePadding,
                strokePadding,
                ((width / 2 - (height.toFloat() - 2 * strokePadding) / 2) - strokePadding) * innerPart + (height.toFloat() - 2 * strokePadding) / 2 + strokePadding,
                strokePadding,
                trackPaint
            )
        }
    }

    /**
     * Applies text and style to the centred label.
     */
    fun setCircleTextData(textData: ZTextData) {
        ViewUtils2.setTextData(circleTextView, textData)
    }

    fun setStartAngle(angle: Float) {
        invalidate()
    }

    /**
     * Zero is ignored and the old value stays, which keeps the divisor in onDraw non-zero.
     */
    fun setMaxValue(value: Int) {
        if (value == 0) {
            return
        }
        maxValue = value
        invalidate()
    }

    /**
     * Stored without clamping. A value above maxValue makes remainingPortion negative, and that
     * case falls into the first band.
     */
    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    override fun setData(data: DummyViewData?) {

    }
}
