/*
 * Holds the Gson-mapped in-app update settings: whether an update is forced or required, the
 * latest lit version and its download URL, a soft-update threshold, a flag to skip checks, and the
 * action lists to run when an update is or is not available. The companion factory reads the
 * current config from the QuickDeliveryLib SDK callback. It copies only that config's version and
 * URL into a new instance alongside the caller's actions. Both classes implement Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class InAppUpdateConfigData(
    @Expose
    @SerializedName("force_update")
    val forceUpdate: Boolean? = false,
    @Expose
    @SerializedName("callback_actions")
    val callbackActions: InAppUpdateInfoCallbackActions?=null,
    @Expose
    @SerializedName("update_required")
    val updateRequired:Boolean?=false,
    @Expose
    @SerializedName("lit_app_version")
    var latestLitAppVersion: Int?=null,
    @Expose
    @SerializedName("lit_download_url")
    var latestLitAppDownloadUrl: String?=null,
    @Expose
    @SerializedName("soft_update_threshold_in_ms")
    val softUpdateThresholdInMs: Long?=null,
    @Expose
    @SerializedName("ignore_checks")
    val ignoreChecks: Boolean?=false
) : Serializable {
    companion object {
        // Builds a required, check-skipping update config using the app's current lit version details
        fun createFromActions(actions: InAppUpdateConfigData.InAppUpdateInfoCallbackActions?): InAppUpdateConfigData {
            // The returned config may be null, in which case the new instance's version and URL
            // are left null.
            val config = QuickDeliveryLib.getQuickDeliverySDKCallback().getInAppUpdateConfigData()
            // By position, forceUpdate is false and updateRequired is true;
            // softUpdateThresholdInMs is left null, and ignoreChecks is set to true by name.
            return InAppUpdateConfigData(
                false,
                actions,
                true,
                config?.latestLitAppVersion,
                config?.latestLitAppDownloadUrl,
                ignoreChecks = true
            )
        }
    }

    /**
     * Either list may be null; InAppUpdateData passes the chosen list unchanged to performActions.
     */
    data class InAppUpdateInfoCallbackActions(
        @Expose
        @SerializedName("on_available")
        val onAvailable: List<ActionItemData>? = null,
        @Expose
        @SerializedName("on_not_available")
        val onNotAvailable: List<ActionItemData>? = null) : Serializable
}
