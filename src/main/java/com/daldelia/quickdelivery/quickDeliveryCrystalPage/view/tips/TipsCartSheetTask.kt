/*
 * Only the sheet and type are captured at construction. Each branch reads the sheet's properties
 * when invoked, and only branch 1 returns Unit rather than an object.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl

/**
 * Shared body of several [TipsCartBottomSheet] lambdas, selected by [type]:
 * 0 builds the rv screen, 1 dismisses the sheet, 2 returns the adapter, else the view model.
 */
class TipsCartSheetTask(val sheet: TipsCartBottomSheet, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Builds a fresh initializer on each call, with renderers created from the same
                // view model that drives the RecyclerView.
                return BaseScreenWithRvInitializerImpl(
                    sheet.requireActivity(),
                    sheet,
                    sheet.binding.tipsCartRv,
                    sheet.viewModel,
                    CalvizoSnippetRegistry.createRenderersWithExtras(sheet.viewModel, null),
                    overrideRvView = sheet.baseRvView.value
                )
            }

            1 -> {
                (sheet).takeIf { it.isAdded }
                    ?.let {
                        val activity = it.activity
                        // Dismissal goes ahead only if the sheet is added and its activity is
                        // neither finishing nor destroyed; otherwise the call does nothing.
                        activity?.takeIf { !activity.isFinishing && !activity.isDestroyed }
                    }?.let {
                        // The page's tip-sheet visibility is cleared before the sheet dismisses
                        // itself. A null tipSheetDismisser skips only that step.
                        sheet.tipSheetDismisser?.dismissTipSheet()
                        sheet.dismiss()
                    }
                return Unit
            }

            2 -> {
                return sheet.adapterLazy.value
            }

            else -> {
                // Every other type value lands here, including negative ones. The ViewModel is
                // scoped to the sheet, so repeated calls return the same TipsCartVMImpl.
                return ViewModelProvider(
                    sheet,
                    ViewModelFactory(
                        TipsCartVMImpl::class.java,
                        TipsCartViewModelFactory(sheet)
                    )
                )[TipsCartVMImpl::class.java]
            }
        }
    }
}
