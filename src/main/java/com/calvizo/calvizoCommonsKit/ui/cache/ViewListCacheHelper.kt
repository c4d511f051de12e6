package com.calvizo.calvizoCommonsKit.ui.cache

import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope

import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier.EntryPerformanceTier
import com.calvizo.calvizoCommonsKit.base.ui.activity.BaseActivity
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper.ViewCacheData
import com.calvizo.calvizoCommonsKit.utils.helpers.ConcurrentLinkedHashMap
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

internal object ViewListCacheHelper {

    /**
     * Exception handler for the coroutine scope. will log the message and do nothing if exception occurs.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures in background view creation are only logged, so caching never crashes the
            // caller.
            Timber.d(exception)
        }
    }

    /**
     * Static cache for storing the objects of [IViewCacheHelper]
     * Limited size with size multiplies on the device performance.
     */
    private val helperCache =
        ConcurrentLinkedHashMap<IViewCacheHelper<*>>(
            DevicePerformanceMultipliers.getWeightedMultiplier(EntryPerformanceTier)
                .roundToInt()
        )

    /**
     * Call this method to cache the views with data for reuse.
     * It does added the values to [helperCache] then creates the view, caches them with context
     * object as the key.
     * [scope] is the lifecycle scope for handling caching along the lifecycle of the view caching
     * calling activity/fragment
     *
     */
    fun cacheViews(
        context: BaseActivity,
        cacheDataList: List<ViewCacheHelperData>,
        scope: LifecycleCoroutineScope
    ) {
        cacheDataList.forEach { data ->
            val key = data.helper.getViewClass().name.hashCode()
            // Helpers are keyed by the view class name hash, so the first helper registered for a
            // class is reused for later requests.
            val cacheHelper = helperCache.get(key) ?: run {
                helperCache.put(data.helper.getViewClass().name.hashCode(), data.helper)
                data.helper
            }
            scope.launch(Dispatchers.Default + exceptionHandler) {
                with(data) {
                    // The scaled count is capped at maxCount; for example, count 4 with multiplier
                    // 0.5 gives ceil(2.0) = 2 views.
                    val count = minOf(
                        ceil(count * DevicePerformanceMultipliers.getBaseMultiplier(EntryPerformanceTier))
                            .roundToInt(),
                        maxCount
                    )
                    try {
                        // A thread-safe list, because views are built on Dispatchers.Default while
                        // obtainView may read from another thread.
                        val cacheObjectMap = CopyOnWriteArrayList<Any?>()
                        for (value in 0 until count) {
                            cacheObjectMap.add(cacheHelper.createView(context))
                        }
                        // Stored per context key, so each activity only gets views inflated with
                        // its own context.
                        // The views were built by this same helper, so they are of its own view
                        // type; the cast only restates that for the cache's element type.
                        @Suppress("UNCHECKED_CAST")
                        (cacheHelper as IViewCacheHelper<Any?>).cache.put(
                            ViewUtils2.getContextKey(context).toString(),
                            ViewCacheData(
                                count = count,
                                views = cacheObjectMap
                            )
                        )
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
            }
        }
    }

    /**
     * Call this method to clear the created in-flight dirty view cache for a particular calling context
     */
    fun releaseUnused(
        context: BaseActivity,
        cacheDataList: List<ViewCacheHelperData>
    ) {
        val caches = cacheDataList.map {
            helperCache.get(it.helper.getViewClass().name.hashCode()) ?: it.helper
        }
        caches.forEach { helper ->
            val cacheObjects = helper.cache
            try {
                cacheObjects.remove(ViewUtils2.getContextKey(context).toString())
            } catch (e: Exception) {
                Timber.d(e)
            }

            // The helper is dropped only once no context has views left in its cache.
            if (cacheObjects.values.sumOf { it.count } == 0) {
                val key = helper.getViewClass().name.hashCode()
                helperCache.remove(key)
            }
        }
    }

    /**
     * Call this method to obtain a view if already available in cache for given [context]; the
     * view comes typed as [cls], and a cached view of another type reads as a miss.
     */
    fun <T> obtainView(context: Context, cls: Class<T>): T? {
        val key = cls.name.hashCode()
        return helperCache[key]?.let { helper ->
            try {
                helper.cache[ViewUtils2.getContextKey(context).toString()]?.let { cacheData ->
                    val cacheList = cacheData.views
                    var count = cacheData.count
                    // A non-positive count means the pool is exhausted and the caller must create
                    // the view itself.
                    if (count <= 0) null
                    else {
                        --count
                        // Takes the last view, so removing it does not shift the remaining
                        // entries.
                        CommonUtils.getOrNull(count, cacheList)?.let { view ->
                            cacheList.removeAt(count)
                            // The count is decremented only when a view was actually found,
                            // keeping it equal to the list size.
                            --cacheData.count
                            cls.cast(view)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                // Any failure reads as a cache miss.
                null
            }
        }
    }

    /**
     * A data holder class for holding the configuration for the list of view caching helper.
     */
    data class ViewCacheHelperData(
        val helper: IViewCacheHelper<*>,
        val count: Int,
        val maxCount: Int = (count.toFloat() * 1.5f).roundToInt()
    ) : Serializable
}
