/*
 * Callback that runs with the permissions the crystal fragment was denied. If the notification
 * permission is among them, it zeroes the stored order count and has the view model reload data.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.Manifest
import com.calvizo.preferences.PreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PermissionDeniedHandler(private val receiver : CrystalFragmentV3) : (Set<String>, List<ActionItemData>?) -> Unit {

    override fun invoke(permissions: Set<String>, actionData: List<ActionItemData>?){
        receiver.apply {
            if(permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                // Reset the stored order count
                val appStore = PreferencesManager.getAppStoreManager(PreferencesManager.instance)
                appStore.putInt(0, "order_count")
                // These getData arguments match those in PermissionGrantedHandler, so denial and
                // grant trigger the same reload.
                viewModel?.getData(false, 0L, true, null)
            }
        }
    }
}
