/*
 * Passes shared-element transition actions to handlePageActions; CwFragmentProvider id 1 gives it
 * to SharedElementTransitionHelper.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CwFragmentSharedElementHandler(
    private val fragment: CwFragment,
) : Function1<List<ActionItemData?>, Unit> {

    override fun invoke(actions: List<ActionItemData?>) {
        fragment.handlePageActions(actions)
    }
}
