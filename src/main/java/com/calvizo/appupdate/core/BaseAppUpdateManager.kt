/*
 * Prepares a PlayStoreAppUpdateManager for one update check and then starts it. The activity is
 * stored weakly, the update type is derived from the evaluation, and the snackbar action is wired
 * to requestUpdate. One lifecycle observer is registered per activity key. Update info is then
 * requested and passed, with the optional configuration, to onAppUpdateInfoReceived.
 */
package com.calvizo.appupdate.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calvizo.appupdate.core.configuration.MandatoryUpdateConfiguration
import com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration
import com.calvizo.appupdate.core.constants.AppUpdateType
import com.calvizo.appupdate.core.interfaces.UIConfigProvider
import com.calvizo.appupdate.core.ui.SnackBarConfiguration
import com.calvizo.appupdate.playstore.PlayStoreAppUpdateManager
import com.calvizo.appupdate.playstore.PlayStoreLifecycleObserver
import com.calvizo.appupdate.playstore.evaluator.AppUpdateEvaluation
import com.calvizo.appupdate.playstore.models.PlayStoreAppUpdateUIConfig
import com.calvizo.consumerappsdk.inappupdate.models.CalvizoAppUpdateMeta
import java.lang.ref.WeakReference
import timber.log.Timber

abstract class BaseAppUpdateManager<E : AppUpdateEvaluation, T : UIConfigProvider>(
    applicationContext: Context
) {
    companion object {
        fun checkForUpdate(
            manager: PlayStoreAppUpdateManager,
            activity: FragmentActivity,
            appUpdateEvaluator: AppUpdateEvaluation,
            optionalUpdateConfiguration: OptionalUpdateConfiguration = OptionalUpdateConfiguration(),
            meta: CalvizoAppUpdateMeta? = null,
            uiConfig: PlayStoreAppUpdateUIConfig? = null,
        ) {
            val mandatoryUpdateConfiguration = MandatoryUpdateConfiguration()
            // Set current activity to app update manager
            manager.weakActivity = WeakReference(activity)
            // Mandatory wins when both flags are set: isMandatoryUpdate true and isOptionalUpdate
            // true gives MANDATORY, and both false gives NONE. ROLLBACK is never chosen here.
            manager.updateType = appUpdateEvaluator.run {
                when {
                    isMandatoryUpdate -> AppUpdateType.MANDATORY
                    isOptionalUpdate -> AppUpdateType.OPTIONAL
                    else -> AppUpdateType.NONE
                }
            }
            manager.evaluation = appUpdateEvaluator
            // pendingStatus is 1 only for MANDATORY and 0 for OPTIONAL or NONE; the log line below
            // reports this value.
            manager.pendingStatus =
                if (manager.updateType == AppUpdateType.MANDATORY) 1 else 0
            manager.updateMeta = meta

            // When the UI config supplies a snackbar configuration, that same object gets a new
            // action. Tapping it starts the update and reports download start and install
            // completion to the snackbar helper.
            val snackBarConfiguration = uiConfig?.optionalUpdateConfig?.snackBarConfiguration?.apply {
                action = {
                    manager.requestUpdate(
                        onDownloadStarted = {
                            manager.snackBarHelper.onDownloadStarted()
                        },
                        onInstallComplete = {
                            manager.snackBarHelper.onInstallComplete()
                        }
                    )
                }
            }

            // Without a supplied snackbar configuration, the helper gets a default one whose
            // action is null.
            manager.snackBarHelper.configuration = snackBarConfiguration ?: SnackBarConfiguration()

            // Observers are keyed by the activity's toString, so repeated checks from the same
            // activity instance add no second observer.
            if (manager.observersByActivity.containsKey(manager.weakActivity.get().toString()).not()) {
                PlayStoreLifecycleObserver(manager).also { observer ->
                    manager.weakActivity.get()?.run {
                        lifecycle.addObserver(observer)
                        manager.observersByActivity[toString()] = observer
                    }
                }
            }
            Timber.i("PlayStoreAppUpdateManager: Checking for In App Updates: ${manager.pendingStatus}")
            // The info request comes last, so every manager field set above is already in place
            // when its callback forwards the result.
            manager.requestUpdateInfo { appUpdateInfo ->
                manager.onAppUpdateInfoReceived(appUpdateInfo, optionalUpdateConfiguration)
            }
        }
    }
}
