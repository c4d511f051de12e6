/*
 * Ties the update manager to one activity's lifecycle. On resume it resumes an update flow this
 * app started, on pause it drops any snack bar, and on destroy it detaches itself and removes its
 * map entry.
 */
package com.calvizo.appupdate.playstore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PlayStoreLifecycleObserver(
    val updateManager: PlayStoreAppUpdateManager
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Only FragmentActivity owners are detached. The map entry is removed by the
                // activity's toString(), the same key observersByActivity uses.
                val activity = source as? FragmentActivity ?: return
                activity.lifecycle.removeObserver(this)
                updateManager.observersByActivity.remove(activity.toString())
            }

            Lifecycle.Event.ON_RESUME -> {
                updateManager.requestUpdateInfo { appUpdateInfo ->
                    updateManager.evaluate(appUpdateInfo)?.let { updateEvaluation ->
                        updateManager.startUpdateFlow(
                            appUpdateType = updateEvaluation.getRequestedInAppUpdateType(),
                            appUpdateInfo = appUpdateInfo.takeIf { updateEvaluation.shouldShow }
                        )
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                with(updateManager.snackBarHelper) {
                    snackBar?.dismiss()
                    // The dismiss callback may come later, so resetting the flag here lets the
                    // next showSnackBar call build a fresh bar.
                    isShowing = false
                    snackBar = null
                }
            }

            else -> {}
        }
    }
}
