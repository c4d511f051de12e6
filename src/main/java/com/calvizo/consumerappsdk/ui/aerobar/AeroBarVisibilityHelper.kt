/*
 * Posts an AeroBarVisibilityNotifier with the activity and shown flag to the main looper after 50
 * ms. Each call creates a new Handler.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.os.Handler
import android.os.Looper
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity

object AeroBarVisibilityHelper {
    @JvmField
    var isScheduled: Boolean = false

    @JvmStatic
    fun updateVisibility(activity: BaseHomeActivity?, isShown: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(AeroBarVisibilityNotifier(activity, isShown, 0), 50)
    }
}
