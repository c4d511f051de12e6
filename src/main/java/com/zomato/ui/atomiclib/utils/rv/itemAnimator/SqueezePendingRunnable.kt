/*
 * Runs one queued batch of SqueezeItemAnimator work, chosen by type: either the pending moves or
 * the pending additions. For each entry it starts a ViewPropertyAnimator on the item's view,
 * records the holder in the animator's running set and attaches a listener that later removes it.
 * Afterwards it empties the batch and drops it from the animator's batch list.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class SqueezePendingRunnable(
    val pending: ArrayList<Any>,
    val animator: SqueezeItemAnimator,
    private val type: Int
) : Runnable {
    // type 0 runs the pending moves, any other type runs the pending additions
    override fun run() {
        when (type) {
            0 -> {
                pending
                    .map({ it as SqueezeItemAnimator.MoveInfo })
                    .forEach { moveInfo ->
                        val holder = moveInfo.holder
                        // The view comes from the animator's getView rather than straight from
                        // holder.itemView.
                        val view = animator.getView(holder)
                        val fromX = moveInfo.fromX
                        val fromY = moveInfo.fromY
                        val toX = moveInfo.toX
                        val toY = moveInfo.toY
                        // View.animate() returns the same animator each time, so these translation
                        // targets are queued on the animator started below. An axis whose start
                        // and end match is left out.
                        if (fromX != toX) {
                            view.animate().translationX(0f)
                        }
                        if (fromY != toY) {
                            view.animate().translationY(0f)
                        }

                        val viewAnimator = view.animate()

                        // The holder is added before start so that the finish check run by the
                        // listener finds it in moveAnimations.
                        animator.moveAnimations.add(holder)

                        // Transient state keeps RecyclerView from recycling the view
                        // mid-animation; the move listener clears it on cancel and on end.
                        view.setHasTransientState(true)

                        viewAnimator.setDuration(animator.moveDuration)
                            .setListener(
                                SqueezeMoveListener(
                                    animator, holder, toX - fromX, view, toY - fromY, viewAnimator
                                )
                            )
                            .start()

                    }
                // The list is cleared before it is removed from movesBatches; removal still works
                // because remove looks for this same list object.
                pending.clear()
                animator.movesBatches.remove(pending)
            }
            else -> {
                pending.map({ it })
                    .map({ it as RecyclerView.ViewHolder })
                    .forEach { holder ->
                        val view = animator.getView(holder)
                        val viewAnimator = view.animate()
                        animator.addAnimations.add(holder)
                        // A new item starts invisible at zero scale and grows to full size while
                        // fading in over addDuration.
                        view.scaleX = 0f
                        view.scaleY = 0f
                        view.alpha = 0f

                        view.setHasTransientState(true)

                        viewAnimator
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(animator.addDuration)
                            .setListener(
                                SqueezeAddListener(
                                    animator, holder, view, viewAnimator
                                )
                            )
                            .start()
                    }
                pending.clear()
                // Unlike the move branch there is no early return here, so running the same batch
                // twice would animate an already empty list.
                animator.additionsBatches.remove(pending)
            }
        }
    }

}
