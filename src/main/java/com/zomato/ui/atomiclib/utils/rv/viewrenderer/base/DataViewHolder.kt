/*
 * A RecyclerView holder whose DataBindable methods all go to d, which may be the item view itself.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

open class DataViewHolder<D>(
    v: View,
    val d: DataBindable<D>,
) : RecyclerView.ViewHolder(v), DataBindable<D> by d {

    // Uses the view itself as the data binder
    constructor(v: View) : this(v, v as DataBindable<D>)

    /**
     * Stays null until a caller sets it; nothing here reads it.
     */
    var recyclerViewWidth: Int? = null
}
