/*
 * Draws one rating tile into an off-screen bitmap and then copies that bitmap onto the view's
 * canvas. The tile is a rectangle with a left part in filledColor, sized by ratio, and the rest in
 * defaultColor, with a smaller tinted star drawn on top. onLayout must run before onDraw, because
 * onLayout creates the size-matched bitmaps and canvases that onDraw draws into. If onDraw runs
 * first, its non-null assertions throw, the exception is logged, and nothing is copied to the
 * screen.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.sushilib.utils.theme.ThemeUtils
import androidx.core.content.ContextCompat
import kotlin.math.floor

class RatingItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds the view size from the last layout and is used to decide when the star image must be
     * reloaded.
     */
    private var bounds: RectF? = null
    private var starBitmap: Bitmap? = null
    private var scaledStarBitmap: Bitmap? = null
    private var viewBitmap: Bitmap? = null
    private var viewCanvas: Canvas? = null
    private var offscreenBitmap: Bitmap? = null
    private var offscreenCanvas: Canvas? = null
    /**
     * Fraction of the tile width painted in filledColor; a value of exactly 0.0 also switches the
     * star to starUnfilledColor.
     */
    private var ratio = 0.0
    /**
     * -0x1 equals -1, which tintBitmap treats as "leave the star untinted".
     */
    var starColor = -0x1
    var starUnfilledColor = -0x1
    var defaultColor = 0
    /**
     * One paint is shared by every rectangle and the star, so its color is set again before each
     * draw.
     */
    private val fillPaint: Paint
    var filledColor = 0
    /**
     * Used both for the hardware layer and for the final copy of viewBitmap onto the screen
     * canvas.
     */
    internal var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.isAntiAlias = true
        fillPaint.pathEffect = CornerPathEffect(1f)
        Path()

        // Loaded here with density 0f; onLayout loads it again at the display density once the
        // view has a size.
        starBitmap = AtomicLibInit.getStarBitmap(resources, 0f)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs, com.zomato.ui.snippet.commons.R.styleable.RatingItemV2, 0, 0
            )
            try {
                // Falls back to the theme's brandColor when the attribute is not set in XML.
                filledColor = array.getColor(
                    com.zomato.ui.snippet.commons.R.styleable.RatingItemV2_filledStarColor,
                    ThemeUtils.getColorFromAttr(com.zomato.ui.snippet.commons.R.attr.brandColor, context)
                )
                defaultColor = array.getColor(
                    com.zomato.ui.snippet.commons.R.styleable.RatingItemV2_defaultStarColor,
                    ContextCompat.getColor(
                        getContext(),
                        com.zomato.ui.snippet.commons.R.color.sushi_grey_300
                    )
                )
            } finally {
                // Runs in finally so the typed array is released even when reading a color throws.
                array.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            fillPaint.color = defaultColor
            this.bounds?.let { offscreenCanvas?.drawRect(it, fillPaint) }
            fillPaint.color = filledColor
            // Only the part matching the rating ratio gets the filled color
            val width = viewBitmap!!.width.toDouble() * ratio
            // Example: a 40px-wide bitmap with ratio 0.45 gives 18.0, which floors to a filled
            // rectangle from 0 to 18px.
            val rectF1 = Rect(0, 0, floor(width).toInt(), viewBitmap!!.height)
            val rect2 = Rect(0, 0, viewBitmap!!.width, viewBitmap!!.height)
            fillPaint.color = defaultColor
            // The whole tile is painted in the default color first and the filled part is drawn
            // over it; reversing the order would hide the filled part.
            viewCanvas?.drawRect(rect2, fillPaint)
            fillPaint.color = filledColor
            viewCanvas?.drawRect(rectF1, fillPaint)

            fillPaint.color = filledColor

            val starBitmap: Bitmap = scaledStarBitmap!!
            // Creates a new tinted copy on every draw; the scaled star itself is never changed.
            val bitmap = tintBitmap(
                starBitmap,
                if (ratio == 0.0) starUnfilledColor
                else starColor
            )
            // The star is three quarters of the view size and is offset by a ninth, so a 36px view
            // gets a 27px star spanning 4px to 31px.
            viewCanvas?.drawBitmap(
                bitmap,
                (this.width / 9f),
                (height / 9f),
                fillPaint
            )
        } catch (e: Exception) {
            // Nothing is logged if host is null; the copy to the screen below still runs.
            AtomicLibInit.host?.logException(e)
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, bitmapPaint)
        // Nothing is copied if onLayout has not created viewBitmap yet.
        viewBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Buffers are rebuilt only when the layout changed and the view has a size.
        if (!changed || width <= 0 || height <= 0) return

        // Compares the new size with the stored bounds, so bounds and the density-scaled star are
        // reloaded only when the size actually changes.
        if (bounds == null || (right - left) != bounds!!.width().toInt() || (bottom - top) != bounds!!.height().toInt()) {
            bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
            starBitmap = AtomicLibInit.getStarBitmap(
                resources,
                resources.displayMetrics.density
            )
        }

        // Sized from bounds, which was set for this size by the step above.
        if (offscreenBitmap == null || offscreenBitmap!!.width != width || offscreenBitmap!!.height != height) {
            offscreenBitmap = null
            offscreenBitmap = Bitmap.createBitmap(
                bounds?.width()?.toInt() ?: 0,
                bounds?.height()?.toInt() ?: 0,
                Bitmap.Config.ARGB_8888
            )
        }

        if (offscreenCanvas == null || offscreenCanvas!!.width != width || offscreenCanvas!!.height != height) {
            offscreenCanvas = null
            offscreenCanvas = Canvas(offscreenBitmap!!)
        }

        // Scaled to width minus a quarter and height minus a quarter, e.g. 40x40 becomes 30x30.
        if (scaledStarBitmap == null || scaledStarBitmap!!.width != width || scaledStarBitmap!!.height != height) {
            scaledStarBitmap = null
            scaledStarBitmap = Bitmap.createScaledBitmap(
                starBitmap!!,
                width - (width / 4),
                height - (height / 4),
                false
            )
        }

        // Must be recreated before viewCanvas, because that canvas wraps this bitmap.
        if (viewBitmap == null || viewBitmap!!.width != width || viewBitmap!!.height != height) {
            viewBitmap = null
            viewBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
        }

        // A canvas of the old size fails the size check, so it is rebuilt around the new
        // viewBitmap.
        if (viewCanvas == null || viewCanvas!!.width != width || viewCanvas!!.height != height) {
            viewCanvas = null
            viewCanvas = Canvas(viewBitmap!!)
        }
    }

    companion object {
        // A color of -1 leaves the bitmap untinted
        @JvmStatic
        fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
            if (color == -0x1) return bitmap

            val paint = Paint()
            // SRC_IN keeps the star's alpha shape but replaces every visible pixel with the tint
            // color.
            val filter = PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            paint.colorFilter = filter
            // The tint is drawn into a new same-size bitmap, so the input bitmap is left
            // unchanged.
            val workingBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val bitmapCanvas = Canvas(workingBitmap)
            bitmapCanvas.drawBitmap(bitmap, 0f, 0f, paint)
            return workingBitmap
        }
    }
}
