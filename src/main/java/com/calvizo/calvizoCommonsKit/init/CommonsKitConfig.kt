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
        @JvmName("networkGson")
        get() = BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, "QuickDelivery")

    /**
     * The network parser, as a call.
     */
    fun getNetworkGson(): Gson = networkGson

    val gson: Gson = Gson()

    private lateinit var applicationContext: BaseConsumerApplication

    fun getApplicationContext(): Context {
        return applicationContext
    }

    /**
     * The host library registered at start-up, which performs actions and answers the kit's
     * questions (tracking attributes, marker images, ...).
     */
    @get:JvmName("calvizoCommonsKitCallbackImpl")
    lateinit var calvizoCommonsKitCallback: QuickDeliveryLib
        private set

    /**
     * Data classes of the action types, by the type name the server sends.
     */
    val actionDataClassesMap: HashMap<String, Class<*>> = HashMap()

    /**
     * The stored value is exposed only as the CommonsKitCallback interface.
     */
    fun getCalvizoCommonsKitCallback(): CommonsKitCallback {
        return calvizoCommonsKitCallback
    }

    /**
     * Registers the application and the host library; until then the accessors below throw.
     */
    fun initialize(application: BaseConsumerApplication, callback: QuickDeliveryLib) {
        applicationContext = application
        calvizoCommonsKitCallback = callback
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    /**
     * Adds the data classes of more action types; a type registered again takes the new class.
     */
    fun registerActions(actionMap: Map<String, Class<*>>) {
        actionDataClassesMap.putAll(actionMap)
    }

    /**
     * This object, for callers that reach the settings through an instance.
     */
    val instance: CommonsKitConfig
        get() = this

    /**
     * The registered host library, under the names the callers use for it.
     */
    val commonsKitCallback: QuickDeliveryLib
        get() = calvizoCommonsKitCallback

    val callbacks: QuickDeliveryLib
        get() = calvizoCommonsKitCallback

    val callback: QuickDeliveryLib
        get() = calvizoCommonsKitCallback

    @JvmName("getCallbacksFn")
    fun getCallbacks(): QuickDeliveryLib = calvizoCommonsKitCallback

    @JvmName("getCallbackFn")
    fun getCallback(): QuickDeliveryLib = calvizoCommonsKitCallback

    fun getInitConfig(): QuickDeliveryLib = calvizoCommonsKitCallback

    fun getCommunicator(): QuickDeliveryLib = calvizoCommonsKitCallback

    fun getQuickDeliverySDKCallback(): QuickDeliveryLib = calvizoCommonsKitCallback

    fun getProvider(): QuickDeliveryLib = calvizoCommonsKitCallback

    fun getHostBridge(): QuickDeliveryLib = calvizoCommonsKitCallback

    fun get(): QuickDeliveryLib = calvizoCommonsKitCallback

    /**
     * The application context, under the names the callers use for it.
     */
    val context: Context
        get() = getApplicationContext()

    @JvmName("getContextFn")
    fun getContext(): Context = getApplicationContext()

    @JvmName("getGsonFn")
    fun getGson(): Gson = gson

}
