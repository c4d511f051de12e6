/*
 * Collects removes, adds, moves and changes as RecyclerView reports them, then starts them
 * together in runPendingAnimations. Removals fade out at once; moves and changes go to
 * PendingAnimationsRunnable, after removeDuration when something is removed; adds wait for
 * removals plus the longer of the move and change durations. Queued lists hold work not yet
 * started, batch lists hold work handed to a runnable, and the animation lists hold running
 * holders. isRunning checks all three groups, and dispatchFinishedWhenDone reports the end only
 * once every one of them is empty.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator whose removed items fade out, moved items slide to their place, changed items
 * cross-fade and added items fade in. Moves, changes and adds run in batches through
 * PendingAnimationsRunnable (mode 0 moves, 1 changes, other adds), after the removes.
 */
open class BounceBackItemAnimatorV2 : SimpleItemAnimator() {

    /** A move from one place to another, in pixels. */
    class V2MoveInfo(
        val holder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /** A change from the old holder (fading out) to the new one (fading in), in pixels. */
    class BounceBackChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * Filled by the animate methods and emptied by runPendingAnimations, endAnimation or
     * endAnimations.
     */
    private val queuedRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val queuedAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val queuedMoves = ArrayList<V2MoveInfo>()
    private val queuedChanges = ArrayList<BounceBackChangeInfo>()

    /**
     * Each batch is a copy of one queued list, taken when it is handed to a runnable; moves hold
     * V2MoveInfo, changes hold BounceBackChangeInfo and adds hold the holders themselves.
     */
    val addsBatches = ArrayList<ArrayList<Any>>()
    val movesBatches = ArrayList<ArrayList<Any>>()
    val changesBatches = ArrayList<ArrayList<Any>>()

    /** Holders whose add, remove, move or change animation is running. */
    val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** The running moves and changes, under the names the batch runnable uses. */
    val pendingMoves: ArrayList<RecyclerView.ViewHolder>
        get() = moveAnimations
    val pendingChanges: ArrayList<RecyclerView.ViewHolder>
        get() = changeAnimations

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Ends any earlier animation on this holder first, so it does not stay half-faded or
        // half-moved; returning true tells RecyclerView to call runPendingAnimations.
        endAnimation(holder)
        queuedRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // Keeps the view invisible until its fade-in starts; endAnimation puts alpha back to 1 if
        // the add is dropped.
        holder.itemView.alpha = 0f
        queuedAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // Starting from where the view is drawn lets an interrupted move go on smoothly. Example:
        // fromX 100 with translationX -20 gives startX 80; with toX 200, deltaX is 120.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // The translation has to be read before this call, because ending a queued move resets it
        // to 0.
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // No distance to cover: the move counts as finished at once and false tells RecyclerView
        // not to wait for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is laid out at its target, so a translation of minus the distance keeps it
        // drawn at the start (200 - 120 = 80 in the example above).
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        queuedMoves.add(V2MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // A change that keeps its holder is animated as a plain move.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
        }
        val oldView = oldHolder.itemView
        val prevTranslationX = oldView.translationX
        val prevTranslationY = oldView.translationY
        val prevAlpha = oldView.alpha
        endAnimation(oldHolder)
        // Example: fromLeft 0, toLeft 50 and a previous translationX of 10 give deltaX 40, so the
        // new view starts shifted by -40.
        val deltaX = toLeft - fromLeft - prevTranslationX
        val deltaY = toTop - fromTop - prevTranslationY
        // endAnimation may have reset a queued change's alpha and translation, so the old view's
        // values are put back and it fades from where it was drawn.
        oldView.translationX = prevTranslationX
        oldView.translationY = prevTranslationY
        oldView.alpha = prevAlpha
        if (newHolder != null) {
            endAnimation(newHolder)
            newHolder.itemView.translationX = -deltaX
            newHolder.itemView.translationY = -deltaY
            newHolder.itemView.alpha = 0f
        }
        queuedChanges.add(BounceBackChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop))
        return true
    }

    override fun runPendingAnimations() {
        val removalsPending = queuedRemovals.isNotEmpty()
        val movesPending = queuedMoves.isNotEmpty()
        val changesPending = queuedChanges.isNotEmpty()
        val additionsPending = queuedAdditions.isNotEmpty()
        // With nothing queued this returns without dispatching anything.
        if (!removalsPending && !movesPending && !changesPending && !additionsPending) return

        queuedRemovals.forEach { holder ->
            val view = holder.itemView
            val viewAnimator = view.animate()
            removeAnimations.add(holder)
            viewAnimator.setDuration(removeDuration).alpha(0f)
                .setListener(BounceBackRemoveListener(view, viewAnimator, holder, this))
                .start()
        }
        queuedRemovals.clear()

        val removeDelay = if (removalsPending) removeDuration else 0L
        if (movesPending) {
            val moves = ArrayList<Any>(queuedMoves)
            movesBatches.add(moves)
            queuedMoves.clear()
            val runnable = PendingAnimationsRunnable(moves, this, 0)
            val firstView = (moves.first() as V2MoveInfo).holder?.itemView
            // Posting needs a view; when removals run and the first view is known, the moves wait
            // for them, otherwise they start now.
            if (removalsPending && firstView != null) ViewCompat.postOnAnimationDelayed(firstView, runnable, removeDelay) else runnable.run()
        }
        if (changesPending) {
            val changes = ArrayList<Any>(queuedChanges)
            changesBatches.add(changes)
            queuedChanges.clear()
            val runnable = PendingAnimationsRunnable(changes, this, 1)
            val firstView = (changes.first() as BounceBackChangeInfo).oldHolder?.itemView
            if (removalsPending && firstView != null) ViewCompat.postOnAnimationDelayed(firstView, runnable, removeDelay) else runnable.run()
        }
        if (additionsPending) {
            val additions = ArrayList<Any>(queuedAdditions)
            addsBatches.add(additions)
            queuedAdditions.clear()
            val runnable = PendingAnimationsRunnable(additions, this, 2)
            // Adds wait for everything else. Example: removeDuration 120, moveDuration 250 and no
            // changes give a delay of 370 ms; with no removals, moves or changes they start at
            // once.
            if (removalsPending || movesPending || changesPending) {
                val moveDelay = if (movesPending) moveDuration else 0L
                val changeDelay = if (changesPending) changeDuration else 0L
                val totalDelay = removeDelay + maxOf(moveDelay, changeDelay)
                ViewCompat.postOnAnimationDelayed((additions.first() as RecyclerView.ViewHolder).itemView, runnable, totalDelay)
            } else {
                runnable.run()
            }
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Stops any running property animation of the view before its queued work is settled.
        view.animate().cancel()
        // A queued move that never started leaves the view with no translation and is reported as
        // finished.
        if (queuedMoves.removeAll { it.holder === item }) {
            view.translationX = 0f
            view.translationY = 0f
            dispatchMoveFinished(item)
        }
        queuedChanges.filter { it.oldHolder === item || it.newHolder === item }.forEach { change ->
            queuedChanges.remove(change)
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
            // The second argument is true when this holder is the old side of the change.
            dispatchChangeFinished(item, change.oldHolder === item)
        }
        if (queuedRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (queuedAdditions.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        listOf(movesBatches, changesBatches, addsBatches).forEach { batches ->
            batches.forEach { batch ->
                batch.removeAll {
                    // Add batches hold the holder itself, while move and change batches hold info
                    // objects pointing at it, so each kind is matched.
                    it === item || (it as? V2MoveInfo)?.holder === item ||
                        (it as? BounceBackChangeInfo)?.let { change -> change.oldHolder === item || change.newHolder === item } == true
                }
            }
            // Empty batches are dropped so they no longer count in isRunning.
            batches.removeAll { it.isEmpty() }
        }
        // Ending the last piece of work reports that all animations are over.
        dispatchFinishedWhenDone()
    }

    override fun isRunning(): Boolean =
        queuedAdditions.isNotEmpty() || queuedChanges.isNotEmpty() || queuedMoves.isNotEmpty() ||
            queuedRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            pendingAdds.isNotEmpty() || changeAnimations.isNotEmpty() || movesBatches.isNotEmpty() ||
            addsBatches.isNotEmpty() || changesBatches.isNotEmpty()

    /** Tells RecyclerView that all animations are over once none is queued or running. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }

    override fun endAnimations() {
        // Work that never started is settled first: queued views are snapped to their end values
        // and each finish is dispatched.
        queuedMoves.forEach { move ->
            move.holder?.let {
                it.itemView.translationX = 0f
                it.itemView.translationY = 0f
                dispatchMoveFinished(it)
            }
        }
        queuedMoves.clear()
        queuedRemovals.forEach { dispatchRemoveFinished(it) }
        queuedRemovals.clear()
        queuedAdditions.forEach {
            it.itemView.alpha = 1f
            dispatchAddFinished(it)
        }
        queuedAdditions.clear()
        queuedChanges.forEach { change ->
            change.oldHolder?.let { it.itemView.alpha = 1f; dispatchChangeFinished(it, true) }
            change.newHolder?.let { it.itemView.alpha = 1f; dispatchChangeFinished(it, false) }
        }
        queuedChanges.clear()
        // Only started work is left below; when there is none, this returns here.
        if (!isRunning()) return
        // Batches and the running animations of all four kinds are dropped and cancelled before
        // the final finish is dispatched.
        movesBatches.clear()
        changesBatches.clear()
        addsBatches.clear()
        (removeAnimations + moveAnimations + pendingAdds + changeAnimations).forEach { it.itemView.animate().cancel() }
        dispatchAnimationsFinished()
    }
}
