/*
 * Queues a list's item removals, moves, changes and additions and plays them in timed stages,
 * leaving the look of adds and removes to subclasses. Each animate* override first settles any
 * earlier animation of the holder, sets up its starting view and queues it. runPendingAnimations
 * starts the removals through animateRemoveImpl and hands moves, changes and additions as batches
 * to ZBasePendingRunnable, each stage delayed behind the one before. Listeners and the change
 * animation drop holders from the tracking lists when they end. endAnimation, endAnimations and
 * dispatchFinishedWhenDone keep RecyclerView's finish callbacks in step with those lists, queues
 * and batches, and resetItemView puts each view back at rest.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Base of the snippet lists' item animators. It queues adds, removes, moves and changes as
 * RecyclerView reports them and starts them together: removes first, then moves and changes,
 * then adds, each batch through a ZBasePendingRunnable. Subclasses draw the add and remove (and
 * may redraw the change); they keep the holders they animate in the tracking lists and call
 * dispatchFinishedWhenDone when one ends.
 */
abstract class ZBaseItemAnimator : SimpleItemAnimator() {

    /**
     * Work reported since the last runPendingAnimations. Each list is either started there or
     * copied into a batch, and then cleared.
     */
    private val queuedRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val queuedAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val queuedMoves = ArrayList<ZBaseMoveInfo>()
    private val queuedChanges = ArrayList<ChangeInfo>()

    /**
     * A moves batch holds ZBaseMoveInfo, a changes batch holds ChangeInfo, and an additions batch
     * holds ViewHolders. isRunning counts any batch still listed, endAnimation drops the batches
     * it empties, and endAnimations clears them all.
     */
    val additionsBatches = ArrayList<ArrayList<Any>>()
    val movesBatches = ArrayList<ArrayList<Any>>()
    val changesBatches = ArrayList<ArrayList<Any>>()

    /** Holders whose add, remove, move or change animation is running. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** The same, for subclasses that keep their running holders apart. */
    val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    /**
     * isRunning counts these lists and endAnimations cancels their views' animators, so a subclass
     * that fills them must empty them as its animations end.
     */
    val pendingRemoves = ArrayList<RecyclerView.ViewHolder>()
    val pendingChanges = ArrayList<RecyclerView.ViewHolder>()

    /** A move from one place to another, in pixels. */
    class ZBaseMoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /** A change from the old holder (fading out) to the new one (fading in), in pixels. */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Float,
        val fromY: Float,
        val toX: Float,
        val toY: Float
    ) {
        // Pixel positions are truncated toward zero, so a fromX of 12.7 gives an oldLeft of 12.
        val oldLeft: Int get() = fromX.toInt()
        val oldTop: Int get() = fromY.toInt()
        val newLeft: Int get() = toX.toInt()
        val newTop: Int get() = toY.toInt()
    }

    /** Listener of a view's property animation whose callbacks a subclass picks. */
    open class AnimatorListenerAdapter : android.animation.AnimatorListenerAdapter()

    /** Listener of a compat view animation whose callbacks a subclass picks. */
    open class VpaListenerAdapter : ViewPropertyAnimatorListener {
        /**
         * These callbacks do nothing, so a subclass overrides only the ones it needs.
         */
        override fun onAnimationStart(view: View) = Unit
        override fun onAnimationEnd(view: View) = Unit
        override fun onAnimationCancel(view: View) = Unit
    }

    /** Reports an add animation of holder and restores its view when it ends. */
    inner class AddListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            dispatchAddStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            // A cancel only restores the view; the finish report and the bookkeeping happen in
            // onAnimationEnd.
            resetItemView(holder.itemView)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The view is restored before RecyclerView hears that the add is done. The holder
            // leaves addAnimations before dispatchFinishedWhenDone checks isRunning.
            resetItemView(holder.itemView)
            dispatchAddFinished(holder)
            addAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /** Reports a remove animation of holder and restores its view when it ends. */
    inner class RemoveListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            dispatchRemoveStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            resetItemView(holder.itemView)
        }

        override fun onAnimationEnd(animation: Animator) {
            resetItemView(holder.itemView)
            dispatchRemoveFinished(holder)
            removeAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /** Starts the add animation of holder, whose view prepareForAnimation has set up. */
    abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    /** Starts the remove animation of holder. */
    abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    /** Starts a change animation; by default the one of animateChange. */
    open fun animateChangeImpl(changeInfo: ChangeInfo) {
        animateChange(changeInfo)
    }

    /**
     * The old view slides by the change and fades out while the new one slides into place and
     * fades in.
     */
    open fun animateChange(changeInfo: ChangeInfo) {
        val oldHolder = changeInfo.oldHolder
        val newHolder = changeInfo.newHolder
        // The old view slides by the full distance of the change while it fades out. Example:
        // fromX 0 and toX 40 animate its translationX to 40.
        if (oldHolder != null) {
            val oldView = oldHolder.itemView
            // The holder is listed before the animation starts, so isRunning stays true until this
            // listener's onAnimationEnd takes it out.
            changeAnimations.add(oldHolder)
            val animation = oldView.animate().setDuration(changeDuration)
            animation.translationX(changeInfo.toX - changeInfo.fromX)
                .translationY(changeInfo.toY - changeInfo.fromY)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchChangeStarting(oldHolder, true)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // view.animate() returns the view's one shared animator, so the listener
                        // is cleared to keep it from firing for the view's later animations.
                        animation.setListener(null)
                        resetItemView(oldView)
                        dispatchChangeFinished(oldHolder, true)
                        changeAnimations.remove(oldHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
        if (newHolder != null) {
            val newView = newHolder.itemView
            changeAnimations.add(newHolder)
            val animation = newView.animate()
            // The new view starts where animateChange placed it: offset by minus the change and
            // transparent. It returns to zero offset at full alpha.
            animation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchChangeStarting(newHolder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animation.setListener(null)
                        resetItemView(newView)
                        dispatchChangeFinished(newHolder, false)
                        changeAnimations.remove(newHolder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    /** Sets up the view of a holder about to be added; by default it starts transparent. */
    open fun prepareForAnimation(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
    }

    /** Stops whatever animation runs on the holder's view and restores it. */
    open fun clearAnimation(holder: RecyclerView.ViewHolder) {
        // The animator is cancelled first so that a running animation cannot overwrite the reset
        // values on a later frame.
        holder.itemView.animate().cancel()
        resetItemView(holder.itemView)
    }

    /**
     * Per-holder durations for subclasses; by default they are the animator's shared values.
     */
    open fun getMoveDurationFor(holder: RecyclerView.ViewHolder): Long = moveDuration

    fun getMoveDuration(holder: RecyclerView.ViewHolder): Long = getMoveDurationFor(holder)

    open fun getRemoveDuration(holder: RecyclerView.ViewHolder): Long = removeDuration

    /**
     * Whatever is queued or running for the holder is settled first, so the holder is queued only
     * once. Returning true asks RecyclerView to call runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        queuedRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // The starting look (transparent by default) keeps the item hidden until its batch runs.
        prepareForAnimation(holder)
        queuedAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The start is read before endAnimation, which resets the view of a queued move. Example:
        // fromX 100 with translationX 20 and toX 200 gives startX 120 and deltaX 80, so
        // translationX becomes -80 and the view stays where it is drawn now.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // Nothing to move: the move is reported done at once, and returning false says nothing was
        // queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        queuedMoves.add(ZBaseMoveInfo(holder, startX, startY, toX, toY))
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
        // A change that keeps its holder is animated as a plain move of that holder.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
        }
        val oldView = oldHolder.itemView
        // The old view's translation and alpha are saved because endAnimation may reset them. They
        // are put back afterwards so the old view stays where and as it was drawn.
        val prevTranslationX = oldView.translationX
        val prevTranslationY = oldView.translationY
        val prevAlpha = oldView.alpha
        endAnimation(oldHolder)
        // The distance is counted from where the old view is drawn. Example: fromLeft 0, toLeft
        // 100 and a previous translationX of 20 give deltaX 80, so the new view starts at
        // translationX -80, on top of the old view.
        val deltaX = toLeft - fromLeft - prevTranslationX
        val deltaY = toTop - fromTop - prevTranslationY
        oldView.translationX = prevTranslationX
        oldView.translationY = prevTranslationY
        oldView.alpha = prevAlpha
        if (newHolder != null) {
            endAnimation(newHolder)
            newHolder.itemView.translationX = -deltaX
            newHolder.itemView.translationY = -deltaY
            newHolder.itemView.alpha = 0f
        }
        // The queued change keeps the layout positions, not the delta; animateChange(ChangeInfo)
        // works from those positions.
        queuedChanges.add(ChangeInfo(oldHolder, newHolder, fromLeft.toFloat(), fromTop.toFloat(), toLeft.toFloat(), toTop.toFloat()))
        return true
    }

    override fun runPendingAnimations() {
        val removalsPending = queuedRemovals.isNotEmpty()
        val movesPending = queuedMoves.isNotEmpty()
        val changesPending = queuedChanges.isNotEmpty()
        val additionsPending = queuedAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !changesPending && !additionsPending) return

        queuedRemovals.forEach { holder ->
            removeAnimations.add(holder)
            animateRemoveImpl(holder)
        }
        queuedRemovals.clear()

        // Moves and changes wait for the removals. Example: a removeDuration of 120 posts them 120
        // ms later.
        val removeDelay = if (removalsPending) removeDuration else 0L
        if (movesPending) {
            val moves = ArrayList<Any>(queuedMoves)
            movesBatches.add(moves)
            queuedMoves.clear()
            // The batch type passed along is 0 for moves, 1 for changes and 2 for additions.
            val runnable = ZBasePendingRunnable(this, moves, 0)
            val firstView = (moves.first() as ZBaseMoveInfo).holder.itemView
            // The runnable is posted on the first moving view and runs on the animation frame
            // after the delay.
            if (removalsPending) ViewCompat.postOnAnimationDelayed(firstView, runnable, removeDelay) else runnable.run()
        }
        if (changesPending) {
            val changes = ArrayList<Any>(queuedChanges)
            changesBatches.add(changes)
            queuedChanges.clear()
            val runnable = ZBasePendingRunnable(this, changes, 1)
            val firstView = (changes.first() as ChangeInfo).oldHolder?.itemView
            // Changes wait for the removals only when the first change has an old view to post on;
            // otherwise they start now.
            if (removalsPending && firstView != null) ViewCompat.postOnAnimationDelayed(firstView, runnable, removeDelay) else runnable.run()
        }
        if (additionsPending) {
            val additions = ArrayList<Any>(queuedAdditions)
            additionsBatches.add(additions)
            queuedAdditions.clear()
            val runnable = ZBasePendingRunnable(this, additions, 2)
            if (removalsPending || movesPending || changesPending) {
                val moveDelay = if (movesPending) moveDuration else 0L
                val changeDelay = if (changesPending) changeDuration else 0L
                // Adds wait for the removals plus the longer of the moves and the changes.
                // Example: removeDuration 120, moveDuration 250 and changeDuration 300 give 420
                // ms. When only additions are queued, they run at once.
                val totalDelay = removeDelay + maxOf(moveDelay, changeDelay)
                ViewCompat.postOnAnimationDelayed((additions.first() as RecyclerView.ViewHolder).itemView, runnable, totalDelay)
            } else {
                runnable.run()
            }
        }
    }

    /** Ends item's side of a queued change; true once neither holder is left in it. */
    private fun endQueuedChange(change: ChangeInfo, item: RecyclerView.ViewHolder): Boolean {
        // Only the item's side of the change is cleared; the other holder stays in the change
        // until it is ended too.
        val isOld = change.oldHolder === item
        if (isOld) change.oldHolder = null else change.newHolder = null
        resetItemView(item.itemView)
        dispatchChangeFinished(item, isOld)
        return change.oldHolder == null && change.newHolder == null
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // The running animator is cancelled first. The holder is then looked up in each queue and
        // batch, and every hit resets the view and reports that kind finished.
        item.itemView.animate().cancel()
        queuedMoves.removeAll { it.holder === item }.also { removed ->
            if (removed) {
                resetItemView(item.itemView)
                dispatchMoveFinished(item)
            }
        }
        // filter makes a copy, so changes can be removed from queuedChanges while looping. A
        // change stays queued while its other holder is still in it.
        queuedChanges.filter { it.oldHolder === item || it.newHolder === item }.forEach { change ->
            if (endQueuedChange(change, item)) queuedChanges.remove(change)
        }
        if (queuedRemovals.remove(item)) {
            resetItemView(item.itemView)
            dispatchRemoveFinished(item)
        }
        if (queuedAdditions.remove(item)) {
            clearAnimation(item)
            dispatchAddFinished(item)
        }
        // Inside the batches, the removeAll predicate does the settling and returns whether the
        // entry should leave its batch.
        listOf<ArrayList<ArrayList<Any>>>(movesBatches, changesBatches, additionsBatches).forEach { batches ->
            batches.forEach { batch ->
                batch.removeAll {
                    when {
                        // Only additions batches hold bare holders, so a direct match is an add.
                        it === item -> { clearAnimation(item); dispatchAddFinished(item); true }
                        (it as? ZBaseMoveInfo)?.holder === item -> { resetItemView(item.itemView); dispatchMoveFinished(item); true }
                        // A change leaves its batch only once both of its holders have been ended.
                        it is ChangeInfo && (it.oldHolder === item || it.newHolder === item) -> endQueuedChange(it, item)
                        else -> false
                    }
                }
            }
            // Emptied batches are dropped so that isRunning can become false.
            batches.removeAll { it.isEmpty() }
        }
        dispatchFinishedWhenDone()
    }

    /**
     * True while anything is queued, batched or tracked as running, including the subclass pending
     * lists.
     */
    override fun isRunning(): Boolean =
        queuedAdditions.isNotEmpty() || queuedChanges.isNotEmpty() || queuedMoves.isNotEmpty() ||
            queuedRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || changeAnimations.isNotEmpty() || pendingAdds.isNotEmpty() ||
            pendingRemoves.isNotEmpty() || pendingChanges.isNotEmpty() || movesBatches.isNotEmpty() ||
            additionsBatches.isNotEmpty() || changesBatches.isNotEmpty()

    /** Tells RecyclerView that all animations are over once none is queued or running. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }

    /**
     * Queued work that never started is settled at once: each view is reset, and a finish is
     * reported for each kind and each side of a change.
     */
    override fun endAnimations() {
        queuedMoves.forEach {
            resetItemView(it.holder.itemView)
            dispatchMoveFinished(it.holder)
        }
        queuedMoves.clear()
        queuedRemovals.forEach { dispatchRemoveFinished(it) }
        queuedRemovals.clear()
        queuedAdditions.forEach {
            clearAnimation(it)
            dispatchAddFinished(it)
        }
        queuedAdditions.clear()
        queuedChanges.forEach { change ->
            change.oldHolder?.let { resetItemView(it.itemView); dispatchChangeFinished(it, true) }
            change.newHolder?.let { resetItemView(it.itemView); dispatchChangeFinished(it, false) }
        }
        queuedChanges.clear()
        // Nothing else is tracked, so there is nothing more to settle.
        if (!isRunning()) return
        // Batches that have not run are settled the same way and then emptied.
        movesBatches.forEach { batch ->
            batch.forEach { (it as ZBaseMoveInfo).holder.let { h -> resetItemView(h.itemView); dispatchMoveFinished(h) } }
            batch.clear()
        }
        changesBatches.forEach { batch ->
            batch.forEach { change ->
                (change as ChangeInfo).oldHolder?.let { resetItemView(it.itemView); dispatchChangeFinished(it, true) }
                change.newHolder?.let { resetItemView(it.itemView); dispatchChangeFinished(it, false) }
            }
            batch.clear()
        }
        additionsBatches.forEach { batch ->
            batch.forEach { (it as RecyclerView.ViewHolder).let { h -> clearAnimation(h); dispatchAddFinished(h) } }
            batch.clear()
        }
        movesBatches.clear()
        changesBatches.clear()
        additionsBatches.clear()
        (removeAnimations + moveAnimations + addAnimations + changeAnimations + pendingAdds + pendingRemoves + pendingChanges)
            .forEach { it.itemView.animate().cancel() }
        // The views' running animators have just been cancelled; RecyclerView is now told that
        // everything is finished.
        dispatchAnimationsFinished()
    }

    companion object {

        /** Puts a view back to full opacity, size and place after an animation. */
        @JvmStatic
        fun resetItemView(view: View) {
            // Clears every alpha, scale, translation and rotation that an animation may have set.
            view.alpha = 1f
            view.scaleX = 1f
            view.scaleY = 1f
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
            view.rotationX = 0f
            view.rotationY = 0f
            // The pivot goes back to the centre: a 300 × 120 view gets pivotX 150 and pivotY 60.
            view.pivotY = view.measuredHeight / 2f
            view.pivotX = view.measuredWidth / 2f
        }
    }
}
