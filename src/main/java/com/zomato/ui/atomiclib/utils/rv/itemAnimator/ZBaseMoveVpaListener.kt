/*
 * Reports one item's move, driven by ViewPropertyAnimatorCompat, to ZBaseItemAnimator. On cancel
 * it snaps any moved axis back to 0. On end it detaches itself from the compat animator, reports
 * the move finished, removes the holder from moveAnimations and asks the animator to check whether
 * all animations are done.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View

import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView

class ZBaseMoveVpaListener constructor(
  private val animator: ZBaseItemAnimator,
  private val holder: RecyclerView.ViewHolder,
  private val fromDeltaX: Int,
  private val fromDeltaY: Int,
  private val compat: ViewPropertyAnimatorCompat
) : ZBaseItemAnimator.VpaListenerAdapter() {

  override fun onAnimationStart(view: View) {
    animator.dispatchMoveStarting(holder)
  }

  override fun onAnimationCancel(view: View) {
    // A zero delta means that axis never moved, so its translation is left as it is.
    if (fromDeltaX != 0) {
      view.translationX = 0f
    }
    if (fromDeltaY != 0) {
      view.translationY = 0f
    }
  }

  override fun onAnimationEnd(view: View) {
    // Clearing the listener stops it from firing again for a later animation on the same view.
    compat.setListener(null)
    animator.dispatchMoveFinished(holder)
    animator.moveAnimations.remove(holder)
    animator.dispatchFinishedWhenDone()
  }
}
