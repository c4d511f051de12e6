/*
 * Describes how to open the print flow: the activity class to start, the landing fragment to embed
 * when the flow is shown as a fragment, and no bottom sheet. Instances come from
 * CalvizoPrintActivity.createPrintDataModel, and the activity reads one back from its "model"
 * extra to add params to its own landing request.
 */
package com.daldelia.quickdelivery.ui.screens.print

import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.IntentDataProvider
import com.calvizo.calvizoCommonsKit.models.base.QDActivityModel
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment

/**
 * Starts CalvizoPrintActivity with the flag given by the caller; printConfigList does not reach
 * the landing request built here.
 */
data class PrintDataModel(
    val printConfigList: List<PrintConfig>? = null,
    override var flag: Int,
    val params: Map<String, String>?
) : QDActivityModel, IntentDataProvider {
    override fun createFragmentInstance(
        useNestedScrollerForPeek: Boolean,
        clearFragment: Boolean?,
        screenTransitionData: ScreenTransitionData?
    ): ViewBindingFragment<*> {
        // params go in as the query map unchanged, so a null params gives a null map.
        val apiParams = ApiParams(
            url = "/v2/print/landing_page",
            requestMethod = RequestMethodType.GET,
            queryParamsMap = params
        )
        // Only useNestedScrollerForPeek is passed on; clearFragment and screenTransitionData are
        // not used.
        return CalvizoPrintLandingPageFragment.FragmentFactory.newInstance(
            CalvizoPrintLandingPageFragment.LandingPageModel(
                apiParams = apiParams,
                extras = emptyMap()
            ),
            useNestedScrollerForPeek
        )
    }

    override fun createBottomSheetModel(isNestedScroller: Boolean): QDBottomSheetModel? {
        return null
    }

    override fun getClazz(): Class<*> {
        return CalvizoPrintActivity::class.java
    }
}
