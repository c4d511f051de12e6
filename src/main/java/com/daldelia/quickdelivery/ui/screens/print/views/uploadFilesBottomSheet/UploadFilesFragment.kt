/*
 * Runs the content of the upload-files dialog using an UploadFilesVM shared across the activity.
 * Upload progress from the view model's state flow is pushed to the page as progress-bar updates.
 * Once the view model's upload flag turns true, the fragment watches validation results and opens
 * an upload-success bottom sheet through ActionManager for each result that has a status. Page
 * actions "cancel_upload" and "validate_upload" are sent to the view model by the inner action
 * manager, and every other type goes to the base manager.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.uploadFilesBottomSheet

import androidx.core.util.Supplier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProgressBarData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.cart.views.CartDependencyProvider
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

class UploadFilesFragment : CwFragmentForDialog() {

    companion object

    val fileSelectionLazy = lazy(CartDependencyProvider(9))

    val uploadStateLazy = lazy(CartDependencyProvider(10))

    val uploadConfigLazy = lazy(CartDependencyProvider(11))

    /**
     * The provider is scoped to the activity, so this fragment shares one UploadFilesVM with
     * anything else using that activity's provider. The factory's supplier runs only when no
     * instance exists yet.
     */
    val uploadFilesVmLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(
                UploadFilesVM::class.java,
                Supplier { MultiEventDispatcher(this, 2).get() as UploadFilesVM }
            )
        )[UploadFilesVM::class.java]
    }

    fun getUploadFilesViewModel(): UploadFilesVM {
        return uploadFilesVmLazy.value
    }

    val actionManagerLazy = lazy { UploadFilesActionManager() }

    /**
     * The lazy creates the manager once per fragment, so every action reaches the same instance.
     */
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManagerLazy.value

    override fun setupObservers() {
        super.setupObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it
            // returns, so progress is never pushed to a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getUploadFilesViewModel().filesUploadedStateFlow.collect {
                    // The pair is read as (current, total): for example (2, 5) becomes
                    // currentCount 2 and totalCount 5.
                    updateAdapterWithData(
                        UpdateProgressBarData(
                            totalCount = it.second,
                            currentCount = it.first
                        )
                    )
                }
            }
        }
        // This observer is tied to the view's lifecycle, so it is removed along with the view.
        getUploadFilesViewModel().uploadFilesLiveData.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                // This observer is tied to the fragment, not its view, and is replaced each time
                // the upload flag turns true, so only one observer is active at once.
                getUploadFilesViewModel().validateFileLiveData.removeObservers(this)
                getUploadFilesViewModel().validateFileLiveData.observe(this) {
                    // Results with a null status are skipped, so no success sheet opens for them.
                    if (it != null && it.status != null) {
                        val map = hashMapOf(
                            "print_type" to it.printType,
                            "print_config" to it.printConfig,
                            "status" to it.status
                        )
                        // Opens the success bottom sheet by POSTing the print type, config and
                        // status to the layout endpoint, tagged with this page's id.
                        ActionManager.handleAction(
                            context,
                            ActionItemData(
                                actionType = "change_page_uri",
                                actionData = ChangePageUriActionData(
                                    ApiParams(
                                        "/v1/layout/upload_success_bottomsheet",
                                        RequestMethodType.POST,
                                        // Null values are left out, as the JSON body omits them.
                                        bodyParamsMap = map.filterValues { value -> value != null }.mapValues { entry -> entry.value!! }
                                    ),
                                    false
                                ),
                                pageId = pageId
                            )
                        )
                    }
                }
                // Resetting the flag stops the validation observer from being registered again
                // until the view model sets the flag true. The false value this sends back through
                // the observer does nothing.
                getUploadFilesViewModel().uploadFilesLiveData.value = false
            }
        }
    }

    inner class UploadFilesActionManager : CwActionManager() {
        /**
         * Returns true when the action was handled here. Any other type, including null, is passed
         * to the base manager.
         */
        override fun handleActionForType(actionType: String?): Boolean {
            return if (actionType == "cancel_upload") {
                getUploadFilesViewModel().cancelUpload()
                true
            } else if (actionType == "validate_upload") {
                getUploadFilesViewModel().startValidating()
                true
            } else super.handleActionForType(actionType)
        }
    }
}
