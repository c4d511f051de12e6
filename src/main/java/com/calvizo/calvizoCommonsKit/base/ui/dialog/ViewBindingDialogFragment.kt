package com.calvizo.calvizoCommonsKit.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Use this base class if your DialogFragment has ViewBinding: the view is inflated through
 * [bindingInflater], held in [binding] from onCreateView to onDestroyView, and [setupViews] runs
 * once the view is created, as in ViewBindingBottomSheetFragment.
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: ViewBinding? = null

    /**
     * This cast fails outside the range from onCreateView to onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = this._binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned view itself.
        val bindingImpl = bindingInflater(inflater, container, false)
        this._binding = bindingImpl
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy after its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    abstract fun setupViews()

    /**
     * Closes the dialog when it may be closed; a plain dialog always may, while a dialog with its
     * own dismiss rule overrides this.
     */
    open fun dismissIfDismissible() {
        dismiss()
    }
}
