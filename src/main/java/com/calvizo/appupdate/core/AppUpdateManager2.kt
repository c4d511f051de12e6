package com.calvizo.appupdate.core

import androidx.fragment.app.FragmentActivity
import com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration
import com.calvizo.appupdate.playstore.PlayStoreAppUpdateManager
import com.calvizo.appupdate.playstore.evaluator.AppUpdateEvaluation
import com.calvizo.appupdate.playstore.models.PlayStoreAppUpdateUIConfig
import com.calvizo.consumerappsdk.inappupdate.models.CalvizoAppUpdateMeta

/**
 * Entry point of the in-app update check for the host app: hands the Play Store manager, the
 * activity, the evaluation and the UI configuration to [BaseAppUpdateManager.checkForUpdate].
 */
object AppUpdateManager2 {

    fun checkForUpdate(
        manager: PlayStoreAppUpdateManager,
        activity: FragmentActivity,
        appUpdateEvaluator: AppUpdateEvaluation,
        updateUIConfig: PlayStoreAppUpdateUIConfig? = null,
        optionalUpdateConfiguration: OptionalUpdateConfiguration = OptionalUpdateConfiguration(),
        calvizoAppUpdateMeta: CalvizoAppUpdateMeta? = null,
    ) {
        BaseAppUpdateManager.checkForUpdate(
            manager = manager,
            activity = activity,
            appUpdateEvaluator = appUpdateEvaluator,
            optionalUpdateConfiguration = optionalUpdateConfiguration,
            meta = calvizoAppUpdateMeta,
            uiConfig = updateUIConfig,
        )
    }
}
