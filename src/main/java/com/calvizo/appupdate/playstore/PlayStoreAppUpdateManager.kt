/*
 * Drives Play Core in-app updates for one app. It fetches update info, starts a flexible or
 * immediate flow on the activity held in weakActivity, and listens to install state to show
 * download snack bars or complete a downloaded update. requestUpdateInfo is the shared entry:
 * PlayStoreLifecycleObserver calls it on resume to resume a flow through evaluate, and
 * requestUpdate calls it for the optional-update action. weakActivity must be assigned before any
 * flow, state update or pending-status step runs. pendingStatus serves both as the flow's update
 * type and as the switch for what a finished download does.
 */
package com.calvizo.appupdate.playstore

import android.content.Context
import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.calvizo.appupdate.core.BaseAppUpdateManager
import com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration
import com.calvizo.appupdate.core.constants.AppUpdateType
import com.calvizo.appupdate.core.interfaces.AppUpdateListener
import com.calvizo.appupdate.core.interfaces.AppUpdateMeta
import com.calvizo.appupdate.playstore.evaluator.AppUpdateEvaluation
import com.calvizo.appupdate.playstore.helpers.PlayStoreSnackBarViewHelper
import com.calvizo.appupdate.playstore.models.PlayStoreAppUpdateUIConfig
import com.calvizo.appupdate.playstore.utils.isUpdateAvailable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber
import java.lang.ref.WeakReference

class PlayStoreAppUpdateManager(applicationContext: Context) :
    BaseAppUpdateManager<AppUpdateEvaluation, PlayStoreAppUpdateUIConfig>(applicationContext),
    InstallStateUpdatedListener {
    /**
     * Reading this before it is assigned throws. The weak reference does not keep a finished
     * activity alive, so every use must handle a cleared reference.
     */
    lateinit var weakActivity: WeakReference<FragmentActivity>
    val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(applicationContext)
    var evaluation: AppUpdateEvaluation? = null
    var updateType: AppUpdateType = AppUpdateType.NONE
    var updateMeta: AppUpdateMeta? = null
    /**
     * Read as a Play Core AppUpdateType: 0 is flexible and 1 is immediate. While it is null, no
     * flow starts and a finished download does nothing.
     */
    var pendingStatus: Int? = null

    /**
     * Entries are keyed by the activity's toString(). PlayStoreLifecycleObserver removes its entry
     * on ON_DESTROY.
     */
    val observersByActivity: HashMap<String, LifecycleObserver> = hashMapOf()
    val snackBarHelper: PlayStoreSnackBarViewHelper = PlayStoreSnackBarViewHelper()
    val updateHandler: PlayStoreUpdateHandler = PlayStoreUpdateHandler(this)

    companion object

    fun requestUpdateInfo(function: (AppUpdateInfo) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val successHandler = PlayStoreActionHandler(1, function as (Any?) -> Any?)
        // A failure is only logged, so the function never runs when the info request fails.
        appUpdateManager.getAppUpdateInfo().addOnFailureListener {
            Timber.d(Throwable("PlayStoreAppUpdateManager: Gathering in-app update info failed: " + it.message))
        }.addOnSuccessListener { successHandler(it) }
    }

    /**
     * The stored evaluation when Play reports an update flow this app started is still in
     * progress, so the flow is resumed; null otherwise.
     */
    fun evaluate(appUpdateInfo: AppUpdateInfo): AppUpdateEvaluation? =
        evaluation?.takeIf {
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        }

    /**
     * Installs a downloaded update or, when one is available and due under
     * [optionalUpdateConfiguration], starts its flow.
     */
    fun onAppUpdateInfoReceived(
        appUpdateInfo: AppUpdateInfo,
        optionalUpdateConfiguration: OptionalUpdateConfiguration
    ) {
        ViewBindingLambda(0, this, optionalUpdateConfiguration).invoke(appUpdateInfo)
    }

    /**
     * Run by the snack bar action of an optional update: a downloaded update is installed and
     * [onInstallComplete] told; an available one starts its flow and [onDownloadStarted] is told.
     */
    fun requestUpdate(onDownloadStarted: () -> Unit, onInstallComplete: () -> Unit) {
        requestUpdateInfo { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
                onInstallComplete()
            } else if (appUpdateInfo.isUpdateAvailable()) {
                // Unregistering first means repeated calls do not stack registrations, so each
                // install state arrives once.
                appUpdateManager.unregisterListener(this)
                appUpdateManager.registerListener(this)
                // pendingStatus is passed as the update type, so a null value makes this a no-op
                // while onDownloadStarted is still called.
                startUpdateFlow(pendingStatus, appUpdateInfo)
                onDownloadStarted()
            }
        }
    }

    fun startUpdateFlow(
        @com.google.android.play.core.install.model.AppUpdateType appUpdateType: Int?,
        appUpdateInfo: AppUpdateInfo?
    ) {
        // Both a type and an info are required. The lifecycle observer passes a null info when the
        // evaluation should not show.
        appUpdateType ?: return
        appUpdateInfo ?: return
        try {
            // A cleared activity ends the call silently. The activity hears onAppUpdateShown only
            // if it implements AppUpdateListener.
            val activity = weakActivity.get() ?: return
            (activity as? AppUpdateListener)?.onAppUpdateShown(type = updateType, meta = updateMeta)
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                appUpdateType,
                activity,
                // request code of the update flow result
                8963
            )
        } catch (e: IntentSender.SendIntentException) {
            // Play Core launches the flow through an intent sender. A SendIntentException is only
            // logged, and no listener hears of the failure.
            Timber.d(Throwable("PlayStoreAppUpdateManager: Starting app updates failed: " + e.message))
        }
    }

    override fun onStateUpdate(state: InstallState) {
        val installStatus = state.installStatus()
        // Only PENDING and DOWNLOADED act here. DOWNLOADING, FAILED and other statuses fall
        // through without any effect.
        when (installStatus) {

            InstallStatus.PENDING -> {
                val activity = weakActivity.get() ?: return
                // The raw status is passed on, and the helper picks the downloading message for
                // it.
                snackBarHelper.showSnackBar(activity = activity, isUpdateDownloaded = installStatus)
            }

            InstallStatus.DOWNLOADED -> {
                (weakActivity.get() as? AppUpdateListener)?.onDownloadCompleted(type = updateType, meta = updateMeta)
                handlePendingStatus()
            }
        }
    }

    /**
     * For 1 (immediate) the update installs at once and listening stops. For 0 (flexible) the
     * indefinite downloaded snack bar is shown. For null or any other value, nothing happens.
     */
    fun handlePendingStatus() {
        when (this.pendingStatus) {
            1 -> {
                appUpdateManager.completeUpdate()
                // Unregistered only after completeUpdate. On the flexible path the listener stays
                // registered.
                appUpdateManager.unregisterListener(
                    this
                )
            }

            0 -> {
                val activity = weakActivity.get() ?: return
                snackBarHelper.showSnackBar(
                    activity = activity,
                    isUpdateDownloaded = InstallStatus.DOWNLOADED
                )
            }

            // ignore other cases
            else -> {}
        }
    }
}
