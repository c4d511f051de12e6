/*
 * Watches touches on a chat row and, when the finger lifts or the gesture is cancelled, acts on
 * the bubble at that row if the row was swiped far enough. A right swipe reports the bubble as
 * added and a left swipe reports it as swiped, each with a vibration.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.abs

class SwipeTouchListener(
    val swipeCallback: ChatWindow.SwipeCallback,
    val viewHolder: RecyclerView.ViewHolder,
    val chatWindow: ChatWindow
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The flag is rewritten on every event, so it is true only on up or cancel.
        swipeCallback.swipeEnded = event.action == MotionEvent.ACTION_CANCEL
            || event.action == MotionEvent.ACTION_UP
        // With a maximum of 100 dp, the row must have moved at least 60 dp, converted to pixels,
        // in either direction.
        if (swipeCallback.swipeEnded) {
            // Act only once the item was swiped past 60% of the allowed distance
            if (abs(viewHolder.itemView.translationX) >= ViewUtils2.dpToPx(swipeCallback.maxSwipeDistance * 0.6f)) {
                // A positive translation means a swipe to the right.
                if (viewHolder.itemView.translationX > 0) {
                    val data = chatWindow.chatAdapter?.getItem(viewHolder.adapterPosition)
                    // Rows whose item is not bubble data trigger nothing.
                    if (data is BaseBubbleData) {
                        chatWindow.interaction?.onBubbleAdded(data)
                        ChatViewUtils.vibrate(viewHolder.itemView)
                    }
                } else {
                    val data = chatWindow.chatAdapter?.getItem(viewHolder.adapterPosition)
                    if (data is BaseBubbleData) {
                        chatWindow.interaction?.onBubbleSwiped(data)
                        ChatViewUtils.vibrate(viewHolder.itemView)
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view and other handlers still
        // receive it.
        return false
    }
}
