package com.calvizo.calvizoCommonsKit.init

import android.content.Context
import com.calvizo.calvizoCommonsKit.init.interfaces.CommonsKitCallback
import com.calvizo.consumerappsdk.BaseConsumerApplication
import com.google.gson.Gson
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

/**
 * Process-wide settings shared by the library; the lateinit fields must be assigned before their
 * getters run, or an UninitializedPropertyAccessException is thrown.
 */
object CommonsKitConfig {

    var initialized: Boolean = false
    var cache: LinkedHashMap<*, *>? = null

    var debug = false

    /**
     * A parser is fetched on every read rather than cached.
     */
    val networkGson: Gson
        get() = BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, "QuickDelivery")

    val gson: Gson = Gson()

    private lateinit var applicationContext: BaseConsumerApplication

    fun getApplicationContext(): Context {
        return applicationContext
    }

    private lateinit var calvizoCommonsKitCallback: QuickDeliveryLib

    /**
     * The stored value is exposed only as the CommonsKitCallback interface.
     */
    fun getCalvizoCommonsKitCallback(): CommonsKitCallback {
        return calvizoCommonsKitCallback
    }
}
