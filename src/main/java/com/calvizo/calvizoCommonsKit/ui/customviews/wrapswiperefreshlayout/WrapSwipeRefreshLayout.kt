package com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.max
import kotlin.math.min

/**
 * Pull-to-refresh container for a single content child, like SwipeRefreshLayout, that can also
 * wrap its content: with [shouldWrap] on it takes the height of its child instead of filling its
 * parent, so a bottom sheet or dialog holding it can shrink to the content. Pulling down while
 * the child is scrolled to its top drags a circular spinner ([WrapCircleImageView]) down; letting
 * go past the trigger distance starts refreshing and calls the [SwipeRefreshLayout.OnRefreshListener],
 * otherwise the spinner goes back to its start. [ProgressAnimation], [ShrinkAnimation] and
 * [AnimationEndListener] drive the spinner's scale-up, shrink-back and hide steps through
 * [setAnimationProgress], [moveToStart], [startingScale], [scale] and [startScaleDownAnimation].
 */
open class WrapSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * When true the spinner grows with the pull and shrinks back on release; when false it keeps
     * its size and is scaled down only once it is back at its start.
     */
    @JvmField
    var scale: Boolean = false

    /** The spinner's scale when a shrink-back starts; [ShrinkAnimation] runs it down to zero. */
    @JvmField
    var startingScale: Float = 0f

    /** Makes the layout as tall as its content instead of filling its parent. */
    var shouldWrap: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    private var refreshing = false
    private var notifyOnRefreshEnd = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val density = resources.displayMetrics.density
    private val circleDiameter = (CIRCLE_DIAMETER_DP * density).toInt()
    private var spinnerOffsetEnd = (DEFAULT_SPINNER_END_DP * density).toInt()
    private val totalDragDistance = spinnerOffsetEnd.toFloat()
    private var originalOffsetTop = -circleDiameter
    private var currentTargetOffsetTop = originalOffsetTop
    private var from = originalOffsetTop

    private var initialDownY = 0f
    private var initialMotionY = 0f
    private var activePointerId = INVALID_POINTER
    private var isBeingDragged = false

    private val circleView = WrapCircleImageView(context, CIRCLE_BG_LIGHT)
    private val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
    }

    private var target: View? = null

    init {
        setWillNotDraw(false)
        isChildrenDrawingOrderEnabled = true
        circleView.setImageDrawable(progress)
        circleView.visibility = View.GONE
        addView(circleView)
    }

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        refreshListener = listener
    }

    /** Whether the spinner is showing a refresh in progress. */
    var isRefreshing: Boolean
        get() = refreshing
        set(value) {
            if (value && refreshing != value) {
                // Shown from code: move the spinner to its end position and scale it up, without
                // calling the listener.
                refreshing = true
                setTargetOffsetTopAndBottom(spinnerOffsetEnd + originalOffsetTop - currentTargetOffsetTop)
                notifyOnRefreshEnd = false
                startScaleUpAnimation()
            } else {
                setRefreshing(value, false)
            }
        }

    /**
     * Moves the spinner's resting place to [start] and the place it settles at while refreshing to
     * [end] (both px from the top), as SwipeRefreshLayout.setProgressViewOffset does; [scale] makes
     * it grow with the pull. Any refresh in progress is dropped and the spinner goes back to rest.
     */
    fun setProgressViewOffset(scale: Boolean, start: Int, end: Int) {
        this.scale = scale
        originalOffsetTop = start
        // The settling place is kept as a distance from the resting place, as the animations
        // read it.
        spinnerOffsetEnd = end - start
        reset()
        refreshing = false
    }

    fun setColorSchemeColors(vararg colors: Int) {
        progress.setColorSchemeColors(*colors)
    }

    fun setProgressBackgroundColorSchemeColor(color: Int) {
        circleView.setBackgroundColor(color)
    }

    /** Sets the spinner's scale (0 hidden, 1 full size), as the scale-up and shrink steps run. */
    fun setAnimationProgress(progressValue: Float) {
        circleView.scaleX = progressValue
        circleView.scaleY = progressValue
    }

    /** Moves the spinner from where the current animation started back towards its start. */
    fun moveToStart(interpolatedTime: Float) {
        val targetTop = from + ((originalOffsetTop - from) * interpolatedTime).toInt()
        setTargetOffsetTopAndBottom(targetTop - circleView.top)
    }

    /** Scales the spinner down to nothing, then hides it; [listener] hears the animation. */
    fun startScaleDownAnimation(listener: Animation.AnimationListener?) {
        val scaleDown = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                setAnimationProgress(1 - interpolatedTime)
            }
        }
        scaleDown.duration = SCALE_DOWN_DURATION
        circleView.animationListener = listener ?: ResetListener()
        circleView.clearAnimation()
        circleView.startAnimation(scaleDown)
    }

    private fun setRefreshing(refreshing: Boolean, notify: Boolean) {
        if (this.refreshing != refreshing) {
            notifyOnRefreshEnd = notify
            ensureTarget()
            this.refreshing = refreshing
            if (refreshing) {
                animateOffsetToCorrectPosition(currentTargetOffsetTop)
            } else {
                startScaleDownAnimation(null)
            }
        }
    }

    private fun startScaleUpAnimation() {
        circleView.visibility = View.VISIBLE
        progress.alpha = MAX_ALPHA
        val scaleUp = ProgressAnimation(this)
        scaleUp.duration = ANIMATE_TO_TRIGGER_DURATION
        circleView.animationListener = RefreshStartListener()
        circleView.clearAnimation()
        circleView.startAnimation(scaleUp)
    }

    private fun animateOffsetToCorrectPosition(fromTop: Int) {
        from = fromTop
        val toCorrectPosition = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val endTarget = spinnerOffsetEnd + originalOffsetTop
                val targetTop = from + ((endTarget - from) * interpolatedTime).toInt()
                setTargetOffsetTopAndBottom(targetTop - circleView.top)
            }
        }
        toCorrectPosition.duration = ANIMATE_TO_TRIGGER_DURATION
        toCorrectPosition.interpolator = DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR)
        circleView.visibility = View.VISIBLE
        circleView.animationListener = RefreshStartListener()
        circleView.clearAnimation()
        circleView.startAnimation(toCorrectPosition)
    }

    private fun animateOffsetToStartPosition(fromTop: Int) {
        from = fromTop
        if (scale) {
            // The spinner shrinks while it goes back.
            startingScale = circleView.scaleX
            val shrink = ShrinkAnimation(this)
            shrink.duration = SCALE_DOWN_DURATION
            circleView.animationListener = ResetListener()
            circleView.clearAnimation()
            circleView.startAnimation(shrink)
        } else {
            val toStart = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    moveToStart(interpolatedTime)
                }
            }
            toStart.duration = ANIMATE_TO_START_DURATION
            toStart.interpolator = DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR)
            // Once back at its start the spinner is scaled down and hidden.
            circleView.animationListener = AnimationEndListener(this)
            circleView.clearAnimation()
            circleView.startAnimation(toStart)
        }
    }

    private fun reset() {
        circleView.clearAnimation()
        progress.stop()
        circleView.visibility = View.GONE
        setAnimationProgress(1f)
        setTargetOffsetTopAndBottom(originalOffsetTop - currentTargetOffsetTop)
    }

    private fun setTargetOffsetTopAndBottom(offset: Int) {
        circleView.bringToFront()
        circleView.offsetTopAndBottom(offset)
        currentTargetOffsetTop = circleView.top
    }

    private fun ensureTarget() {
        if (target == null) {
            target = (0 until childCount).map { getChildAt(it) }.firstOrNull { it != circleView }
        }
    }

    /** True while the content can still scroll up, so a pull scrolls it instead. */
    open fun canChildScrollUp(): Boolean = target?.canScrollVertically(-1) == true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ensureTarget()
        val child = target
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        if (shouldWrap) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            val childHeightSpec = if (heightMode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            } else {
                MeasureSpec.makeMeasureSpec(max(0, heightSize - verticalPadding), MeasureSpec.AT_MOST)
            }
            child?.measure(
                MeasureSpec.makeMeasureSpec(max(0, width - horizontalPadding), MeasureSpec.EXACTLY),
                childHeightSpec
            )
            val contentHeight = (child?.measuredHeight ?: 0) + verticalPadding
            setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec))
        } else {
            setMeasuredDimension(width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
            child?.measure(
                MeasureSpec.makeMeasureSpec(max(0, measuredWidth - horizontalPadding), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max(0, measuredHeight - verticalPadding), MeasureSpec.EXACTLY)
            )
        }
        circleView.measure(
            MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ensureTarget()
        val width = measuredWidth
        target?.let {
            val childWidth = width - paddingLeft - paddingRight
            it.layout(paddingLeft, paddingTop, paddingLeft + childWidth, paddingTop + it.measuredHeight)
        }
        val circleWidth = circleView.measuredWidth
        circleView.layout(
            width / 2 - circleWidth / 2,
            currentTargetOffsetTop,
            width / 2 + circleWidth / 2,
            currentTargetOffsetTop + circleView.measuredHeight
        )
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // The spinner is drawn last so it stays above the content.
        val circleIndex = indexOfChild(circleView)
        return when {
            circleIndex < 0 -> i
            i == childCount - 1 -> circleIndex
            i >= circleIndex -> i + 1
            else -> i
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        ensureTarget()
        if (!isEnabled || refreshing || canChildScrollUp()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setTargetOffsetTopAndBottom(originalOffsetTop - circleView.top)
                activePointerId = event.getPointerId(0)
                isBeingDragged = false
                initialDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(activePointerId)
                if (index < 0) return false
                startDragging(event.getY(index))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = INVALID_POINTER
            }
        }
        return isBeingDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing || canChildScrollUp()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                isBeingDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val index = ev.findPointerIndex(activePointerId)
                if (index < 0) return false
                val y = ev.getY(index)
                startDragging(y)
                if (isBeingDragged) {
                    val overscrollTop = (y - initialMotionY) * DRAG_RATE
                    if (overscrollTop > 0) {
                        moveSpinner(overscrollTop)
                    } else {
                        return false
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                val index = ev.findPointerIndex(activePointerId)
                if (index < 0) return false
                if (isBeingDragged) {
                    val overscrollTop = (ev.getY(index) - initialMotionY) * DRAG_RATE
                    isBeingDragged = false
                    finishSpinner(overscrollTop)
                }
                activePointerId = INVALID_POINTER
                return false
            }
            MotionEvent.ACTION_CANCEL -> return false
        }
        return true
    }

    private fun startDragging(y: Float) {
        val yDiff = y - initialDownY
        if (yDiff > touchSlop && !isBeingDragged) {
            initialMotionY = initialDownY + touchSlop
            isBeingDragged = true
            progress.alpha = STARTING_PROGRESS_ALPHA
        }
    }

    private fun moveSpinner(overscrollTop: Float) {
        progress.arrowEnabled = true
        val dragPercent = min(1f, overscrollTop / totalDragDistance)
        val extraOffset = overscrollTop - totalDragDistance
        // Past the trigger distance the spinner keeps moving, but ever more slowly.
        val slingshotDistance = spinnerOffsetEnd.toFloat()
        val tensionSlingshotPercent = max(0f, min(extraOffset, slingshotDistance * 2) / slingshotDistance)
        val tensionPercent = (tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4).toDouble(), 2.0).toFloat()
        val extraMove = slingshotDistance * tensionPercent * 2
        val targetY = originalOffsetTop + (slingshotDistance * dragPercent + extraMove).toInt()

        if (circleView.visibility != View.VISIBLE) {
            circleView.visibility = View.VISIBLE
        }
        if (scale) {
            setAnimationProgress(min(1f, overscrollTop / totalDragDistance))
        } else {
            setAnimationProgress(1f)
        }
        progress.alpha = if (overscrollTop < totalDragDistance) STARTING_PROGRESS_ALPHA else MAX_ALPHA
        progress.setStartEndTrim(0f, min(MAX_PROGRESS_ANGLE, dragPercent * MAX_PROGRESS_ANGLE))
        progress.arrowScale = min(1f, dragPercent)
        progress.progressRotation = (-0.25f + 0.4f * dragPercent + tensionPercent * 2) * 0.5f
        setTargetOffsetTopAndBottom(targetY - currentTargetOffsetTop)
    }

    private fun finishSpinner(overscrollTop: Float) {
        if (overscrollTop > totalDragDistance) {
            setRefreshing(true, true)
        } else {
            refreshing = false
            progress.setStartEndTrim(0f, 0f)
            animateOffsetToStartPosition(currentTargetOffsetTop)
            progress.arrowEnabled = false
        }
    }

    /** Once the spinner reached its refresh position: spin, and tell the listener if asked to. */
    private inner class RefreshStartListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            if (refreshing) {
                progress.alpha = MAX_ALPHA
                progress.start()
                if (notifyOnRefreshEnd) {
                    refreshListener?.onRefresh()
                }
                currentTargetOffsetTop = circleView.top
            } else {
                reset()
            }
        }
    }

    /** Hides the spinner and puts it back at its start once a hide animation ends. */
    private inner class ResetListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            reset()
        }
    }

    companion object {
        private const val INVALID_POINTER = -1
        private const val DRAG_RATE = 0.5f
        private const val MAX_ALPHA = 255
        private const val STARTING_PROGRESS_ALPHA = (0.3f * MAX_ALPHA).toInt()
        private const val MAX_PROGRESS_ANGLE = 0.8f
        private const val DECELERATE_INTERPOLATION_FACTOR = 2f
        private const val CIRCLE_DIAMETER_DP = 40
        private const val DEFAULT_SPINNER_END_DP = 64
        private const val SCALE_DOWN_DURATION = 150L
        private const val ANIMATE_TO_TRIGGER_DURATION = 200L
        private const val ANIMATE_TO_START_DURATION = 200L
        private val CIRCLE_BG_LIGHT = Color.parseColor("#FFFAFAFA")
    }
}
