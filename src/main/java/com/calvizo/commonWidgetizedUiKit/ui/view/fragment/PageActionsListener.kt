/*
 * Function object that passes a non-null list of action items to the fragment's handlePageActions.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData

class PageActionsListener(
    private val fragment: CwFragment
) : Function1<List<ActionItemData>, Unit> {
    override fun invoke(p1: List<ActionItemData>) {
        fragment.handlePageActions(p1)
    }
}
