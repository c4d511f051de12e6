package com.calvizo.preferences

import android.content.Context
import android.content.SharedPreferences
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.calvizo.preferences.database.PreferenceDatabase
import com.calvizo.preferences.database.preferences.PreferencesDatabaseManager
import com.calvizo.preferences.sharedpreferences.SharedPreferencesWrapper
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Entry point of the preferences library. It holds three kinds of stores, each created on first
 * use and reused afterwards: SharedPreferences files (by name), Room backed databases (by name)
 * and in-memory app stores (by name). The typed getters and setters on this object act on the
 * default SharedPreferences file.
 *
 * [init] must run first (BaseApplication does it in onCreate); a store asked for before that
 * fails with IllegalStateException.
 */
object PreferencesManager {

    /** Name of the default SharedPreferences file. */
    const val defaultStore: String = "calvizo_preferences"

    private const val KEY_REGISTRATION_ID = "registration_id"
    private const val KEY_SENT_TOKEN_TO_SERVER = "sent_token_to_server"
    private const val KEY_ADVERTISING_ID = "adv_id"
    private const val KEY_ADVERTISING_TRACK = "adv_track"
    private const val KEY_LATITUDE = "latitude"
    private const val KEY_LONGITUDE = "longitude"

    /** The application context given to [init]; null until then. */
    @JvmStatic
    var applicationContext: Context? = null
        private set

    private val sharedPreferencesWrappers = ConcurrentHashMap<String, SharedPreferencesWrapper>()
    private val databasePreferencesManagers: MutableMap<String, PreferencesDatabaseManager> = ConcurrentHashMap()
    /** In-memory app stores, by name. */
    val appStorePreferences: MutableMap<String, AppStorePreferencesManager> = ConcurrentHashMap()

    /** Scope of the database writes that callers fire and forget. */
    private val databaseScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keeps the application context. With [warmUpEncryptedSharedPreferences] the default file is
     * opened now, so its first read later does not wait on disk.
     */
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, warmUpEncryptedSharedPreferences: Boolean = false) {
        applicationContext = context.applicationContext ?: context
        if (warmUpEncryptedSharedPreferences) {
            getSharedPreferences().contains(KEY_REGISTRATION_ID)
        }
    }

    /** Same as [init]. */
    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, warmUpEncryptedSharedPreferences: Boolean = false) =
        init(context, warmUpEncryptedSharedPreferences)

    @JvmStatic
    fun getInstance(): PreferencesManager = this

    val instance: PreferencesManager
        @JvmName("instance") get() = this

    private fun requireContext(): Context =
        checkNotNull(applicationContext) { "Preferences Manager is not initialized" }

    /** The SharedPreferences file [name], opened once. */
    @JvmStatic
    @JvmOverloads
    fun getPreferences(name: String = defaultStore): SharedPreferencesWrapper =
        sharedPreferencesWrappers.getOrPut(name) {
            SharedPreferencesWrapper(requireContext().getSharedPreferences(name, Context.MODE_PRIVATE))
        }

    @JvmStatic
    fun getPreferences(manager: PreferencesManager): SharedPreferencesWrapper = manager.getPreferences()

    @JvmStatic
    fun getSharedPreferences(): SharedPreferencesWrapper = getPreferences(defaultStore)

    @JvmStatic
    fun getSharedPreferences(manager: PreferencesManager): SharedPreferencesWrapper = manager.getSharedPreferences()

    @JvmStatic
    @JvmOverloads
    fun getSharedPreferencesWrapper(manager: PreferencesManager = this): SharedPreferencesWrapper =
        manager.getSharedPreferences()

    val sharedPreferencesManager: SharedPreferencesWrapper
        get() = getSharedPreferences()

    @JvmStatic
    fun getDefaultPreferences(): SharedPreferencesWrapper = getSharedPreferences()

    @JvmStatic
    fun getPrefs(): SharedPreferencesWrapper = getSharedPreferences()

    @JvmStatic
    fun getPreferencesWrapper(): SharedPreferencesWrapper = getSharedPreferences()

    @JvmStatic
    @JvmOverloads
    fun getAppPreferences(manager: PreferencesManager = this): SharedPreferencesWrapper = manager.getSharedPreferences()

    @JvmStatic
    @JvmOverloads
    fun getAppStoreManager(manager: PreferencesManager = this): SharedPreferencesWrapper = manager.getSharedPreferences()

    /** Database stores already opened, by name; see [getDatabasePreferences]. */
    @JvmStatic
    fun getDatabasePreferencesManagers(): MutableMap<String, PreferencesDatabaseManager> = databasePreferencesManagers

    /**
     * Opens the Room database [name] and wraps it; callers keep the result in
     * [getDatabasePreferencesManagers] so that each database is opened once.
     */
    @JvmStatic
    fun getDatabasePreferences(name: String): PreferencesDatabaseManager {
        val application = requireContext() as android.app.Application
        val database = PreferenceDatabase.create(application, name)
        return PreferencesDatabaseManager(database.getPreferencesDao(), databaseScope)
    }

    /** The default store, which the app's own flags (preprod, cart share icon, aerobar) use. */
    @JvmStatic
    fun getAppStorePreferences(): SharedPreferencesWrapper = getSharedPreferences()

    /** The default store, for callers that pass the manager in (Java style). */
    @JvmStatic
    fun getAppStorePreferences(manager: PreferencesManager): SharedPreferencesWrapper = manager.getSharedPreferences()

    /** The default store, under the other names callers read it by. */
    @JvmStatic
    fun getAppStoreManagers(): SharedPreferencesWrapper = getSharedPreferences()

    val appStoreManagers: SharedPreferencesWrapper
        @JvmName("appStoreManagersValue") get() = getSharedPreferences()

    @JvmStatic
    fun getDatabaseManager(): SharedPreferencesWrapper = getSharedPreferences()

    val databaseManager: SharedPreferencesWrapper
        @JvmName("databaseManagerValue") get() = getSharedPreferences()

    val defaultPreferences: SharedPreferencesWrapper
        @JvmName("defaultPreferencesValue") get() = getSharedPreferences()

    val store: SharedPreferencesWrapper
        @JvmName("storeValue") get() = getSharedPreferences()

    val preferenceStore: SharedPreferencesWrapper
        get() = getSharedPreferences()

    @JvmStatic
    fun getAppStore(): SharedPreferencesWrapper = getSharedPreferences()

    @JvmStatic
    fun getPreferencesStore(): SharedPreferencesWrapper = getSharedPreferences()

    @JvmStatic
    fun getStore(manager: PreferencesManager): SharedPreferencesWrapper = manager.getSharedPreferences()

    /** The default store, for callers that reach it without a manager at hand. */
    fun getStore(): SharedPreferencesWrapper = getSharedPreferences()

    @JvmStatic
    fun appStore(manager: PreferencesManager): SharedPreferencesWrapper = manager.getSharedPreferences()

    /** An editor on the default store; the caller applies it. */
    @JvmStatic
    fun getEditor(): SharedPreferences.Editor = getSharedPreferences().edit()

    @JvmStatic
    fun edit(): SharedPreferences.Editor = getSharedPreferences().edit()

    /** Same as [getString]. */
    @JvmStatic
    fun get(key: String, defaultValue: String = ""): String = getString(key, defaultValue)

    /** Same as [putString]. */
    @JvmStatic
    fun setString(key: String, value: String?) = putString(key, value)

    /** Stores [value] under [key], value first as the calling code passes it. */
    @JvmStatic
    fun saveInt(value: Int, key: String) = putInt(key, value)

    /** The default in-memory app store, created on first use. */
    @JvmStatic
    fun getDefaultPreferencesManager(): AppStorePreferencesManager {
        requireContext()
        return appStorePreferences.getOrPut("default_preferences") { AppStorePreferencesManager() }
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = getSharedPreferences().getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = getSharedPreferences().putString(key, value)

    /**
     * Stores [value] by its type: numbers and booleans keep their type, a set of strings stays a
     * set, anything else is stored as its text; a null value removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val preferences = getSharedPreferences()
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> preferences.remove(key)
            is String -> preferences.putString(key, value)
            is Boolean -> preferences.putBoolean(key, value)
            is Int -> preferences.putInt(key, value)
            is Long -> preferences.putLong(key, value)
            is Float -> preferences.putFloat(key, value)
            is Set<*> -> preferences.putStringSet(key, value.mapTo(HashSet()) { it.toString() })
            else -> preferences.putString(key, value.toString())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = getSharedPreferences().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = getSharedPreferences().putBoolean(key, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = getSharedPreferences().getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = getSharedPreferences().putInt(key, value)

    /** Value-first form of [putInt]. */
    @JvmStatic
    fun putInt(value: Int, key: String) = getSharedPreferences().putInt(key, value)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = getSharedPreferences().getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = getSharedPreferences().putLong(key, value)

    /** Value-first form of [putLong]. */
    @JvmStatic
    fun putLong(value: Long, key: String) = getSharedPreferences().putLong(key, value)

    @JvmStatic
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        getSharedPreferences().getStringSet(key, defaultValue)

    @JvmStatic
    fun putStringSet(key: String, value: Set<String>?) = getSharedPreferences().putStringSet(key, value)

    @JvmStatic
    fun <T> getObject(key: String, typeToken: TypeToken<T>, defaultValue: T?): T? =
        getSharedPreferences().getObject(key, typeToken, defaultValue)

    @JvmStatic
    fun putObject(key: String, value: Any?) = getSharedPreferences().putObject(key, value)

    @JvmStatic
    fun remove(key: String) = getSharedPreferences().remove(key)

    /** The push registration token; empty until one is stored. */
    var registrationId: String
        get() = getString(KEY_REGISTRATION_ID, "")
        set(value) = putString(KEY_REGISTRATION_ID, value)

    /** Whether the current registration token has reached the server. */
    var isSentTokenToServer: Boolean
        get() = getBoolean(KEY_SENT_TOKEN_TO_SERVER, false)
        set(value) = putBoolean(KEY_SENT_TOKEN_TO_SERVER, value)

    var advertisingId: String
        get() = getString(KEY_ADVERTISING_ID, "")
        set(value) = putString(KEY_ADVERTISING_ID, value)

    /** Whether the user limits ad tracking. */
    var advertisingTrack: Boolean
        get() = getBoolean(KEY_ADVERTISING_TRACK, false)
        set(value) = putBoolean(KEY_ADVERTISING_TRACK, value)

    /** The last stored latitude as text; empty when none is stored. */
    val latitude: String
        get() = getString(KEY_LATITUDE, "")

    /** The last stored longitude as text; empty when none is stored. */
    val longitude: String
        get() = getString(KEY_LONGITUDE, "")
}
