/*
 * On each invoke, builds one of the landing page fragment's dependencies, chosen by kind. Kinds 0
 * and 1 get view models from ViewModelProvider through a ViewModelFactory fed by
 * LandingPageCallbacks kinds 2 and 3. Kind 2 reads the screen model from the fragment arguments,
 * kind 3 makes an ActionHandler2, and any other kind builds a PrintFileUploader.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.core.util.Supplier
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.LandingPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import java.lang.ref.WeakReference

// Lazy initializers for the landing page fragment, selected by kind
class LandingPageFactory(
    private val fragment: CalvizoPrintLandingPageFragment, private val kind: Int
): () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // This one is scoped to the activity, so fragments of that activity share one
                // UploadFilesVM. The supplier runs only when the store has no instance yet.
                return ViewModelProvider(fragment.requireActivity(), ViewModelFactory(
                    UploadFilesVM::class.java,
                    LandingPageCallbacks(fragment, 2).let { callbacks -> Supplier { callbacks.get() as UploadFilesVM } }
                )).get(
                    UploadFilesVM::class.java
                )
            }
            1 -> {
                // This one is scoped to the fragment, so the LandingPageViewModel lives only as
                // long as the fragment's view model store.
                return ViewModelProvider(fragment, ViewModelFactory(
                    LandingPageViewModel::class.java,
                    LandingPageCallbacks(fragment, 3).let { callbacks -> Supplier { callbacks.get() as LandingPageViewModel } }
                )).get(
                    LandingPageViewModel::class.java
                )
            }
            2 -> {
                // Missing arguments, a missing "fragment_data" key or a value of the wrong type
                // all fall back to a default LandingPageModel.
                return (fragment.arguments?.let {
                    // API 33 and later use the typed getSerializable. Older versions use the
                    // untyped call with a safe cast, so a wrong type yields null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("fragment_data", CalvizoPrintLandingPageFragment.LandingPageModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("fragment_data") as? CalvizoPrintLandingPageFragment.LandingPageModel
                    }
                } ?: CalvizoPrintLandingPageFragment.LandingPageModel())
            }
            3 -> {
                // ActionHandler2 is an inner class, so the handler stays bound to this fragment
                // instance.
                return fragment.ActionHandler2()
            }
            else -> {
                // fragment.activity is null when the fragment is not attached, and the
                // WeakReference then holds null. uploadFilesVm is read now, so it must be
                // available when this kind runs.
                return PrintFileUploader(WeakReference(fragment.activity), fragment.uploadFilesVm)
            }
        }
    }
}
