/*
 * Draws a bitmap scaled to fit inside the padding and turned in quarter turns, under a dimmed
 * surround and a crop frame that the user drags by its body or resizes by its corners.
 * bitmapMatrix maps raw bitmap pixels to view pixels, and bitmapRect is the bitmap's bounds under
 * that matrix. cropRect is the frame in view pixels, kept inside bitmapRect, and cropRectInBitmap
 * is that frame taken back through the inverted matrix, so it is in unturned bitmap pixels.
 * setBitmap and onSizeChanged rebuild the matrix, and the companion functions, acting on the view
 * passed to them, carry the follow-up steps: recomputing bounds, placing or mapping the frame,
 * redrawing and settling after a turn. While a turn animates, touches are refused, the frame is
 * hidden and a new aspect ratio is only stored.
 */
package com.daldelia.quickdelivery.common.custom.crop.cropview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.model.AspectRatio
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.BitmapUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap fitted into the view and turned in quarter turns, under a crop frame that the
 * user moves and resizes by its corners; the frame is reported in bitmap pixels.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Which part of the frame a touch grabbed: a corner to resize, the body to move, or nothing.
     */
    private enum class Handle { NONE, MOVE, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    /**
     * Null until setBitmap; without it nothing is drawn, touches are refused and no crop can be
     * taken.
     */
    private var bitmap: Bitmap? = null

    /** Bitmap pixels to view pixels: the quarter turns, then the fit into the view. */
    private val bitmapMatrix = Matrix()

    /** Where the bitmap is drawn, in view pixels. */
    private val bitmapRect = RectF()

    /** The crop frame, in view pixels. */
    private val cropRect = RectF()

    /** The crop frame in bitmap pixels, as last set or edited. */
    private var cropRectInBitmap: RectF? = null

    /**
     * The proportion used when fitting and resizing; FREE lets width and height change
     * independently.
     */
    private var aspectRatio: AspectRatio = AspectRatio.FREE

    /** The bitmap's turn in degrees: 0, 90, 180 or 270. */
    var rotationDegree: Int = 0
        /**
         * Set to the target angle as soon as a turn starts, so during the animation it is ahead of
         * what is on screen.
         */
        private set

    /**
     * The angle actually drawn. At rest it equals rotationDegree; during a turn it runs through
     * values that are not normalized, e.g. 270 to 360, so the image keeps turning the same way
     * instead of swinging back through 0.
     */
    private var displayedRotation = 0f
    private var rotationAnimator: ValueAnimator? = null
    /**
     * True from the start of a turn until its end handler clears it; it blocks touches, frame
     * drawing, new turns and frame fitting.
     */
    private var isAnimatingRotation = false

    /** When set, a new layout of the bitmap keeps the crop frame's bitmap area instead of fitting a new frame. */
    var retainCropRect: Boolean = false

    /** Told the crop frame, in bitmap pixels, whenever it changes. */
    var onCropRectChanged: ((RectF) -> Any?)? = null

    /**
     * Each callback is built with this view and an index. cropRectCallback and bitmapRectCallback
     * are always given fresh RectF copies in this class, so receivers may keep them while cropRect
     * and bitmapRect go on changing.
     */
    private val cropRectCallback = CropViewRectCallback(this, 0)
    private val bitmapRectCallback = CropViewRectCallback(this, 1)
    private val invalidateCallback = CropViewSupplier(this, 0)
    private val matrixChangedCallback = CropViewSupplier(this, 1)
    private val settleFinishedCallback = CropViewSupplier(this, 2)
    private val animationUpdateCallback = CropViewSupplier(this, 3)
    private val animationEndCallback = CropViewSupplier(this, 4)

    /**
     * Sizes are given in dp and turned into pixels once. At density 2, the 24 dp slop gives a 48
     * px grab zone on each side of a corner, and the 48 dp minimum gives a 96 px side.
     */
    private val density = resources.displayMetrics.density
    private val touchSlop = TOUCH_SLOP_DP * density
    private val minCropSize = MIN_CROP_SIZE_DP * density
    private val handleRadius = HANDLE_RADIUS_DP * density

    /**
     * Set on ACTION_DOWN and kept until UP or CANCEL, so a drag stays with the part first grabbed
     * even if the finger leaves it.
     */
    private var activeHandle = Handle.NONE
    /**
     * The previous touch point; each move applies the step from here, not from the down point.
     */
    private val lastTouch = PointF()

    /**
     * Filtering smooths the scaled and rotated image.
     */
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val dimPaint = Paint().apply { color = DIM_COLOR }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = FRAME_WIDTH_DP * density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Shows [bitmap] turned by [rotationDegree] (a multiple of 90). */
    fun setBitmap(bitmap: Bitmap?, rotationDegree: Int = 0) {
        // Cancelling a running turn also fires its end listener; the fields below are then set for
        // the new bitmap.
        rotationAnimator?.cancel()
        isAnimatingRotation = false
        this.bitmap = bitmap
        this.rotationDegree = normalizeDegree(rotationDegree)
        // The drawn angle starts at the normalized turn, so no animation is pending.
        displayedRotation = this.rotationDegree.toFloat()
        updateBitmapMatrix()
    }

    /** Sets the crop frame to [rect], given in bitmap pixels. */
    fun setCropRectInBitmap(rect: RectF) {
        // A copy is stored, so later changes to the caller's rect don't move the frame.
        cropRectInBitmap = RectF(rect)
        // Before the bitmap is laid out only the bitmap-pixel frame is stored; the view frame is
        // placed once bitmapRect has a size.
        if (!bitmapRect.isEmpty) {
            cropRect.set(mapToView(rect))
            // intersect clips the mapped frame to the bitmap. When they don't overlap, it returns
            // false and leaves cropRect unchanged, so the whole bitmap is taken instead.
            if (!cropRect.intersect(bitmapRect)) cropRect.set(bitmapRect)
            cropRectCallback.invoke(RectF(cropRect))
        }
    }

    /** The crop frame in bitmap pixels, or null while no bitmap is laid out. */
    fun getCropRectInBitmap(): RectF? = cropRectInBitmap?.let { RectF(it) }

    /** Fixes the crop frame to [aspectRatio] (free for [AspectRatio.FREE]) and fits a new frame. */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        // During a turn the ratio is only stored; the end of the turn fits a frame for a ratio
        // that isn't free.
        if (!isAnimatingRotation && !bitmapRect.isEmpty) {
            fitCropRect()
            cropRectCallback.invoke(RectF(cropRect))
        }
    }

    /** Turns the bitmap by [degrees] (a multiple of 90, negative to the left), animated. */
    fun rotateBy(degrees: Int) {
        // A turn already running ignores further requests, so quick taps don't stack.
        if (bitmap == null || isAnimatingRotation) return
        // rotationDegree is at rest here, so it equals displayedRotation and the animation starts
        // where the image is drawn.
        val start = rotationDegree.toFloat()
        rotationDegree = normalizeDegree(rotationDegree + degrees)
        isAnimatingRotation = true
        // Animates from the current angle by the raw degrees, e.g. from 270 to 360 for a right
        // turn from 270, while rotationDegree already reads 0.
        rotationAnimator = ValueAnimator.ofFloat(start, start + degrees).apply {
            duration = ROTATION_DURATION_MS
            addUpdateListener {
                displayedRotation = it.animatedValue as Float
                animationUpdateCallback.invoke()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationEndCallback.invoke()
                }
            })
            start()
        }
    }

    /** The bitmap cut to the crop frame and turned by [rotationDegree], or null without a frame. */
    fun getCroppedBitmap(): Bitmap? {
        val source = bitmap ?: return null
        val rect = cropRectInBitmap ?: return null
        // The frame is in unturned bitmap pixels, so the cut is made on the raw bitmap and the
        // turn is applied afterwards to the cut piece.
        val cropped = BitmapUtils.cropBitmap(source, rect) ?: return null
        if (rotationDegree == 0) return cropped
        val matrix = Matrix().apply { postRotate(rotationDegree.toFloat()) }
        // createBitmap sizes the result to the turned bounds, so a 90 or 270 turn swaps width and
        // height.
        return Bitmap.createBitmap(cropped, 0, 0, cropped.width, cropped.height, matrix, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBitmapMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, bitmapMatrix, bitmapPaint)
        // The frame, dim and handles are hidden while turning, because onBitmapRectUpdated leaves
        // cropRect untouched until the turn ends.
        if (isAnimatingRotation || cropRect.isEmpty) return
        // Four bands dim the bitmap around the frame. The top and bottom bands run the full width,
        // the side bands only between the frame's top and bottom, so no area is dimmed twice.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, cropRect.top, dimPaint)
        canvas.drawRect(bitmapRect.left, cropRect.bottom, bitmapRect.right, bitmapRect.bottom, dimPaint)
        canvas.drawRect(bitmapRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect.right, cropRect.top, bitmapRect.right, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect, framePaint)
        canvas.drawCircle(cropRect.left, cropRect.top, handleRadius, handlePaint)
        canvas.drawCircle(cropRect.right, cropRect.top, handleRadius, handlePaint)
        canvas.drawCircle(cropRect.left, cropRect.bottom, handleRadius, handlePaint)
        canvas.drawCircle(cropRect.right, cropRect.bottom, handleRadius, handlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no bitmap, a turn in progress or no frame, the touch is not consumed.
        if (bitmap == null || isAnimatingRotation || cropRect.isEmpty) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activeHandle = findHandle(event.x, event.y)
                lastTouch.set(event.x, event.y)
                // Returning false on a down outside the frame and its corners gives up the whole
                // gesture, so no MOVE events follow.
                if (activeHandle == Handle.NONE) return false
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (activeHandle == Handle.MOVE) {
                    // Moves use the step since the last event, so moveCrop's clamp applies to each
                    // step.
                    moveCrop(event.x - lastTouch.x, event.y - lastTouch.y)
                } else if (activeHandle != Handle.NONE) {
                    resizeCrop(activeHandle, event.x, event.y)
                }
                lastTouch.set(event.x, event.y)
                // Reported on every MOVE, even one that changed nothing.
                cropRectCallback.invoke(RectF(cropRect))
            }
            MotionEvent.ACTION_UP -> {
                activeHandle = Handle.NONE
                // Each consumed gesture ends with performClick, for accessibility.
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> activeHandle = Handle.NONE
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Builds the matrix in steps: centre the bitmap on the origin, turn it by displayedRotation,
     * measure the turned bounds, scale to fit the padded area, then move it to that area's centre.
     * E.g. a 4000 x 3000 bitmap at 90 degrees in a 1000 x 1000 view has turned bounds of 3000 x
     * 4000, so scale = min(1000/3000, 1000/4000) = 0.25 and it is drawn 750 x 1000 in the middle.
     */
    private fun updateBitmapMatrix() {
        bitmapMatrix.reset()
        val source = bitmap
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        // With no bitmap or no room the matrix stays at identity; the change is still signalled
        // below.
        if (source != null && availableWidth > 0f && availableHeight > 0f) {
            bitmapMatrix.postTranslate(-source.width / 2f, -source.height / 2f)
            bitmapMatrix.postRotate(displayedRotation)
            // Bounds are measured after the turn and before scaling, so the fit uses the turned
            // width and height.
            val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
            bitmapMatrix.mapRect(bounds)
            val scale = min(availableWidth / bounds.width(), availableHeight / bounds.height())
            bitmapMatrix.postScale(scale, scale)
            bitmapMatrix.postTranslate(paddingLeft + availableWidth / 2f, paddingTop + availableHeight / 2f)
        }
        matrixChangedCallback.invoke()
    }

    /**
     * Fits the largest centred frame of the set ratio inside bitmapRect, or the whole bitmap when
     * the ratio is free. E.g. bitmapRect 750 x 1000 with 4:6 (ratio 0.667): w = 750 gives h =
     * 1125, which is too tall, so h = 1000 and w = 666.7.
     */
    private fun fitCropRect() {
        if (bitmapRect.isEmpty) {
            cropRect.setEmpty()
            return
        }
        val ratio = aspectRatio.ratio
        if (ratio == null) {
            cropRect.set(bitmapRect)
            return
        }
        var w = bitmapRect.width()
        var h = w / ratio
        if (h > bitmapRect.height()) {
            h = bitmapRect.height()
            w = h * ratio
        }
        val cx = bitmapRect.centerX()
        val cy = bitmapRect.centerY()
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f)
    }

    /**
     * Corners are tested before the body, so a touch within touchSlop of a corner resizes even
     * when it lands inside the frame. When the frame is smaller than twice the slop the zones
     * overlap, and the earlier corner in this order wins.
     */
    private fun findHandle(x: Float, y: Float): Handle {
        fun near(px: Float, py: Float) = abs(x - px) <= touchSlop && abs(y - py) <= touchSlop
        return when {
            near(cropRect.left, cropRect.top) -> Handle.TOP_LEFT
            near(cropRect.right, cropRect.top) -> Handle.TOP_RIGHT
            near(cropRect.left, cropRect.bottom) -> Handle.BOTTOM_LEFT
            near(cropRect.right, cropRect.bottom) -> Handle.BOTTOM_RIGHT
            cropRect.contains(x, y) -> Handle.MOVE
            else -> Handle.NONE
        }
    }

    /**
     * Clamps the step so the frame stays inside the bitmap and keeps its size. E.g. with the
     * frame's left at 100, the bitmap's left at 50 and dx of -80, the offset is -50.
     */
    private fun moveCrop(dx: Float, dy: Float) {
        val offsetX = max(bitmapRect.left - cropRect.left, min(bitmapRect.right - cropRect.right, dx))
        val offsetY = max(bitmapRect.top - cropRect.top, min(bitmapRect.bottom - cropRect.bottom, dy))
        cropRect.offset(offsetX, offsetY)
    }

    /** Moves the [handle] corner to (x, y), keeping the opposite corner, the bitmap bounds and the aspect ratio. */
    private fun resizeCrop(handle: Handle, x: Float, y: Float) {
        val movesLeft = handle == Handle.TOP_LEFT || handle == Handle.BOTTOM_LEFT
        val movesTop = handle == Handle.TOP_LEFT || handle == Handle.TOP_RIGHT
        val fixedX = if (movesLeft) cropRect.right else cropRect.left
        val fixedY = if (movesTop) cropRect.bottom else cropRect.top
        // The room from the fixed corner to the bitmap edge in each direction, never negative.
        val maxWidth = max(0f, if (movesLeft) fixedX - bitmapRect.left else bitmapRect.right - fixedX)
        val maxHeight = max(0f, if (movesTop) fixedY - bitmapRect.top else bitmapRect.bottom - fixedY)
        // The lower bound is capped at the room left, so coerceIn always gets min <= max. E.g. a
        // 96 px minimum with 60 px of room gives exactly 60.
        var w = (if (movesLeft) fixedX - x else x - fixedX).coerceIn(min(minCropSize, maxWidth), maxWidth)
        var h = (if (movesTop) fixedY - y else y - fixedY).coerceIn(min(minCropSize, maxHeight), maxHeight)
        // With a set ratio the width leads and the height follows. If that height doesn't fit, the
        // height is capped and the width shrinks to match.
        aspectRatio.ratio?.let { ratio ->
            h = w / ratio
            if (h > maxHeight) {
                h = maxHeight
                w = h * ratio
            }
        }
        // The new rect is built from the fixed corner, so the opposite corner never moves.
        val left = if (movesLeft) fixedX - w else fixedX
        val top = if (movesTop) fixedY - h else fixedY
        cropRect.set(left, top, left + w, top + h)
    }

    private fun mapToView(rectInBitmap: RectF): RectF = RectF(rectInBitmap).also { bitmapMatrix.mapRect(it) }

    /**
     * Takes a view rect back to raw bitmap pixels through the inverse matrix and clips it to the
     * bitmap bounds. Returns null when there is no bitmap, the matrix can't be inverted, or the
     * rect lies wholly off the bitmap.
     */
    private fun mapToBitmap(rectInView: RectF): RectF? {
        val source = bitmap ?: return null
        val inverse = Matrix()
        if (!bitmapMatrix.invert(inverse)) return null
        val rect = RectF(rectInView).also { inverse.mapRect(it) }
        return if (rect.intersect(0f, 0f, source.width.toFloat(), source.height.toFloat())) rect else null
    }

    companion object {
        private const val TOUCH_SLOP_DP = 24f
        private const val MIN_CROP_SIZE_DP = 48f
        private const val HANDLE_RADIUS_DP = 6f
        private const val FRAME_WIDTH_DP = 2f
        private const val DIM_COLOR = 0x99000000.toInt()
        private const val ROTATION_DURATION_MS = 250L

        /**
         * Brings any multiple of 90 into 0..359: -90 gives (-90 + 360) % 360 = 270, and 450 gives
         * 90.
         */
        private fun normalizeDegree(degree: Int): Int = ((degree % 360) + 360) % 360

        /** The crop frame changed to [rect] (view pixels): keeps it in bitmap pixels and reports it. */
        @JvmStatic
        fun onCropRectUpdated(cropView: CropView, rect: RectF): Any {
            // A frame that maps to nothing on the bitmap keeps the previous bitmap frame and is
            // not reported, but the view is still redrawn.
            cropView.mapToBitmap(rect)?.let { inBitmap ->
                cropView.cropRectInBitmap = inBitmap
                cropView.onCropRectChanged?.invoke(RectF(inBitmap))
            }
            cropView.invalidateCallback.invoke()
            return Unit
        }

        /** The bitmap was laid out at [rect] (view pixels): places the crop frame on it. */
        @JvmStatic
        fun onBitmapRectUpdated(cropView: CropView, rect: RectF): Any {
            // During a turn the bounds change on every frame, so the frame is left to the end
            // handler and only a redraw is asked for.
            if (cropView.isAnimatingRotation || rect.isEmpty) {
                cropView.invalidateCallback.invoke()
                return Unit
            }
            val retained = cropView.cropRectInBitmap
            // With retainCropRect, the stored bitmap frame is mapped onto the new layout and
            // clipped to it, so the same pixels stay chosen across size changes; otherwise a fresh
            // frame is fitted.
            if (cropView.retainCropRect && retained != null && BitmapUtils.isValid(retained)) {
                cropView.cropRect.set(cropView.mapToView(retained))
                if (!cropView.cropRect.intersect(rect)) cropView.cropRect.set(rect)
            } else {
                cropView.fitCropRect()
            }
            cropView.cropRectCallback.invoke(RectF(cropView.cropRect))
            return Unit
        }

        @JvmStatic
        fun onCropViewInvalidated(cropView: CropView): Any {
            cropView.invalidate()
            return Unit
        }

        /** The bitmap matrix changed: recomputes where the bitmap is drawn. */
        @JvmStatic
        fun onBitmapMatrixChanged(cropView: CropView): Any {
            // The raw bounds are mapped through a matrix that includes the turn, so at 90 degrees
            // bitmapRect is the rectangle with width and height swapped.
            val source = cropView.bitmap
            if (source == null) {
                cropView.bitmapRect.setEmpty()
            } else {
                cropView.bitmapRect.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
                cropView.bitmapMatrix.mapRect(cropView.bitmapRect)
            }
            cropView.bitmapRectCallback.invoke(RectF(cropView.bitmapRect))
            return Unit
        }

        /** The bitmap has come to rest after a turn: reports the crop frame placed on it. */
        @JvmStatic
        fun onSettleAnimationFinished(cropView: CropView): Any {
            cropView.cropRectCallback.invoke(RectF(cropView.cropRect))
            return Unit
        }

        /** A frame of the turn animation: redraws the bitmap at the animated angle. */
        @JvmStatic
        fun onGestureAnimationUpdate(cropView: CropView): Any {
            cropView.updateBitmapMatrix()
            return Unit
        }

        /** The turn animation ended: settles the bitmap at its new turn and fits the crop frame. */
        @JvmStatic
        fun onGestureAnimationEnd(cropView: CropView): Any {
            // The flag is cleared before the layout below, so that layout is not treated as
            // mid-turn. displayedRotation snaps to the normalized turn, e.g. 360 back to 0, which
            // draws the same.
            cropView.isAnimatingRotation = false
            cropView.displayedRotation = cropView.rotationDegree.toFloat()
            cropView.updateBitmapMatrix()
            // A free ratio is left to the layout just made; any other ratio gets a frame refitted
            // to the turned bitmap.
            if (!cropView.aspectRatio.isFree) cropView.fitCropRect()
            cropView.settleFinishedCallback.invoke()
            return Unit
        }
    }
}
