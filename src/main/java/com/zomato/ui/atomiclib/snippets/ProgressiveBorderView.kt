/*
 * Draws a rounded border around a FrameLayout's children and paints a progress track over it. Each
 * onDraw fills and strokes a rounded rectangle inset by strokeInset. It then turns progress, a
 * percentage, into a length along the perimeter and paints that length with trackPaint, clockwise
 * from the top edge's midpoint. Passed segments are drawn whole and the current one in part.
 * Setting progress or secondaryStrokeWidth redraws the view, and strokeWidth also resets both
 * widths, the inset and the padding.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import kotlin.math.roundToInt

class ProgressiveBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Percent of the perimeter covered by the track; 0 draws no track and 100 covers all of it.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Initializers skip setters, so the paints read these starting values in their own apply
     * blocks.
     */
    var strokeWidth: Float = context.resources.getDimension(R.dimen.corner_radius_nano)
        set(value) {
            field = value
            // Goes through secondaryStrokeWidth's setter, which also sets strokeInset and
            // trackPaint and calls invalidate.
            secondaryStrokeWidth = value
            strokeInset = value
            // Half the width, rounded: 3f gives 2px of padding on each side.
            val padding = (value / 2).roundToInt()
            setPadding(padding, padding, padding, padding)
            strokePaint.strokeWidth = value
            trackPaint.strokeWidth = secondaryStrokeWidth
        }
    /**
     * Width of the track; it also becomes strokeInset, so the border rect and every track path
     * move inward by it.
     */
    var secondaryStrokeWidth: Float = context.resources.getDimension(R.dimen.corner_radius_nano)
        set(value) {
            field = value
            strokeInset = value
            trackPaint.strokeWidth = value
            invalidate()
        }

    /**
     * Updates strokePaint but does not invalidate, so a new color shows at the next draw.
     */
    var defaultStrokeColor: Int = ContextCompat.getColor(context, R.color.sushi_blue_500)
        set(value) {
            field = value
            strokePaint.color = value
        }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressiveBorderView.strokeWidth
        color = defaultStrokeColor
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Drawn before the border stroke, so the border sits on top of the fill.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    }

    /**
     * Paints the progress part over the full border drawn with strokePaint.
     */
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressiveBorderView.secondaryStrokeWidth
        color = ContextCompat.getColor(context, R.color.sushi_grey_200)
        // SQUARE caps extend each end by half the stroke width, so adjoining track lines and arcs
        // overlap where they meet.
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Shared by the rounded rect and every arc; with width or height under twice this, the segment
     * lengths in onDraw turn negative.
     */
    var radius: Float = context.resources.getDimension(R.dimen.sushi_spacing_macro)
    /**
     * Declared before init, which computes the starting padding from it.
     */
    private var strokeInset: Float = secondaryStrokeWidth

    /**
     * Reused on every draw rather than allocated in onDraw.
     */
    val borderRect = RectF()
    val bottomRightRect = RectF()
    val topRightRect = RectF()
    val bottomLeftRect = RectF()
    val topLeftRect = RectF()

    init {
        // ViewGroups skip onDraw by default; this turns it on.
        setWillNotDraw(false)
        val padding = (strokeInset / 2).roundToInt()
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Whole bottom straight part between the two bottom arcs.
     */
    private fun drawBottomEdge(canvas: Canvas) {
        val yEnd = height - strokeInset
        canvas.drawLine(radius + strokeInset, yEnd, width - radius - strokeInset, yEnd, trackPaint)
    }

    /**
     * Canvas angles run clockwise from 3 o'clock, so -90° is the top and this quarter ends at 0°.
     */
    private fun drawTopRightCorner(canvas: Canvas) {
        topRightRect.set(
            width - radius * 2 - strokeInset,
            strokeInset,
            width - strokeInset,
            radius * 2 + strokeInset
        )
        canvas.drawArc(topRightRect, -90f, 90f, false, trackPaint)
    }

    private fun drawRightEdge(canvas: Canvas) {
        canvas.drawLine(width - strokeInset, radius + strokeInset, width - strokeInset, height - radius - strokeInset, trackPaint)
    }

    private fun drawBottomRightCorner(canvas: Canvas) {
        bottomRightRect.set(
            width - radius * 2 - strokeInset,
            height - radius * 2 - strokeInset,
            width - strokeInset,
            height - strokeInset
        )
        canvas.drawArc(bottomRightRect, 0f, 90f, false, trackPaint)
    }

    /**
     * -270° equals 90° (bottom), so this quarter runs from the bottom to 180° (left).
     */
    private fun drawBottomLeftCorner(canvas: Canvas) {
        bottomLeftRect.set(
            strokeInset,
            height - radius * 2 - strokeInset,
            radius * 2 + strokeInset,
            height - strokeInset
        )
        canvas.drawArc(bottomLeftRect, -270f, 90f, false, trackPaint)
    }

    /**
     * Draws the right half of the top edge from the midpoint, trimming strokeInset at both ends;
     * lengths up to twice the inset would give an empty or reversed line, so zero, small or
     * negative progress draws nothing.
     */
    private fun drawTopEdge(canvas: Canvas, segmentLength: Float) {
        if (segmentLength <= strokeInset * 2) return
        val middleX = width / 2f
        canvas.drawLine(middleX + strokeInset, strokeInset, middleX + segmentLength - strokeInset, strokeInset, trackPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inset by strokeInset so the stroke, centered on the rect's path, stays within the view.
        borderRect.set(strokeInset, strokeInset, width - strokeInset, height - strokeInset)
        canvas.drawRoundRect(borderRect, radius, radius, fillPaint)
        canvas.drawRoundRect(borderRect, radius, radius, strokePaint)

        val halfTopEdgeLength = (width / 2f - radius)
        val rightEdgeLength = (height - 2 * radius)
        val topRightArcLength = (Math.PI * radius / 2).toFloat()
        val bottomRightArcLength = (Math.PI * radius / 2).toFloat()
        val perimeterLength = (height + width) * 2f
        // Straight parts 2(w-2r)+2(h-2r) plus four quarter arcs; e.g. w=200, h=100, r=10 gives 600
        // + 62.83 - 80 = 582.83.
        val totalLength = perimeterLength + topRightArcLength * 4 - radius * 8

        // With those numbers, progress 50 gives 291.42.
        val currentProgressLength = (totalLength * progress / 100f)

        // Progress starts at the middle of the top edge and runs clockwise around the border
        when {
            // Each branch tests the cumulative end of one segment in clockwise order: top right
            // half, top-right arc, right edge, bottom-right arc, bottom edge, bottom-left arc,
            // left edge, top-left arc, then the top left half in else.
            currentProgressLength <= halfTopEdgeLength -> {
                drawTopEdge(canvas, currentProgressLength)
            }
            currentProgressLength < halfTopEdgeLength + topRightArcLength -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                topRightRect.set(
                    width - radius * 2 - strokeInset,
                    strokeInset,
                    width - strokeInset,
                    radius * 2 + strokeInset
                )
                // Sweep reduces to 90 × covered / arc length, so half the arc gives 45°.
                canvas.drawArc(topRightRect, -90f, (1 - (topRightArcLength - (currentProgressLength - halfTopEdgeLength)) / topRightArcLength) * 90, false, trackPaint)
            }
            currentProgressLength < halfTopEdgeLength + topRightArcLength + rightEdgeLength -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                // End y reduces to covered length + radius - strokeInset, so the line grows
                // downward.
                canvas.drawLine(width - strokeInset, strokeInset + radius, width - strokeInset,
                    (1 - (rightEdgeLength - (currentProgressLength - halfTopEdgeLength - topRightArcLength)) / rightEdgeLength) * rightEdgeLength + radius - strokeInset, trackPaint)
            }
            currentProgressLength < halfTopEdgeLength + topRightArcLength * 2 + rightEdgeLength -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                drawRightEdge(canvas)
                bottomRightRect.set(
                    width - radius * 2 - strokeInset,
                    height - radius * 2 - strokeInset,
                    width - strokeInset,
                    height - strokeInset
                )

                canvas.drawArc(bottomRightRect, 0f, (1 - (bottomRightArcLength - (currentProgressLength - halfTopEdgeLength - topRightArcLength - rightEdgeLength)) / bottomRightArcLength) * 90f, false, trackPaint)
            }
            currentProgressLength < halfTopEdgeLength * 3 + topRightArcLength * 2 + rightEdgeLength -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                drawRightEdge(canvas)
                drawBottomRightCorner(canvas)
                // Start x moves left as progress grows: in the 50 example 90 of 180 is covered, so
                // x = 10 + strokeInset + 90, the bottom's middle plus the inset.
                canvas.drawLine(
                    radius + strokeInset + (halfTopEdgeLength * 2 - (currentProgressLength - halfTopEdgeLength - topRightArcLength * 2 - rightEdgeLength)) / (halfTopEdgeLength * 2) * (width - radius * 2),
                    height - strokeInset,
                    width - radius - strokeInset,
                    height - strokeInset,
                    trackPaint
                )
            }
            currentProgressLength < halfTopEdgeLength * 3 + topRightArcLength * 3 + rightEdgeLength -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                drawRightEdge(canvas)
                drawBottomRightCorner(canvas)
                drawBottomEdge(canvas)
                bottomLeftRect.set(
                    strokeInset,
                    height - radius * 2 - strokeInset,
                    radius * 2 + strokeInset,
                    height - strokeInset
                )
                // Uses bottomRightArcLength because all four arcs share one length.
                canvas.drawArc(bottomLeftRect, -270f, (1 - (bottomRightArcLength - (currentProgressLength - halfTopEdgeLength * 3 - topRightArcLength * 2 - rightEdgeLength)) / bottomRightArcLength) * 90f, false, trackPaint)
            }
            currentProgressLength < halfTopEdgeLength * 3 + topRightArcLength * 3 + rightEdgeLength * 2 -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                drawRightEdge(canvas)
                drawBottomRightCorner(canvas)
                drawBottomEdge(canvas)
                drawBottomLeftCorner(canvas)
                // Start y reduces to radius + rightEdgeLength - covered, so the line grows upward
                // from the bottom.
                canvas.drawLine(strokeInset,
                    (rightEdgeLength - (currentProgressLength - halfTopEdgeLength * 3 - topRightArcLength * 3 - rightEdgeLength)) / rightEdgeLength * rightEdgeLength + radius,
                    strokeInset,
                    height - radius - strokeInset, trackPaint)
            }
            currentProgressLength < halfTopEdgeLength * 3 + topRightArcLength * 4 + rightEdgeLength * 2 -> {
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                drawRightEdge(canvas)
                drawBottomRightCorner(canvas)
                drawBottomEdge(canvas)
                drawBottomLeftCorner(canvas)
                canvas.drawLine(strokeInset, radius + strokeInset, strokeInset, height - radius - strokeInset, trackPaint)
                topLeftRect.set(
                    strokeInset,
                    strokeInset,
                    radius * 2 + strokeInset,
                    radius * 2 + strokeInset
                )

                // Sweeps from 180° (left) toward 270° (top).
                canvas.drawArc(topLeftRect, 180f, 90f * (1 - ((topRightArcLength - (currentProgressLength - halfTopEdgeLength * 3 - topRightArcLength * 3 - rightEdgeLength * 2)) / topRightArcLength)), false, trackPaint)
            }
            else -> {
                // Covers the top left half and anything past it; the last line grows rightward and
                // at 100 ends at radius + halfTopEdgeLength, the top midpoint.
                drawTopEdge(canvas, halfTopEdgeLength)
                drawTopRightCorner(canvas)
                drawRightEdge(canvas)
                drawBottomRightCorner(canvas)
                drawBottomEdge(canvas)
                drawBottomLeftCorner(canvas)
                canvas.drawLine(strokeInset, radius + strokeInset, strokeInset, height - radius - strokeInset, trackPaint)
                topLeftRect.set(
                    strokeInset,
                    strokeInset,
                    radius * 2 + strokeInset,
                    radius * 2 + strokeInset
                )

                canvas.drawArc(topLeftRect, 180f, 90f, false, trackPaint)
                canvas.drawLine(radius + strokeInset, strokeInset, halfTopEdgeLength * (1 - ((halfTopEdgeLength - (currentProgressLength - halfTopEdgeLength * 3 - topRightArcLength * 4 - rightEdgeLength * 2)) / halfTopEdgeLength)) + radius, strokeInset, trackPaint)
            }
        }

    }
}
