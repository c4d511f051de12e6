/*
 * Base for per-type view caches: subclasses supply a view class and a factory, while cache maps
 * String keys to a count plus views in concurrent collections.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers.base

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class IViewCacheHelper<T> {

    data class ViewCacheData<T>(
        var count: Int,
        val views: CopyOnWriteArrayList<T>,
    )

    val cache = ConcurrentHashMap<String, ViewCacheData<T>>()

    abstract fun getViewClass(): Class<T>

    abstract fun createView(context: Context): T
}
