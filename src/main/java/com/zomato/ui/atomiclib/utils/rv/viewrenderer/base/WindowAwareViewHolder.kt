/*
 * A holder that passes window attach and detach events on to a separate ViewRenderer callback.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

open class WindowAwareViewHolder<D>(
    view: View,
    data: DataBindable<D>,
    @JvmField val windowAwareCallback: ViewRenderer
) : AbstractDataViewHolder<D>(view, data) {

    /**
     * Final, so subclasses cannot keep the callback from hearing these events.
     */
    final override fun onAttachToWindow() {
        windowAwareCallback.onAttachToWindow()
    }

    final override fun onDetachFromWindow() {
        windowAwareCallback.onDetachFromWindow()
    }
}
