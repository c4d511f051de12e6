/*
 * Opens a widgetized page screen and times how long its first render takes under one trace key.
 * The activity starts the trace when rendering begins and stops it when the page reports
 * completion. Its serializable model carries the page's API parameters and builds the fragment
 * that loads them.
 */
package com.daldelia.quickdelivery.ui.screens.eCard

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import java.io.Serializable

class ECardActivity : CwActivity<ECardActivity.ECardDataModel>() {

    override fun startPageRenderingTrace() {
        // The stop call below must use the same key, or this trace never closes.
        PerformanceTracer.startTrace("E_CARD")
    }

    /**
     * The snippet name is ignored, so any completion callback ends the whole page trace.
     */
    override fun onPageRenderingCompleted(snippetName: String?) {
        PerformanceTracer.stopTrace("E_CARD")
    }

    /**
     * Serializable so the model can be stored in a Bundle. Only the API params are kept; the
     * fragment is rebuilt from them each time.
     */
    class ECardDataModel(override val apiParams: ApiParams?) : CwActivity.CwModel(), Serializable {
        override fun createFragmentInstance(
            addToStack: Boolean,
            keepAlive: Boolean?,
            transitionData: ScreenTransitionData?
        ): ViewBindingFragment<*> {
            // The stack, keep-alive and transition arguments are ignored here; the fragment always
            // gets the same arguments.
            return ECardFragment().apply {
                arguments = Bundle().apply {
                    // The fragment reads its model back from the "fragment_data" key, so this key
                    // must match what it expects.
                    putSerializable(
                        "fragment_data",
                        CwFragment.CwFragmentModel(
                            this@ECardDataModel.apiParams
                        )
                    )
                }
            }
        }

        /**
         * Tells the base activity which class to launch for this model.
         */
        override fun getClazz() = ECardActivity::class.java
    }

    companion object
}
