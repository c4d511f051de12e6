package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * The sheet behavior of the widgetized bottom sheets and of the bottom-sheet styled activity: the
 * material behavior, with its callback list, inset flags and shape drawable open to the sheet's
 * helpers (insets listener, shape animation, accessibility commands) and to the dialog, which adds
 * its callback to [callbacks] directly.
 */
open class CwBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    /** The form a layout's app:layout_behavior is made with. */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Callback type of this behavior; every callback in [callbacks] is told of state changes and
     * slides.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    /** The callbacks told of the sheet's state changes and slides, in the order they were added. */
    @JvmField
    val callbacks = ArrayList<BottomSheetBehavior.BottomSheetCallback>()

    /** The sheet's background when it is a shape drawable, whose corner interpolation animates. */
    @JvmField
    var materialShapeDrawable: MaterialShapeDrawable? = null

    /** System bar top inset last applied to the sheet. */
    @JvmField
    var insetTop = 0

    /** System window bottom inset last applied to the sheet as padding. */
    @JvmField
    var insetBottom = 0

    /** Bottom inset of the mandatory system gestures, kept clear of the peeking sheet. */
    @JvmField
    var gestureInsetBottom = 0

    @JvmField
    var paddingBottomSystemWindowInsets = false

    @JvmField
    var paddingLeftSystemWindowInsets = false

    @JvmField
    var paddingRightSystemWindowInsets = false

    @JvmField
    var marginLeftSystemWindowInsets = false

    @JvmField
    var marginRightSystemWindowInsets = false

    @JvmField
    var marginTopSystemWindowInsets = false

    /** Peek height as the callers set it, before the insets are added. */
    private var basePeekHeight = PEEK_HEIGHT_AUTO

    private var insetsListenerApplied = false

    init {
        // The layout's peek height, set while the material behavior was built, is the base one.
        basePeekHeight = peekHeight
        // One callback of the material behavior hands every event on to this behavior's list.
        super.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                ArrayList(callbacks).forEach { it.onStateChanged(bottomSheet, newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                ArrayList(callbacks).forEach { it.onSlide(bottomSheet, slideOffset) }
            }
        })
    }

    /** The state the sheet is in now (expanded, collapsed, hidden, ...). */
    val currentState: Int
        get() = state

    var draggableEnabled: Boolean
        get() = isDraggable
        set(value) {
            isDraggable = value
        }

    var skipCollapsedEnabled: Boolean
        get() = skipCollapsed
        set(value) {
            skipCollapsed = value
        }

    /** Which of the sheet's properties survive a saved instance state; -1 keeps them all. */
    var savedStateFlags: Int
        get() = saveFlags
        set(value) {
            saveFlags = value
        }

    override fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        callbacks.remove(callback)
    }

    override fun setPeekHeight(peekHeight: Int) {
        basePeekHeight = peekHeight
        updatePeekHeight(false)
    }

    /**
     * Applies the peek height the callers set, raised by the bottom inset when that inset is
     * padded into the sheet, and by the gesture inset so the peeking part stays above it.
     */
    fun updatePeekHeight(animate: Boolean) {
        if (basePeekHeight == PEEK_HEIGHT_AUTO) {
            super.setPeekHeight(PEEK_HEIGHT_AUTO, animate)
            return
        }
        val bottomInset = if (paddingBottomSystemWindowInsets) insetBottom else 0
        super.setPeekHeight(basePeekHeight + bottomInset + gestureInsetBottom, animate)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (materialShapeDrawable == null) {
            materialShapeDrawable = child.background as? MaterialShapeDrawable
        }
        // The insets listener is set once, and only when some inset is to be applied to the sheet.
        if (!insetsListenerApplied && (paddingBottomSystemWindowInsets || paddingLeftSystemWindowInsets ||
                paddingRightSystemWindowInsets || marginLeftSystemWindowInsets ||
                marginRightSystemWindowInsets || marginTopSystemWindowInsets)
        ) {
            insetsListenerApplied = true
            ViewUtils.doOnApplyWindowInsets(child, BottomSheetWindowInsetsListener(this, false))
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    companion object {
        /**
         * The behavior of [view], which must be a child of a CoordinatorLayout. A layout that names
         * the material behavior gets this one in its place, so the sheet's callers find theirs.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): CwBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            (params.behavior as? CwBottomSheetBehavior<V>)?.let { return it }
            return CwBottomSheetBehavior<V>().also { params.behavior = it }
        }
    }
}
