/*
 * Handles the reply to a tap-triggered API call by converting the body to
 * APICallMultiActionResponse, reporting the outcome to an ApiCallCallback and a
 * NetworkRequestListener, and running success or failure click actions. A private mode, picked by
 * the public constructors, decides how actions run: mode 0 uses executeClickAction with an
 * activity from a weak reference, and mode 1 uses ActionHandler2 with a context. The untyped extra
 * field carries the activity reference in mode 0 and the failuresActions flag in mode 1, and each
 * branch casts it back to match. Both onSuccess and onError prefer the listener behind the weak
 * reference and fall back to the strong one.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import android.content.Context
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.init.UiLibBridge
import kotlin.reflect.MergedHelpers.executeClickAction
import payments.zomato.paymentkit.clickActions.ActionHandler2
import retrofit2.Call
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * The two public constructors differ only in the type of their fifth argument, so a bare null
 * there matches both and does not compile without a type. Each constructor fixes mode together
 * with what extra holds, which keeps the casts in onSuccess and onError consistent.
 */
internal class ApiCallOnTapCallback private constructor(
    private val mode: Int,
    private val reference: WeakReference<com.zomato.commons.network.NetworkRequestListener<Any>>,
    private val callback: com.zomato.commons.network.NetworkRequestListener<Any>?,
    private val actionCallback: ApiCallCallback?,
    private val actionData: ApiCallActionData,
    private val suppressActions: Boolean?,
    private val context: Context?,
    private val extra: Any?
) : APICallback<Any>() {

    // Runs actions with the activity held by a weak reference
    constructor(
        reference: WeakReference<com.zomato.commons.network.NetworkRequestListener<Any>>,
        callback: com.zomato.commons.network.NetworkRequestListener<Any>?,
        actionCallback: ApiCallCallback?,
        actionData: ApiCallActionData,
        activity: WeakReference<Activity>?,
        context: Context?,
        suppressActions: Boolean?
    ) : this(0, reference, callback, actionCallback, actionData, suppressActions, context, activity)

    // Runs actions through the payment kit action handler
    constructor(
        reference: WeakReference<com.zomato.commons.network.NetworkRequestListener<Any>>,
        callback: com.zomato.commons.network.NetworkRequestListener<Any>?,
        actionCallback: ApiCallCallback?,
        actionData: ApiCallActionData,
        suppressActions: Boolean?,
        context: Context?,
        failuresActions: Boolean?
    ) : this(
        1,
        reference,
        callback,
        actionCallback,
        actionData,
        suppressActions,
        context,
        failuresActions
    )

    override fun onSuccess(call: Call<Any>?, response: Response<Any>?) {
        // This local shadows the field; when both the weak reference and the field are null,
        // listener notifications are skipped while actionCallback and the actions still run.
        val callback = reference.get() ?: this.callback
        when (mode) {
            0 -> {
                // A null Response only notifies the listener; actionCallback and failure actions
                // are not run, unlike in onError.
                if (response == null) {
                    callback?.onFailure(null)
                } else {
                    // The untyped body is written back to a JSON tree and reread as
                    // APICallMultiActionResponse; asJsonObject throws for anything that is not a
                    // JSON object, and that yields null. For example, a list body parses to null,
                    // its status then compares as not "failed", and the call takes the success
                    // path with onSuccess(null) and no list actions.
                    val apiCallResponse: APICallMultiActionResponse? = response.body()?.let {
                        val type =
                            object : TypeToken<APICallMultiActionResponse>() {}.type
                        try {
                            val gson = CommonsKitConfig.gson
                            gson.fromJson(
                                gson
                                    .toJsonTree(it)
                                    .asJsonObject, type
                            )
                        } catch (e: Exception) {
                            timber.log.Timber.d(e)
                            null
                        }
                    }
                    // Unchecked cast; the activity may already be collected, in which case get()
                    // passes null to each action.
                    val activity = extra as WeakReference<Activity>?
                    if (response.body() != null
                        && apiCallResponse?.status != "failed"
                    ) {
                        // Reached when the body is non-null and status is anything but "failed",
                        // including a missing status.
                        actionCallback?.onSuccess(apiCallResponse)
                        // A configured successAction takes precedence over the server's list and
                        // runs even when suppressActions is true; suppressActions gates only the
                        // list entries.
                        if (actionData.successAction != null) {
                            executeClickAction(actionData.successAction, activity?.get(), context = context)
                        } else {
                            apiCallResponse?.successActionList?.forEach {
                                if (suppressActions != true) {
                                    executeClickAction(it, activity?.get(), context = context)
                                }
                            }
                        }
                        if (callback != null) {
                            // The success condition guarantees a non-null body here, so the !!
                            // cannot throw.
                            callback.onSuccess(response.body()!!)
                        }
                        // Returning here skips the failure path.
                        return
                    }
                    // Reached on a null body or on status "failed".
                    actionCallback?.onFailure(apiCallResponse, null)
                    // Same precedence as on success: the configured failureAction runs
                    // unconditionally, and list entries run only when suppressActions is not true.
                    if (actionData.failureAction != null) {
                        executeClickAction(actionData.failureAction, activity?.get(), context = context)
                    } else {
                        apiCallResponse?.failureActionList?.forEach {
                            if (suppressActions != true) {
                                executeClickAction(it, activity?.get(), context = context)
                            }
                        }
                    }
                    callback?.onFailure(null)
                }
            }
            else -> {
                if (response == null) {
                    callback?.onFailure(null)
                } else {
                    val apiCallResponse: APICallMultiActionResponse? = response.body()?.let {
                        val type =
                            object : TypeToken<APICallMultiActionResponse>() {}.type
                        try {
                            // Parsing uses the chat Gson instance rather than
                            // CommonsKitConfig.gson, and failures go to the UI library's exception
                            // logger when a delegate is set.
                            val gson = GsonProvider.getChatGson()
                            gson
                                .fromJson(
                                    gson
                                        .toJsonTree(it)
                                        .asJsonObject, type
                                )
                        } catch (e: Exception) {
                            UiLibBridge.delegate?.logException(e)
                            null
                        }
                    }
                    // In mode 1, extra holds failuresActions, which gates the server-sent action
                    // lists on both success and failure.
                    val failuresActions = extra as Boolean?
                    val context = context
                    // Same success test as mode 0; here success and failure are the two arms of
                    // one if rather than an early return.
                    if ((response.body() != null)
                        && (apiCallResponse?.status != "failed")
                    ) {
                        actionCallback?.onSuccess(apiCallResponse)
                        // Gating differs from mode 0: suppressActions blocks the configured action
                        // and failuresActions blocks list entries. For example, with
                        // suppressActions true, failuresActions false, no configured action and a
                        // list [a, b], mode 1 runs a and b while mode 0 runs neither.
                        if (actionData.successAction != null) {
                            if (suppressActions != true) {
                                actionData.successAction?.let {
                                    // Without a context no action runs, in either branch.
                                    if (context != null) {
                                        ActionHandler2.handleActionWithDefaults(
                                            context,
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            apiCallResponse?.successActionList?.forEach {
                                if (failuresActions != true) {
                                    it?.let {
                                        if (context != null) {
                                            ActionHandler2.handleActionWithDefaults(
                                                context,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        callback?.onSuccess(response.body()!!)
                    } else {
                        actionCallback?.onFailure(apiCallResponse, null)

                        if (actionData.failureAction != null) {
                            if (suppressActions != true) {
                                actionData.failureAction?.let {
                                    if (context != null) {
                                        ActionHandler2.handleActionWithDefaults(
                                            context,
                                            it
                                        )
                                    }
                                }
                            }
                        } else {
                            apiCallResponse?.failureActionList?.forEach {
                                if (failuresActions != true) {
                                    it?.let {
                                        if (context != null) {
                                            ActionHandler2.handleActionWithDefaults(
                                                context,
                                                it
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        callback?.onFailure(null)
                    }
                }
            }
        }
    }

    /**
     * Called when no response arrives; with no parsed body, only the configured failureAction can
     * run.
     */
    override fun onError(call: Call<Any>?, t: Throwable?) {
        when (mode) {
            0 -> {
                actionCallback?.onFailure(null, null)
                // Mode 0 runs the configured failureAction without checking suppressActions,
                // passing the activity if it is still alive.
                executeClickAction(actionData.failureAction, (extra as WeakReference<Activity>?)?.get(), context = context)

                (reference.get() ?: callback)?.onFailure(null)
            }
            else -> {
                actionCallback?.onFailure(null, null)
                // Mode 1 runs the configured failureAction only when suppressActions is not true
                // and a context exists.
                if (suppressActions != true) {
                    context?.let {
                        actionData.failureAction?.let { failureAction ->
                            ActionHandler2.handleActionWithDefaults(
                                it,
                                failureAction
                            )
                        }
                    }
                }
                (reference.get() ?: callback)?.onFailure(null)
            }
        }
    }
}
