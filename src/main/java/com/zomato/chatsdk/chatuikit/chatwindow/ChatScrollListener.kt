/*
 * Tracks the list's scroll phase in an atomic integer and turns scroll events into calls on the
 * chat window's interaction callbacks. onScrollStateChanged moves that phase forward and reports
 * whether the view counts as at bottom. onScrolled builds up vertical movement in the window's
 * sequence counter while the phase is not idle. It also asks for older items once the top is
 * reached, clears the receiver count at the bottom, and switches auto-scroll on or off.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicInteger

class ChatScrollListener(
    val chatWindow: ChatWindow
) : RecyclerView.OnScrollListener() {
    val scrollState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only leaves idle here; a non-idle phase keeps its value until one of the transitions
        // below moves it.
        scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // Settling may only follow dragging, so a fling that starts from idle is already
                // covered by the line above.
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Returning to idle is accepted from either settling or dragging.
                if (!scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                    scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                chatWindow.interaction?.onScrollEnd()
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
            }
        }
        // With 60 items the threshold is 30, and this branch runs only when that half-count
        // exceeds the page size.
        val finalChatWindowScrollThreshold = 0.5 * (chatWindow.chatAdapter?.items?.size ?: 0)
        if (finalChatWindowScrollThreshold > ChatWindow.PAGE_SIZE) {
            val layoutManager = recyclerView.layoutManager
            val firstCompletelyVisible = if (layoutManager is LinearLayoutManager) {
                layoutManager.findFirstCompletelyVisibleItemPosition()
            } else {
                // Without a linear layout manager the item count is used, which is never below the
                // threshold, so the branch below is skipped.
                chatWindow.chatAdapter?.items?.size ?: 0
            }
            if (firstCompletelyVisible < finalChatWindowScrollThreshold && !chatWindow.isAtBottom() && chatWindow.receiverCount < 1) {
                // While settling the method returns without reporting anything, so neither true
                // nor false is sent.
                if (RecyclerView.SCROLL_STATE_SETTLING != newState)
                    chatWindow.interaction?.onAtBottomChanged(true)
                return
            }
        }
        // Every path that does not return above reports false.
        chatWindow.interaction?.onAtBottomChanged(false)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val state = scrollState.get()
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            // dy is added to the sequence counter; after the reset below it can only hold zero or
            // a negative running sum, e.g. -30 plus 50 gives 20, which is reset to 0.
            chatWindow.sequence.getAndAdd(dy)
            if (chatWindow.sequence.get() > 0)
                chatWindow.sequence.set(0)
        }
        // A false result for upward scroll means the top is reached, which triggers loading of
        // more items.
        if (!chatWindow.canScrollVertically(-1))
            chatWindow.interaction?.onLoadMore()
        if (chatWindow.isAtBottom() && chatWindow.receiverCount > 0) {
            chatWindow.receiverCount = 0
            chatWindow.interaction?.onReceiverCountChanged(0)
        }
        // Example: with 100 items and 97 as the last visible position, auto-scroll stays on when
        // maxItems is at least 3.
        val layoutManager = recyclerView.layoutManager
        val lineraLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
        val itemCount = lineraLayoutManager?.itemCount ?: 0
        val lastItemPosition = lineraLayoutManager?.findLastVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        // Auto-scroll stays on while the last visible item is within maxItems of the end
        chatWindow.autoScroll = (itemCount > 0) && (lastItemPosition + chatWindow.maxItems) >= itemCount
    }
}
