/*
 * Draws a selection indicator on a vertical tab list and moves it between items. animateToPosition
 * finds the target item's view and either commits at once or schedules an IndicatorAnimator, whose
 * running AnimatorSet is kept in indicatorAnimatorSet. While that set runs, onDraw uses
 * indicatorTop and indicatorBottom as animated. Otherwise it snaps them to the current item's view
 * before building the indicator path. commitSelection notifies onSelectionChanged, scrolls to the
 * new position and clears the stored set; setIndicatorData is ignored until
 * setIndicatorEnabled(true) has been called.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.IndicatorData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.RvDrawListener
import com.calvizo.calvizoCommonsKit.utils.RvDrawListenerOwner
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.PostScheduler

class VerticalTabRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BContainer(context, attrs, defStyleAttr), RvDrawListenerOwner {

    companion object {
        const val DEFAULT_INDEX = 0

        // Lets the indicator animation hand its running set back to the view
        @JvmStatic
        fun applyIndicatorAnimatorSet(instance: VerticalTabRecyclerView, animator: AnimatorSet) {
            instance.setIndicatorAnimatorSet(animator)
        }
    }

    private var indicatorEnabled: Boolean = false
    var indicatorType: Int = 0
    var currentIndicatorPosition: Int = 0
    /**
     * -1 means no position has been recorded yet, and animateToPosition seeds it from
     * currentIndicatorPosition on first use.
     */
    var previousPosition: Int = -1
    /**
     * Edges in this view's coordinates, written by IndicatorUpdateListener during an animation and
     * by onDraw otherwise.
     */
    var indicatorTop: Float = 0f
    var indicatorBottom: Float = 0f
    private var rvDrawListener: RvDrawListener? = null

    private val indicatorPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
    }

    private val indicatorPath = Path()
    private val indicatorRect = RectF()

    init {
        setWillNotDraw(false)
    }

    var animationCallback: AnimationCallback? = null
    private var indicatorAnimatorSet: AnimatorSet? = null

    /**
     * Returns the stored set only while it runs, so a finished set that was never cleared still
     * lets onDraw snap to the item.
     */
    private fun getIndicatorAnimatorSet(): AnimatorSet? {
        val set = indicatorAnimatorSet
        if (set != null && set.isRunning) return set
        return null
    }

    /**
     * Type 5 uses the dimen_4 dimension, type 119 the full view width, and any other type 0.
     */
    private fun getIndicatorWidth(): Float {
        return when (indicatorType) {
            5 -> ResourceUtils.getDimension3(R.dimen.dimen_4)
            119 -> width.toFloat()
            else -> 0f
        }
    }

    /**
     * Ends the old set only when it is running and a non-null set replaces it. Ending it fires its
     * end listener, which commits that animation's target. Passing null just drops the reference.
     */
    private fun setIndicatorAnimatorSet(animatorSet: AnimatorSet?) {
        indicatorAnimatorSet?.takeIf { it.isRunning && animatorSet != null }?.end()
        indicatorAnimatorSet = animatorSet
    }

    /**
     * Reached from the animation listener and from the immediate paths in animateToPosition. The
     * scroll is posted to run later, after stopScroll halts any scroll in progress.
     */
    fun commitSelection(newPosition: Int, oldPosition: Int) {
        animationCallback?.onSelectionChanged(newPosition, oldPosition)
        stopScroll()
        currentIndicatorPosition = newPosition
        post { smoothScrollToPosition(newPosition) }
        setIndicatorAnimatorSet(null)
    }

    fun animateToPosition(targetPosition: Int) {
        // The first call has no recorded previous position, so the current one is used.
        if (previousPosition == -1) {
            previousPosition = currentIndicatorPosition
        }
        currentIndicatorPosition = targetPosition

        val prevPos = previousPosition
        // Same as the recorded position: no animation and no callbacks, just a scroll back to it.
        if (targetPosition != prevPos) {
            val layoutManager = this.layoutManager
            if (layoutManager != null) {
                val itemView = layoutManager.findViewByPosition(targetPosition)
                if (itemView != null) {
                    val targetTop = itemView.top.toFloat()
                    val targetBottom = itemView.bottom.toFloat()

                    // The indicator already covers the target's edges, so the start is reported
                    // and the selection committed without animating.
                    if (indicatorTop == targetTop && indicatorBottom == targetBottom) {
                        animationCallback?.onSelectionStarted(previousPosition)
                        commitSelection(targetPosition, previousPosition)
                        previousPosition = targetPosition
                    } else {
                        // Ending a running set fires its end listener, committing the older target
                        // before the new animation is scheduled.
                        indicatorAnimatorSet?.takeIf { it.isRunning }?.end()
                        setIndicatorAnimatorSet(null)
                        val scheduler = PostScheduler(this)
                        // The last argument is the signed index distance, positive when the target
                        // index is larger.
                        scheduler.listener = IndicatorAnimator(this, targetPosition, targetTop, targetBottom, targetPosition - prevPos)
                        scheduler.scheduleUpdate()
                    }
                    return
                }
            }
            // Layout fallback handling
            animationCallback?.onSelectionStarted(previousPosition)
            // Reached when there is no layout manager or the target item's view is not currently
            // laid out, so the move is committed without animation.
            commitSelection(targetPosition, previousPosition)
            previousPosition = targetPosition
        } else {
            stopScroll()
            currentIndicatorPosition = targetPosition
            post { smoothScrollToPosition(targetPosition) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn when the indicator is disabled, has no type, or the view is unmeasured,
        // yet every exit path still invokes the draw listener.
        if (!indicatorEnabled || indicatorType == 0 || width == 0) {
            rvDrawListener?.invoke()
            return
        }

        // Edges are snapped to the current item only while no animation runs; otherwise the
        // animated values are kept.
        if (getIndicatorAnimatorSet() == null) {
            val layoutManager = this.layoutManager
            if (layoutManager == null) {
                rvDrawListener?.invoke()
                return
            }

            val itemView = layoutManager.findViewByPosition(currentIndicatorPosition)
            if (itemView == null) {
                rvDrawListener?.invoke()
                return
            }

            indicatorTop = itemView.top.toFloat()
            indicatorBottom = itemView.bottom.toFloat()
        }

        // The path object is reused on every frame, so it is cleared before rebuilding.
        indicatorPath.reset()

        // Type 119 draws the rounded fill and type 5 the overlay; any other type leaves the path
        // empty.
        if (indicatorType != 5) {
            if (indicatorType == 119) {
                drawRoundedFillIndicator()
            }
        } else {
            drawOverlayIndicator()
        }

        canvas.drawPath(indicatorPath, indicatorPaint)
        rvDrawListener?.invoke()
    }

    /**
     * Uses 80 px square arc boxes, giving a 40 px radius. With width 300 and top 100, the first
     * box spans x 220..300 and y 20..100.
     */
    private fun drawRoundedFillIndicator() {
        val indicatorWidth = getIndicatorWidth()

        // Right circular/rounded end
        indicatorRect.set(
            indicatorWidth - 80f,
            indicatorTop - 80f,
            indicatorWidth,
            indicatorTop
        )
        indicatorPath.arcTo(indicatorRect, 0f, 90f)
        indicatorPath.lineTo(40f, indicatorTop)

        // Left rounded corner
        indicatorRect.set(0f, indicatorTop, 80f, indicatorTop + 80f)
        indicatorPath.arcTo(indicatorRect, 180f, 90f)
        indicatorPath.lineTo(0f, indicatorTop + 40f)

        // Left edge down to the bottom corner
        indicatorPath.lineTo(0f, indicatorBottom - 40f)

        // Left rounded corner bottom
        indicatorRect.set(0f, indicatorBottom - 80f, 80f, indicatorBottom)
        indicatorPath.arcTo(indicatorRect, 90f, 90f)
        indicatorPath.lineTo(40f, indicatorBottom)
        indicatorPath.lineTo(indicatorWidth - 40f, indicatorBottom)

        // Right circular/rounded end bottom
        indicatorRect.set(
            indicatorWidth - 80f,
            indicatorBottom,
            indicatorWidth,
            indicatorBottom + 80f
        )
        indicatorPath.arcTo(indicatorRect, -90f, 90f)
    }

    /**
     * With indicator width w, each box spans width - w to width + w, so only its left half lies
     * inside the view. That half is covered by the 180-270 and 90-180 degree arcs. Each box is 40
     * px tall.
     */
    private fun drawOverlayIndicator() {
        val right = width - getIndicatorWidth()
        val overlayWidth = getIndicatorWidth() + width

        // Top-right rounded corner
        indicatorRect.set(right, indicatorTop, overlayWidth, indicatorTop + 40f)
        indicatorPath.arcTo(indicatorRect, 180f, 90f)

        // Bottom-right rounded corner
        indicatorRect.set(right, indicatorBottom - 40f, overlayWidth, indicatorBottom)
        indicatorPath.arcTo(indicatorRect, 90f, 90f)
    }

    fun setIndicatorData(indicatorData: IndicatorData?) {
        if (!indicatorEnabled) return

        // Any other type, including null data, selects type 5 and reserves right padding equal to
        // that type's indicator width.
        if (indicatorData?.type == "ROUNDED_FILL") {
            indicatorType = 119
        } else {
            indicatorType = 5
            val padding = getIndicatorWidth().toInt()
            setPadding(paddingLeft, paddingTop, padding, paddingBottom)
        }

        // Falls back to themeColor500 when the data, its selection config or the hex value is
        // null.
        indicatorPaint.color = indicatorData?.selectionConfig
            ?.bgColorHex
            ?.let { colorHex -> ColorUtils.parseColorOrDefault(colorHex) }
            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
    }

    fun setIndicatorEnabled(enabled: Boolean) {
        indicatorEnabled = enabled
    }

    override fun setRvDrawListener(listener: RvDrawListener) {
        rvDrawListener = listener
    }

    /**
     * onSelectionStarted receives the position being left, and onSelectionChanged fires when the
     * move is committed.
     */
    interface AnimationCallback {
        fun onSelectionStarted(position: Int)
        fun onSelectionChanged(newPosition: Int, oldPosition: Int)
    }
}
