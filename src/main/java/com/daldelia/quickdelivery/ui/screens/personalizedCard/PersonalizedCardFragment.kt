package com.daldelia.quickdelivery.ui.screens.personalizedCard

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadPersonalisedCardActionData
import com.calvizo.calvizoCommonsKit.utils.extensions.getMediaList
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.custom.crop.util.extensions.getUriForItemId
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM

class PersonalizedCardFragment : CwFragmentForDialog() {

    override fun onFragmentReady() {
    }
    override fun customTheme(): Int = R.style.CustomBottomSheetThemeColor600

    private val uploadFilesVm: UploadFilesVM by lazy { createUploadFilesViewModel() }
    val printManager: PrintFileUploader by lazy { createPrintManager() }
    override val viewModel by lazy {
        createPersonalizedCardViewModel()
    }

    override val cwActionManager by lazy { createUploadActionHandler() }

    override fun setupObservers() {
        super.setupObservers()
        // Observers are bound to this fragment, so they stop with its lifecycle.
        uploadFilesVm.validateFileLiveData.observe(
            this,
            FunctionObserver(::handleValidationSuccess)
        )
        uploadFilesVm.isUploadError().observe(
            this,
            FunctionObserver(
                ::handleUploadError
            )
        )
    }

    inner class UploadActionHandler : CwActionManager() {
        override fun handleActionForData(actionData: Any?): Boolean {
            val handled =
                if (actionData is UploadPersonalisedCardActionData) {
                    // The file is looked up by the snippet id in the recycler view; without an id,
                    // item stays null.
                    val  item = actionData.snippetId?.id?.let { id ->
                        this@PersonalizedCardFragment
                            .binding.cwRecyclerView
                            .getUriForItemId(id)
                    }
                    // Exactly one file is accepted; a null item still reaches the uploader, which
                    // applies the count limits.
                    printManager.validateAndUpload(
                        getMediaList(item),
                        minCount = 1,
                        maxCount = 1,
                        printType = actionData.printType ?: 4
                    )
                    true
                } else {
                    // Any other action goes to the base manager, so this handler only adds the
                    // upload case.
                    super.handleActionForData(actionData)
                }
            return handled
        }
    }

    companion object {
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
