/*
 * Maps each numeric [type] to one setup action or lazily built value for SplitDetailFragment.
 * Values built here include the pull edge effect handler, the detail ViewModel scoped to this
 * fragment, the shared ViewModel scoped to the parent fragment, the argument model, two action
 * holders and a vertical offset; one branch only realigns the list. Because the shared ViewModel
 * comes from the parent fragment's store, fragments under the same parent that request it there
 * get one instance.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.os.Build
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PullEdgeEffectState
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitDetailViewModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.launch

// Builds the lazily created members of SplitDetailFragment; [type] selects which one.
class SplitDetailSetup(val fragment: SplitDetailFragment, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // The handler is always created, but only handed out when page animation applies.
                val pullEdgeEffectState = PullEdgeEffectState(
                    fragment.requireContext(),
                    fragment.binding,
                    fragment,
                    fragment::createCornerBackgroundDecoration
                )
                // Returns null unless the fragment model enables page animation and the fragment
                // is not nested in a bottom sheet, so callers must handle a missing handler.
                if (fragment.fragmentModel.enablePageAnimation && CwWidgetUtils.isNotNestedInBottomSheet(fragment)) {
                    pullEdgeEffectState
                } else null
            }
            1 -> {
                // Nothing happens unless the fragment is resumed.
                if (fragment.isResumed) {
                    // In the collapsed state the sticky header is moved down to the stored primary
                    // height minus the corner radius, and the list is scrolled to line up with it.
                    if (fragment.sharedViewModel.collapseState.value == "collapsed") {
                        fragment.sharedViewModel.primaryHeight?.toInt()?.let { mHeaderOffset ->
                            fragment.stickyHeaderContainer?.translationY =
                                (mHeaderOffset - ResourceUtils.getDimension3(R.dimen.sushi_tag_rounded_corner_radius)).toFloat()
                            fragment.stickyHeaderContainer?.stickyHeaderOffset = mHeaderOffset
                            // Example: header offset 400, first child measured at 1000 px and
                            // scrollOffset 500 give scrolledPx 600 and dy 100, so the list scrolls
                            // 100 px less the nano spacing; with no child, scrolledPx is 0.
                            val scrolledPx = fragment.binding.cwRecyclerView.getChildAt(0)?.measuredHeight?.minus(
                                mHeaderOffset
                            ) ?: 0
                            val dy = scrolledPx - fragment.scrollOffset
                            fragment.binding.cwRecyclerView.scrollBy(0, dy - ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_nano))
                        }
                    }
                    // Expand/collapse setup runs in a coroutine on the fragment's lifecycle scope
                    // whether or not the collapsed realignment ran.
                    fragment.lifecycleScope.launch {
                        fragment.setUpExpandCollapse()
                    }
                }
                Unit
            }
            2 -> {
                val viewModelClass = SplitDetailViewModel::class.java
                val viewModelFactory = ViewModelFactory(viewModelClass, Supplier { SplitViewModelFactory(fragment, 1).get() as SplitDetailViewModel })
                ViewModelProvider(fragment, viewModelFactory).get(SplitDetailViewModel::class.java)
            }
            3 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("fragment_data", SplitDetailFragment.SplitDetailFragmentModel::class.java)
                    } else {
                        arguments.getSerializable("fragment_data") as? SplitDetailFragment.SplitDetailFragmentModel
                    }
                    val model = serializable
                    if (model != null) {
                        return model
                    }
                }
                SplitDetailFragment.SplitDetailFragmentModel()
            }
            4 -> {
                // requireParentFragment throws if the fragment has no parent, so this may only be
                // read once the fragment sits under one.
                val parentFragment = fragment.requireParentFragment()
                val viewModelFactory = ViewModelFactory(SplitSharedViewModel::class.java, Supplier { CancelOrderDelegate(6).get() as SplitSharedViewModel })
                ViewModelProvider(parentFragment, viewModelFactory).get(SplitSharedViewModel::class.java)
            }
            5 -> fragment.SplitDetailActionManager()
            6 -> fragment.SplitDetailPageActions()
            else -> {
                // Returns the bottom drag offset negated as a Float, e.g. 120 becomes -120f; a
                // missing model or offset gives 0f.
                val model = fragment.sharedViewModel.bottomContentModel.value
                val pageDragBottomOffset = model?.pageDragBottomOffset
                if (pageDragBottomOffset != null) {
                    (pageDragBottomOffset * -1).toFloat()
                } else 0f
            }
        }
    }
}
