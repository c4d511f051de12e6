/*
 * Runs one deferred batch of item animations for BounceBackItemAnimatorV2, with mode choosing the
 * kind: 0 animates moves, 1 animates changes and any other value animates additions. Each holder
 * joins the owner's matching pending collection just before its animation starts, and the attached
 * listener is handed the owner for its end-of-animation bookkeeping. After the loop has started
 * every animation, the batch list is emptied and removed from the owner's matching batch
 * collection.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView

class PendingAnimationsRunnable(
    private val items: ArrayList<Any>,
    private val owner: BounceBackItemAnimatorV2,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // moves
            0 -> {
                for (item in items) {
                    // Items must match the mode: a mismatched element throws ClassCastException,
                    // and a null holder throws at the !! below.
                    val moveInfo = item as BounceBackItemAnimatorV2.V2MoveInfo
                    val holder = moveInfo.holder!!
                    val view = holder.itemView
                    val deltaX = moveInfo.toX - moveInfo.fromX
                    val deltaY = moveInfo.toY - moveInfo.fromY
                    // Only the axes that actually moved are animated back to zero translation. For
                    // example, fromX 10 and toX 40 give deltaX 30, so X returns to 0 while Y is
                    // left alone.
                    if (deltaX != 0) {
                        view.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0f)
                    }
                    // View.animate() returns the same ViewPropertyAnimator for a view, so this is
                    // the animator already set up above, and the listener covers those
                    // translations.
                    val viewAnimation = view.animate()
                    owner.pendingMoves.add(holder)
                    viewAnimation.setDuration(200L)
                        .setListener(
                            BounceBackMoveListener(
                                owner,
                                holder,
                                deltaX,
                                view,
                                deltaY,
                                viewAnimation
                            )
                        ).start()
                }
                items.clear()
                owner.movesBatches.remove(items)
            }
            // changes
            1 -> {
                for (item in items) {
                    val changeInfo = item as BounceBackItemAnimatorV2.BounceBackChangeInfo
                    val holder = changeInfo.oldHolder
                    val oldView = holder?.itemView
                    val newHolder = changeInfo.newHolder
                    val newView = newHolder?.itemView
                    val pendingChanges = owner.pendingChanges
                    if (oldView != null) {
                        val oldViewAnimator = oldView.animate().setDuration(owner.changeDuration)
                        pendingChanges.add(holder!!)
                        // The old view slides by the distance between the two positions while
                        // fading out; for example, fromX 0 and toX 50 shift it 50 pixels to the
                        // right.
                        oldViewAnimator.translationX(changeInfo.toX - changeInfo.fromX.toFloat())
                        oldViewAnimator.translationY(changeInfo.toY - changeInfo.fromY.toFloat())
                        oldViewAnimator.alpha(0f)
                            .setListener(
                                BounceBackOldChangeListener(
                                    owner,
                                    changeInfo,
                                    oldViewAnimator,
                                    oldView
                                )
                            ).start()
                    }
                    if (newView != null) {
                        val newViewAnimator = newView.animate()
                        pendingChanges.add(newHolder!!)
                        // The new view is driven from whatever offset it currently has back to its
                        // laid-out place and up to full opacity.
                        newViewAnimator.translationX(0f).translationY(0f)
                            .setDuration(owner.changeDuration)
                            .alpha(1f).setListener(
                                BounceBackNewChangeListener(
                                    owner,
                                    changeInfo,
                                    newViewAnimator,
                                    newView
                                )
                            ).start()
                    }
                }
                items.clear()
                owner.changesBatches.remove(items)
            }
            // additions
            else -> {
                for (item in items) {
                    val holder = item as RecyclerView.ViewHolder
                    val view = holder.itemView
                    val animation = view.animate()
                    owner.pendingAdds.add(holder)
                    // Fades the added item to full opacity over 250 ms.
                    animation.alpha(1f)
                        .setDuration(250L)
                        .setListener(BounceBackAddListener(view, animation, holder, owner))
                        .start()
                }
                items.clear()
                owner.addsBatches.remove(items)
            }
        }
    }
}
