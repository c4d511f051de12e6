/*
 * Runs the account-deletion page. A DeleteAccountActionData action collects the typed feedback
 * from a form field and the reason from the screen's apiParams. It then asks the view model to
 * delete the account. The fragment observes the view model's result. A success flagged true by the
 * server clears local user data and logs the user out. Any other outcome shows a toast. The view
 * model is created lazily around the base repository and interaction provider, and is also exposed
 * as the base viewModel so the widget framework drives the same instance.
 */
package com.daldelia.quickdelivery.ui.screens.deleteAccount

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DeleteAccountActionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.QuickDeliveryBaseHelper
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

class DeleteAccountFragment : CwFragment() {

    /**
     * Built lazily on first use so repository and cwInteractionProvider are read only
     * once the fragment has them.
     */
    private val deleteAccountViewModel: DeleteAccountViewModel by lazy {
        DeleteAccountViewModel(
            repository,
            cwInteractionProvider,
            this,
            DeleteAccountRepository(),
        )
    }

    /**
     * Makes the base class use the deletion view model, so page loading and deletion share one
     * instance.
     */
    override val viewModel: CwViewModel get() = deleteAccountViewModel

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy {
        DeleteAccountActionManager()
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // Adds a touch listener that receives this fragment.
        binding.cwRecyclerView.addOnItemTouchListener(DeleteAccountTouchListener(this))
        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        deleteAccountViewModel.deleterUserResponseLd.observe(
            viewLifecycleOwner,
            Observer {
                // A null Resource has a null status and falls to the else branch, so nothing
                // happens.
                when (it?.status) {
                    Resource.Status.SUCCESS ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            if (it.data?.success == true) {
                                // User data is cleared before logout is attempted, so it stays
                                // cleared even if logoutUser returns false and a toast follows.
                                QuickDeliveryLib.clearUserData()
                                if (AppUserState.logoutUser(false)) {
                                    QuickDeliveryBaseHelper.onLogoutSuccess()
                                    return@launch
                                }
                            }
                            // Deletion or logout did not go through: show the server's message or a generic one
                            val message = it.data?.message
                                ?: ResourceUtils.getString(R.string.something_went_wrong_please_try_again)
                            showToast(0, message)
                        }

                    // Network or HTTP failures that the view model mapped to Resource.error show a
                    // generic retry message.
                    Resource.Status.ERROR ->
                        CalvizoUiHelpers.showResourceToast(
                            R.string.something_went_wrong_please_try_again,
                            0,
                            "getString(...)",
                        )

                    else -> Unit
                }
            },
        )
        // Stretches the list to fill the page height.
        SnippetHeightHelper.updateHeight(ViewGroup.LayoutParams.MATCH_PARENT, binding.cwRecyclerView)
    }

    inner class DeleteAccountActionManager : CwActionManager() {
        override fun handleActionForData(actionData: Any?) =
            when (actionData) {
                is DeleteAccountActionData -> {
                    // A null action id becomes an empty string, so the lookup still runs.
                    val otherData = FormDataHelper.getFormElementsByIds(listOf(actionData.id.orEmpty()))
                    val feedback =
                        otherData["delete_account_form_id"]?.get("delete_account_input")?.data
                    // Read from the body params the activity passed in, not from the form.
                    val reason = fragmentModel.apiParams?.bodyParamsMap?.get("reason")
                    // Both values are always sent. For example, with no reason in apiParams, the
                    // call carries "reason" mapped to "".
                    deleteAccountViewModel.deleteAccount(
                        hashMapOf(
                            Pair("feedback", feedback?.toString().orEmpty()),
                            Pair("reason", reason?.toString().orEmpty()),
                        ),
                    )
                    true
                }
                else -> super.handleActionForData(actionData)
            }
    }

    companion object {}
}
