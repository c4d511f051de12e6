/*
 * Routes untyped callback values from the split screen's page machinery into a
 * SplitControllerFragment, with the branch index fixed at construction deciding which of nine
 * handlers runs. Each handler checks or casts the Any? it receives, then writes into shared
 * fragment state (pageTrackingMeta, pageOrientation, isPageCollapsed, the shared view model's
 * data) or into views reached through fragment.binding. The page-response branch decides between a
 * vertical layout (a strip on top with the view pager) and a side layout (a fixed-width column
 * beside a detail fragment), and sets visibilities before handing the response to
 * handlePageResponse. Other branches adjust toolbar-relative constraints, toggle category header
 * swipe state, refresh the checkout ETA, forward page actions or drive the loading overlay.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.eta.UpdateCheckoutEta
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.updateConstraints
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState.CategoriesStateController
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitPageSharedData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * One instance serves one role: branch picks the handler in invoke, and any value outside 0 to 7
 * falls through to the loading-overlay handler.
 */
class SplitControllerFragmentCallback(val fragment: SplitControllerFragment, val branch: Int):
    Function1<Any?, Unit> {
    /**
     * Branches 1 and 7 cast p0 with as, so a value of the wrong type there throws
     * ClassCastException. The other branches use is checks and ignore mismatches.
     */
    override fun invoke(p0: Any?) {
                    when (branch) {
                        0 -> {
                    // let is not null-safe here, so it runs for null too. The is check then drops
                    // null and any other type, and the previous meta is kept.
                    p0.let { pageTrackingMeta ->
                        if (pageTrackingMeta is CwPageTrackingMeta)
                            fragment.pageTrackingMeta = pageTrackingMeta
                    }
                        }
                        1 -> {
                    // p0 is expected to be the String "collapsed" or "expanded"; any other string
                    // does nothing, and null or a non-String throws at the cast below.
                    p0.let {
                        // Only the page currently shown in the view pager is consulted, and only
                        // if it provides a header container.
                        fragment.getFragmentAt(
                            fragment.binding.viewPager.currentItem
                        ).let { topFragment ->
                            if (topFragment is HeaderContainerProvider) {
                                // A null sticky header container means no state change at all.
                                topFragment.stickyHeaderContainer
                                    ?.also { headerContainer ->
                                        with(fragment.categoriesStateController) {
                                            when (it as String) {
                                                "collapsed" -> {
                                                    // Inside with, applyState is the controller's:
                                                    // the state hands it the collapsed state with
                                                    // swipe off (nothing when already collapsed).
                                                    state.disableSwipe { newState, isSwipe ->
                                                        applyState(
                                                            newState, isSwipe,
                                                            headerContainer
                                                        )
                                                    }
                                                }
                                                "expanded" -> {
                                                    // Mirror of the collapsed case, driven through
                                                    // enableSwipe.
                                                    state.enableSwipe { newState, isSwipe ->
                                                        applyState(
                                                            newState, isSwipe,
                                                            headerContainer
                                                        )
                                                    }
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }
                        }
                        2 -> {
                    // The value is ignored; every call, even with null, pushes a fresh
                    // UpdateCheckoutEta into the adapter.
                    p0.let { _ ->
                        fragment.updateAdapterWithData(
                            UpdateCheckoutEta()
                        )
                    }
                        }
                        3 -> {
                    // Branches 3 and 4 behave the same: any List's actions go to handlePageActions.
                    p0.let {
                        // Null or a non-List value is dropped; non-ActionItemData elements are
                        // filtered out, so a list with none still calls handlePageActions with an
                        // empty list.
                        if (it is List<*>) fragment.handlePageActions(
                            it.filterIsInstance<ActionItemData>()
                        )
                    }
                        }
                        4 -> {
                    p0.let {
                        if (it is List<*>) {
                            fragment.handlePageActions(it.filterIsInstance<ActionItemData>())
                        }
                    }
                        }
                        5 -> {
                    p0.let {
                        // Clearing topToBottomOf first keeps the view from being anchored both
                        // below the toolbar and to its bottom; the view's bottom then lines up
                        // with the toolbar's bottom.
                        if (it is ConstraintType) {
                            it.topToBottomOf = ConstraintLayout.LayoutParams.UNSET
                            it.bottomToBottomOf = fragment.binding.toolbar.id
                        }
                    }
                        }
                        6 -> {
                    p0.let {
                        // Only the top anchor is set; bottomToBottomOf keeps whatever value the
                        // ConstraintType already holds.
                        if (it is ConstraintType) {
                            it.topToBottomOf = fragment.binding.toolbar.id
                        }
                    }
                        }
                        7 -> {
                    // p0 must be a Pair whose second element is a CwBasePageResponse or null; the
                    // first element is not read.
                    p0.let {
                        ((it as Pair<*, *>).second as CwBasePageResponse?).let { cwBasePageResponse ->
                            fragment.binding.let { binding ->
                                fragment.sharedViewModel.primarySharedData = SplitPageSharedData()
                                // Both shared data holders are replaced before the new page is
                                // laid out, so nothing from an earlier response carries over.
                                fragment.sharedViewModel.detailSharedData = SplitPageSharedData()

                                // Falls back in order: the response's orientation, then the
                                // model's defaultPageOrientation, then "horizontal". With both
                                // null, the page is horizontal.
                                fragment.pageOrientation =
                                    cwBasePageResponse?.response?.pageConfig?.orientation
                                        ?: fragment.data.defaultPageOrientation ?: "horizontal"

                                // True only for a successful response with non-empty snippets and
                                // horizontal orientation. A successful response with 3 snippets in
                                // "vertical" gives false, and so does a null response.
                                fragment.isPageCollapsed =
                                    cwBasePageResponse?.run {
                                        CwWidgetUtils.isResponseSuccessful(this) && response?.snippets?.let { snippets -> ListUtils.isEmpty(snippets).not() } == true
                                    } == true &&
                                            fragment.pageOrientation == "horizontal"

                                // The same success-and-snippets test, without the orientation
                                // check; a null response gives false.
                                val hasSnippets = cwBasePageResponse?.run {
                                    CwWidgetUtils.isResponseSuccessful(this) && response?.snippets?.let { snippets -> ListUtils.isEmpty(snippets).not() } == true
                                } == true

                                // Any other case goes to the side layout, including "horizontal",
                                // an unknown orientation string, or a response without snippets.
                                if (hasSnippets && fragment.pageOrientation == "vertical") {
                                    binding.flPrimary.updateLayoutParams {
                                        // Width 0 with both start and end constrained to the
                                        // parent stretches the primary frame across the full
                                        // width.
                                        width = 0
                                        height = ResourceUtils.getDimensionPixelSize2(
                                            R.dimen.size_94
                                        )
                                    }
                                    binding.flPrimary.updateConstraints {
                                        val constraints = this
                                        constraints.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                        constraints.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                        constraints.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        constraints.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    }

                                    // Visibilities are set before handlePageResponse, so the
                                    // response is rendered into the final layout.
                                    binding.topDivider.visibility = View.GONE
                                    binding.bottomDivider.visibility = View.VISIBLE
                                    binding.dividerView.visibility = View.GONE
                                    binding.viewPager.visibility = View.VISIBLE
                                    binding.topContainer.visibility = View.GONE
                                    fragment.handlePageResponse(cwBasePageResponse)

                                } else {
                                    binding.bottomDivider.visibility = View.GONE
                                    // The top divider shows only when pageBehaviour is "elevated";
                                    // null or any other value hides it.
                                    binding.topDivider.visibility = if (fragment.data.pageBehaviour == "elevated") {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                    // Width comes from a fixed dimension; height 0 lets the
                                    // vertical constraints size the column.
                                    binding.flPrimary.updateLayoutParams {
                                        width = ResourceUtils.getDimensionPixelSize2(R.dimen.qd_category_side_section_width)
                                        height = 0
                                    }
                                    binding.flPrimary.updateConstraints {
                                        val constraints = this
                                        constraints.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                        constraints.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    }

                                    // In this layout the view pager is hidden and detail content
                                    // lives in topContainer.
                                    binding.viewPager.visibility = View.GONE
                                    binding.topContainer.visibility = View.VISIBLE
                                    // The primary response is handled before the detail fragment
                                    // is attached below.
                                    fragment.handlePageResponse(cwBasePageResponse)
                                    // The fixed tag and REPLACE keep at most one detail fragment
                                    // in topContainer.
                                    fragment.childFragmentManager.addOrReplaceFragment(
                                        SplitDetailFragment.newInstance(
                                            SplitDetailFragment.SplitDetailFragmentModel(
                                                fragment.data.detailApiParams,
                                                pageBehaviour = fragment.data.pageBehaviour
                                            ),
                                            false
                                        ), binding.topContainer.id,
                                        FragmentStackMethod.REPLACE,
                                        tag = "SplitDetailFragmentTag"
                                    )
                                }
                            }
                        }
                    }
                        }
                        else -> {
                    // Reached for any branch value not matched above.
                    p0.let {
                        if (it is LoadingErrorOverlayDataType) {
                            // Only the page's own (DEFAULT) requests drive this overlay. Other
                            // request types are ignored.
                            when (it.apiRequestType) {
                                ApiRequestType.DEFAULT -> {
                                    fragment.binding.loadingOverlay.apply {
                                        // The overlay is shown for every state except NONE.
                                        setVisibleIf(it.state != LoadingErrorState.NONE)
                                        // The incoming object is changed in place: its
                                        // shimmerLayoutId is cleared before setData reads it.
                                        it.shimmerLayoutId = null
                                        setData(it)
                                    }

                                }
                                else -> {
                                }
                            }
                        }
                    }
                        }
                    }
                }
            }
