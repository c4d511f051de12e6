package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * The name some item views use for [DataBindable]: a view that draws itself from one data object.
 */
typealias ItemDataBinder<T> = DataBindable<T>
