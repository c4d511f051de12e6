package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRvAdapterHost
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Hosts the filter options list of the sheet (rvMainWidgetized): the widget renderers, whose
 * checkbox changes go to the sheet through the PLP interaction provider, with the sheet's spacing.
 */
class FiltersBottomSheetMainSectionRvHost(
    sheet: FiltersBottomSheet,
    spacingConfigProvider: (UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?,
) : BaseRvAdapterHost(
    recyclerView = sheet.binding.rvMainWidgetized,
    adapter = CalvizoUniversalAdapter(
        CalvizoSnippetRegistry.createRenderersWithExtras(
            VerticalRendersSnippetInteractionProvider(sheet, CalvizoInteractionSources.PLP).apply {
                // The interaction provider needs the activity before any renderer uses it.
                initActivity(sheet.requireActivity())
            },
            null
        )
    ),
    spacingConfigProvider = spacingConfigProvider,
)
