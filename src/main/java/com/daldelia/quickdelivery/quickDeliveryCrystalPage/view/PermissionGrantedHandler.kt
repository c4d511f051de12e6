/*
 * Callback that runs with the permissions the crystal fragment was granted. It reloads data
 * through the view model only when the notification permission is in the set.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.Manifest
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PermissionGrantedHandler(private val receiver : CrystalFragmentV3) : (Set<String>, List<ActionItemData>?) -> Unit {

    override fun invoke(permissions: Set<String>, actionData: List<ActionItemData>?){
        receiver.apply {
            if(permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                viewModel?.getData(false, 0L, true, null)
            }
        }
    }
}
