/*
 * Animates a rail's item changes in three timed stages. The animate* calls only set up each view
 * and queue its holder. runPendingAnimations starts every queued remove at once. It then hands
 * moves and adds, each as one batch, to SqueezePendingRunnable, delayed so that moves come after
 * the removes and adds come after both. endAnimation and endAnimations take holders out of the
 * queues and batches, put their views back at rest and report them finished, and
 * dispatchFinishedWhenDone tells RecyclerView once nothing is queued, batched or running.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator of horizontal rails: a removed item shrinks and fades away, the others slide into
 * its place, and an added item grows from nothing. Changes are not animated. Moves and adds run
 * in batches through SqueezePendingRunnable (type 0 moves, any other type adds), after the removes.
 */
open class SqueezeItemAnimator : SimpleItemAnimator() {

    /** A move from one place to another, in pixels. */
    class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * Holders reported since the last runPendingAnimations that have not started yet;
     * runPendingAnimations empties all three lists.
     */
    private val queuedRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val queuedAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val queuedMoves = ArrayList<MoveInfo>()

    /**
     * An additions batch holds ViewHolders and a moves batch holds MoveInfo objects. isRunning
     * counts any batch still listed here, endAnimation drops the batches it empties, and
     * endAnimations clears them all.
     */
    val additionsBatches = ArrayList<ArrayList<Any>>()
    val movesBatches = ArrayList<ArrayList<Any>>()

    /** Holders whose add, remove or move animation is running. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** The view that animates for a holder: its item view. */
    fun getView(holder: RecyclerView.ViewHolder): View = holder.itemView

    /**
     * Any animation already queued or running for the holder is settled first, so the holder is
     * queued only once. Returning true asks RecyclerView to call runPendingAnimations later.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        queuedRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        val view = getView(holder)
        // The added view stays invisible, at zero size and alpha, until its batch runs.
        // endAnimation and endAnimations set scale and alpha back to 1 if it is cut short.
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f
        queuedAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = getView(holder)
        // The start is read before endAnimation, which zeroes the translation of a queued move, so
        // a move that interrupts another one starts where the view is drawn now. Example: fromX
        // 100 with translationX 20 and toX 200 gives startX 120 and deltaX 80, so translationX
        // becomes -80 and the view is drawn at 120, over its new slot.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        queuedMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    /** Changes are shown at once, without animation. */
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // The old holder is reported at once, and the new one only when it is a different holder,
        // so no holder is reported twice. Returning false tells RecyclerView that nothing was
        // queued.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        val removalsPending = queuedRemovals.isNotEmpty()
        val movesPending = queuedMoves.isNotEmpty()
        val additionsPending = queuedAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending) return

        queuedRemovals.forEach { holder ->
            val view = getView(holder)
            val viewAnimator = view.animate()
            removeAnimations.add(holder)
            // RecyclerView does not recycle a view with transient state, so the view survives
            // while it shrinks away.
            view.setHasTransientState(true)
            viewAnimator.alpha(0f).scaleX(0f).scaleY(0f)
                .setDuration(removeDuration)
                .setListener(SqueezeRemoveListener(this, holder, view, viewAnimator))
                .start()
        }
        queuedRemovals.clear()

        // Example: removeDuration 120 and moveDuration 250 post the moves 120 ms later and the
        // adds 370 ms later. With no removes, the moves run at once and the adds wait 250 ms.
        val removeDelay = if (removalsPending) removeDuration else 0L
        if (movesPending) {
            // The batch is a copy, so clearing queuedMoves for the next round leaves it intact.
            val moves = ArrayList<Any>(queuedMoves)
            movesBatches.add(moves)
            queuedMoves.clear()
            val runnable = SqueezePendingRunnable(moves, this, 0)
            if (removalsPending) {
                // The runnable is posted on the first moving view and runs on the animation frame
                // after the delay.
                ViewCompat.postOnAnimationDelayed(getView((moves.first() as MoveInfo).holder), runnable, removeDelay)
            } else {
                runnable.run()
            }
        }
        if (additionsPending) {
            val additions = ArrayList<Any>(queuedAdditions)
            additionsBatches.add(additions)
            queuedAdditions.clear()
            val runnable = SqueezePendingRunnable(additions, this, 1)
            if (removalsPending || movesPending) {
                val totalDelay = removeDelay + if (movesPending) moveDuration else 0L
                ViewCompat.postOnAnimationDelayed(getView(additions.first() as RecyclerView.ViewHolder), runnable, totalDelay)
            } else {
                runnable.run()
            }
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = getView(item)
        view.animate().cancel()
        // removeAll reports whether any entry matched, so the move is reported finished once even
        // if the holder was queued more than once.
        if (queuedMoves.removeAll { it.holder === item }) {
            view.translationX = 0f
            view.translationY = 0f
            dispatchMoveFinished(item)
        }
        if (queuedRemovals.remove(item)) {
            dispatchRemoveFinished(item)
        }
        if (queuedAdditions.remove(item)) {
            view.alpha = 1f
            view.scaleX = 1f
            view.scaleY = 1f
            dispatchAddFinished(item)
        }
        // An additions batch holds the holder itself and a moves batch holds its MoveInfo. The
        // identity check on the batch list decides which reset and which finish report apply.
        listOf(movesBatches, additionsBatches).forEach { batches ->
            batches.forEach { batch ->
                if (batch.removeAll { it === item || (it as? MoveInfo)?.holder === item }) {
                    if (batches === movesBatches) {
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchMoveFinished(item)
                    } else {
                        view.alpha = 1f
                        view.scaleX = 1f
                        view.scaleY = 1f
                        dispatchAddFinished(item)
                    }
                }
            }
            // Emptied batches are dropped so that isRunning can become false.
            batches.removeAll { it.isEmpty() }
        }
        dispatchFinishedWhenDone()
    }

    override fun isRunning(): Boolean =
        queuedAdditions.isNotEmpty() || queuedMoves.isNotEmpty() || queuedRemovals.isNotEmpty() ||
            addAnimations.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            movesBatches.isNotEmpty() || additionsBatches.isNotEmpty()

    /** Tells RecyclerView that all animations are over once none is queued or running. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }

    /**
     * Queued work that never started is settled here: moves go back to zero translation, removes
     * are reported without animating, and adds get full size and alpha.
     */
    override fun endAnimations() {
        queuedMoves.forEach {
            val view = getView(it.holder)
            view.translationX = 0f
            view.translationY = 0f
            dispatchMoveFinished(it.holder)
        }
        queuedMoves.clear()
        queuedRemovals.forEach { dispatchRemoveFinished(it) }
        queuedRemovals.clear()
        queuedAdditions.forEach {
            val view = getView(it)
            view.alpha = 1f
            view.scaleX = 1f
            view.scaleY = 1f
            dispatchAddFinished(it)
        }
        queuedAdditions.clear()
        if (!isRunning()) return
        // Batches that have not run are settled the same way and then emptied.
        movesBatches.forEach { batch ->
            batch.forEach {
                val move = it as MoveInfo
                val view = getView(move.holder)
                view.translationX = 0f
                view.translationY = 0f
                dispatchMoveFinished(move.holder)
            }
            batch.clear()
        }
        movesBatches.clear()
        additionsBatches.forEach { batch ->
            batch.forEach {
                val holder = it as RecyclerView.ViewHolder
                val view = getView(holder)
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                dispatchAddFinished(holder)
            }
            batch.clear()
        }
        additionsBatches.clear()
        (removeAnimations + moveAnimations + addAnimations).forEach { getView(it).animate().cancel() }
        // The running animators were cancelled just above; RecyclerView now hears that everything
        // is finished.
        dispatchAnimationsFinished()
    }
}
