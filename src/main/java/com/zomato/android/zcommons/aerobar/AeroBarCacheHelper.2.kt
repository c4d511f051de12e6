package com.zomato.android.zcommons.aerobar

import com.zomato.ui.lib.init.UiLibBridge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AeroBarCacheHelper : CoroutineScope {

    var coolDownCache: HashMap<String, AeroBarCoolDownData?>? = null
    /**
     * With the Unconfined dispatcher, work starts on the caller's thread unless a launch sets its
     * own dispatcher.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + Dispatchers.Unconfined
    private val exceptionHandler = CoolDownExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Uncaught coroutine failures are logged instead of crashing the process.
     */
    private class CoolDownExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            UiLibBridge.communicator?.logException(exception)
        }
    }

    /**
     * Rebuilds the cache as a whole and swaps it in; null entities are skipped, and for duplicate
     * ids the later one wins.
     */
    private suspend fun populateCacheFromDB() {
        val entities: List<AeroBarCoolDownEntity?> = emptyList()
        val coolDownDataList = entities.map { entity ->
            entity?.let {
                AeroBarCoolDownData(it.aeroBarId, it.startTime, it.endTime, it.count, it.limit, it.metadata)
            }
        }
        val cache = HashMap<String, AeroBarCoolDownData?>()
        for (coolDownData in coolDownDataList) {
            if (coolDownData != null) {
                cache[coolDownData.aeroBarId] = coolDownData
            }
        }
        coolDownCache = cache
    }

    /**
     * The in-memory cache is updated synchronously before the background launch, so reads right
     * after this call already see the new entry.
     */
    fun putCoolDownDataInDb(coolDownData: AeroBarCoolDownData) {
        if (coolDownCache == null) {
            coolDownCache = HashMap()
        }
        coolDownCache?.put(coolDownData.aeroBarId, coolDownData)
        // Runs on Default with the logging handler, so a failure here is only logged.
        launch(exceptionHandler + Dispatchers.Default) {
        }
    }
}
