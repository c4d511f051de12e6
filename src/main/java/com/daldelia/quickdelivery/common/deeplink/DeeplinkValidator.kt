/*
 * Decides whether a deeplink may open, using a map of rules per target fetched from the SDK
 * callback. isDeeplinkAllowed picks the target and its rules. It then runs checkVersionSupport on
 * the target's rules, checkPathParams on rules keyed by path segment, and checkQueryParams on
 * rules keyed by query name and then by that parameter's value. Every missing rule, missing map or
 * thrown exception allows the deeplink. A false result only ever comes from checkVersionSupport,
 * which may also start an in-app update flow.
 */
package com.daldelia.quickdelivery.common.deeplink

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SnackBarData
import com.calvizo.calvizoCommonsKit.utils.TabTypeConstants
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getQueryParameters
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import timber.log.Timber

object DeeplinkValidator {

    val config = QuickDeliveryLib.quickDeliverySDKCallback
    val androidVersion = lazy { Build.VERSION.SDK_INT }
    /**
     * Both are lazy on a process-wide object, so getMap() is called once, on the first check, and
     * its result is reused for every later deeplink.
     */
    val deeplinkConfig = lazy { config.getMap() }

    fun isDeeplinkAllowed(
        context: Context,
        deeplink: String
    ): Boolean {
        // With no config map at all, every deeplink is allowed.
        val value = deeplinkConfig.value ?: return true
        val uri = deeplink.toUri()
        // Tab-type hosts are not real targets, so the first path segment names the target instead
        val deeplinkHost =
            deeplink.let { link ->
                link.toUri().let { linkUri ->
                    linkUri.host.takeIf { it !in TabTypeConstants.defaultTabTypes } ?: ListUtils.getSafely(0, linkUri.pathSegments)
                }
            }
        val queryParams =
            uri.getQueryParameters(null as Map<String, String>?)
        val pathSegments = uri.pathSegments
        try {
            // A target with no rules map is allowed. The checks stop at the first failure, so at
            // most one fallback action fires per call.
            val configData = value[deeplinkHost] as? Map<String, Any?> ?: return true
            if (!checkVersionSupport(context, configData)) return false
            if (!checkPathParams(context, configData["path_params"] as? Map<String, Any?>, pathSegments)) return false
            return checkQueryParams(context, configData["query_params"] as? Map<String, Any?>, queryParams, uri)
        } catch (ex: Exception) {
            // An exception thrown by any check is logged at debug level, and the deeplink is then
            // allowed.
            Timber.d(ex)
        }
        return true
    }

    /**
     * Only configured keys that equal one of the deeplink's path segments are checked. For
     * example, rules under "orders" apply to /x/orders but not to /x/order.
     */
    fun checkPathParams(context: Context, config: Map<String, Any?>?, pathSegments: List<String>): Boolean {
        config?.forEach { pathParamSegment ->
            if (pathParamSegment.key !in pathSegments) return@forEach
            if (!checkVersionSupport(context, config[pathParamSegment.key] as? Map<String, Any?>)) return false
        }
        return true
    }

    fun checkQueryParams(context: Context, config: Map<String, Any?>?, queryParams: Map<String, String?>, uri: Uri): Boolean {
        config?.forEach { queryParam ->
            if (queryParam.key !in queryParams) return@forEach
            val queryParamConfig = config[queryParam.key] as? Map<String, Any?> ?: return@forEach
            if (!checkVersionSupport(context, queryParamConfig)) return false
            val paramValue = queryParam.key?.let { key -> with(UrlUtils) { uri.getQueryParamSafely(key) } }
            // Next come the rules stored under the parameter's current value. So {"mode": {"dark":
            // {"max_android": 31.0, "fallback": "app_update"}}} restricts only mode=dark; an
            // unlisted value passes.
            if (!checkVersionSupport(context, queryParamConfig[paramValue] as? Map<String, Any?>)) return false
        }
        return true
    }

    fun checkVersionSupport(context: Context, config: Map<String, Any?>?): Boolean {
        if (config == null) return true
        val deviceVersion: Int = androidVersion.value
        // Only a Double max_android is honoured; an Int or a missing value allows the deeplink.
        val maxAndroid: Int = (config["max_android"] as? Double)?.toInt() ?: return true
        // Devices at or above the value pass. With 30.0, API 30 and 31 pass, while API 29 goes on
        // to the fallback.
        if (deviceVersion >= maxAndroid) return true
        // Below the value, a missing fallback still allows the deeplink. Any fallback string
        // blocks it, and only "app_update" also starts the in-app update action, whose two
        // callbacks show either a not-supported toast or an update-unavailable toast.
        val fallback = config["fallback"] as? String ?: return true
        when (fallback) {
            "app_update" -> {
                ActionManager.handleAction(
                    context,
                    InAppUpdateData.createTriggerAction(
                        InAppUpdateData(
                            InAppUpdateConfigData.createFromActions(
                                InAppUpdateConfigData.InAppUpdateInfoCallbackActions(
                                    listOf(ActionItemData("show_toast", ToastActionData(ResourceUtils.getString4(R.string.non_supported_deeplink_message)))),
                                    listOf(ActionItemData("show_toast", ToastActionData(ResourceUtils.getString4(R.string.non_supported_deeplink_message_update_unavailable))))
                                )
                            ),
                            "non supported deeplink",
                            SnackBarData.createDefault()
                        )
                    )
                )
            }
        }
        return false
    }
}
