/*
 * Draws a speech-bubble background behind a LinearLayout's children: a rectangle whose top edge
 * carries a small triangular arrow, filled in one color and outlined in another. onMeasure records
 * the view's size in bounds. onDraw then resets two paths and traces the same outline twice
 * through drawTooltipPath, first with the fill paint and then with the stroke paint, so the
 * outline sits on top. configure changes the colors, corner radius, arrow side and top-corner
 * offset, then rebuilds the paints and asks for a redraw. Until configure is called, stroke and
 * fill are the same white.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R

class ToolTipBackgroundView : LinearLayout {
    var defaultBgColor = 0
    private var cornerRadius = 0
    private var strokeColor = 0
    private var strokeWidth = 0f
    private var fillColor = 0
    /**
     * Height in pixels of the band above the body that the arrow fills; the arrow's base is this
     * wide as well.
     */
    private var arrowHeight = 0
    /**
     * Horizontal place of the arrow's left corner: zero or positive counts from the left edge, and
     * negative counts back from the right edge.
     */
    private var arrowPosition = 0

    /**
     * Radius of the two top corners, and how far in from each side the top edge starts; it stays 0
     * unless configure gets an arrowPadding.
     */
    private var arrowOffset = 0
    private val fillPath = Path()
    private val strokePath = Path() // Separate path for the stroke
    private val fillPaint = Paint() // Paint object for the fill
    private val strokePaint = Paint() // Separate Paint object for the stroke
    private val bounds = Rect()

    constructor(context: Context) : super (context) {initView()}
    constructor(context: Context, attrs: AttributeSet?) : super (context, attrs) {initView()}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super (context, attrs, defStyleAttr) {initView()}

    private fun initView() {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        defaultBgColor = ContextCompat.getColor(context, R.color.sushi_white)
        arrowPosition = resources.getDimensionPixelOffset(R.dimen.size_40)
        arrowHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        strokeWidth = resources.getDimension(R.dimen.sushi_spacing_pico)
        // The stroke starts in the same color as the fill, so no outline shows until configure
        // sets another color.
        strokeColor = defaultBgColor
        fillColor = ContextCompat.getColor(context, R.color.sushi_white)
        // LinearLayout, like other ViewGroups, skips onDraw by default; clearing this flag is what
        // lets the tooltip shape be painted.
        setWillNotDraw(false)
        updatePaints()
    }

    /**
     * Always the dimension read in initView, since nothing else here assigns strokeWidth.
     */
    fun getStrokeWidthDefault(): Float {
        return strokeWidth
    }

    /**
     * Appends the tooltip outline to path and draws it with paint. The path is not reset here, so
     * the caller must reset it first or the old outline is drawn again. A null canvas only builds
     * the path.
     */
    fun drawTooltipPath(path: Path, paint: Paint, canvas: Canvas?) {
        // Draw the tooltip body with the arrow
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()

        // Start at arrowOffset
        path.moveTo(left + arrowOffset, top + arrowHeight)

        // Move to start of arrow
        var arrowStartX = if (arrowPosition >= 0) {
            // Example: with a width of 300 and arrowPosition -40 the arrow starts at x 260; with
            // arrowPosition 40 it starts at x 40.
            left + arrowPosition
        } else {
            right + arrowPosition
        }


        // Draw arrow (triangle)
        path.lineTo(arrowStartX, top + arrowHeight)
        // The apex and the end of the base use integer halves of arrowHeight: with 16, the apex is
        // 8 px right of the start and the base ends 16 px right, so the arrow is as wide as it is
        // tall.
        path.lineTo(arrowStartX + (arrowHeight / 2), top)
        path.lineTo(arrowStartX + (arrowHeight / 2) + (arrowHeight / 2), top + arrowHeight)
        // Move to end of arrowPadding
        path.lineTo(right - arrowOffset, top + arrowHeight)

        // Draw rounded corners and sides
        if (arrowOffset > 0 && cornerRadius > 0) {
            // With both a top offset and a corner radius, the top corners are arcs of radius
            // arrowOffset, and the right, bottom and left edges are inset by half the stroke width
            // so the outline stays inside the view. Each arcTo with forceMoveTo false first joins
            // the current point to the arc's start with a straight line.
            path.arcTo(right - 2 * arrowOffset, top + arrowHeight, right, top + arrowHeight + 2 * arrowOffset, 270f, 90f, false)
            path.lineTo(right - strokeWidth / 2, top + arrowHeight + arrowOffset)
            path.lineTo(right - strokeWidth / 2, bottom - cornerRadius)
            path.arcTo(
                bounds.right - 2 * cornerRadius.toFloat(), bottom - 2 * cornerRadius.toFloat(),
                bounds.right - strokeWidth / 2, bottom - strokeWidth / 2, 0f, 90f, false
            )
            path.lineTo(left + cornerRadius, bottom - strokeWidth / 2)
            path.arcTo(
                bounds.left.toFloat(), bottom - 2 * cornerRadius.toFloat(),
                bounds.left + 2 * cornerRadius.toFloat(), bottom - strokeWidth / 2, 90f, 90f, false
            )
            path.lineTo(left + strokeWidth / 2, top + arrowHeight + 2 * arrowOffset + arrowHeight)
            path.arcTo(left, top + arrowHeight, left + 2 * arrowOffset + strokeWidth / 2, top + arrowHeight + 2 * arrowOffset, 180f, 90f, false)


        } else {
            // Without a top offset, only the bottom corners are rounded and the top corners stay
            // square; with no radius either, the body is a plain rectangle under the arrow band.
            if (cornerRadius > 0) {
                path.lineTo(right, bottom - cornerRadius)
                path.arcTo(
                    right - 2 * cornerRadius, bottom - 2 * cornerRadius,
                    right, bottom, 0f, 90f, false
                )
                path.lineTo(left + cornerRadius, bottom)
                path.arcTo(
                    left, bottom - 2 * cornerRadius,
                    left + 2 * cornerRadius, bottom, 90f, 90f, false
                )
                path.lineTo(left, top + arrowHeight)
            } else {
                path.lineTo(right, bottom)
                path.lineTo(left, bottom)
                path.lineTo(left, top + arrowHeight)
            }
        }
        canvas?.drawPath(path, paint)
    }

    /**
     * Must run after any color change, because the Paint objects hold their own copies of these
     * values.
     */
    fun updatePaints() {
        // Setup stroke Paint
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth// Permanent stroke width

        // Setup fill Paint
        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL
    }

    /**
     * Any position other than "right", null included, puts the arrow near the left edge. "right"
     * reads a negative dimension, so drawTooltipPath measures it back from the right edge. A null
     * arrowPadding keeps the previous offset, and cornerRadius is taken in pixels.
     */
    fun configure(strokeColor : Int,  fillColor : Int, cornerRadius : Int, arrowPadding : Int? , position : String?){
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.cornerRadius = cornerRadius
        arrowPosition = if (position == "right") {
            resources.getDimensionPixelOffset(R.dimen.negative_forty)
        } else {
            resources.getDimensionPixelOffset(R.dimen.size_40)
        }

        arrowPadding?.let {
            arrowOffset = it
        }
        // Update paints and refresh
        updatePaints()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clear paths
        strokePath.reset()
        // Both paths are reset each frame because drawTooltipPath only appends to them; the fill
        // is drawn before the stroke so the edge line lies on top.
        fillPath.reset()

        // Draw the fill first
        drawTooltipPath(fillPath, fillPaint, canvas)

        // Draw the stroke over the fill
        drawTooltipPath(strokePath, strokePaint, canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        // bounds is only updated here, so the outline has no size until the view has been
        // measured; it always starts at 0,0.
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Redraws at the new size; the outline is rebuilt from bounds on every onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
