/*
 * Collects fetch-state changes for the home activity and starts a config fetch, using the
 * activity's config helper and custom feed parameters, only for AUTO_SELECT_NEAREST_ADDRESS.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view

import com.calvizo.consumerappsdk.ui.screens.home.helpers.ConfigCallHelper
import com.daldelia.quickdelivery.config.constants.FetchConfigState

internal class FetchStateCollector(private val activity: BaseHomeActivity) {
    suspend fun invokeSuspend(state: FetchConfigState) {
        // Any other state has no effect here.
        when (state) {
            FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS -> ConfigCallHelper.fetchConfig(
                activity.configCallHelper,
                state,
                activity.customFeedApiParams
            )

            else -> {}
        }
    }
}
