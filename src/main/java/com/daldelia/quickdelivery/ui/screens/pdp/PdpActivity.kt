/*
 * Builds the model that PdpActivity is launched from and the fragment it hosts. getModel turns the
 * optional "nav_type" extra into a NavigationType and wraps it, the API params and the extras in a
 * PdpModel. When createFragmentInstance is called, the model packs those params and extras into a
 * CwFragmentModel. It places that model, the listener flag and the transition data in a new
 * PdpFragment's argument Bundle.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import java.util.LinkedHashMap

class PdpActivity : CwActivity<PdpActivity.PdpModel>() {

    companion object {

        @JvmStatic
        fun getModel(
            apiParams: ApiParams,
            extras: Map<String, Any>,
        ): PdpModel {
            // The safe cast means a missing "nav_type" entry, or one that is not a String, reaches
            // fromString as null instead of throwing a ClassCastException.
            var navType: NavigationType? =
                NavigationType.fromString(extras["nav_type"] as? String)
            return PdpModel(apiParams, navType, extras)
        }

    }

    class PdpModel(
        apiParams: ApiParams? = null,
        navType: NavigationType? = null,
        extras: Map<String, Any> = LinkedHashMap(),
    ) : CwActivity.CwModel(apiParams, navType, extras) {

        override val apiParams: ApiParams? = apiParams
        override var navType: NavigationType? = navType
        override val extras: Map<String, Any> = extras

        override fun createFragmentInstance(
            listenerEnable: Boolean,
            isHandledAccordingToPageAnalytics: Boolean?,
            screenTransitionData: ScreenTransitionData?,
        ): ViewBindingFragment<*> {

            // A non-null flag overrides the one in apiParams through copy, so passing false gives
            // params with isHandledAccordingToPageAnalytics = false. A null flag keeps apiParams
            // as they are, and null apiParams stay null in both branches.
            val params = if (isHandledAccordingToPageAnalytics != null) {
                apiParams?.copy(isHandledAccordingToPageAnalytics = isHandledAccordingToPageAnalytics) ?: apiParams
            } else {
                apiParams
            }

            val fragmentModel = CwFragment.CwFragmentModel(params, extras)
            val fragment = PdpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", fragmentModel)
                    putBoolean("view_pager_fragment", listenerEnable)
                    putSerializable("screen_transition_data", screenTransitionData)
                }
            }
            return fragment

        }

        override fun getClazz(): Class<*> = PdpActivity::class.java

    }

}
