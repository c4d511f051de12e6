/*
 * Requests several runtime permissions at once, splits the result map into granted and refused
 * sets, and passes each non-empty set to its callback with the matching action data from
 * pendingResult. pendingResult must be set before permissionLauncher is launched, because the
 * result callback reads it and then clears it.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequestHost
import com.zomato.ui.atomiclib.data.action.ActionItemData

open class PermissionRequestHandler(
    val permissionRegistry: PermissionRequestHost,
    val onGranted: (granted: Set<String>, data: List<ActionItemData>?) -> Unit,
    val onDismissed: (dismissed: Set<String>, data: List<ActionItemData>?) -> Unit
) {

    var pendingResult: ResultActionData? = null

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        permissionRegistry.registerForActivityResults<Array<String>, Map<String, Boolean>>(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->

            val grantedPermissions =
                permissionsResult.filter { it.value }.keys

            val dismissedPermissions =
                permissionsResult.filterNot { it.value }.keys

            if (grantedPermissions.isNotEmpty()) {
                onGranted(grantedPermissions, pendingResult?.onGrantedActionData)
            }

            if (dismissedPermissions.isNotEmpty()) {
                onDismissed(dismissedPermissions, pendingResult?.onDismissedActionData)
            }

            // Cleared after both callbacks, so a later request made without its own data does not
            // reuse these actions.
            pendingResult = null
        }
}
