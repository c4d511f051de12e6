package com.daldelia.quickdelivery.ui.screens.receiverDetails

import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The receiver's contact page inside [ReceiverDetailsBottomSheet]: typed fields and contact
 * buttons fill [ReceiverDetailsViewModel]'s contact data, and the sheet closes once the product
 * it was opened for leaves the cart. Built like the alternate contact page.
 */
class ReceiverDetailsFragment : CwFragmentForDialog() {

    companion object {}

    /**
     * Routes typed text and contact button choices to the view model.
     */
    inner class ContactFragmentInteractionProvider : CwSnippetInteractionProvider() {
        override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
            viewModel.updateContactDataFromIF(textInputLayoutSnippetData)
        }

        override fun onTypeCompoundButtonSelected(
            data: CompoundButtonDataType?
        ) {
            super.onTypeCompoundButtonSelected(data)
            viewModel.setContactDataFromCompoundButton(data)
        }
    }

    /**
     * Contact snippets sent as page actions update the view model; anything else goes to the base
     * manager.
     */
    inner class ReceiverDetailsCallback : CwActionManager() {
        override fun handleActionForData(data: Any?): Boolean {
            return when (data) {
                is CompoundButtonGroupSnippetDataType -> {
                    viewModel.setContactDataFromCompoundGroupButton(data)
                    true
                }

                is TextInputLayoutSnippetData -> {
                    viewModel.updateContactDataFromIF(data)
                    true
                }

                else -> super.handleActionForData(data)
            }
        }
    }

    override val viewModel: ReceiverDetailsViewModel by lazy {
        ReceiverDetailsLazyProvider(this, 1).invoke() as ReceiverDetailsViewModel
    }

    override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider by lazy {
        ReceiverDetailsLazyProvider(this, 0).invoke() as ContactFragmentInteractionProvider
    }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy {
        ReceiverDetailsLazyProvider(this, 2).invoke() as ReceiverDetailsCallback
    }

    // Dismissals go to FunctionDispatcher's case 26, which ignores them.
    @Suppress("UNCHECKED_CAST")
    private val contactPermissionRequester =
        PermissionRequestHandler(
            permissionRegistry = this,
            onGranted = ::onPermissionGranted,
            onDismissed = FunctionDispatcher(26) as (Set<String>, List<ActionItemData>?) -> Unit
        )

    override fun getPermissionRequester(): PermissionRequestHandler = contactPermissionRequester

    override fun setupObservers() {
        super.setupObservers()
        // Contact changes recompute whether the contact can be submitted; observed with the view
        // lifecycle, so the observer goes with the dialog's view.
        viewModel.contactDataLd.observe(viewLifecycleOwner) { FragmentFunction1(this, 0).invoke(it) }
        // Each cart change checks whether the sheet's product is still in the cart.
        CartManager.cartItems.observe(viewLifecycleOwner) { FragmentFunction1(this, 1).invoke(it) }
    }

    private fun onPermissionGranted(
        grantedPermissions: Set<String>,
        data: List<ActionItemData?>?
    ) {
        // The contact picker opens only once contact reading is allowed.
        if (grantedPermissions.contains(android.Manifest.permission.READ_CONTACTS)) {
            // Posted so the picker launches after the permission callback returns.
            binding.root.post(PickContactAction(this))
        }
    }
}
