/*
 * Item touch listener that lets a SushiRecyclerView take touch-downs that land between its
 * children. Each intercept check reads the layout manager properties again from the view's stored
 * context, attributes and style attribute, so those fields must be set before touches arrive. When
 * a gesture is taken, RecyclerView sends its later events to this listener's onTouchEvent, which
 * ignores them.
 */
package com.zomato.ui.atomiclib.utils.recycler

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class EmptyTouchInterceptor(@JvmField val recyclerView: SushiRecyclerView) :
      RecyclerView.OnItemTouchListener {
    /**
     * Claims an ACTION_DOWN that lands on empty space, not on a child, when the layout properties'
     * orientation is 0 (horizontal).
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        val layoutmanagerProperties: RecyclerView.LayoutManager.Properties?
        layoutmanagerProperties = RecyclerView.LayoutManager.getProperties(
              recyclerView.ctx,
              recyclerView.attrs,
              recyclerView.defStyleAttr,
              0
        )
        if (layoutmanagerProperties != null
              && layoutmanagerProperties.orientation == 0
              && rv.findChildViewUnder(event.x, event.y) == null
              && event.action == MotionEvent.ACTION_DOWN) {
            // Lets ancestors intercept this gesture again before it is claimed.
            rv.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
		//do nothing
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
		//do nothing
    }
}
