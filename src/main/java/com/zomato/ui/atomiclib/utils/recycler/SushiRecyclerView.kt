/*
 * A RecyclerView that adds an EmptyTouchInterceptor as its item-touch listener at construction, so
 * every instance, subclasses included, has it.
 */
package com.zomato.ui.atomiclib.utils.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView subclass that adds some conveniences
 *
 */
open class SushiRecyclerView @JvmOverloads constructor(
  val ctx: Context,
  val attrs: AttributeSet? = null,
  val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

  init {
    addOnItemTouchListener(EmptyTouchInterceptor(this))
  }
}
