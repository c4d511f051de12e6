/*
 * Callbacks the home screen implements for config loading: the primary config fetch result, the
 * secondary config response, and a request to show its loader for a given fetch state.
 */
package com.calvizo.consumerappsdk.ui.screens.home.interfaces

import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.models.FetchConfigResult
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse

public interface HomeConfigListener {
    public fun handlePrimaryConfigResponse(fetchConfigResult: FetchConfigResult)
    public fun handleSecondaryConfigResponse(response: SecondaryConfigResponse)
    public fun showLoader(fetchConfigState: FetchConfigState)
}
