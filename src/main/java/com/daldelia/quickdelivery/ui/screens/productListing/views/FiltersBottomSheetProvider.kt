/*
 * Builds one value for the FiltersBottomSheet according to the branch given at construction. It
 * can return either RecyclerView initializer, the model from the sheet's arguments, a
 * PostScheduler on the left list, or, for any other branch, the FiltersViewModel. Both
 * initializers read the sheet's binding and filtersViewModel and call requireActivity, so they can
 * only be built once those are available.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCardRenderer
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.FiltersViewModel
import com.zomato.ui.atomiclib.utils.PostScheduler

// Creates one of the sheet's lazily built values, chosen by branch.
class FiltersBottomSheetProvider(
    private val sheet: FiltersBottomSheet,
    private val branch: Int
) : Function0<Any?> {
    override fun invoke() = when (branch) {
        0 -> {
            FiltersBottomSheet.run {
                BaseScreenWithRvInitializerImpl(
                    sheet.requireActivity(),
                    sheet,
                    sheet.binding.rvMainWidgetized,
                    sheet.filtersViewModel,
                    CalvizoSnippetRegistry.createRenderersWithExtras(
                        VerticalRendersSnippetInteractionProvider(
                            sheet,
                            CalvizoInteractionSources.PLP
                        ).apply {
                            // The interaction provider gets the activity, with PLP as its source,
                            // before renderers are created from it.
                            initActivity(sheet.requireActivity())
                        },
                        null
                    ),
                    overrideRvView = sheet.mainSectionRvView
                )
            }
        }
        1 -> {
            FiltersBottomSheet.run {
                BaseScreenWithRvInitializerImpl(
                    sheet.requireActivity(),
                    sheet,
                    sheet.binding.rvLeftWidgetized,
                    sheet.filtersViewModel,
                    arrayListOf(
                        ImageTextSnippetTypeCategoryCardRenderer(
                            TypeCategoryCardClickListener(sheet)
                        )
                    ),
                    overrideRvView = sheet.leftSectionRvView
                )
            }
        }
        // Yields null when there are no arguments, no "model" entry, or a value of another type,
        // since the as? cast returns null instead of throwing.
        2 -> {
            (sheet.arguments?.getSerializable("model")
                    as? FiltersBottomSheet.FiltersBottomSheetModel) ?: null
        }
        3 -> {
            PostScheduler(sheet.binding.rvLeftWidgetized)
        }
        else -> {
            // Scoped to the sheet, ViewModelProvider returns the same FiltersViewModel while the
            // sheet's store lives. The factory is consulted only when no instance exists yet.
            ViewModelProvider(
                sheet,
                ViewModelFactory(
                    FiltersViewModel::class.java,
                    FiltersViewModelFactory(sheet).let { factory ->
                        Supplier { factory.get() as FiltersViewModel }
                    }
                )
            ).get(FiltersViewModel::class.java)
        }
    }
}
