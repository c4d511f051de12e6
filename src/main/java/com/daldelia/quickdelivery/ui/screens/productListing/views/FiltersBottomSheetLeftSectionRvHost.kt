package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.base.rv.BaseRvAdapterHost
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCardRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Hosts the filter category list on the left of the sheet (rvLeftWidgetized): one category-card
 * renderer whose clicks go to TypeCategoryCardClickListener, with the sheet's spacing.
 */
class FiltersBottomSheetLeftSectionRvHost(
    sheet: FiltersBottomSheet,
    spacingConfigProvider: (UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?,
) : BaseRvAdapterHost(
    recyclerView = sheet.binding.rvLeftWidgetized,
    adapter = CalvizoUniversalAdapter(
        arrayListOf<Any>(
            ImageTextSnippetTypeCategoryCardRenderer(TypeCategoryCardClickListener(sheet))
        )
    ),
    spacingConfigProvider = spacingConfigProvider,
)
