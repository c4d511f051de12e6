/*
 * Shows the cart inside a bottom sheet dialog. When its view is created, it reads its
 * CartBottomSheetDataModel from the arguments. If a cart source is set, it first dispatches that
 * source to the preferences store. It then updates the cart from the model, and only after that
 * launches setupContent on the lifecycle scope, which embeds a CartFragment. Actions are passed on
 * to child fragments, and dismissing the sheet clears the shared cart data.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.databinding.QdBottomSheetCartFragmentBinding
import com.daldelia.quickdelivery.service.store.cart.actions.CartStateAction
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

class CartBottomSheetFragment : BottomSheetDialogFragment(), ActionHandler2 {

    companion object

    /**
     * Assigned in onCreateView; the binding getter casts this value, so reading binding before
     * then fails.
     */
    var viewBinding: ViewBinding? = null

    /**
     * Resolved on first access; missing arguments or a different stored type make the cast throw.
     */
    val fragModel: CartBottomSheetDataModel by lazy {
        arguments?.getSerializable("fragment_data") as CartBottomSheetDataModel
    }

    val binding: QdBottomSheetCartFragmentBinding
        get() = viewBinding as QdBottomSheetCartFragmentBinding

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    override fun handleAction(data: ActionItemData?): Boolean {
        // Stops at the first child that returns true. It returns false when there are no children
        // or none handles the action.
        return childFragmentManager.fragments.any { (it as? ActionHandler2)?.handleAction(data) ?: false }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press dismisses the fragment's own dialog rather than running the default dialog
        // handling.
        return object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                this@CartBottomSheetFragment.dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = QdBottomSheetCartFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cart data is cleared before the superclass dismiss logic runs, on every dismissal path.
        CartDataProvider.clearCartData()
        super.onDismiss(dialog)
    }

    /**
     * Sets the sheet's content up on the fragment's lifecycle scope, as onViewCreated does once the
     * cart has been updated.
     */
    fun launchContentSetup() {
        lifecycleScope.launch { setupContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = fragModel
        // The sheet content is set up once the cart has been updated
        val onComplete: () -> Unit = { lifecycleScope.launch { setupContent() } }
        // When a source is present, the cart update runs after the dispatch whether it succeeds or
        // fails. The return stops a second, immediate update below.
        model.cartSource?.let {
            getDefaultPreferencesManager().dispatch(
                action = CartStateAction.UpdateCartSource(it),
                onComplete = { CartUtils.updateCartFromModel(model, onComplete) },
                onFailure = { CartUtils.updateCartFromModel(model, onComplete) })
            return
        }
        CartUtils.updateCartFromModel(model, onComplete)
    }
}
