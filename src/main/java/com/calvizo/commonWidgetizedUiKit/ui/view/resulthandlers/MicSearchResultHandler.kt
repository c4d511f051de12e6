/*
 * Turns a speech recognition result into a search. The first recognized phrase becomes a search
 * deeplink tagged voice_to_search, and a missing phrase becomes an error toast. Either action is
 * run through the commons kit callbacks with the weakly held activity as context.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers

import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.DeeplinkBuilder
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import java.lang.ref.WeakReference

class MicSearchResultHandler(
    val activityRef: WeakReference<FragmentActivity>
) : IntentResultHandler {
    override fun handleResult(
        requestCode: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean {
        // MIC_SEARCH results are always consumed with true, even when only the toast is shown. Any
        // other request code returns false.
        return if (requestCode == IntentRequestCode.MIC_SEARCH) {
            // Only index 0 of EXTRA_RESULTS is used. A missing result intent or a missing extra
            // leaves the term null.
            val spokenSearchTerm = result
                .data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.let { CommonUtils.getItemSafely(0, it) }

            // A null term falls back to a generic error toast instead of starting a search.
            val actionData = spokenSearchTerm
                ?.let { CalvizoDeeplinkActionData(deeplink = DeeplinkBuilder.buildSearchDeeplink(it, "voice_to_search")) }
                ?: ToastActionData(
                    message = ResourceUtils.getString(R.string.something_went_wrong),
                    duration = ToastDuration.MEDIUM
                )

            val action = ActionItemData(actionData = actionData)

            // The context passed here is null if the activity has been collected before the result
            // arrives.
            CommonsKitConfig
                .getCallbacks()
                .performActions(
                    context = activityRef.get(),
                    actionDataList = listOf(action)
                )
            return true
        } else false
    }

    /**
     * Cancellations are left unconsumed for every request code.
     */
    override fun handleCancel(requestCode: IntentRequestCode?): Boolean {
        return false
    }
}
