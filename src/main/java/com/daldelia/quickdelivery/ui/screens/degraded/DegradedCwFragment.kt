/*
 * A fallback page for the widgetized UI whose only custom behaviour is answering the
 * "refresh_page" action by asking the hosting activity to reload. It does this only when the
 * activity implements Reloadable. Every other action type goes to the base action manager.
 */
package com.daldelia.quickdelivery.ui.screens.degraded

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.Reloadable
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment

class DegradedCwFragment : CwFragment() {
    /**
     * Built on first access, so the inner manager is bound to this fragment instance.
     */
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy {
        DegradedCwActionManager()
    }

    inner class DegradedCwActionManager : CwActionManager() {
        /**
         * "refresh_page" returns true, marking the action as handled, even when the activity is
         * not Reloadable and nothing reloads.
         */
        override fun handleActionForType(actionType: String?) =
            when (actionType) {
                "refresh_page" -> {
                    (activity as? Reloadable)?.reload()
                    true
                }
                else -> super.handleActionForType(actionType)
            }
    }

    companion object {
        /**
         * The fallback page for [model], which the fragment reads back from "fragment_data" as
         * every CwFragment does.
         */
        fun newInstance(model: CwFragment.CwFragmentModel): DegradedCwFragment {
            return DegradedCwFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", model)
                }
            }
        }
    }
}
