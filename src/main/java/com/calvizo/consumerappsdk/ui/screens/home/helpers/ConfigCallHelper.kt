/*
 * Connects an activity to config loading. fetchConfig asks the HomeFetchListener to load the
 * primary config and pages. setupConfigFlowObservers passes the primary and secondary config
 * updates that follow to the activity, when the activity implements HomeConfigListener. The
 * activity is the lifecycle owner for the observers and, through a cast, also receives the loader
 * and response callbacks. Each call to setupConfigFlowObservers adds another collector and
 * observer, so responses are delivered once per call made.
 */
package com.calvizo.consumerappsdk.ui.screens.home.helpers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.consumerappsdk.ui.screens.home.interfaces.HomeConfigListener
import com.calvizo.consumerappsdk.ui.screens.home.interfaces.HomeFetchListener
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.models.FetchConfigResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ConfigCallHelper(
    val activity: FragmentActivity,
    val configCallVM: HomeFetchListener
) {

    /**
     * Null when the activity does not implement HomeConfigListener, and then every callback below
     * is skipped. Lazy, so the cast runs on first use.
     */
    private val listener by lazy {
        (activity as? HomeConfigListener)
    }

    companion object {
        fun fetchConfig(
            helper: ConfigCallHelper,
            fetchConfigState: FetchConfigState,
            apiParams: ApiParams? = null
        ) {
            // With no location set, nothing happens: no loader is shown and no fetch is requested.
            if (LocationHelper.hasLocationSet()) {
                helper.listener?.showLoader(fetchConfigState)
                helper.configCallVM.fetchPrimaryConfigAndPages(
                    fetchConfigState,
                    null,
                    apiParams
                )
            }
        }
    }

    fun setupConfigFlowObservers() {
        // Collection is bound to the activity's lifecycleScope, so it stops when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            ConfigCall.primaryConfigState.collectLatest {
                // Successful responses outside the service area are not forwarded
                if (it != null && (it !is FetchConfigResult.FetchConfigSuccess || it.response.isServiceArea)) {
                    listener?.handlePrimaryConfigResponse(it)
                }
            }
        }

        // Only the first element of the pair is forwarded, and a null pair or null first element
        // is ignored. With the activity as owner, values arrive only while the activity is at
        // least started.
        ConfigCall.secondaryConfigLiveData.observe(activity, Observer {
            it?.first?.also { config ->
                listener?.handleSecondaryConfigResponse(config)
            }
        })
    }

}
