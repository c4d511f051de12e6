package com.daldelia.quickdelivery.common.remoteConfig

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.utils.helpers.JsonCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * The remote config values that the quick delivery library reads: the Firebase values activated on
 * this device, fetched again whenever the app asks for a refresh.
 */
class RemoteConfig(val remoteConfig: FirebaseRemoteConfig) {

    /**
     * Parses JSON config values into plain Gson structures (lists, maps, strings, numbers); the
     * last string and its result are kept, so an unchanged value is not parsed again.
     */
    val jsonCache: JsonCache<Any> = JsonCache(object : TypeToken<Any>() {})

    /** Set to true once fetched values have been activated (see RemoteConfigInitCallback). */
    val configActivated: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Fetches the server values and activates them once they arrive. A failed fetch is only
     * logged, and the values of the last activation stay in use.
     */
    fun refresh() {
        remoteConfig.fetchAndActivate().addOnFailureListener { exception: Exception -> Timber.d(exception) }
    }
}
