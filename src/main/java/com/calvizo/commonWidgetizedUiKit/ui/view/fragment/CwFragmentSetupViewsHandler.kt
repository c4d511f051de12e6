/*
 * Exposes handlePageActions as a function value, so a list of page actions can be passed wherever
 * a function is expected.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CwFragmentSetupViewsHandler(
    private val fragment: CwFragment,
) : Function1<List<ActionItemData?>, Unit> {

    override fun invoke(actions: List<ActionItemData?>) {
        fragment.handlePageActions(actions)
    }
}
