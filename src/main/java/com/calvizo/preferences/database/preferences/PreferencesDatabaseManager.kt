/*
 * Stores preferences through the DAO as text rows, one row per key, and turns them back into typed
 * values when read. Every typed getter and flow goes through the string read and then parses the
 * text, using the default when the row is missing, its value is null or the text does not parse.
 * Flows re-map each emission of the DAO's item flow, so they follow later writes to the key.
 * Removals either suspend or are launched without waiting, on the injected scope or on a new scope
 * per call.
 */
package com.calvizo.preferences.database.preferences

import com.calvizo.base.utility.extensions.fromJson
import com.calvizo.base.utility.extensions.fromJsonDefault
import com.calvizo.base.utility.extensions.toJson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Key-value preferences kept in a Room table. Values are stored as text (objects as JSON) and
 * read back typed; fire-and-forget removals run on [coroutineScope].
 */
@Suppress("TooManyFunctions")
class PreferencesDatabaseManager(
    private val preferencesDao: PreferencesDao,
    private val coroutineScope: CoroutineScope,
) {

    /** A manager whose fire-and-forget work runs on the IO dispatcher. */
    constructor(preferencesDao: PreferencesDao) : this(preferencesDao, CoroutineScope(Dispatchers.IO))


    suspend fun getString(key: String): String? {
        return preferencesDao.getItem(key)?.value
    }

    /**
     * A stored null value returns null just as a missing key does; otherwise parsing gets a
     * fallback that yields null.
     */
    suspend fun <T> getObject(key: String, runtimeClassName: TypeToken<T>): T? {
        val data = getString(key) ?: return null
        return data.fromJsonDefault(runtimeClassName) { null }
    }

    /**
     * Saving null keeps a row whose value is null, so later typed reads see the default, the same
     * as for an absent key.
     */
    suspend fun saveItem(key: String, value: String?) {
        preferencesDao.insertItem(PreferencesItem(key = key, value = value))
    }

    suspend fun deleteItem(key: String) {
        preferencesDao.deleteItem(key = key)
    }

    /**
     * Each call builds a new scope on the given dispatcher and returns its Job. A call with only a
     * key resolves to the one-argument overload instead.
     */
    fun removeItem(key: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) = CoroutineScope(dispatcher).launch {
        preferencesDao.deleteItem(key = key)
    }


    /**
     * String.toBoolean is true only for "true" in any case, so a stored "yes" reads as false, not
     * as the default.
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        getString(key)?.toBoolean() ?: defaultValue

    // Decimal values are parsed through BigDecimal, so only plain decimal notation is accepted
    suspend fun getDouble(key: String, defaultValue: Double = 0.0): Double =
        getString(key)?.toBigDecimalOrNull()?.toDouble() ?: defaultValue

    /**
     * Text such as "NaN" or "Infinity" does not parse as BigDecimal, so it yields the default.
     */
    suspend fun getFloat(key: String, defaultValue: Float = 0f): Float =
        getString(key)?.toBigDecimalOrNull()?.toFloat() ?: defaultValue

    /**
     * Non-integer text such as "12.5" gives null here, so the default is returned.
     */
    suspend fun getInt(key: String, defaultValue: Int = 0): Int = getString(key)?.toIntOrNull() ?: defaultValue

    suspend fun getLong(key: String, defaultValue: Long = 0L): Long = getString(key)?.toLongOrNull() ?: defaultValue

    /**
     * The inner call resolves to the one-argument getString, not back to this overload.
     */
    suspend fun getString(key: String, defaultValue: String? = null): String? {
        return getString(key) ?: defaultValue
    }

    /**
     * The delete runs on the constructor's scope and the caller does not wait for it, so an
     * immediate read may still see the old value.
     */
    fun removeItem(key: String) {
        coroutineScope.launch { removeItemJob(key) }
    }

    private suspend fun removeItemJob(key: String) {
        preferencesDao.deleteItem(key)
    }

    suspend fun saveObject(key: String, value: Any) {
        saveString(key, value.toJson())
    }

    suspend fun saveString(key: String, value: String?) {
        preferencesDao.insertItem(PreferencesItem(key, value))
    }

    fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
        getStringFlow(key).map { it?.toBoolean() ?: defaultValue }

    fun getDoubleFlow(key: String, defaultValue: Double): Flow<Double> =
        getStringFlow(key).map { it?.toBigDecimalOrNull()?.toDouble() ?: defaultValue }

    fun getFloatFlow(key: String, defaultValue: Float): Flow<Float> =
        getStringFlow(key).map { it?.toBigDecimalOrNull()?.toFloat() ?: defaultValue }

    fun getIntFlow(key: String, defaultValue: Int): Flow<Int> =
        getStringFlow(key).map { it?.toIntOrNull() ?: defaultValue }

    fun getLongFlow(key: String, defaultValue: Long): Flow<Long> =
        getStringFlow(key).map { it?.toLongOrNull() ?: defaultValue }

    fun getStringFlow(key: String): Flow<String?> = preferencesDao.getItemFlow(key).map { it?.value }

    fun getStringFlow(key: String, defaultValue: String?): Flow<String?> =
        getStringFlow(key).map { it ?: defaultValue }

    /**
     * The anonymous TypeToken subclass keeps full generic types such as List<String> for Gson,
     * which a plain class reference would lose.
     */
    suspend inline fun <reified T> getObject(key: String): T? = getObject(key, object : TypeToken<T>() {})

    fun <T> getObjectFlow(key: String, typeToken: TypeToken<T>, defaultValue: T): Flow<T> =
        getStringFlow(key).map { it?.fromJson(typeToken) ?: defaultValue }

    inline fun <reified T> getObjectFlow(key: String, defaultValue: T): Flow<T> =
        getObjectFlow(key, object : TypeToken<T>() {}, defaultValue)
}
