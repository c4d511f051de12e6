/*
 * Runs one queued batch of ZBaseItemAnimator work: moves, changes or additions, chosen by type.
 * Each branch first removes its list from the matching batch list and returns at once if the list
 * is not found there. It then starts the animations for every entry and empties the list.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class ZBasePendingRunnable constructor(
  private val animator: ZBaseItemAnimator,
  private val pending: ArrayList<Any>,
  private val type: Int
) : Runnable {

  // type 0 runs the pending moves, 1 the pending changes, any other type the pending additions
  override fun run() {
    when (type) {
      0 -> {
        // Removing the list and checking the result together means a batch that is no longer
        // queued is skipped.
        if (!animator.movesBatches.remove(pending)) return
        pending.forEach {
          it as ZBaseItemAnimator.ZBaseMoveInfo
          val holder = it.holder
          val view = holder.itemView
          // For example, fromX = 100 and toX = 40 give deltaX = −60, so translationX animates from
          // its current offset to 0.
          val deltaX = it.toX - it.fromX
          val deltaY = it.toY - it.fromY
          if (deltaX != 0) {
            ViewCompat.animate(view).translationX(0F)
          }
          if (deltaY != 0) {
            ViewCompat.animate(view).translationY(0F)
          }
          animator.moveAnimations.add(holder)
          // ViewCompat.animate returns the animator already used for this view, so the
          // translations queued above are part of this start. The duration comes from
          // getMoveDuration for this holder.
          ViewCompat.animate(view).apply {
            setDuration(animator.getMoveDuration(holder))
            setListener(ZBaseMoveVpaListener(animator, holder, deltaX, deltaY, this))
            start()
          }
        }
        pending.clear()
      }
      1 -> {
        if (!animator.changesBatches.remove(pending)) return
        pending.forEach {
          // Each change is handed to animateChangeImpl, which does the work for both of its
          // holders.
          animator.animateChangeImpl(it as ZBaseItemAnimator.ChangeInfo)
        }
        pending.clear()
      }
      else -> {
        if (!animator.additionsBatches.remove(pending)) return
        pending.forEach {
          it as RecyclerView.ViewHolder
          animator.animateAddImpl(it)
          // The holder is recorded after animateAddImpl is called for it.
          animator.addAnimations.add(it)
        }
        pending.clear()
      }
    }
  }

}
