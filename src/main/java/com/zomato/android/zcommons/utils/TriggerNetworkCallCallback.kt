/*
 * Handles the result of an API call made for an action: onSuccess parses the body into an
 * APICallMultiActionResponse, runs success or failure actions taken from the action data or the
 * response, and reports to two listeners. The ApiCallCallback gets the parsed response or an error
 * code, while the NetworkRequestListener gets the raw body or a Throwable. onError reports failure
 * to both and runs the failure action.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Response

/**
 * weakCallback is tried before callback, each disable flag guards only its own group of actions,
 * and the activity is read from its weak reference when an action runs.
 */
class TriggerNetworkCallCallback(
    val weakCallback: WeakReference<NetworkRequestListener<Any>>,
    val callback: NetworkRequestListener<Any>?,
    val listener: ApiCallCallback?,
    val apiCallActionData: ApiCallActionData,
    val disableActions: Boolean?,
    val commonsKitTag: String?,
    val activityWeakReference: WeakReference<Activity>?,
    val context: Context?,
    val disableActionList: Boolean?,
    val disableSuccessAction: Boolean?
) : APICallback<Any>() {

    override fun onError(call: Call<Any>?, e: Throwable) {
        // The error code is read from the last three characters of the cause's message
        val errorCode = try {
            e.cause?.message?.substring(
                (e.cause?.message?.lastIndex ?: 0) - 2
            )?.toInt() ?: 0
        } catch (ex: Exception) {
            null
        }

        // A code of 0 still sends a response object; only an unreadable code sends null.
        errorCode?.let {
            listener?.onFailure(ApiCallActionResponse().apply { this.errorCode = it }, null)
        } ?: listener?.onFailure(null, null)

        if (disableActions != true) {
            JsonAndActionUtils.handleClickAction(
                commonsKitTag,
                apiCallActionData.failureAction,
                activityWeakReference?.get(),
                context = context
            )
        }

        // The network listener hears of the failure only when the call was not canceled and the
        // action data does not ask to cancel previous calls.
        if (call?.isCanceled != true && apiCallActionData.shouldCancelPreviousCall != true) {
            (weakCallback.get() ?: callback)?.onFailure(null)
        }
    }

    override fun onSuccess(call: Call<Any>?, response: Response<Any>?) {

        val overridenCallback = weakCallback.get() ?: WeakReference(callback).get()
        if (response == null) {
            overridenCallback?.onFailure(null)
            return
        }

        // The body is turned into a JSON tree and read back as APICallMultiActionResponse; a body
        // that is not a JSON object throws, is logged, and leaves successResponse null.
        val successResponse = response.body()?.let {
            val permissionType = object : TypeToken<APICallMultiActionResponse?>() {}.type
            val gson = GsonProvider.getChatGson()

            try {
                gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(it).asJsonObject, permissionType)
            } catch (e: Exception) {
                UiLibBridge.delegate?.logException(e)
                null
            }
        }

        // Only a parsed status of exactly "failed", or a null body, takes the failure path; a body
        // that could not be parsed still counts as success.
        val responseObject = response.body()?.takeIf {
            "failed" != successResponse?.status
        }

        if (responseObject != null) {

            listener?.onSuccess(successResponse)

            // Sources are tried in order: the action data's successAction, then the response's
            // successActionList, then its successAction. Each let returns Unit once its source is
            // non-null, so a flag that suppresses a source does not pass control to the next one.
            apiCallActionData.successAction?.let {
                if (disableActions != true) {
                    JsonAndActionUtils.handleClickAction(
                        commonsKitTag,
                        it,
                        activityWeakReference?.get(),
                        context = context
                    )
                }
            } ?: successResponse?.successActionList?.let { successList ->

                successList.forEach {
                    if (disableActionList != true) {
                        JsonAndActionUtils.handleClickAction(
                            commonsKitTag,
                            it,
                            activityWeakReference?.get(),
                            context = context
                        )
                    }
                }
            } ?: successResponse?.successAction?.let {
                if (disableSuccessAction != true) {
                    JsonAndActionUtils.handleClickAction(
                        commonsKitTag,
                        it,
                        activityWeakReference?.get(),
                        context = context
                    )
                }
            }

            // The listener receives the raw body, not the parsed response.
            overridenCallback?.onSuccess(responseObject)
            return
        }

        listener?.onFailure(successResponse, null)

        // The action data's failureAction wins over the response's failureActionList in the same
        // way; disableActions guards the first and disableActionList the second.
        apiCallActionData.failureAction?.let {
            if (disableActions != true) {
                JsonAndActionUtils.handleClickAction(
                    commonsKitTag,
                    it,
                    activityWeakReference?.get(),
                    context = context
                )
            }
        } ?: successResponse?.failureActionList?.let { failureList ->
            failureList.forEach { failureData ->
                if (disableActionList != true) {
                    JsonAndActionUtils.handleClickAction(
                        commonsKitTag,
                        failureData,
                        activityWeakReference?.get(),
                        context = context
                    )
                }
            }
        }

        // The message is null when parsing failed or the body was null.
        overridenCallback?.onFailure(Throwable(successResponse?.message))
    }

}
