/*
 * Dialog page that tracks which contact the user picks and reacts to page actions. Compound button
 * callbacks and UpdateContactActionData store the selected id in the view model. The
 * add_update_alternate_contact action copies that id into CartDataProvider and then runs the view
 * model's submit actions. Other handlers mark invalid text fields of a form as errors, record in
 * preferences that the sheet was dismissed for an address, and scroll the list to its end when an
 * input error appears. Anything these handlers don't match goes to the base handlers.
 */
package com.daldelia.quickdelivery.ui.screens.ofse.view

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckFormFieldValidityActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.base.action.blinkitaction.DismissOfseBottomSheetActionData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.preferences.models.AddressIdState
import com.daldelia.quickdelivery.ui.screens.ofse.OfseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class OfseFragment : CwFragmentForDialog() {

    private val actionManager by lazy { OfseActionManager() }

    private val interactionProvider by lazy { OfseFragmentInteractionProvider() }

    /**
     * Built lazily by OfseFragmentFactory and cast with as, which throws if the factory returns
     * another view model type.
     */
    override val viewModel: OfseViewModel by lazy { OfseFragmentFactory(this, 2).invoke() as OfseViewModel }

    override fun onFragmentReady() {
        // Nothing to do here
    }

    override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider
        get() = interactionProvider

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManager

    inner class OfseActionManager : CwActionManager() {

        /**
         * Returns true when the action was consumed here; any other action type is passed to the
         * parent handler.
         */
        override fun handleActionForData(actionData: Any?): Boolean {
            var isHandled: Boolean
            when (actionData) {
                is UpdateContactActionData -> {
                    val contact = actionData.contact
                    // Posted to the root view's queue, so the id is set after work already queued
                    // on the UI thread rather than at once; a null contact clears the id.
                    binding.root.post { viewModel.contactId = contact?.id }
                    isHandled = true
                }
                is CheckFormFieldValidityActionData -> {
                    // Walks every adapter item. Only text input snippets that are invalid and
                    // belong to the form named by the action are switched to the error state and
                    // redrawn. Valid fields are left as they are, so earlier errors are not
                    // cleared here.
                    for (data in rvListener.getAdapter().items) {
                        if (data is TextInputLayoutSnippetData) {
                            data.takeIf { !it.isValid }
                                ?.takeIf { it.formId == actionData.formId }?.also {
                                    it.formFieldState = "error"
                                    updateAdapterWithData(data)
                                }
                        }
                    }
                    isHandled = true
                }
                is DismissOfseBottomSheetActionData -> {
                    // Runs on the process-wide lifecycle scope with the IO dispatcher, so the
                    // preference write can outlive this fragment and stays off the main thread;
                    // exceptions go to the shared handler.
                    ProcessLifecycleOwner.get().lifecycleScope.launch(
                        Dispatchers.IO + CommonUtils.exceptionHandler
                    ) {
                        // Reads the stored map from address id to dismissal state, or starts from
                        // an empty map when nothing is saved.
                        var addressIdState = getPreferences().getObject(
                            "ofse_detail_page_dismissed",
                            object : TypeToken<HashMap<Int, AddressIdState>>() {})
                            ?: hashMapOf()
                        val state = AddressIdState(dismissed = true)
                        // The id string is parsed to an Int key, so "42" becomes 42. A null
                        // addressId leaves the map unchanged, but the map is still written back.
                        actionData.addressId?.let {
                            addressIdState.put(it.toInt(), state)
                        }
                        val jsonKey = object : TypeToken<HashMap<Int, AddressIdState>>() {}.type
                        // Serialized with the same map type token used for reading; serialization
                        // errors are logged, and the string is saved under the same key.
                        val gson = JsonUtils.getJsonToStr(
                            addressIdState, JsonUtils.getDefaultGson(), jsonKey
                        ) { err -> Timber.d(err) }
                        getPreferences().saveItem(
                            "ofse_detail_page_dismissed", gson
                        )
                    }
                    isHandled = true
                }

                else -> {
                    isHandled = super.handleActionForData(actionData)
                }
            }
            return isHandled
        }

        override fun handleActionForType(actionType: String?): Boolean {
            val isHandled: Boolean
            if (actionType == "add_update_alternate_contact") {
                // The id is copied before the submit actions run, so it is already set when the
                // trigger's update_cart action is handled.
                CartDataProvider.contactId = viewModel.contactId
                handlePageActions(viewModel.submitAlternateContact())
                isHandled = true
            } else {
                isHandled = super.handleActionForType(actionType)
            }
            return isHandled
        }
    }

    inner class OfseFragmentInteractionProvider(
    ) : CwSnippetInteractionProvider() {

        override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) {
            super.onTypeCompoundButtonStateChanged(data)
            // Only a change to the checked state records the id; unchecking leaves the previous id
            // in place.
            data?.takeIf { it.isChecked == true }?.let {
                viewModel.contactId = it.id
            }
        }

        override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
            super.onTypeCompoundButtonSelected(data)
            // Selection always overwrites the id and sets it to null when data is null.
            viewModel.contactId = data?.id
        }

        override fun onInputTextErrorShown() {
            // Posted to the recycler view, so the scroll starts only after work already queued
            // there, such as the error state layout.
            binding.cwRecyclerView.post(ScrollToEndRunnable(this@OfseFragment))
        }
    }

    companion object
}
