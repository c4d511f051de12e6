/*
 * Turns the result of an API-call action into a boolean for an ActionBranchCallback, or closes the
 * page. onSuccess converts the response to a Gson tree, reads its status, then branches on the
 * success action type; onFailure reports false.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.reflect.MergedHelpers
import timber.log.Timber

class ApiCallActionCallback(
    private val callback: ActionBranchCallback,
    private val actionData: ApiCallActionData,
    private val dismissOnSuccess: Boolean?,
    private val activity: Activity?
) : NetworkRequestListener<Any> {

    override fun onSuccess(response: Any) {
        // A response whose "status" field is anything other than "failed" counts as success. A
        // parse error is logged with the endpoint URL and reports false to callback.
        val isSuccess = try {
            // A response without a status field makes get return null, and a non-object response
            // makes asJsonObject throw; both end in the catch below.
            BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery").toJsonTree(response).asJsonObject.get("status").asString != "failed"
        } catch (e: Exception) {
            Timber.d(IdentifyApiEndpointException("API Endpoint: ${actionData.url}", e))
            callback.invoke(false)
            // Returning here keeps the branches below from running without a status.
            return
        }
        if (isSuccess) {
            // A null successAction, or any action type other than the two below, reports false.
            when (actionData.successAction?.actionType) {
                "dismiss_page" -> {
                    // Only an explicit false closes the page here; true or null hands success back
                    // to callback. If dismissFirstBottomSheet reports false, an AppCompatActivity
                    // host is finished; any other activity, or null, is left as it is.
                    if (dismissOnSuccess == false) {
                        if (!MergedHelpers.dismissFirstBottomSheet(activity, null)) {
                            activity.let {
                                if (it is AppCompatActivity) {
                                    it.finish()
                                }
                            }
                        }
                    } else {
                        callback.invoke(true)
                    }
                }
                "update_section_visibility" -> {
                    callback.invoke(true)
                }
                else -> callback.invoke(false)
            }
        } else {
            // On this path, exceptions thrown by callback are logged with the endpoint instead of
            // escaping onSuccess.
            try {
                callback.invoke(false)
            } catch (e: Exception) {
                Timber.d(IdentifyApiEndpointException("API Endpoint: ${actionData.url}", e))
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        callback.invoke(false)
    }
}
