package com.zomato.android.zcommons.aerobar

import com.zomato.ui.lib.init.UiLibBridge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps the aero bars' cool-down entries in memory ([coolDownCache]) and writes them on as
 * cool-down entities.
 */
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
            UiLibBridge.delegate?.logException(exception)
        }
    }

    /**
     * Runs on the IO dispatcher in a fresh scope, so the caller returns at once and nothing
     * cancels the work with the caller.
     */
    fun populateCacheAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            populateCacheFromDB()
        }
    }

    /**
     * Rebuilds the cache and swaps it in, keeping entries already put in memory; null entities are
     * skipped, and for duplicate ids the later one wins.
     */
    private suspend fun populateCacheFromDB() {
        val entities: List<AeroBarCoolDownEntity?> = emptyList()
        val coolDownDataList = entities.map { entity ->
            entity?.let {
                AeroBarCoolDownData(it.id, it.impTimestamp, it.tapTimeStamp, it.impCount, it.tapCount, it.sessionId)
            }
        }
        val cache = HashMap<String, AeroBarCoolDownData?>()
        for (coolDownData in coolDownDataList) {
            if (coolDownData != null) {
                cache[coolDownData.aeroBarId] = coolDownData
            }
        }
        synchronized(this) {
            coolDownCache?.let { cache.putAll(it) }
            coolDownCache = cache
        }
    }

    /**
     * Blocks the calling thread until population finishes.
     */
    fun populateCacheBlocking() {
        runBlocking {
            populateCacheFromDB()
        }
    }

    /**
     * The cached cool-down entry of the aero bar with [aeroBarId], or null when it has none (or
     * the cache is not populated yet).
     */
    fun getCoolDownData(aeroBarId: String): AeroBarCoolDownData? = coolDownCache?.get(aeroBarId)

    /**
     * A null argument does nothing. The in-memory cache is updated synchronously before the
     * background launch, so reads right after this call already see the new entry.
     */
    fun putCoolDownDataInDb(data: AeroBarCoolDownData?) {
        if (data == null) return
        synchronized(this) {
            if (coolDownCache == null) {
                coolDownCache = HashMap()
            }
            coolDownCache?.put(data.aeroBarId, data)
        }
        // Runs on Default with the logging handler, so a failure here is only logged.
        launch(exceptionHandler + Dispatchers.Default) {
            AeroBarCoolDownEntity(
                data.aeroBarId,
                data.impressionTimeStamp,
                data.tapTimeStamp,
                data.impressionCount,
                data.tapCount,
                data.sessionId
            )
        }
    }
}
