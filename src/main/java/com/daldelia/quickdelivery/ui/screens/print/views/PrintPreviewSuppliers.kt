/*
 * Supplies one of four objects for the print preview fragment, picked by the integer given at
 * construction. Type 0 wires the fragment's recycler view, loading overlay, list view and page
 * view model into a list initializer. Types 1 and 2 fetch view models from a ViewModelProvider,
 * scoped to the fragment and to its activity respectively, and let PrintPreviewCallbacks with the
 * same number build them on first request. Any other number builds a PrintFileUploader that holds
 * the activity weakly, and reading the fragment's upload view model lazy forces it to be created.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import java.lang.ref.WeakReference

class PrintPreviewSuppliers(
    private val fragment: CalvizoPrintPreviewFragment,
    // 0: rv initializer, 1: page view model, 2: upload view model, otherwise: print file uploader
    private val supplierType: Int
) : () -> Any {

    /**
     * The result is untyped, so callers cast it. The initializer and uploader branches build a new
     * object on every call, while the view model branches return the instance already held in the
     * store.
     */
    override fun invoke(): Any =
        when (supplierType) {
            0 -> {
                // Requires the fragment to be attached with its view created. Otherwise
                // requireActivity or the binding read throws.
                BaseScreenWithRvInitializerImpl(
                    activity = fragment.requireActivity(),
                    owner = fragment,
                    recyclerView = fragment.binding.printPreviewPageRv,
                    viewModel = fragment.previewViewModel,
                    verticalRenders =
                    CalvizoSnippetRegistry.createDefaultRenderers(fragment.previewViewModel),
                    loadingErrorOverlay = fragment.binding.loadingErrorOverlay,
                    // The fragment hosts its list itself (BaseRvViewImpl); this updates its adapter.
                    overrideRvView = fragment.baseRvView,
                )
            }

            1 -> {
                // The Supplier runs only when the fragment's store has no
                // CalvizoPrintPreviewPageViewModel yet, and its cast throws if
                // PrintPreviewCallbacks returns another type.
                ViewModelProvider(fragment, ViewModelFactory(
                    CalvizoPrintPreviewPageViewModel::class.java,
                    Supplier { PrintPreviewCallbacks(fragment, 1).get() as CalvizoPrintPreviewPageViewModel }
                ))
                    .get(CalvizoPrintPreviewPageViewModel::class.java)
            }

            2 -> {
                // This view model is scoped to the activity, so it outlives a recreated fragment
                // and is the same instance for any request made within that activity.
                ViewModelProvider(fragment.requireActivity(), ViewModelFactory(
                    UploadFilesVM::class.java,
                    Supplier { PrintPreviewCallbacks(fragment, 2).get() as UploadFilesVM }
                ))
                    .get(UploadFilesVM::class.java)
            }

            else -> PrintFileUploader(WeakReference(fragment.activity), fragment.uploadFilesViewModelLazy.value)
        }
}
