package com.zomato.ui.atomiclib.atom

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The touch listener of [ZTouchInterceptRecyclerView], the same rule as the sushi recycler's
 * EmptyTouchInterceptor: an ACTION_DOWN on empty space (no child under it) of a horizontal list is
 * claimed, and the parent may go on intercepting the rest of the gesture.
 */
class TouchInterceptListener(private val recyclerView: ZTouchInterceptRecyclerView) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        val properties = RecyclerView.LayoutManager.getProperties(
            recyclerView.ctx,
            recyclerView.attrs,
            recyclerView.defStyleAttr,
            0
        )
        if (properties.orientation == RecyclerView.HORIZONTAL &&
            rv.findChildViewUnder(event.x, event.y) == null &&
            event.action == MotionEvent.ACTION_DOWN
        ) {
            rv.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
