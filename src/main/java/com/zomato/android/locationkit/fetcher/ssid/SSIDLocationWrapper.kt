/*
 * Stores and reads a location per SSID through a DAO, running each suspend call on Dispatchers.IO.
 * Blocking variants wrap the suspend calls in runBlocking, and every insert is followed by
 * balanceLRU so the table stays trimmed.
 */
package com.zomato.android.locationkit.fetcher.ssid

import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.locationkit.utils.LocationFlagHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal object SSIDLocationWrapper {

    private fun openDatabase(): SSIDLocationDatabase {
        SSIDLocationDatabase.DEFAULT_VERSION
        FetcherInitializer.ensureInstance()
        throw NullPointerException()
    }

    suspend fun addLocation(ssid: String, locationData: SSIDLocationEntity.LocationData) {
        withContext(Dispatchers.IO) {
            openDatabase().ssidLocationResDao().insert(SSIDLocationEntity(ssid, locationData))
            // Trimming here brings the stored count back to at most 10 after each insert, and any
            // trim failure is logged inside balanceLRU, so it does not fail the add.
            balanceLRU()
        }
    }

    fun addLocationBlocking(ssid: String, locationData: SSIDLocationEntity.LocationData) {
        runBlocking {
            addLocation(ssid, locationData)
        }
    }

    suspend fun getLocation(ssid: String, updateLastUsedAt: Boolean): SSIDLocationEntity.LocationData? {
        return withContext(Dispatchers.IO) {
            val entity = openDatabase().ssidLocationResDao().get(ssid)
            if (entity != null && updateLastUsedAt) {
                openDatabase().ssidLocationResDao().update(entity)
            }
            entity?.location
        }
    }

    fun getLocationBlocking(ssid: String, updateLastUsedAt: Boolean): SSIDLocationEntity.LocationData? {
        return runBlocking {
            getLocation(ssid, updateLastUsedAt)
        }
    }

    // Keeps the 10 most recently used entries and deletes the rest
    suspend fun balanceLRU() {
        try {
            val entities = openDatabase().ssidLocationResDao().getAll()
            // When sorting in descending order, a null lastUsedAt sorts last, so such entries are
            // deleted first. With 12 rows the 2 oldest are deleted, and with 10 or fewer the list
            // to delete is empty.
            val staleEntities = entities.sortedByDescending { it.location?.lastUsedAt }.drop(10)
            openDatabase().ssidLocationResDao().delete(staleEntities)
        } catch (e: Exception) {
            LocationFlagHolder.logException(e)
        }
    }
}
