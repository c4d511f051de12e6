package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.content.Context
import com.amazon.android.apay.commonlibrary.commonlib.arcus.AppConfigSyncCallback
import com.amazon.android.apay.commonlibrary.commonlib.utils.ConfigUtils
import com.amazon.android.apay.commonlibrary.interfaces.model.ConfigRequest
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import org.json.JSONObject
import java.util.concurrent.Executors

internal class AppConfigManager {

    /**
     * syncs the arcus config of the given merchant with arcus service
     */
    private fun syncArcusConfig(context: Context, merchantId: String) {
        try {
            // Sync runs on the caller's thread; createArcusConnection is what keeps it off the
            // main thread.
            ConfigUtils.arcusClient(context, merchantId).sync(AppConfigSyncCallback(context))
        } catch (exception:Exception){
            // Sync failures are swallowed, so callers fall back to the default config in
            // getConfigData.
            exception.message
        }
    }

    /**
     * creates an executor service and submits a task to it to create arcus connection with arcus service
     * @param context the context of the merchant App
     */
    fun createArcusConnection(context: Context, merchantId: String) {
        // A new single-thread executor is created on every call and shut down after its task is submitted.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit(Runnable { syncArcusConfig(context, merchantId) })
        executor.shutdown()
    }

    /**
     * get the config data from arcus service
     * @param context the context of the merchant App
     */
    fun getConfigData(context: Context, merchantId: String?): JSONObject {

        // Fallback used whenever the remote configuration is missing or yields no JSON object; it
        // is read from a bundled file in UTF-8.
        val defaultArcusConfigRequest = ConfigRequest(
            "arn:aws:remote-config:us-west-2:ACCOUNT_ID:appConfig:APP_CONFIG_ID",
            "defaultArcusConfig.json",
            "UTF-8"
        )
        // get and return config data from arcus service
        val configuration: Configuration? = ConfigUtils.arcusClient(context, merchantId).openConfiguration()
        val remoteConfig: JSONObject? = configuration?.asJsonObject

        // Callers read keys such as timeOutInMillisForDeviceDetails and maxSizeOfAppDetailsList
        // from the result, so both the remote and the default config must contain them.
        if (remoteConfig != null) {
            return remoteConfig
        }else{
            //load the default arcus config
            return ConfigUtils.loadDefaultConfig(context, defaultArcusConfigRequest)
        }
    }
}
