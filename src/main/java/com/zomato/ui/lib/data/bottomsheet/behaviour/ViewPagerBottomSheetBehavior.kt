package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behaviour of the story screens, whose sheet holds a pager: Material's
 * [BottomSheetBehavior] with a single callback slot, [bottomSheetCallback], that the screens set
 * to dismiss the sheet on a drag down and to hold it expanded otherwise.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Told of every slide and state change of the sheet; null tells nobody. */
    var bottomSheetCallback: ViewPagerBottomSheetBehavior.BottomSheetCallback? = null

    private val callbackBridge = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            bottomSheetCallback?.onStateChanged(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            bottomSheetCallback?.onSlide(bottomSheet, slideOffset)
        }
    }

    init {
        addBottomSheetCallback(callbackBridge)
    }

    /**
     * What the sheet reports while it moves: [onSlide] with the offset between hidden (-1),
     * collapsed (0) and expanded (1), and [onStateChanged] with the new BottomSheetBehavior state.
     */
    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    companion object {
        /**
         * The behaviour of [view], a child of a CoordinatorLayout; null when the view has another
         * behaviour or none.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V>? =
            (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ViewPagerBottomSheetBehavior<V>
    }
}
