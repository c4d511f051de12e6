/*
 * Shows the personalized card in a dialog and uploads the single image the user picks for it. An
 * UploadPersonalisedCardActionData is caught by the inner action handler, which finds the item's
 * URI in the recycler view and hands it to the print uploader with a limit of one file.
 * setupObservers watches the upload view model: once every file is uploaded it starts validation,
 * and the validation and error LiveData are passed to PersonalizedCardResultHandler. The view
 * model, uploader and action manager come from PersonalizedCardFragmentFactory, each picked by an
 * index.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadPersonalisedCardActionData
import com.calvizo.calvizoCommonsKit.utils.extensions.getMediaList
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.custom.crop.util.extensions.getUriForItemId
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import kotlinx.coroutines.launch

class PersonalizedCardFragment : CwFragmentForDialog() {

    override fun onFragmentReady() {
    }
    override fun customTheme(): Int = R.style.CustomBottomSheetThemeColor600

    /**
     * Each of these lazy properties is built on first access, not when the fragment is
     * constructed, by casting the factory result to the declared type.
     */
    val uploadFilesVm: UploadFilesVM by lazy { PersonalizedCardFragmentFactory(this, 0).invoke() as UploadFilesVM }
    val printManager: PrintFileUploader by lazy { PersonalizedCardFragmentFactory(this, 1).invoke() as PrintFileUploader }
    override val viewModel: PersonalizedCardViewModel by lazy {
        PersonalizedCardFragmentFactory(this, 2).invoke() as PersonalizedCardViewModel
    }

    /**
     * Declared as the base action manager type but built as this fragment's UploadActionHandler,
     * so card upload actions reach the handler below.
     */
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy {
        PersonalizedCardFragmentFactory(this, 3).invoke() as UploadActionHandler
    }

    override fun setupObservers() {
        super.setupObservers()
        // Observers are bound to this fragment's view, so they stop with it.
        uploadFilesVm.validateFileLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { PersonalizedCardResultHandler(this, 0).invoke(it) }
        )
        uploadFilesVm.isUploadError.observe(
            viewLifecycleOwner,
            FunctionObserver { PersonalizedCardResultHandler(this, 1).invoke(it) }
        )
        // The card has no upload sheet whose progress bar asks for validation (validate_upload),
        // so the card starts it itself once its file is up.
        viewLifecycleOwner.lifecycleScope.launch {
            // The total > 0 check stops an empty state from starting validation. For example, 1 of
            // 1 starts it, while 0 of 1 and 0 of 0 do not.
            uploadFilesVm.filesUploadedStateFlow.collect { (done, total) ->
                if (total > 0 && done == total) uploadFilesVm.startValidating()
            }
        }
    }

    /**
     * Handles only personalised card uploads and passes every other action to the base manager.
     */
    inner class UploadActionHandler : CwActionManager() {
        override fun handleActionForData(actionData: Any?): Boolean {
            val handled =
                if (actionData is UploadPersonalisedCardActionData) {
                    // The item stays null when the action has no snippet id or the id has no id
                    // value.
                    val  item = actionData.snippetId?.id?.let { id ->
                        this@PersonalizedCardFragment
                            .binding.cwRecyclerView
                            .getUriForItemId(id)
                    }
                    // Only one file is allowed. The size limit falls back to 25 when the upload
                    // data has no constraints, and the item type falls back to 4 when the action
                    // has no print type.
                    printManager.validateAndUpload(
                        getMediaList(item),
                        maxFileCount = 1,
                        maxImageSize = uploadFilesVm.uploadFileData.fileConstraints?.maxFileSize ?: 25,
                        itemType = actionData.printType ?: 4
                    )
                    // Returning true marks the action as consumed, so the base handler never sees
                    // it.
                    true
                } else {
                    super.handleActionForData(actionData)
                }
            return handled
        }
    }

    companion object {
        /**
         * The model is stored under "fragment_data" in a new Bundle set as the fragment's
         * arguments.
         */
        fun createPersonalizedCardFragment(model: CwFragmentForDialog.CwFragmentForDialogModel): PersonalizedCardFragment {
            return PersonalizedCardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "fragment_data",
                        model
                    )
                }
            }
        }
    }
}
