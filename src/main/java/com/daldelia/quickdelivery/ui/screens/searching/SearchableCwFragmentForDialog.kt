/*
 * Child page that SearchBarFragment adds under its search bar. Once ready, it dispatches a
 * keyboard action built from "CLOSE". It hands its toolbar config to its parent instead of drawing
 * a toolbar of its own. newInstance stores the model under "fragment_data", the same argument key
 * SearchBarFragment reads its own model from.
 */
package com.daldelia.quickdelivery.ui.screens.searching

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks

class SearchableCwFragmentForDialog :
    CwFragment(),
    DialogMarker {

    override fun onFragmentReady() {
        handlePageAction(
            KeyboardActionData.buildActionItem("CLOSE")
        )
    }

    /**
     * If the parent does not implement PageLevelToolbarCallbacks, the config is dropped silently.
     */
    override fun setToolbarConfig(toolbarConfig: CwToolbarConfig?) {
        val parent: Fragment? = parentFragment
        (parent as? PageLevelToolbarCallbacks)?.setToolbarConfig(toolbarConfig)
    }

    companion object {
        fun newInstance(model: CwFragment.CwFragmentModel): SearchableCwFragmentForDialog {
            return SearchableCwFragmentForDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", model)
                }
            }
        }
    }
}
