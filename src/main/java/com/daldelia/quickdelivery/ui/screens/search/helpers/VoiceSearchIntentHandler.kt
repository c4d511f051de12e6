/*
 * Consumes activity results for the mic search request: the first speech recognition result is
 * lowercased and handed to the query callback tagged "voice_to_search", and a missing or empty
 * result shows a medium "something went wrong" toast through the commons kit callback instead.
 * Results for other request codes are left unconsumed, and so are cancellations.
 */
package com.daldelia.quickdelivery.ui.screens.search.helpers

import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import java.lang.ref.WeakReference

class VoiceSearchIntentHandler(
    private val activityRef: WeakReference<FragmentActivity?>,
    private val updateSearchQueryCallback: (String, String) -> Unit
) : IntentResultHandler {


    override fun handleResult(
        code: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean
    {
        if (code == IntentRequestCode.MIC_SEARCH) {
            // The run block yields Unit only when the callback fires. No result data, no
            // EXTRA_RESULTS list, a null from getOrNull for index 0 or an empty string all yield
            // null and fall through to the toast. For example, results ["Milk", "Bread"] send
            // "milk".
            result.data?.run {
                CommonUtils.getOrNull(0, getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return@run null)?.let {
                    val speechOutput = it.takeIf { it.isNotEmpty() }
                        ?: return@run null
                    updateSearchQueryCallback.invoke(speechOutput.lowercase(), "voice_to_search")
                }
            } ?: CommonsKitConfig.instance.calvizoCommonsKitCallback.performActions(
                activityRef.get(), listOf(
                    ActionItemData(
                        actionData = ToastActionData(
                            message = ResourceUtils.getString(R.string.something_went_wrong),
                            duration = ToastDuration.MEDIUM
                        )
                    )
                )
            )
            // MIC_SEARCH is claimed even when the toast path runs.
            return true
        }
        return false
    }

    override fun handleCancel(code: IntentRequestCode?): Boolean = false

}
