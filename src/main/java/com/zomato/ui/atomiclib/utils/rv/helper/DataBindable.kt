package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A view or view holder that draws itself from one data object. The data may be null, in which
 * case the binder hides or clears what it shows.
 */
interface DataBindable<T> {

    fun setData(t: T?)
}
