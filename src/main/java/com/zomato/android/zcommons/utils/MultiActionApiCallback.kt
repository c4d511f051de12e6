/*
 * Handles the reply to a multi-action API call. On success, the body is parsed into the type that
 * actionData.clazz gives. Each action in the success or failure list then runs, in list order,
 * through the TagRegistry handler for handlerKey, and only after that does responseCallback learn
 * the outcome. actionCallback and actionHandler are passed to every action, while responseCallback
 * hears only the overall result.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Response

class MultiActionApiCallback(
    private val actionData: APICallMultiActionData,
    private val handlerKey: String,
    private val responseCallback: ApiCallCallback?,
    private val activity: Activity?,
    private val actionCallback: ApiCallCallback?,
    private val actionHandler: ((ActionItemData?) -> Unit)?,
    private val context: Context?,
    private val clickActionListener: ClickActionListener
) : APICallback<JsonElement>() {
    /**
     * A transport error reaches responseCallback with no parsed response, only the request.
     */
    override fun onError(call: Call<JsonElement>?, t: Throwable?) {
        responseCallback?.onFailure(null, call?.request())
    }

    override fun onSuccess(call: Call<JsonElement>?, response: Response<JsonElement>?) {
        // A null response or body ends here with no callback at all. The body must be a JSON
        // object.
        val res = response?.body()?.getAsJsonObject()?.toString() ?: return
        val serializer = actionData.clazz
        // Parsing uses the tag string registered for handlerKey. A null result also returns
        // without any callback.
        val multiActionResponse = BaseGsonParser.fromJson(serializer, res, TagRegistry.getTagString(handlerKey)) as APICallMultiActionResponse?
            ?: return
        // Only the exact status "success" takes this branch. Any other value, null included, runs
        // the failure actions.
        if (multiActionResponse.status == "success") {
            multiActionResponse.successActionList?.forEach {
                TagRegistry.getClickActionHandler(handlerKey)?.handleClickAction(
                    it,
                    activity,
                    actionCallback,
                    actionHandler,
                    context,
                    clickActionListener
                )
            }
            responseCallback?.onSuccess(multiActionResponse)
        } else {
            multiActionResponse.failureActionList?.forEach {
                TagRegistry.getClickActionHandler(handlerKey)?.handleClickAction(
                    it,
                    activity,
                    actionCallback,
                    actionHandler,
                    context,
                    clickActionListener
                )
            }
            // The failure callback gets both the parsed response and the request.
            responseCallback?.onFailure(multiActionResponse, call?.request())
        }
    }
}
