/*
 * Routes activity results and view model creation for the print preview fragment, by an integer
 * kind fixed at construction. As a result callback, kinds 0 and 3 pass picked URI lists to
 * startUpload. Any other kind reads an "image_uri" extra from an ActivityResult and uploads that
 * image through the fragment's print manager. As a Supplier, kind 1 builds
 * CalvizoPrintPreviewPageViewModel and any other kind builds UploadFilesVM.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM

// Result callbacks and view model suppliers for the print preview fragment, selected by kind
class PrintPreviewCallbacks(
    private val fragment: CalvizoPrintPreviewFragment, private val kind: Int
): ActivityResultCallback<Any>, Supplier<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(output: Any) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so any output that is not a List fails here with
                // ClassCastException.
                fragment.startUpload(output as List<Uri>)
                return
            }
            3 -> {
                fragment.startUpload(output as List<Uri>)
                return
            }
            else -> {
                // Kinds other than 0 and 3 must receive an ActivityResult, or this cast throws.
                val result = output as ActivityResult
                // Results that are not RESULT_OK are ignored, and so is a result with no data or
                // no "image_uri" extra.
                if (result.resultCode == Activity.RESULT_OK) {
                    val signedImageUri = result.data?.getStringExtra("image_uri")
                    val photoUri = signedImageUri?.toUri()
                    if (photoUri != null) {
                        // Unlike the landing page, the preview passes its current total page count
                        // as initialPageNum. For example, with 5 pages already in the preview, 5
                        // is sent along with the maxPages limit.
                        fragment.printManagerLazy.value.validateAndUpload(uris = arrayListOf(photoUri), maxFileCount = fragment.maxFileCount, maxImageSize = fragment.maxFileSize, itemType = fragment.printType, data = fragment.previewViewModel.uploadFileData, initialPageNum = fragment.previewViewModel.totalPageCount, maxPages = fragment.maxPages)
                    }
                }
            }
        }
    }
    override fun get(): Any {
        when (kind) {
            1 -> {
                // The interaction provider is created with the PRINT_PREVIEW source. The view
                // model also gets the fragment's print configs, print type and current print id as
                // they are when the supplier runs.
                return CalvizoPrintPreviewPageViewModel(fragment.cameraHelperLazy.value, CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PRINT_PREVIEW), fragment.printConfigs, fragment.printHelperLazy.value, fragment.cartHelperLazy.value, fragment.printType, fragment.currentPrintId)
            }
            else -> {
                // Any kind other than 1 builds UploadFilesVM from the camera, print and cart
                // helper values.
                return UploadFilesVM(fragment.cameraHelperLazy.value, fragment.printHelperLazy.value, fragment.cartHelperLazy.value)
            }
        }
    }
}
