package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A snippet view that lays out a background layer behind its content and binds both from data
 * of type T.
 */
interface BGLayoutViewHolder<T> : DataBindable<T>
