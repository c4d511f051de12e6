package com.zomato.android.zmediakit.utils

import android.app.Activity

/**
 * View helpers of the media kit under the names their Java-style callers use.
 */
object ViewUtils {

    /**
     * Shows [message] as a short toast, unless [activity] is finishing or destroyed; see
     * [Activity.showToast].
     */
    @JvmStatic
    fun showToast(activity: Activity, message: String) {
        activity.showToast(message)
    }
}
