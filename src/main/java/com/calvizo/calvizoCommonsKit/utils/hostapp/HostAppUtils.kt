package com.calvizo.calvizoCommonsKit.utils.hostapp

import com.calvizo.bistro.BuildConfig
import com.calvizo.bistro.constants.flavor.AppFlavor
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppConstants
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.network.NetworkKit

object HostAppUtils {

    /**
     * Must be assigned before any getter below runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var hostAppConstants: HostAppConstants
    var appFlavors: List<String>? = null
    var searchBarUIConfig: SearchBarUIConfig? = null

    @JvmStatic
    fun getVersionName2(): String {
        return hostAppConstants.versionName
    }

    @JvmStatic
    fun getApiVersionCode2(): Int {
        return hostAppConstants.apiVersionCode
    }

    @JvmStatic
    fun getAppType2(): HostAppType {
        return hostAppConstants.appType
    }

    /** Plain-name form of [getVersionName2]. */
    @JvmStatic
    fun getVersionName(): String = getVersionName2()

    /** Plain-name form of [getApiVersionCode2]. */
    @JvmStatic
    fun getApiVersionCode(): Int = getApiVersionCode2()

    /** Plain-name form of [getAppType2]. */
    @JvmStatic
    fun getAppType(): HostAppType = getAppType2()

    /**
     * True if either host callback reports a dev build, or if this build's flavor is the dev
     * flavor.
     */
    @JvmStatic
    fun isDevFlavor() =
        CommonsKitConfig.getCalvizoCommonsKitCallback().isDQuickDeliveryBuild() ||
            ConsumerAppSdkInit.getCallback()
            .isDConsumerAppSdkBuild() ||
            (BuildConfig.FLAVOR == AppFlavor.DEV.flavor)

    /**
     * Debug behaviour (strict checks that throw instead of logging) is on for dev builds only.
     */
    @JvmStatic
    fun isDebugMode(): Boolean = isDevFlavor()

    /**
     * Null when no search bar config has been set or it carries no hint text.
     */
    @JvmStatic
    fun getSearchHintText(): String? = searchBarUIConfig?.hint?.text

    /**
     * The host's network cache size, read from the network kit's preferences the same way the
     * kit's own NetworkPreferences sizes its cache.
     */
    @JvmStatic
    fun getCacheSize(): Int = NetworkKit.networkKitPreferences.getTimeout()
}
