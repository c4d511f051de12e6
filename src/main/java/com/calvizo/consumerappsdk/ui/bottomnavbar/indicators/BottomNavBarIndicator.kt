/*
 * Custom View that draws a marker under the selected tab of a sibling BottomNavBar, found by the
 * id in the app:targetBottomNavBar attribute. On attach it gathers the bar's tab views, sits just
 * below the bar's elevation and posts an unanimated selection. selectIndex records the index and
 * moves indicatorX to the selected tab's left edge: at once if the bar is laid out, otherwise
 * after its next layout. onDraw asks the active marker for corner points and arc angles and
 * strokes them as one path shifted by indicatorX. Onboarding mode keeps its own index and dot
 * marker, so toggling it leaves the normal selection intact.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.indicators

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavBar
import com.calvizo.consumerappsdk.ui.bottomnavbar.tabs.BottomNavBarTabView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import timber.log.Timber

class BottomNavBarIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Kept as a Lazy so the thin marker is built on first draw; normalIndicator delegates to it.
     */
    private val normalIndicatorLazy = lazy { ThinIndicatorMarker() }

    private var animator: ValueAnimator? = null
    /**
     * Horizontal pixel offset applied to every arc; the animator or selectIndex sets it to the
     * selected tab's left edge.
     */
    var indicatorX: Float = 0.0f
    private var onboardingActive = false
    private var normalIndex = DEFAULT_INDEX
    var onboardingIndex = DEFAULT_INDEX
    /**
     * The attribute is read once at construction and is View.NO_ID when there are no attributes or
     * it is absent. recycle releases the TypedArray after the read.
     */
    private val targetId: Int =
        if (attributeSet == null) {
            View.NO_ID
        } else {
            context.obtainStyledAttributes(attributeSet, R.styleable.BottomNavBarIndicator).run {
                val id =
                    getResourceId(
                        R.styleable.BottomNavBarIndicator_targetBottomNavBar,
                        View.NO_ID,
                    )
                recycle()
                id
            }
        }
    private var tabViews: ArrayList<View>? = ArrayList()
    var onboardingMarker: DotIndicatorMarker? = null

    /**
     * The bar is looked up through the parent on each access. The result is null when the parent
     * is not a View, the id is not found, or the view is not a BottomNavBar.
     */
    private val bottomNavBar
        get() = (parent as? View)?.findViewById<View>(targetId) as? BottomNavBar

    // The onboarding flow keeps its own selected index.
    private var index: Int
        get() =
            if (onboardingActive) {
                onboardingIndex
            } else {
                normalIndex
            }
        set(value) {
            if (onboardingActive) {
                onboardingIndex = value
            } else {
                normalIndex = value
            }
        }

    /**
     * The dot marker is used only while onboarding is active and a marker has been set. Otherwise
     * the thin marker draws.
     */
    private val indicator: IndicatorMarker
        get() = (if (onboardingActive) onboardingMarker else null) ?: normalIndicator

    private val normalIndicator: ThinIndicatorMarker by normalIndicatorLazy

    companion object {
        const val DEFAULT_INDEX = 0

        private fun animateIndicatorX(
            indicator: BottomNavBarIndicator,
            fromX: Float,
            toX: Float,
        ) {
            // The previous animation is cancelled so two animators never write indicatorX at once.
            // Since fromX is the current indicatorX, an interrupted move continues from where it
            // stopped.
            indicator.animator?.cancel()
            val newAnimator =
                ValueAnimator.ofFloat(fromX, toX).apply {
                    interpolator = FastOutSlowInInterpolator()
                    duration = indicator.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                    addUpdateListener {
                        indicator.indicatorX = it.animatedValue as Float
                        indicator.invalidate()
                    }
                    start()
                }
            indicator.animator = newAnimator
        }
    }

    /**
     * Only BottomNavBarTabView children are kept, so an index counts tab views, not all children.
     * A null bar leaves the current list untouched.
     */
    fun populateTabs(bottomNavBar: BottomNavBar?) {
        bottomNavBar ?: return
        tabViews?.clear()
        bottomNavBar.children.forEach { view ->
            if (view is BottomNavBarTabView) {
                tabViews?.add(view)
            }
        }
    }

    fun selectIndex(index: Int, animate: Boolean = true) {
        // The index is stored before any layout check, so onDraw already uses it even when the
        // move is deferred.
        this.index = index

        val bottomNavBar = bottomNavBar

        // Tab left coordinates are valid only after layout, which is why this condition gates
        // moving indicatorX now.
        if (bottomNavBar != null && bottomNavBar.isLaidOut && !bottomNavBar.isLayoutRequested) {
            this@BottomNavBarIndicator.bottomNavBar?.apply {
                // Example: a bar height of 56 with spacing 4 gives the dot marker an extraHeight
                // of 52.
                onboardingMarker?.let { it.extraHeight = height - it.spacing }
            }
            // An index outside tabViews yields null, and the indicator then stays where it is.
            val selectedTabView = tabViews?.getListItemOrNull(index) as BottomNavBarTabView?
            selectedTabView?.let {
                if (animate) {
                    animateIndicatorX(this@BottomNavBarIndicator, indicatorX, selectedTabView.left.toFloat())
                } else {
                    indicatorX = selectedTabView.left.toFloat()
                    postInvalidate()
                }
            }
        } else {
            // When the bar is missing nothing is registered, so the position is not updated.
            bottomNavBar?.addOnLayoutChangeListener(
                object : OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first so it runs for a single layout pass.
                        v.removeOnLayoutChangeListener(this)

                        this@BottomNavBarIndicator.bottomNavBar?.apply {
                            onboardingMarker?.let { it.extraHeight = height - it.spacing }
                        }
                        val selectedTabView = tabViews?.getListItemOrNull(index) as BottomNavBarTabView?
                        selectedTabView?.let {
                            if (animate) {
                                animateIndicatorX(
                                    this@BottomNavBarIndicator,
                                    indicatorX,
                                    selectedTabView.left.toFloat(),
                                )
                            } else {
                                indicatorX = selectedTabView.left.toFloat()
                                postInvalidate()
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Rebuilds the tab list from the bar before selecting, so tabs added or removed since attach
     * are counted.
     */
    fun updateForTab(
        animate: Boolean = true,
        index: Int?,
    ) {
        bottomNavBar.run {
            populateTabs(this)
        }
        selectIndex(index!!, animate)
    }

    @ColorInt
    fun getOnboardingIndicatorColor(): Int? = onboardingMarker?.color

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // When the attribute is missing or names the wrong view type, only an error is logged, and
        // no tabs or selection are set up.
        if (targetId == View.NO_ID) {
            Timber.e("invalid target id $targetId, did you set the app:targetBottomNavBar attribute?")
        } else if (bottomNavBar == null) {
            Timber.e("Invalid view $bottomNavBar, the app:targetBottomNavBar has to be of type BottomNavBar")
        } else {
            populateTabs(bottomNavBar)
            bottomNavBar?.apply {
                // Two below the bar's elevation, so the indicator draws beneath the bar.
                this@BottomNavBarIndicator.elevation = this.elevation - 2
            }
            // Posting defers the first placement past the current pass. It uses whichever index is
            // active, onboarding or normal.
            post { selectIndex(index, animate = false) } // Draw the default position without animation.
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After detach the tab list is empty, so drawing and selection find no tab until
        // populateTabs refills it on the next attach.
        tabViews?.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val selectedIndex = (tabViews?.getListItemOrNull(index) as BottomNavBarTabView?)
        // With no selected tab the width is 0, and the marker collapses toward indicatorX.
        val selectedWidth = (selectedIndex?.right ?: 0) - (selectedIndex?.left ?: 0)

        with(indicator) {
            path.reset()
            // Inside with(indicator), top resolves to this view's top. Example with the thin
            // marker, width 100 and radius 4: the x values are 20, 24, 68 and 72, each drawn as an
            // 8-wide square arc.
            for ((index, pair) in computeArcs(selectedWidth.toFloat(), top.toFloat()).withIndex()) {
                val (x, y) = pair
                bounds.set(
                    x + indicatorX,
                    y,
                    x + indicatorX + (radius * 2),
                    y + (radius * 2),
                )
                // Angles pair with points by position, so both lists must keep the same length and
                // order. arcTo joins each arc to the previous one with a line.
                val (start, sweep) = arcAngles[index]
                path.arcTo(bounds, start, sweep)
            }
            canvas.drawPath(indicator.path, indicator.paint)
        }
    }

    fun setOnBoardingActive(isActive: Boolean) {
        // Invalidating redraws with the other marker and index; indicatorX is left where it was.
        onboardingActive = isActive
        invalidate()
    }

    fun setOnboardingIndicatorColor(@ColorInt color: Int?) {
        // A null color keeps the current marker. A color always creates a new marker, which drops
        // any extraHeight set on the old one.
        color?.let {
            onboardingMarker = DotIndicatorMarker(it)
        }
    }
}
