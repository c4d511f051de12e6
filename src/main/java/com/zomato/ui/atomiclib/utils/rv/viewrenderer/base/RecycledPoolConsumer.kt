/*
 * Lets a component accept a shared RecyclerView view pool, or null.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

interface RecycledPoolConsumer {
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?)
}
