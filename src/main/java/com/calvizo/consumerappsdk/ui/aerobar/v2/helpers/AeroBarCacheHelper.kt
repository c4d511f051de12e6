/*
 * Keeps aero bar cool-down records in an in-memory map keyed by aero bar id, backed by a Room
 * table. init loads the table on the IO dispatcher within the process lifecycle scope.
 * putCoolDownData updates the map at once and writes the row in the background. The map stays null
 * until the load finishes or the first put creates it, so readers must handle a missing map.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.helpers

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.database.AppDatabase
import com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownData
import com.calvizo.consumerappsdk.database.aerobar.AeroBarCoolDownEntity
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object AeroBarCacheHelper : CoroutineScope {
    private val database by lazy {
        AppDatabase.getRoomDBInstance(
            QuickDeliveryLib.getApplication()
        )
    }
    var cache: HashMap<String, AeroBarCoolDownData>? = null

    /**
     * Built on each access, so every launch runs on the IO dispatcher under the process lifecycle
     * scope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext + Dispatchers.IO

    fun init() {
        launch(CommonUtils.exceptionHandler) {
            populateCacheFromDB()
        }
    }

    private suspend fun populateCacheFromDB() {
        val coolDownCache = hashMapOf<String, AeroBarCoolDownData>()
        // Null rows are skipped, and a null database or dao yields an empty map that still
        // replaces the cache below.
        database?.getAerobarDao()?.getAll()?.forEach {
            if (it == null) return@forEach
            val entity = AeroBarCoolDownData(
                it.id,
                it.impTimestamp,
                it.tapTimeStamp,
                it.impCount,
                it.tapCount,
                it.sessionId
            )
            coolDownCache.put(entity.aeroBarId, entity)
        }
        // Entries put before loading finished are kept over the loaded rows.
        synchronized(this) {
            cache?.let { coolDownCache.putAll(it) }
            cache = coolDownCache
        }
    }

    fun putCoolDownData(coolDownData: AeroBarCoolDownData) {
        synchronized(this) {
            // Creating the map here lets writes made before init finishes survive, since the load
            // then merges them over its rows.
            if (cache == null) cache = hashMapOf()
            cache?.put(coolDownData.aeroBarId, coolDownData)
        }
        launch(CommonUtils.exceptionHandler) {
            val entity = AeroBarCoolDownEntity(
                coolDownData.aeroBarId,
                coolDownData.impressionTimeStamp,
                coolDownData.tapTimeStamp,
                coolDownData.impressionCount,
                coolDownData.tapCount,
                coolDownData.sessionId,
            )
            database?.getAerobarDao()?.insert(entity)
        }
    }
}
