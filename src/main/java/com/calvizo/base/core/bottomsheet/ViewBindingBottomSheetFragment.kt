/*
 * Inflates the subclass's view binding in onCreateView and stores it in binding, then calls
 * onViewReady once the base breadcrumbs are logged. The dialog is made non-cancelable, but its
 * back press still dismisses it. Reading binding before onCreateView throws, because it is
 * lateinit.
 */
package com.calvizo.base.core.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class ViewBindingBottomSheetFragment<VB : ViewBinding> : BaseBottomSheetFragment() {
    lateinit var binding: VB
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract fun onViewReady()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireActivity(), theme) {
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                // Skips super, hence the suppression, and dismisses directly, so back still closes
                // the sheet even though setCancelable(false) blocks cancel-on-back.
                this@ViewBindingBottomSheetFragment.dialog?.dismiss()
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment machinery.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        // This runs after onViewReady, so the sheet stays non-cancelable even if the subclass
        // changes this setting there.
        dialog?.setCancelable(false)
    }
}
