package com.calvizo.calvizoCommonsKit.ui.helper

import android.animation.ObjectAnimator
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Small object pool for [ObjectAnimator]s so we stop allocating them on every
 * digit‑roll.  The pool is **global** and NOT thread‑safe.
 */
object ObjectAnimatorPool {

    @JvmField
    val pool: ArrayList<ObjectAnimator> = ArrayList()

    /** Retrieves (or creates) an animator configured with the given property and values. */
    @JvmStatic
    fun obtain(
        target: ZTextView,
        propertyName: String,
        vararg values: Float
    ): ObjectAnimator =
        if (pool.isNotEmpty()) {
            // Taking from the end avoids shifting elements; the reused animator keeps its old
            // duration and interpolator.
            pool.removeAt(pool.lastIndex).apply {
                this.target = target
                this.propertyName = propertyName
                setFloatValues(*values)
            }
        } else {
            // An empty pool falls back to a fresh animator, so obtain never fails for lack of
            // pooled ones.
            ObjectAnimator.ofFloat(target, propertyName, *values)
        }

    /** Returns an animator to the pool after resetting its state. */
    @JvmStatic
    fun recycle(animator: ObjectAnimator) {
        // At most 8 animators are kept; once the pool is full, extra ones are dropped without
        // being cancelled or cleared.
        if (pool.size < 8) {          // Cap pool size.
            animator.apply {
                // Cancel and clear listeners first so a later obtain cannot trigger callbacks left
                // from the previous use.
                cancel()
                removeAllListeners()
                removeAllUpdateListeners()
            }
            pool += animator
        }
    }
}
