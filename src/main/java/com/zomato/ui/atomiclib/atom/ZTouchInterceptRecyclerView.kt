/*
 * A RecyclerView that adds a TouchInterceptListener built on itself at construction, and scales
 * only the vertical fling velocity by flingVelocityMultiplier, truncated toward zero, before the
 * normal fling runs.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    open val ctx: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0,
) : RecyclerView(ctx, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(TouchInterceptListener(this))
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling(velocityX, (velocityY * flingVelocityMultiplier).toInt())
    }

    var flingVelocityMultiplier = 1f

    var provideScrollingCallback = false
}
