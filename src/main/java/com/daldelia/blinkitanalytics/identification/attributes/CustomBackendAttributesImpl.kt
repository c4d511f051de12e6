package com.daldelia.blinkitanalytics.identification.attributes

import com.google.gson.reflect.TypeToken
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomBackendAttributesImpl : BaseAnalyticsAttributes(), CoroutineScope {

    private val label = "Backend Properties"
    /** The name this group of attributes goes under in an event's extras. */
    val key: String
        get() = label
    private val exceptionHandler = BackendExceptionHandler(CoroutineExceptionHandler)
    private var savedAttributes: LinkedHashMap<String, Any>? = null
    private var cachedAttributes: LinkedHashMap<String, Any>? = null

    /** The backend attributes merged so far, or null before the first update. */
    val attributes: Map<String, Any>?
        get() = cachedAttributes

    init {
        // Runs on IO and replays the persisted map through updateAttributes, seeding the cache and
        // notifying listeners.
        launch {
            val map = (AnalyticsState.callback as QuickDeliveryLib).getSharedPreferences().getObject("backend_analytics_properties", object : TypeToken<Map<String, Any>>() {}, null)
            savedAttributes = map?.let { LinkedHashMap(it) }
            savedAttributes?.let { updateAttributes(it) }
        }
    }

    /**
     * Keys are merged and overwritten, never removed; a null map is ignored.
     */
    fun updateAttributes(map: Map<String, Any>?) {
        if (map == null) return
        // Cache reads and writes happen only on Main.
        launch(Dispatchers.Main) {
            // Compares with a copy taken before the merge. With no cache, an empty map is used, so a
            // first update with an empty map creates the cache but sends no event and writes nothing.
            val oldAttributes = cachedAttributes?.toMap() ?: emptyMap()
            cachedAttributes?.putAll(map) ?: run { cachedAttributes = LinkedHashMap(map) }
            // Notify and persist only if the merge changed the contents, e.g. merging {a=1} into
            // {a=1} does neither.
            if (oldAttributes != (cachedAttributes ?: emptyMap<String, Any>())) {
                onEvent()
                launch {
                    cachedAttributes?.let {
                        (AnalyticsState.callback as QuickDeliveryLib).getSharedPreferences().putObject(
                            "backend_analytics_properties",
                            it)
                    }
                }
            }
        }
    }


    /**
     * Coroutine failures are logged at debug level instead of propagating.
     */
    class BackendExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) { Timber.d(exception) }
    }

    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + exceptionHandler
}
