/*
 * Handles activity results for the login request. On a LOGIN result it refetches config and pages
 * in a coroutine tied to the host activity's lifecycle, and reports the result as consumed.
 * Cancellations and other request codes return false.
 */
package com.daldelia.quickdelivery.ui.resulthandlers

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.daldelia.quickdelivery.config.ConfigCall
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class LoginIntentResultHandler(private val activityRef: WeakReference<FragmentActivity>) : IntentResultHandler{
    override fun handleCancel(requestCode: IntentRequestCode?): Boolean {
        return false
    }

    override fun handleResult(
        requestCode: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean {
        return when (requestCode) {
            IntentRequestCode.LOGIN -> {
                val activityRef = activityRef.get()
                // The activity is held weakly so this handler never keeps it alive. If it has
                // already been collected, nothing is fetched, but the result still counts as
                // handled.
                if (activityRef != null) {
                    activityRef.lifecycleScope.launch {
                        ConfigCall.fetchConfigAndPages()
                    }
                }
                true
            }
            else -> false
        }
    }

}
