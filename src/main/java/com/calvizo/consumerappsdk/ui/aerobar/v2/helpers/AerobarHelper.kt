/*
 * Singleton with shared aerobar helpers. scheduleRefresh posts an AeroBarVisibilityNotifier to the
 * main looper 50 ms later, so it may be called from any thread. sendDeeplink sends data.deeplink,
 * together with deeplinkPostBackParams, as a deeplink action on the top activity.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.helpers

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarVisibilityNotifier
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

object AerobarHelper {
    
    /**
     * Held by the singleton, so one value is shared by every caller in the process.
     */
    var isShown = false
    
    fun scheduleRefresh(activity: BaseHomeActivity, visible: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(
            AeroBarVisibilityNotifier(activity, visible, 1), 50
        )
    }
    
    fun sendDeeplink(data: AeroBarData?) {
        // Null data or a null deeplink does nothing, and an invalid top activity drops the action
        // without notice.
        data?.deeplink?.run {
            val activity = AeroBarManager.getTopActivity()
            if (!CommonUtils.isActivityInvalid(activity)) {
                ActionManager.handleAction(activity, ActionItemData(
                                "deeplink", DeeplinkActionData(
                                this, data.deeplinkPostBackParams, null, null, null),
                                Int.MIN_VALUE, null, null, Int.MAX_VALUE
                        )
                )
            }
        }
    }
}
