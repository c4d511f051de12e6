/*
 * Draws one of nine separator styles, selected by an integer type that comes from XML or from
 * setZSeparatorType. The styles include solid horizontal or vertical lines, rows or columns of
 * dots, short dashes, a fixed pink bar, and a line with a triangular notch. onMeasure chooses a
 * default thickness for each type, and for most horizontal types it adds the start and end insets
 * to the layout margins once. onDraw then fills the measured area with the chosen pattern, reusing
 * one Paint and resetting its color and stroke for each type.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZSeparator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigning this field directly does not redraw the view, unlike setZSeparatorType. A value
     * that matches no constant is measured as 0×0 and draws nothing.
     */
    var separatorType: Int = 0

    private var separatorColor: Int = 0
    private val isStartIntended: Boolean
    private val isEndIntended: Boolean
    /**
     * This can be changed later through setBothSideIntented. However, margins are added only once,
     * so a change after they have been applied does not move them.
     */
    private var isBothSideIntended: Boolean = false
    /**
     * Guards applyMargins so that repeated measure passes do not keep adding the same insets to
     * the margins.
     */
    private var marginsApplied = false
    private val paint: Paint

    init {
        paint = Paint()
        // This overload passes no default style, so defStyleAttr and defStyleRes do not affect
        // these attributes. Without the color attribute, the separator falls back to
        // sushi_grey_300.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZSeparator)
        try {
            separatorType = typedArray.getInt(R.styleable.ZSeparator_zseparator_type, 0)
            isStartIntended = typedArray.getBoolean(R.styleable.ZSeparator_is_start_intended, false)
            isEndIntended = typedArray.getBoolean(R.styleable.ZSeparator_is_endintended, false)
            isBothSideIntended = typedArray.getBoolean(R.styleable.ZSeparator_start_end_intended, false)
            separatorColor = typedArray.getColor(
                R.styleable.ZSeparator_zseparator_color, ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
        } finally {
            typedArray.recycle()
        }
    }


    /**
     * The given values are added to the existing margins; for example, a left margin of 8 plus a
     * 16 px inset becomes 24. If the layout params are not MarginLayoutParams, nothing happens and
     * the flag stays false, so a later measure pass tries again.
     */
    fun applyMargins(leftMargin: Int, rightMargin: Int) {
        if (!marginsApplied && layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin + leftMargin,
                params.topMargin,
                params.rightMargin + rightMargin,
                params.bottomMargin
            )
            requestLayout()

            marginsApplied = true
        }
    }
    override fun onDraw(canvas: Canvas) {

        val width = width
        val height = height
        val separatorPaint = paint

        // These sizes are recomputed on every draw through ViewUtils2.dpToPx and truncated to
        // whole pixels.
        val radius: Int = ViewUtils2.dpToPx(context, 1.5f).toInt()
        val tinyDotRadius: Int = ViewUtils2.dpToPx(context, 0.8f).toInt()
        val spacing: Int = ViewUtils2.dpToPx(context, 3f).toInt()


        when (separatorType) {
            // The stroke width equals the view height and the line runs through the vertical
            // center, so the line fills the whole view.
            SEPARATOR_TYPE_FULL, SEPARATOR_TYPE_FULL_MACRO -> {
                separatorPaint.color = separatorColor
                separatorPaint.strokeWidth = height.toFloat()
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, separatorPaint)
            }
            // Dots of diameter 2r are separated by gaps of r. The count is (width + r) / 3r, and
            // the leftover space is split equally on both sides to center the row. For example, r
            // = 3 and width = 100 give 11 dots and a margin of 2, with centers from 5 to 95 in
            // steps of 9.
            SEPARATOR_TYPE_DOTTED -> {

                separatorPaint.color = separatorColor
                val diameter = 2 * radius
                val totalSpaceWithoutMargins = diameter + radius
                var circlesToBeFitted = (width + radius) / totalSpaceWithoutMargins
                val totalMargin = (width - circlesToBeFitted * diameter - (circlesToBeFitted - 1) * radius) / 2
                for (cx in radius + totalMargin..width - totalMargin - radius step totalSpaceWithoutMargins) {
                    canvas.drawCircle(cx.toFloat(), measuredHeight / 2f, radius.toFloat(), separatorPaint)
                }
            }
            // This type always uses sushi_pink_400 and ignores separatorColor.
            SEPARATOR_TYPE_SUGGESTED -> {

                separatorPaint.color = ContextCompat.getColor(context, R.color.sushi_pink_400)
                separatorPaint.strokeWidth = height.toFloat()
                canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, separatorPaint)
            }
            // This is the same arithmetic as the dotted row, applied along the height, with the
            // column centered horizontally at measuredWidth / 2.
            SEPARATOR_TYPE_VERTICAL_DOTTED -> {

                separatorPaint.color = separatorColor
                val diameter = 2 * radius
                val totalSpaceWithoutMargins = diameter + radius
                var circlesToBeFitted = (height + radius) / totalSpaceWithoutMargins
                val totalMargin = (height - circlesToBeFitted * diameter - (circlesToBeFitted - 1) * radius) / 2
                for (cx in radius + totalMargin..height - totalMargin - radius step totalSpaceWithoutMargins) {
                    canvas.drawCircle(measuredWidth / 2f, cx.toFloat(), radius.toFloat(), separatorPaint)
                }
            }
            // Draws dashes of length 2r with a pitch of 3r, starting at the centering margin. For
            // example, r = 3 and width = 100 give a margin of 2 and dashes starting at 2, 11, …
            // 92, which is 11 dashes.
            SEPARATOR_TYPE_SMALL -> {
                separatorPaint.color = separatorColor
                separatorPaint.strokeWidth = height.toFloat()
                val diameter = 2 * radius

                val circlesToBeFitted = (width + radius) / (diameter + radius)
                val totalMargin = (width - circlesToBeFitted * diameter - (circlesToBeFitted - 1) * radius) / 2

                var i = totalMargin
                while (i <= width - totalMargin - radius) {
                    canvas.drawLine(i.toFloat(), height / 2f, i.toFloat() + diameter, height / 2f, separatorPaint)
                    i += (radius + radius + radius)
                }
            }
            // The stroke width equals the view width, so the vertical line fills the view from top
            // to bottom.
            SEPARATOR_TYPE_VERTICAL_FULL -> {
                separatorPaint.color = separatorColor
                separatorPaint.strokeWidth = width.toFloat()
                canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), separatorPaint)
            }
            // Both getters build a new Path and a new Paint on every draw.
            SEPARATOR_TYPE_MENUITEM_BUDGET -> {
                val path: Path = this.menuSeparatorPath
                val paintForTriangle: Paint = this.menuSeparatorPaint
                canvas.drawPath(path, paintForTriangle)
            }
            // If both the dot radius and the spacing truncate to 0, the pitch would be 0. That
            // would make the division below fail and make the range step illegal, so the draw
            // stops early instead.
            SEPARATOR_TYPE_VERY_VERY_SMALL -> {
                val diameter = 2 * tinyDotRadius
                val mul = spacing + diameter
                if (mul == 0) return
                separatorPaint.color = separatorColor
                val totalSpaceWithoutMargins = tinyDotRadius + spacing + tinyDotRadius
                val circlesToBeFitted = (width + spacing) / totalSpaceWithoutMargins
                val totalMargin = (width - circlesToBeFitted * diameter - (circlesToBeFitted - 1) * spacing) / 2
                // For example, a tiny radius of 1, spacing of 6 and width of 100 give a pitch of
                // 8, 13 dots and a margin of 1, with centers from 2 to 98.
                for (cx in tinyDotRadius + totalMargin..width - totalMargin - tinyDotRadius step tinyDotRadius + spacing + tinyDotRadius) {
                    canvas.drawCircle(cx.toFloat(), measuredHeight / 2f, tinyDotRadius.toFloat(), separatorPaint)
                }
            }
        }
    }


    /**
     * Builds a baseline at y = triangleHeight, which is the default height this type measures. The
     * baseline runs to smallLineLength, rises to an apex at y = 0 halfway across the triangle,
     * drops back, and continues to the right edge. Each segment starts with moveTo, so the path is
     * never closed and the stroke draws no base under the triangle. For example, 16 px side
     * spacing and an 8 px half width put the apex at x = 24 and resume the line at x = 32.
     */
    val menuSeparatorPath: Path
        get() {
            val trianglePath = Path()
            val smallLineLength: Int = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_page_side, context)
            val triangleHalfLength: Int = ViewUtils2.getDimenPixelSize(R.dimen.z_triangle_half_width, context)
            val triangleHeight: Int = ViewUtils2.getDimenPixelSize(R.dimen.z_triangle_height, context)

            val leftLineEndX = smallLineLength
            val midPointOfTriangleX = leftLineEndX + triangleHalfLength
            val rightLineStartX = leftLineEndX + 2 * triangleHalfLength

            val leftLineStartY = triangleHeight.toFloat()
            val rightLineStartY = triangleHeight.toFloat()
            val triangleTopY = 0f

            val leftLineStartX = 0f
            val triangleStartX = leftLineEndX.toFloat()
            val triangleStartY = triangleHeight.toFloat()
            val triangleEndXOnTop = midPointOfTriangleX.toFloat()
            val triangleEndXOnBottom = rightLineStartX.toFloat()
            val triangleEndY = triangleHeight.toFloat()

            trianglePath.moveTo(leftLineStartX, leftLineStartY)
            trianglePath.lineTo(triangleStartX, triangleStartY)
            trianglePath.moveTo(triangleStartX, triangleStartY)
            trianglePath.lineTo(triangleEndXOnTop, triangleTopY)
            trianglePath.moveTo(triangleEndXOnTop, triangleTopY)
            trianglePath.lineTo(triangleEndXOnBottom, triangleEndY)
            trianglePath.moveTo(triangleEndXOnBottom, triangleEndY)
            trianglePath.lineTo(width.toFloat(), rightLineStartY)
            return trianglePath
        }
    /**
     * Uses a stroke style with the separator-height dimension as its width. The color is fixed to
     * sushi_grey_300 and ignores separatorColor.
     */
    val menuSeparatorPaint: Paint
        get() {
            val fillPaint = Paint()
            fillPaint.strokeWidth = ViewUtils2.getDimenPixelSize(R.dimen.z_separator_height, context).toFloat()
            fillPaint.pathEffect = null
            fillPaint.color = ContextCompat.getColor(context, R.color.sushi_grey_300)
            fillPaint.style = Paint.Style.STROKE
            return fillPaint
        }
    /**
     * This method only redraws the view. The insets are read in onMeasure, and once applyMargins
     * has run, they are never added again.
     */
    fun setBothSideIntented(bothSideIntended: Boolean) {
        isBothSideIntended = bothSideIntended
        invalidate()
    }

    fun setSeparatorColor(color: Int) {
        separatorColor = color
        invalidate()
    }

    fun setZSeparatorType(type: Int) {
        separatorType = type
        invalidate()
    }

    /**
     * widthMeasureSpec is reused to hold the value passed to setMeasuredDimension. For the solid,
     * dotted, small, menu and tiny-dot horizontal types it is left as received.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        // The page-side spacing is used when the matching flag or the both-side flag is set;
        // otherwise the view's own left or right padding is used. For the types that call
        // applyMargins, that padding is added to the margins.
        val paddingStart = if (isStartIntended || isBothSideIntended) ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_page_side, context) else paddingLeft
        val paddingEnd = if (isEndIntended || isBothSideIntended) ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_page_side, context) else paddingRight
        var defaultHeight = 0
        when (separatorType) {
            SEPARATOR_TYPE_FULL, SEPARATOR_TYPE_FULL_MACRO -> {
                // The macro type gets the sushi_spacing_macro thickness and the plain full type
                // gets pico. resolveSize then respects any exact or at-most height the parent
                // requires.
                defaultHeight = if (separatorType == SEPARATOR_TYPE_FULL_MACRO) ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context) else ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
                defaultHeight = resolveSize(defaultHeight, heightMeasureSpec)
                applyMargins(paddingStart, paddingEnd)
            }
            SEPARATOR_TYPE_DOTTED -> {
                defaultHeight = resolveSize(ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context), heightMeasureSpec)
                applyMargins(paddingStart, paddingEnd)
            }
            SEPARATOR_TYPE_SMALL -> {
                defaultHeight = resolveSize(ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context), heightMeasureSpec)
                applyMargins(paddingStart, paddingEnd)
            }
            SEPARATOR_TYPE_VERTICAL_DOTTED -> {
                widthMeasureSpec = resolveSize(ViewUtils2.getDimenPixelSize(R.dimen.z_vertical_dotted_separator_width, context), widthMeasureSpec)
                defaultHeight = paddingTop + paddingBottom + heightMeasureSpec
            }
            SEPARATOR_TYPE_VERTICAL_FULL -> {
                widthMeasureSpec = resolveSize(ViewUtils2.getDimenPixelSize(R.dimen.z_straight_separator_height, context), widthMeasureSpec)
                defaultHeight = paddingTop + paddingBottom + heightMeasureSpec
            }
            SEPARATOR_TYPE_MENUITEM_BUDGET -> {
                defaultHeight = resolveSize(ViewUtils2.getDimenPixelSize(R.dimen.z_triangle_height, context), heightMeasureSpec)
                applyMargins(paddingStart, paddingEnd)
            }
            SEPARATOR_TYPE_VERY_VERY_SMALL -> {
                defaultHeight = resolveSize(ViewUtils2.getDimenPixelSize(R.dimen.size_3, context), heightMeasureSpec)
                applyMargins(paddingStart, paddingEnd)
            }
            SEPARATOR_TYPE_SUGGESTED -> {
                // The width is fixed to the pink width plus both insets; for example, 40 px with
                // 16 px on each side gives 72. The height is the pink height plus the vertical
                // padding, resolved against the parent's height spec.
                widthMeasureSpec = ViewUtils2.getDimenPixelSize(R.dimen.z_pink_separator_width, context) + (paddingStart + paddingEnd)
                defaultHeight = ViewUtils2.getDimenPixelSize(R.dimen.z_pink_separator_height, context)
                defaultHeight = paddingTop + defaultHeight
                defaultHeight = resolveSize(defaultHeight + paddingBottom, heightMeasureSpec)
            }
            else -> {
                // Unknown types end up as 0×0 because defaultHeight also stays 0.
                widthMeasureSpec = 0
            }
        }
        setMeasuredDimension(widthMeasureSpec, defaultHeight)
    }

    /**
     * These values match the integers of the zseparator_type attribute. They are private, so code
     * calling setZSeparatorType passes the raw numbers.
     */
    companion object {
        private const val SEPARATOR_TYPE_FULL = 0
        private const val SEPARATOR_TYPE_DOTTED = 1
        private const val SEPARATOR_TYPE_SUGGESTED = 2
        private const val SEPARATOR_TYPE_VERTICAL_DOTTED = 3
        private const val SEPARATOR_TYPE_SMALL = 4
        private const val SEPARATOR_TYPE_FULL_MACRO = 5
        private const val SEPARATOR_TYPE_VERTICAL_FULL = 6
        private const val SEPARATOR_TYPE_MENUITEM_BUDGET = 7
        private const val SEPARATOR_TYPE_VERY_VERY_SMALL = 8
    }
}
