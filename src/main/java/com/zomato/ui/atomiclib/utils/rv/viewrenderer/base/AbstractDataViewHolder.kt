/*
 * A RecyclerView holder that passes data binding to a separate DataBindable delegate and has empty
 * window attach and detach hooks that subclasses may override.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

abstract class AbstractDataViewHolder<D>(
    v: View,
    d: DataBindable<D>
) : RecyclerView.ViewHolder(v), ViewRenderer, DataBindable<D> {

    @JvmField
    val delegate: DataBindable<D> = d

    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {}

    /**
     * Final, so every subclass binds through the delegate; null data is passed on as it is.
     */
    final override fun setData(data: D?) {
        delegate.setData(data)
    }
}
