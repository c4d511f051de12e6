/*
 * Routes each call to the branch fixed at construction, casts the single argument to that branch's
 * type and applies it to the FiltersBottomSheet. Depending on the branch, it refreshes adapters,
 * toggles views, styles the secondary button, runs actions, logs an event, or positions and fills
 * the full-screen overlay. Branches 1 and 2 only write constraint targets into a ConstraintType.
 * Branch 7 and the fallback build new handlers with those numbers and pass them to
 * applyConstraints before setData, so the overlay is placed before it gets data.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.MapEvent
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.rv.updater.CategoryItemDataUpdater
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.FiltersViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Runs one of the sheet's observer or constraint callbacks, chosen by branch.
class FiltersBottomSheetInvokeHandler(
    private val sheet: FiltersBottomSheet,
    private val branch: Int
) : Function1<Any?, Unit> {
    /**
     * The branch sets the argument type: 0 FiltersResponseModel, 1 and 2 ConstraintType, 3
     * Boolean, 4 a nullable ActionItemData list, 5 SelectedFilterContext, 6 a UniversalRvData
     * list, 7 a Pair of overlay data and shimmer type, 8 String, and any other number
     * LoadingErrorOverlayDataType. An argument of the wrong class makes the cast throw.
     */
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                // Both sections are derived from the same response, so they stay in step on each
                // emission.
                val filters = it as FiltersResponseModel
                sheet.leftSectionAdapter.replaceItems(
                    sheet.filtersViewModel.transformLeftSectionData(filters).itemList
                )
                sheet.mainSectionRvView.adapter.replaceItems(
                    sheet.filtersViewModel.transformMainSectionData(filters).itemList
                )

                // Runs only after both adapters have been given the new items.
                sheet.setTvClearAllStatus()
            }

            1 -> {
                // Frames the overlay with the dividers: its bottom meets dividerTwo's top, its
                // start meets dividerFour's end, and its top sits below dividerThree. Used for
                // MAIN_SCREEN shimmers.
                val constraints = it as ConstraintType
                constraints.apply {
                    FiltersBottomSheet.apply {

                        bottomToTopOf =
                            sheet.binding.dividerTwo.id
                        startToEndOf = sheet.binding.dividerFour.id
                        topToBottomOf = sheet.binding.dividerThree.id
                    }
                }
            }

            2 -> {
                // Pins the overlay below dividerThree and to the parent's bottom and start edges.
                // Used for FULL_SCREEN shimmers and by the fallback branch.
                val constraints = it as ConstraintType
                constraints.apply {
                    FiltersBottomSheet.apply {

                        bottomToBottomOf = ConstraintSet.PARENT_ID
                        startToStartOf = ConstraintSet.PARENT_ID
                        topToBottomOf =
                            sheet.binding.dividerThree.id
                    }
                }
            }

            3 -> {
                // GONE rather than INVISIBLE, so a hidden search bar also gives up its layout
                // space.
                val status = it as Boolean
                FiltersBottomSheet.apply {
                    if (status) {
                        sheet.binding.searchBar.visibility = View.VISIBLE
                    } else {
                        sheet.binding.searchBar.visibility = View.GONE
                    }
                }
            }
            4 -> {
                // A null list is skipped; otherwise the registered commons-kit callback must be a
                // QuickDeliveryLib, or the cast throws before any action runs.
                val list = it as List<ActionItemData>?
                FiltersBottomSheet.apply {
                    list?.let {
                        (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib)
                            .performActions(sheet.requireContext(), it)
                    }
                }
            }
            5 -> {
                val selectedFilterContext = it as FiltersRepository.SelectedFilterContext
                CategoryItemDataUpdater(selectedFilterContext.selectedCount, selectedFilterContext.selectedFilter)
                    .updateAdapter(sheet.leftSectionAdapter)
                // With applied filters the button is enabled, with a border_stroke_width border
                // and green text. Without them it is disabled, with grey text and zero stroke. The
                // background is white in both cases.
                if (selectedFilterContext.hasAppliedFilters) {
                    with(sheet.binding.secondaryButton) {
                        isEnabled = true
                        strokeWidth = ResourceUtils.getDimensionAsInt(R.dimen.border_stroke_width)
                        setTextColor(ResourceUtils.context.resources.getColorStateList(R.color.sushi_green_700))
                        setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    }
                } else {
                    with(sheet.binding.secondaryButton) {
                        isEnabled = false
                        setTextColor(ResourceUtils.context.resources.getColorStateList(R.color.sushi_grey_400))
                        setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                        strokeWidth = ResourceUtils.getDimensionAsInt(R.dimen.dimen_0)
                    }
                }
            }
            6 -> {
                // An empty list leaves the adapter's previous items in place and only swaps the
                // list for titleText. Only a non-empty list replaces the items.
                val listData = it as List<UniversalRvData>
                FiltersBottomSheet.apply {
                    if (listData.isNotEmpty()) {
                        sheet.mainSectionRvView.adapter.replaceItems(listData)
                        sheet.binding.rvMainWidgetized.visibility = View.VISIBLE
                        sheet.binding.titleText.visibility = View.GONE
                    } else {
                        sheet.binding.rvMainWidgetized.visibility = View.GONE
                        sheet.binding.titleText.visibility = View.VISIBLE
                    }
                }
            }
            7 -> {
                // first carries the overlay data; second picks which constraints, if any, it is
                // shown with.
                with(it as Pair<LoadingErrorOverlayDataType, FiltersViewModel.FilterShimmerType>) {
                    FiltersBottomSheet.apply {
                        when (second) {
                            FiltersViewModel.FilterShimmerType.MAIN_SCREEN -> {
                                // Constraints are rewritten only for NO_CHANGE; any other size
                                // type keeps the current constraints, yet setData still runs.
                                // Example: MAIN_SCREEN with NO_CHANGE applies branch 1's divider
                                // constraints, then sets the data.
                                if (first.loadingErrorOverlaySizeType ==
                                    LoadingErrorOverlaySizeType.NO_CHANGE
                                ) {
                                    sheet.binding.nitroOverlayFullScreen.applyConstraints(
                                        FiltersBottomSheetInvokeHandler(sheet, 1)
                                    )
                                }
                                sheet.binding.nitroOverlayFullScreen.setData(first)
                            }

                            FiltersViewModel.FilterShimmerType.FULL_SCREEN -> {
                                if (first.loadingErrorOverlaySizeType ==
                                    LoadingErrorOverlaySizeType.NO_CHANGE
                                ) {
                                    sheet.binding.nitroOverlayFullScreen.applyConstraints(
                                        FiltersBottomSheetInvokeHandler(sheet, 2)
                                    )
                                }
                                sheet.binding.nitroOverlayFullScreen.setData(first)
                            }

                            // A child-section shimmer is not shown on the sheet's full-screen
                            // overlay.
                            FiltersViewModel.FilterShimmerType.CHILD_SECTION -> Unit
                        }
                    }
                }
            }
            8 -> {
                // The string is logged as given under filters_present, while filter_keys always
                // carries the same fixed literal.
                val areFiltersApplied = it as String
                FiltersBottomSheet.apply {
                    val data: HashMap<String, String?> = hashMapOf(
                        "filters_present" to areFiltersApplied,
                        "filter_keys" to "#-NA"
                    )
                    AnalyticsManager.trackEvent(
                        MapEvent("Filter Options Applied", data)
                    )
                }
            }
            else -> {
                // Only the FULL_SCREEN size type acts here; any other size type leaves the overlay
                // untouched.
                val dataType = it as LoadingErrorOverlayDataType
                FiltersBottomSheet.apply {
                    if (dataType.loadingErrorOverlaySizeType == LoadingErrorOverlaySizeType.FULL_SCREEN) {
                        sheet.binding.nitroOverlayFullScreen.applyConstraints(
                            FiltersBottomSheetInvokeHandler(sheet, 2)
                        )
                        sheet.binding.nitroOverlayFullScreen.setData(dataType)
                    }
                }
            }
        }
    }
}
