/*
 * Runs the alternate-contact form shown inside a dialog and forwards its events to
 * AlternateContactViewModel. Typed text, selected compound buttons and group snippets rewrite the
 * ViewModel's contact LiveData, and the fragment observes that LiveData and hands each value to
 * ContactDataValidator. A submit action asks the ViewModel for either a POST request or a failure
 * toast and passes it to handlePageAction. The checkbox state is stored on the ViewModel and only
 * read when submitting. Granting READ_CONTACTS posts PickContactRunnable on the root view.
 */
package com.daldelia.quickdelivery.ui.screens.cwAlternateContact

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SubmitAlternateContactActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactActionData
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.google.android.exoplayer2.video.SwitchingRunnable
import com.zomato.ui.atomiclib.data.action.ActionItemData

class AlternateContactFragment :
    CwFragmentForDialog() {

    inner class AlternateContactActionManager : CwActionManager() {
        /**
         * Returning true marks the data as handled here. Types not listed fall through to the base
         * manager, so new action types must be added before the else branch to be intercepted.
         */
        override fun handleActionForData(data: Any?): Boolean {
            return when (data) {
                is CompoundButtonGroupSnippetDataType -> {
                    viewModel.setContactDataFromCompoundGroupButton(
                        data,
                    )
                    true
                }

                is SubmitAlternateContactActionData -> {
                    handlePageAction(
                        viewModel.submitAlternateContactPath(
                            data.orderId
                        )
                    )
                    true
                }

                is UpdateContactActionData -> {
                    // Posting to the root view queues the runnable on the main thread, so it runs
                    // after this handler has returned rather than inside it.
                    binding.root.post(SwitchingRunnable(22, this@AlternateContactFragment, data.contact))
                    true
                }

                is TextInputLayoutSnippetData -> {
                    viewModel.updateContactDataFromIF(data)
                    true
                }

                else -> {
                    super.handleActionForData(data)
                }
            }
        }
    }

    inner class AlternateContactFragmentInteractionProvider : CwSnippetInteractionProvider() {
        override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
            viewModel.updateContactDataFromIF(textInputLayoutSnippetData)
        }

        override fun onTypeCompoundButtonSelected(
            data: CompoundButtonDataType?
        ) {
            super.onTypeCompoundButtonSelected(data)
            viewModel.setContactDataFromCompoundButton(data = data)
        }

        override fun onTypeCompoundButtonStateChanged(
            data: CompoundButtonDataType?
        ) {
            super.onTypeCompoundButtonStateChanged(data)
            // Unchecking an option leaves the current contact as it is; only a newly checked
            // option replaces it.
            if (data?.isChecked == true) {
                viewModel.setContactDataFromCompoundButton(data = data)
            }
            // The checkbox is not a contact option (the ViewModel skips this id when setting
            // contact data). Its state only decides whether the submit request carries
            // "address_id", and a null isChecked counts as unchecked.
            if (data?.id == "check_box_button") {
                viewModel.isCompoundButtonChecked = data.isChecked ?: false
            }

        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each new ContactData emitted by the ViewModel, whether from typing or from a selection,
        // is passed to a fresh ContactDataValidator. Observing with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        viewModel.contactDataLd.observe(viewLifecycleOwner, ContactDataValidator(this)::invoke)

    }

    /**
     * The ViewModel is created on first access, through this fragment's ViewModelProvider.
     * AlternateContactViewModelFactory's result is cast to AlternateContactViewModel, so that
     * factory must return that type or the cast fails.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                AlternateContactViewModel::class.java,
                AlternateContactViewModelFactory(this).let { factory ->
                    Supplier { factory.get() as AlternateContactViewModel }
                }
            )
        )[AlternateContactViewModel::class.java]
    }

    override val viewModel: AlternateContactViewModel
        get() = viewModelLazy.value

    // Dismissals go to FunctionDispatcher's case 26, which ignores them.
    @Suppress("UNCHECKED_CAST")
    private val contactPermissionRequester =
        PermissionRequestHandler(
            permissionRegistry = this,
            onGranted = ::onPermissionGranted,
            onDismissed = FunctionDispatcher(26) as (Set<String>, List<ActionItemData>?) -> Unit
        )

    override fun getPermissionRequester(): PermissionRequestHandler = contactPermissionRequester

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy {
        AlternateContactActionManager()
    }
    override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider by lazy {
        AlternateContactFragmentInteractionProvider()
    }

    private fun onPermissionGranted(
        grantedPermissions: Set<String>,
        data: List<ActionItemData?>?
    ) {
        // Other granted permissions are ignored; the contact picker is only posted when
        // READ_CONTACTS is in the granted set.
        if (grantedPermissions.contains(android.Manifest.permission.READ_CONTACTS)) {
            binding.root.post(PickContactRunnable(this))
        }
    }

    companion object {

    }
}
