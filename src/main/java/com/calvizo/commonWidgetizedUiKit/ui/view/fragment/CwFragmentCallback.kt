/*
 * Routes one untyped value to a CwFragment handler picked by the id given at construction, so one
 * class can stand in for several single-argument lambdas or observers. Each branch casts the value
 * to the type its handler takes, and a value of another type throws ClassCastException. Any id
 * other than 0 to 5, negative ones included, goes to the snippet list updater.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.zomato.ui.atomiclib.data.action.ActionItemData

// Single-argument callbacks of CwFragment, selected by id
class CwFragmentCallback(
    private val fragment: CwFragment,
    private val id: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val actions = value as List<ActionItemData?>
                fragment.handlePageActions(actions)
            }
            1 -> {
                // A null value passes the cast but then throws at the non-null assertion on the
                // next line.
                val translateData = value as TranslateData?
                fragment.onParentBottomContainerViewStateChange(translateData!!)
            }
            2 -> {
                val recyclerView = value as RecyclerView
                // Pending item animations are finished at once, and only while the fragment is
                // resumed.
                if (fragment.isInResumedState()) {
                    recyclerView.itemAnimator?.endAnimations()
                }
            }
            3 -> {
                val refreshing = value as Boolean
                // Only a false value has an effect, clearing the swipe-refresh spinner; true is
                // ignored.
                if (!refreshing) {
                    fragment.binding.swipeRefreshLayout.isRefreshing = false
                }
            }
            4 -> fragment.applyPageLayoutConfig(value as CwPageLayoutConfig?)
            5 -> fragment.applyAdjustPanOnSoftInput(value as CwPageConfig?)
            else -> fragment.applySnippetListUpdater(value as ISnippetListUpdater)
        }
    }
}
