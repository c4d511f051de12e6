/*
 * Bundles the arguments of one of two deferred UI tasks into a single Runnable that can run later.
 * The two constructors set the same fields and differ only in parameter order. run casts the
 * untyped fields to whatever the chosen task needs. Task 0 enlarges a child view's touch target
 * through a TouchDelegate on a host view. Any other taskType updates a chat bubble's
 * last-in-window and last-in-collection flags and asks the chat adapter to rebind that position.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Runnable that runs one of several deferred tasks, chosen by [taskType].
 */
class MultiTaskRunnable : Runnable {
    /**
     * 0 selects the touch-area task, and every other value selects the bubble task.
     */
    @JvmField
    val taskType: Int

    /**
     * Holds the optional parent ViewGroup for task 0, or the list of adapter data for the bubble
     * task. intArg is the padding in pixels for task 0, or the adapter position for the bubble
     * task.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val intArg: Int

    /**
     * Holds the view whose touch area grows, or the bubble's data. thirdArg is the view that
     * receives the delegate, or the ChatWindow.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, intArg: Int, thirdArg: Any?, taskType: Int) {
        this.taskType = taskType
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.intArg = intArg
        this.thirdArg = thirdArg
    }

    /**
     * Takes thirdArg before intArg so that callers can choose either order.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, intArg: Int, taskType: Int) {
        this.taskType = taskType
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.intArg = intArg
    }

    override fun run() {
        when (taskType) {
            // Expands the touch area of a view by intArg pixels on each side
            0 -> {
                val parent = firstArg as ViewGroup?
                val view = secondArg as View
                val rect: Rect
                // Offsetting an empty rect gives the view's top-left corner in the parent's
                // coordinates, and adding the width and height gives the full bounds. Without a
                // parent, getHitRect gives the bounds in the view's own parent.
                if (parent != null) {
                    rect = Rect()
                    parent.offsetDescendantRectToMyCoords(view, rect)
                    rect.bottom += view.height
                    rect.right += view.width
                } else {
                    rect = Rect()
                    view.getHitRect(rect)
                }
                // For a view at (10,20) sized 40x30 with intArg 8, the rect becomes
                // (2,12)-(58,58). Setting the delegate replaces any delegate thirdArg already had.
                rect.top -= intArg
                rect.left -= intArg
                rect.bottom += intArg
                rect.right += intArg
                (thirdArg as View).touchDelegate = TouchDelegate(rect, view)
            }
            // Updates the tail and margin of a bubble after its collection changed
            else -> {
                val list = firstArg as ArrayList<UniversalRvData>
                val hasMultipleItems = list.size > 1
                // Takes the last ChatWindowData item and continues only if that item is also a
                // ChatCollectionData; otherwise nothing changes.
                val collectionData = list.lastOrNull { it is ChatWindowData } as? ChatCollectionData
                if (collectionData != null) {
                    val bubbleData = (secondArg as ChatWindowData?) as? BaseBubbleData
                    if (bubbleData != null) {
                        bubbleData.isLastMessageInWindow = false
                        // A single item with the same owner gives false. When the adapter is null,
                        // the flags change but no rebind is requested.
                        bubbleData.isLastMessageInCollection = hasMultipleItems || bubbleData.owner != collectionData.owner
                        (thirdArg as ChatWindow).chatAdapter?.notifyItemChanged(intArg, BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN)
                    }
                }
            }
        }
    }
}
