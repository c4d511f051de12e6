package com.zomato.android.zcommons.utils

import android.app.Activity

/**
 * Checks of an activity's state before a caller touches its window or starts a screen from it.
 */
object ActivityUtils {

    /**
     * True when the activity is null or both finishing and destroyed (see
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
