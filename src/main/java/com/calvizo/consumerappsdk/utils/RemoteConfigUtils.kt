package com.calvizo.consumerappsdk.utils

import android.annotation.SuppressLint
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintCompressionConfigData
import com.calvizo.calvizoCommonsKit.utils.helpers.JsonCache
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object RemoteConfigUtils {
    @SuppressLint("StaticFieldLeak")
    val remoteConfig = Firebase.remoteConfig
    val mediaThresholdConfigHelper by lazy { JsonCache(MediaThresholdConfigTypeToken()) }
    private val loginDisabledCountriesCache by lazy { JsonCache(LoginDisabledCountriesTypeToken()) }

    /**
     * The ids of the countries whose numbers cannot log in, from the activated remote config (a
     * JSON list of ints); empty when the value is missing or malformed.
     */
    fun getLoginDisabledCountries(): List<Int> =
        loginDisabledCountriesCache.fromJson(remoteConfig.getString("login_disabled_countries")) ?: emptyList()

    /**
     * Called once from Application.onCreate: creates the remote config instance and starts a
     * fetch of the server values, which are activated as soon as they arrive. Until then (and when
     * the fetch fails) the values stored by the last activation are read.
     */
    fun initialize() {
        remoteConfig.fetchAndActivate().addOnFailureListener { exception: Exception -> Timber.d(exception) }
    }
    /**
     * Falls back to a default config when the JSON is malformed. Parsing runs on the IO
     * dispatcher.
     */
    suspend fun getPrintCompressionConfigData(): PrintCompressionConfigData {
        // Reads the locally activated remote value; this does not fetch from the server.
        val printCompressionString = remoteConfig.getString("print_compression_config")
        return withContext(Dispatchers.IO) {
            try {
                // Gson returns null for an empty string (no value set): the default config then.
                Gson().fromJson(printCompressionString, PrintCompressionConfigData::class.java)
                    ?: PrintCompressionConfigData()
            } catch (e: Exception) {
                Timber.d(e)
                PrintCompressionConfigData()
            }
        }
    }
}
