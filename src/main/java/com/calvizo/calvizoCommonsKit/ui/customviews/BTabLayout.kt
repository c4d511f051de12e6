package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A horizontally scrolling row of tabs, in the way of Material's TabLayout: [newTab] makes a tab,
 * [addTab] places it, [selectTab] selects one and tells the [selectedListeners]. Each tab shows
 * its custom view inside a [TabView]; the selected tab is underlined by the indicator drawable,
 * tinted with the indicator colour and drawn under the tab's content (its anchor bounds) rather
 * than under the whole tab. Selecting a tab scrolls the row so that the tab comes into view.
 */
class BTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** Callbacks for selection changes of the tabs. */
    interface TabLayoutCallbacks {
        fun onTabSelected2(tab: Tab)

        fun onTabUnselected(tab: Tab?)

        fun onTabReselected(tab: Tab?) = Unit
    }

    /** One tab: its place in the row, its custom view and the [TabView] that shows it. */
    class Tab internal constructor(val parent: BTabLayout) {
        var position: Int = INVALID_POSITION
            internal set
        var customView: View? = null
        var tag: Any? = null
        val view: TabView = TabView(parent.context, this)

        val isSelected: Boolean
            get() = parent.selectedTab === this && position != INVALID_POSITION

        /** Puts the current custom view into the tab's view. */
        fun updateView() {
            view.update()
        }

        fun select() {
            parent.selectTab(this, true)
        }
    }

    /**
     * The view of one tab: it holds the tab's custom view, centred, and keeps the bounds of that
     * content (its anchor) so the indicator can be drawn under it.
     */
    class TabView(context: Context, val tab: Tab) : FrameLayout(context) {
        val anchorBounds = Rect()
        private var layoutChangeListener: View.OnLayoutChangeListener? = null
        private var anchorView: View? = null

        init {
            isClickable = true
            isFocusable = true
            setOnClickListener { tab.select() }
        }

        internal fun update() {
            val custom = tab.customView
            if (custom != null && custom.parent !== this) {
                (custom.parent as? ViewGroup)?.removeView(custom)
                removeAllViews()
                addView(custom, LayoutParams(custom.layoutParams?.width ?: LayoutParams.WRAP_CONTENT,
                    custom.layoutParams?.height ?: LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                layoutChangeListener?.let { old -> anchorView?.removeOnLayoutChangeListener(old) }
                anchorView = custom
                layoutChangeListener = TabLayoutLayoutChangeListener(this, custom).also {
                    custom.addOnLayoutChangeListener(it)
                }
            } else if (custom == null) {
                layoutChangeListener?.let { old -> anchorView?.removeOnLayoutChangeListener(old) }
                anchorView = null
                layoutChangeListener = null
                removeAllViews()
                anchorBounds.setEmpty()
            }
            isSelected = tab.isSelected
            custom?.isSelected = tab.isSelected
        }

        /** Takes the anchor view's bounds, in this view's coordinates. */
        fun updateAnchorBounds(anchor: View) {
            anchor.getDrawingRect(anchorBounds)
            offsetDescendantRectToMyCoords(anchor, anchorBounds)
            (parent as? View)?.invalidate()
        }
    }

    /** The row of tab views; it draws the indicator under the selected tab. */
    private inner class TabStrip(context: Context) : LinearLayout(context) {
        init {
            orientation = HORIZONTAL
            setWillNotDraw(false)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            invalidate()
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val indicator = selectedIndicator ?: return
            val tabView = selectedTab?.view ?: return
            if (tabView.parent !== this || tabView.width == 0) return
            var left = tabView.left
            var right = tabView.right
            if (!tabView.anchorBounds.isEmpty) {
                left = tabView.left + tabView.anchorBounds.left
                right = tabView.left + tabView.anchorBounds.right
            }
            val indicatorHeight = indicator.intrinsicHeight.takeIf { it > 0 }
                ?: ViewUtils2.dpToPx(DEFAULT_INDICATOR_HEIGHT_DP)
            indicator.setBounds(left, height - indicatorHeight, right, height)
            indicator.draw(canvas)
        }
    }

    private val tabs = ArrayList<Tab>()
    private val tabStrip = TabStrip(context)
    private var selectedIndicator: Drawable? = null
    private var indicatorColor: Int? = null
    private var scrollAnimator: ValueAnimator? = null

    /** Told of every selection change, in the order they were added. */
    val selectedListeners = ArrayList<TabLayoutCallbacks>()

    var selectedTab: Tab? = null
        private set

    val tabCount: Int
        get() = tabs.size

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabStrip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun newTab(): Tab = Tab(this)

    fun addTab(tab: Tab) = addTab(tab, tabs.size, tabs.isEmpty())

    fun addTab(tab: Tab, setSelected: Boolean) = addTab(tab, tabs.size, setSelected)

    /** Places the tab at the position (clamped to the row) and selects it when asked. */
    fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        require(tab.parent === this) { "Tab belongs to a different BTabLayout." }
        val index = position.coerceIn(0, tabs.size)
        tabs.add(index, tab)
        updatePositions(index)
        tab.updateView()
        (tab.view.parent as? ViewGroup)?.removeView(tab.view)
        tabStrip.addView(
            tab.view,
            index,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        )
        if (setSelected) {
            selectTab(tab, true)
        }
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun removeAllTabs() {
        tabStrip.removeAllViews()
        tabs.forEach { it.position = INVALID_POSITION }
        tabs.clear()
        selectedTab = null
    }

    /**
     * Selects the tab (null clears the selection) and tells the listeners: a tab already selected
     * is reported as reselected; otherwise the old one as unselected, then the new one as selected.
     */
    fun selectTab(tab: Tab?, updateIndicator: Boolean = true) {
        val current = selectedTab
        if (current === tab) {
            if (current != null) {
                selectedListeners.toList().forEach { it.onTabReselected(current) }
                animateToTab(current.position)
            }
            return
        }
        val newPosition = tab?.position ?: INVALID_POSITION
        if (updateIndicator && newPosition != INVALID_POSITION) {
            animateToTab(newPosition)
        }
        selectedTab = tab
        current?.updateView()
        tab?.updateView()
        tabStrip.invalidate()
        if (current != null) {
            selectedListeners.toList().forEach { it.onTabUnselected(current) }
        }
        if (tab != null) {
            selectedListeners.toList().forEach { it.onTabSelected2(tab) }
        }
    }

    fun setSelectedTabIndicator(drawableRes: Int) {
        setSelectedTabIndicator(if (drawableRes != 0) ContextCompat.getDrawable(context, drawableRes) else null)
    }

    /** Null removes the indicator. */
    fun setSelectedTabIndicator(drawable: Drawable?) {
        selectedIndicator = drawable?.mutate()?.let { DrawableCompat.wrap(it) }
        indicatorColor?.let { color -> selectedIndicator?.let { DrawableCompat.setTint(it, color) } }
        tabStrip.invalidate()
    }

    fun setSelectedTabIndicatorColor(color: Int) {
        indicatorColor = color
        selectedIndicator?.let { DrawableCompat.setTint(it, color) }
        tabStrip.invalidate()
    }

    /**
     * Moves the row to the tab at position, plus positionOffset of the way to the next one (as a
     * pager scroll reports it). updateSelectedTabView marks that tab's view selected,
     * updateIndicatorPosition redraws the indicator, alsoUpdateScroll scrolls the row to it and
     * animate makes that scroll smooth.
     */
    fun setScrollPosition(
        position: Int,
        positionOffset: Float,
        updateSelectedTabView: Boolean,
        updateIndicatorPosition: Boolean,
        alsoUpdateScroll: Boolean,
        animate: Boolean,
    ) {
        val roundedPosition = Math.round(position + positionOffset)
        if (roundedPosition < 0 || roundedPosition >= tabStrip.childCount) return
        if (updateIndicatorPosition) {
            tabStrip.invalidate()
        }
        scrollAnimator?.takeIf { it.isRunning }?.cancel()
        if (alsoUpdateScroll) {
            val target = scrollXForPosition(position, positionOffset)
            if (animate) {
                startScrollAnimation(target)
            } else {
                scrollTo(target, 0)
            }
        }
        if (updateSelectedTabView) {
            for (index in 0 until tabStrip.childCount) {
                val child = tabStrip.getChildAt(index)
                child.isSelected = index == roundedPosition
                (child as? TabView)?.tab?.customView?.isSelected = index == roundedPosition
            }
        }
    }

    private fun animateToTab(position: Int) {
        if (position == INVALID_POSITION) return
        if (windowToken == null || !isLaidOut || tabStrip.isLayoutRequested) {
            setScrollPosition(position, 0f, true, true, true, false)
            return
        }
        val target = scrollXForPosition(position, 0f)
        if (scrollX != target) {
            startScrollAnimation(target)
        }
    }

    private fun startScrollAnimation(target: Int) {
        val animator = scrollAnimator ?: ValueAnimator().also {
            it.interpolator = DecelerateInterpolator()
            it.duration = SCROLL_ANIMATION_DURATION
            it.addUpdateListener(MergedAnimatorUpdateListener(this, 4))
            scrollAnimator = it
        }
        animator.setIntValues(scrollX, target)
        animator.start()
    }

    /** The scroll that centres the tab (moved by offset towards the next one) in the row. */
    private fun scrollXForPosition(position: Int, positionOffset: Float): Int {
        val selectedChild = tabStrip.getChildAt(position) ?: return 0
        val nextChild = tabStrip.getChildAt(position + 1)
        val selectedWidth = selectedChild.width
        val nextWidth = nextChild?.width ?: 0
        val scrollBase = selectedChild.left + selectedWidth / 2 - width / 2
        val scrollOffset = ((selectedWidth + nextWidth) * 0.5f * positionOffset).toInt()
        return if (layoutDirection == View.LAYOUT_DIRECTION_LTR) scrollBase + scrollOffset else scrollBase - scrollOffset
    }

    private fun updatePositions(from: Int) {
        for (index in from until tabs.size) {
            tabs[index].position = index
        }
    }

    companion object {
        const val INVALID_POSITION = -1

        /** No flags: the layout's tabs scroll and keep their own widths. */
        const val DEFAULT_FLAG = 0

        private const val DEFAULT_INDICATOR_HEIGHT_DP = 2
        private const val SCROLL_ANIMATION_DURATION = 300L
    }
}
