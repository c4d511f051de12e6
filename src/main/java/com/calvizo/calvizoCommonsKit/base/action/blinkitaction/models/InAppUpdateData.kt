/*
 * Wraps an update config with a source string and snackbar data, and acts as its own
 * UpdateAvailabilityListener. When told whether an update is available, it hands the matching
 * action list from config.callbackActions to the CommonsKitConfig callback. The companion wraps an
 * instance in an ActionItemData of type trigger_in_app_update.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class InAppUpdateData(
    @Expose
    @SerializedName("config")
    var config: InAppUpdateConfigData ?=null,
    @Expose
    @SerializedName("source")
    val source: String? = null,
    @Expose
    @SerializedName("snackbar_data")
    var snackBarData: SnackBarData? = null
) : Serializable, UpdateAvailabilityListener{
    companion object {
        fun createTriggerAction(inAppUpdateData: InAppUpdateData): ActionItemData{
            return ActionItemData(
                "trigger_in_app_update",
                inAppUpdateData
            )
        }
    }

    /**
     * If config, callbackActions or onAvailable is null, null is passed as the action list; the
     * first argument is always null.
     */
    override fun onUpdateAvailable()=
         CommonsKitConfig.getCallback().performActions(null, config?.callbackActions?.onAvailable)

    override fun onUpdateNotAvailable() =
         CommonsKitConfig.getCallback().performActions(null, config?.callbackActions?.onNotAvailable)
}
