/*
 * Draws a type-2 separator itself rather than through child views. setData stores the data and
 * colours the fill paint, onMeasure sizes the view to the screen width and a data-driven height
 * and records that rectangle in bounds, and onDraw rebuilds the path inside bounds and fills it.
 * The semi-circle shape is a filled rectangle with round notches along one edge, while the zig-zag
 * shape is a row of cubic bezier bumps. Because the path uses the bounds set while measuring,
 * onMeasure must run before onDraw.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.LineAndSemiCircleSeparatorData
import com.zomato.ui.atomiclib.data.image.ZigZagSeparatorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class SeparatorSnippetType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SeparatorSnippetDataType2> {

    /**
     * Null until setData is called; every measuring and drawing branch then falls back to
     * dimension defaults.
     */
    private var snippetData: SeparatorSnippetDataType2? = null
    /**
     * Set in onMeasure to (0, 0, width, height); every path coordinate is derived from it.
     */
    private var bounds: Rect = Rect()
    /**
     * Default horizontal handle length of the zig-zag bezier curves when the data gives no radius.
     */
    private val curveRadius: Float
    /**
     * Doubles as the default zig-zag wave height and as the horizontal inset subtracted from the
     * width when shouldAddOffset is true.
     */
    private val offset: Int
    /**
     * Doubles as the default measured height and the default zig-zag wave width.
     */
    private val defaultHeight: Int
    /**
     * Reused on every draw, and reset before each shape is rebuilt.
     */
    private val path: Path = Path()
    private val fillPaint: Paint = Paint()
    /**
     * CLEAR mode erases the pixels under whatever it draws instead of painting over them.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        curveRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        offset = ViewUtils2.getDimenPx(R.dimen.size_24, context)
        defaultHeight = ViewUtils2.getDimenPx(R.dimen.size_12, context)
        // A ViewGroup skips onDraw by default, so this flag is needed for the separator to be
        // drawn at all.
        setWillNotDraw(false)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, defaultHeight)
        // Renders into a software layer so the CLEAR-mode circles erase to transparency within
        // this view's own buffer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true
    }

    /**
     * For any separator type other than the two handled here, the path is left as it was, so
     * nothing new is built.
     */
    private fun setBezierPath(canvas: Canvas) {
        when {
            SeparatorSnippetDataType2.TYPE_SEMI_CIRCLE == snippetData?.config?.separatorType -> {
                val separatorData = snippetData?.config?.data as? LineAndSemiCircleSeparatorData
                val direction = snippetData?.direction
                val radius = separatorData?.radius?.let { ViewUtils2.dpToPx(it).toFloat() }
                    ?: resources.getDimension(R.dimen.sushi_spacing_mini)
                val spacing = separatorData?.lineLength?.let { ViewUtils2.dpToPxInt(it) }
                    ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
                val startX = bounds.left.toFloat()
                val endX = bounds.right.toFloat()
                val topY = bounds.top.toFloat()
                val bottomY = bounds.bottom.toFloat()
                path.reset()
                // Any direction other than "bottom", including null, puts the notches on the top
                // edge.
                if (direction == SeparatorSnippetDataType2.Direction.BOTTOM.value) {
                    path.moveTo(startX, bottomY)
                    path.lineTo(startX, topY)
                    path.lineTo(endX, topY)
                    path.lineTo(endX, bottomY)
                    // The rectangle is traced up, right and then down, and the circles go the
                    // opposite way, so under the path's default non-zero fill the half of each
                    // circle inside the rectangle stays unfilled as a notch.
                    drawCircleRow(path, endX, bottomY, radius, spacing.toInt(), canvas, direction)
                } else {
                    path.moveTo(startX, topY)
                    path.lineTo(startX, bottomY)
                    path.lineTo(endX, bottomY)
                    path.lineTo(endX, topY)
                    drawCircleRow(path, endX, topY, radius, spacing, canvas, direction)
                }
                path.close()
            }
            SeparatorSnippetDataType2.TYPE_ZIG_ZAG == snippetData?.config?.separatorType -> {
                val separatorData = snippetData?.config?.data as? ZigZagSeparatorData
                // Only an explicit "top" places the bumps on the bottom edge pointing up; any
                // other value hangs them down from the top edge.
                val isTop =
                    snippetData?.direction == SeparatorSnippetDataType2.Direction.TOP.value
                var radius = curveRadius
                var waveWidth = defaultHeight
                var waveHeight = offset
                if (isTop) {
                    path.reset()
                    val end = bounds.right.toFloat()
                    separatorData?.radius?.let {
                        radius = ViewUtils2.dpToPx(it).toFloat()
                    }
                    separatorData?.width?.let {
                        waveWidth = ViewUtils2.dpToPxInt(it)
                    }
                    separatorData?.height?.let {
                        waveHeight = ViewUtils2.dpToPxInt(it)
                    }
                    var start = bounds.left.toFloat()
                    val y = bounds.bottom.toFloat()
                    // Each pass draws one bump from start to start + waveWidth, with its peak at
                    // the midpoint; the loop advances only when waveWidth is positive, and the
                    // last bump may run past the right edge.
                    while (start < end) {
                        path.moveTo(start, y)
                        val control = start + waveWidth / 2
                        val nextStart = start + waveWidth
                        val peak = y - waveHeight.toFloat()
                        // The radius places the control points horizontally, which rounds the
                        // bump: with waveWidth 36 and radius 4, the curve rises from x = 0 through
                        // handles at 4 and 14 to a peak at 18.
                        path.cubicTo(start + radius, y, control - radius, peak, control, peak)
                        path.cubicTo(control + radius, peak, nextStart - radius, y, nextStart, y)
                        start = nextStart
                    }
                } else {
                    path.reset()
                    val end = bounds.right.toFloat()
                    separatorData?.radius?.let {
                        radius = ViewUtils2.dpToPx(it).toFloat()
                    }
                    separatorData?.width?.let {
                        waveWidth = ViewUtils2.dpToPxInt(it)
                    }
                    separatorData?.height?.let {
                        waveHeight = ViewUtils2.dpToPxInt(it)
                    }
                    var start = bounds.left.toFloat()
                    val y = bounds.top.toFloat()
                    while (start < end) {
                        path.moveTo(start, y)
                        // waveWidth / 2 is integer division, so an odd width of 37 puts the peak
                        // at 18.
                        val control = start + (waveWidth / 2)
                        val nextStart = start + waveWidth
                        val peak = y + waveHeight.toFloat()
                        path.cubicTo(start + radius, y, control - radius, peak, control, peak)
                        path.cubicTo(control + radius, peak, nextStart - radius, y, nextStart, y)
                        start = nextStart
                    }
                }
            }
        }
    }

    // Adds semi-circle cut-outs along the edge, moving from right to left
    private fun drawCircleRow(
        path: Path,
        startX: Float,
        y: Float,
        radius: Float,
        spacing: Int,
        canvas: Canvas,
        direction: String?
    ) {
        // Notches are placed leftward from startX, each step moving by one line segment plus one
        // full circle diameter.
        var x = startX
        val totalWidth = bounds.right - bounds.left
        // The guard applies when spacing + radius is below 1, since dividing by it would give an
        // unbounded count; for example, a width of 1080 with spacing 12 and radius 12 gives 45
        // circles centred at 1056, 1020 and onward, 36 px apart.
        val numberOfCircles =
            if ((spacing + radius).toInt() == 0) 20 else (totalWidth / (spacing + radius)).toInt()
        val direction =
            if (direction == SeparatorSnippetDataType2.Direction.TOP.value) Path.Direction.CW else Path.Direction.CCW

        for (i in 0 until numberOfCircles) {
            path.moveTo(x, y)
            path.lineTo(x - spacing, y)
            path.addCircle(x - spacing - radius, y, radius, direction)
            // Drawn before the fill path, so it erases whatever is already on the canvas at that
            // spot, such as a background drawn in super.onDraw.
            canvas.drawCircle(x - spacing - radius, y, radius, clearPaint)
            x -= (spacing + radius + radius)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on every draw from the current bounds and data.
        setBezierPath(canvas)
        canvas.drawPath(path, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = when {
            // The semi-circle height comes from the snippet's own height, and every other type
            // takes it from the zig-zag payload, falling back to defaultHeight when the cast or
            // field gives nothing.
            SeparatorSnippetDataType2.TYPE_SEMI_CIRCLE == snippetData?.config?.separatorType -> {
                snippetData?.height?.let {
                    ViewUtils2.dpToPxInt(it)
                } ?: defaultHeight
            }
            else -> {
                (snippetData?.config?.data as? ZigZagSeparatorData)?.height?.let {
                    ViewUtils2.dpToPxInt(it)
                } ?: defaultHeight
            }
        }
        // The width ignores the parent's spec and uses the screen width, so with a 1080 px screen
        // and a 72 px offset it becomes 1008.
        val width = ViewUtils2.getScreenWidth() - if (snippetData?.shouldAddOffset == true) offset else 0
        bounds.set(0, 0, width, height)
        // Both dimensions are forced as EXACTLY so the view's size matches the bounds that are
        // drawn into.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun setData(data: SeparatorSnippetDataType2?) {
        // On null the previous paint settings remain, and only the stored data is cleared.
        this.snippetData = data
        if (data == null) return
        // Falls back to the surface-inset-intense colour token when bgColor cannot be resolved to
        // a colour.
        fillPaint.color = ViewUtils2.getColorFromData(context, data.bgColor) ?: ViewUtils2.getColor(context, ColorToken.COLOR_SURFACE_INSET_INTENSE)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.strokeWidth = 3f
    }
}
