package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Checks of an activity's state before a caller touches its window or starts a screen from it.
 */
object ActivityUtils {

    /**
     * True when the activity is null, finishing or destroyed (see
     * [JsonAndActionUtils.isActivityGone]).
     */
    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean = JsonAndActionUtils.isActivityGone(activity)

    /**
     * True when nothing may be shown from the activity any more: it is null, finishing or
     * destroyed.
     */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}

/**
 * Finishes the activity that hosts [fragment]; nothing happens when the fragment is not attached or
 * its activity is already finishing or destroyed.
 */
fun safelyFinishActivity(fragment: Fragment?) {
    val activity = fragment?.activity
    if (!ActivityUtils.isActivityInvalid(activity)) {
        activity?.finish()
    }
}
