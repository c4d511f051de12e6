package com.calvizo.calvizoCommonsKit.base.action.interfaces

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager

/**
 * Exposes the functions a permission requester needs from its host.
 * */
interface PermissionRequestHost {
    /**
     * Reports whether the host advises showing a rationale before requesting this permission.
     */
    fun shouldShowRequestPermissionRationaleRequestHandler(permission: String): Boolean
    /**
     * The launcher takes an array of permission names, and the callback receives a map from each
     * name to its grant result.
     */
    fun <I : Any?, O : Any> registerForActivityResults(
            contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
            callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>>

    /**
     * Fragment manager owned by the host, which permission dialogs can be attached to.
     */
    fun getFragmentManagerRequestHandler(): FragmentManager
}
