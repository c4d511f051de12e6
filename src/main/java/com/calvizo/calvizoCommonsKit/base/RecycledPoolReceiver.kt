/*
 * Lets an implementer receive a RecyclerView recycled view pool, which may be null.
 */
package com.calvizo.calvizoCommonsKit.base

import androidx.recyclerview.widget.RecyclerView

interface RecycledPoolReceiver {
    fun setRecycledViewPool2(viewPool: RecyclerView.RecycledViewPool?)
}
