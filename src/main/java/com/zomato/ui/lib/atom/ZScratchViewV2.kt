package com.zomato.ui.lib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.ProgressUpdateTask
import com.zomato.ui.atomiclib.data.image.ImageData
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * A scratch card overlay: draws [scratchBitmap] over the content below it, and a finger drag
 * erases it along its path. The scratched share of the overlay is measured off the main thread
 * and posted back (as a [ProgressUpdateTask]); the listeners hear of each change, and of the
 * completion once 90% is scratched.
 */
class ZScratchViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Hears of the scratched fraction and of the completion of the scratch. */
    interface OnScratchListener {
        fun onProgressChanged(fraction: Float)
        fun onScratchCompleted(scratchView: ZScratchViewV2)
    }

    /**
     * Hears of a scratch as its screen sees it: the first touch, each change of the revealed
     * share, and the reveal. Implementers override either [onReveal] or [onRevealed].
     */
    interface RevealListener {
        fun onScratchStart()
        fun onRevealPercentChanged(progress: Float)
        fun onRevealed(layout: ZScratchViewV2?) {}
        fun onReveal(scratchView: ZScratchViewV2?) {
            onRevealed(scratchView)
        }
    }

    companion object {
        /** The type of [ProgressUpdateTask] that applies a measured fraction to this view. */
        const val CLASS_INIT = 2

        private const val STROKE_WIDTH_DP = 30f
        private const val TOUCH_TOLERANCE = 4f
        private const val SAMPLE_STEP = 4

        private val measureExecutor = Executors.newSingleThreadExecutor()
    }

    /** The listener that [ProgressUpdateTask] reports the measured fraction to. */
    @JvmField
    var scratchListener: OnScratchListener? = null

    /** The share of the overlay scratched so far, from 0 to 1. */
    @JvmField
    var scratchedFraction: Float = 0f

    /** The height the overlay bitmap is drawn at; 0 uses the view's own height. */
    var overlayHeight: Float = 0f
        set(value) {
            field = value
            rebuildOverlay()
        }

    /** The width the overlay bitmap is drawn at; 0 uses the view's own width. */
    var overlayWidth: Float = 0f
        set(value) {
            field = value
            rebuildOverlay()
        }

    /** The image that covers the content until it is scratched off. */
    var scratchBitmap: Bitmap? = null
        @JvmName("assignScratchBitmap")
        set(value) {
            field = value
            rebuildOverlay()
        }

    /** Whether a touch scratches the overlay; when false the overlay only shows. */
    var isScratchAllowed: Boolean = true

    private var revealListener: RevealListener? = null
    private var overlay: Bitmap? = null
    private var overlayCanvas: Canvas? = null
    private var scratchStarted = false
    private var lastX = 0f
    private var lastY = 0f
    private val path = Path()
    private val bitmapPaint = Paint(Paint.DITHER_FLAG)
    private val erasePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokeWidth = STROKE_WIDTH_DP * context.resources.displayMetrics.density
    }

    fun setOverlayHeight(height: Int) {
        overlayHeight = height.toFloat()
    }

    fun setOverlayWidth(width: Int) {
        overlayWidth = width.toFloat()
    }

    fun setScratchBitmap(bitmap: Bitmap?) {
        scratchBitmap = bitmap
    }

    /** Loads the overlay image from the url of [imageData]; without a url the overlay stays. */
    fun setScratchBitmap(imageData: ImageData?) {
        val url = imageData?.url ?: return
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                scratchBitmap = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Sets the listener of the scratch; the measured progress reaches it through [scratchListener]. */
    fun setRevealListener(listener: RevealListener?) {
        revealListener = listener
        scratchListener = listener?.let {
            object : OnScratchListener {
                override fun onProgressChanged(fraction: Float) {
                    it.onRevealPercentChanged(fraction)
                }

                override fun onScratchCompleted(scratchView: ZScratchViewV2) {
                    it.onReveal(scratchView)
                }
            }
        }
    }

    /** Removes what is left of the overlay, revealing the content below at once. */
    fun clear() {
        overlay?.eraseColor(0)
        path.reset()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildOverlay()
    }

    private fun rebuildOverlay() {
        val width = (if (overlayWidth > 0f) overlayWidth else width.toFloat()).toInt()
        val height = (if (overlayHeight > 0f) overlayHeight else height.toFloat()).toInt()
        val source = scratchBitmap
        if (width <= 0 || height <= 0 || source == null) {
            overlay = null
            overlayCanvas = null
            invalidate()
            return
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(source, Rect(0, 0, source.width, source.height), RectF(0f, 0f, width.toFloat(), height.toFloat()), bitmapPaint)
        overlay = bitmap
        overlayCanvas = canvas
        scratchedFraction = 0f
        path.reset()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        overlay?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isScratchAllowed || overlay == null) return false
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                if (!scratchStarted) {
                    scratchStarted = true
                    revealListener?.onScratchStart()
                }
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
                drawPath()
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(x - lastX) >= TOUCH_TOLERANCE || abs(y - lastY) >= TOUCH_TOLERANCE) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                    drawPath()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(lastX, lastY)
                drawPath()
                path.reset()
                parent?.requestDisallowInterceptTouchEvent(false)
                measureScratchedFraction()
            }
        }
        return true
    }

    private fun drawPath() {
        overlayCanvas?.drawPath(path, erasePaint)
        invalidate()
    }

    /** Counts the cleared pixels of a copy of the overlay off the main thread, then posts the result. */
    private fun measureScratchedFraction() {
        val snapshot = overlay?.copy(Bitmap.Config.ARGB_8888, false) ?: return
        measureExecutor.execute {
            var total = 0
            var cleared = 0
            var y = 0
            while (y < snapshot.height) {
                var x = 0
                while (x < snapshot.width) {
                    total++
                    if (snapshot.getPixel(x, y) ushr 24 == 0) cleared++
                    x += SAMPLE_STEP
                }
                y += SAMPLE_STEP
            }
            snapshot.recycle()
            val fraction = if (total == 0) 0f else cleared.toFloat() / total
            post(ProgressUpdateTask(this, fraction, CLASS_INIT))
        }
    }
}
