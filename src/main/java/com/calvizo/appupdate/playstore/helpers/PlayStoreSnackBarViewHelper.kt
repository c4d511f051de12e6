package com.calvizo.appupdate.playstore.helpers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.calvizo.appupdate.core.ui.SnackBarConfiguration
import com.calvizo.base.core.extensions.isActivityAtLeast
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.InstallStatus

class PlayStoreSnackBarViewHelper {
    var snackBar: Snackbar? = null
    var isShowing: Boolean = false
    var configuration = SnackBarConfiguration()

    fun showSnackBar(activity: FragmentActivity?, @InstallStatus isUpdateDownloaded: Int) {
        activity ?: return
        // A snack bar is only made while the activity is at least RESUMED.
        val activityInstance = activity.takeIf { it.isActivityAtLeast(Lifecycle.State.RESUMED) } ?: return
        if (configuration.shouldShow.not()) return
        // Only one snack bar is shown at a time until the callback or a pause clears this flag.
        if (isShowing) return
        run ui@{
            // PENDING and DOWNLOADING get a short message; DOWNLOADED stays until dismissed.
            val title = when (isUpdateDownloaded) {
                InstallStatus.PENDING, InstallStatus.DOWNLOADING -> {
                    com.calvizo.appupdate.playstore.R.string.message_downloading
                }

                InstallStatus.DOWNLOADED -> {
                    com.calvizo.appupdate.playstore.R.string.message_downloaded
                }

                // other statuses leave the current snack bar as it is
                else -> {
                    // Leaves the function, so a previously stored snack bar is not shown
                    // again below.
                    return
                }
            }
            val snackBar = Snackbar.make(
                activityInstance.findViewById(android.R.id.content),
                activityInstance.getString(title),
                if (isUpdateDownloaded == InstallStatus.DOWNLOADED) {
                    Snackbar.LENGTH_INDEFINITE
                } else {
                    Snackbar.LENGTH_SHORT
                }
            )
            if (isUpdateDownloaded == InstallStatus.DOWNLOADED) {
                snackBar.setAction(
                    snackBar.context.getString(com.calvizo.appupdate.playstore.R.string.action_refresh)
                ) {
                    snackBar.dismiss()
                }
                configuration.actionColor?.let {
                    snackBar.setActionTextColor(it)
                }
            }
            snackBar.addCallback(
                PlayStoreSnackBarCallback(
                viewHelper = this
            ))
            this.snackBar = snackBar
        }
        // Shows the newly stored snack bar and marks it showing.
        snackBar?.let {
            it.show()
            isShowing = true
        }
    }

    /**
     * The update download began from the snack bar action: the prompt is dismissed so the
     * downloading status can show its own snack bar.
     */
    fun onDownloadStarted() {
        dismiss()
    }

    /**
     * The downloaded update was installed: no snack bar stays on screen.
     */
    fun onInstallComplete() {
        dismiss()
    }

    private fun dismiss() {
        snackBar?.dismiss()
        snackBar = null
        isShowing = false
    }
}
