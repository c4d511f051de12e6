/*
 * Tells the widgetized activity framework how to build the gifting screen. It wraps the same API
 * params in a fragment model and passes that to a new GiftingFragment as a serializable argument.
 * It names GiftingActivity as the host class.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.views

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment

class GiftingDataModel(override val apiParams: ApiParams? = null) : CwActivity.CwModel(apiParams) {
    override fun createFragmentInstance(
        analyticsSuppressed: Boolean,
        hasToggledOnce: Boolean?,
        screenTransitionData: ScreenTransitionData?
    ): ViewBindingFragment<*> {
        val model = CwFragment.CwFragmentModel(apiParams = apiParams)
        return GiftingFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fragment_data", model)
            }
        }
    }

    override fun getClazz(): Class<*> = GiftingActivity::class.java
}
