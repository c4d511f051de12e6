package com.calvizo.appupdate.playstore

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.install.model.InstallStatus

/**
 * Handles an update whose install Play reports as already under way: a downloaded one is taken
 * by the manager's pending status, a pending or downloading one shows the progress snack bar.
 */
class PlayStoreUpdateHandler(val manager: PlayStoreAppUpdateManager) {

    fun installAppUpdateIfValid(activity: FragmentActivity?, @InstallStatus installStatus: Int) {
        when (installStatus) {
            InstallStatus.DOWNLOADED -> manager.handlePendingStatus()
            InstallStatus.PENDING, InstallStatus.DOWNLOADING ->
                manager.snackBarHelper.showSnackBar(activity = activity, isUpdateDownloaded = installStatus)
            // installing, installed and other statuses need nothing from the app
            else -> {}
        }
    }
}
