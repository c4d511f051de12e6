/*
 * Bottom sheet base that inflates a ViewBinding as its content view and routes dialog back presses
 * to handleBackPress. It calls setupViews once the base analytics work in onViewCreated has run.
 */
package com.calvizo.calvizoCommonsKit.base.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.spacing.CalvizoSpacingConfig
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Use this base class if your BottomSheetFragment has ViewBinding
 */
abstract class ViewBindingBottomSheetFragment<VB : ViewBinding> : BaseBottomSheetFragment() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: ViewBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView, while the backing field
     * holds the inflated binding.
     */
    val binding: VB get() = this._binding as VB

    companion object

    override fun handleBackPress() {
        dialog?.dismiss()
    }

    /**
     * The sheet was asked to close (back press on its dialog, a close control): it closes. A sheet
     * that must stay until something else happens overrides this.
     */
    open fun onDismissRequest() {
        dismiss()
    }

    /**
     * The dialog's back press goes to handleBackPress, which by default dismisses the dialog;
     * onDismissRequest is not called on this path.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object: BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                handleBackPress()
            }
        }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val bindingImpl =  bindingInflater(inflater, container,false)
        this._binding = bindingImpl
        return requireNotNull(_binding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun getSpacingHelper(adapter: UniversalAdapter) = SpacingHelper()

    /**
     * Subclasses change item spacing by overriding getSpacingHelper, and this method pairs its
     * result with the adapter.
     */
    fun getSpacingConfigProvider(adapter: UniversalAdapter): SpacingItemDecoration.SpacingProvider =
        CalvizoSpacingConfig(adapter, getSpacingHelper(adapter))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the parent onViewCreated, so the parent page attributes are already set
        // when setupViews executes.
        setupViews()
    }

    abstract fun setupViews()
}
