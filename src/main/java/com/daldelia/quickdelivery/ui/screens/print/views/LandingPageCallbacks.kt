/*
 * Routes activity results and view model creation for the landing page fragment, using an integer
 * kind fixed at construction. As a result callback, kinds 0 and 1 hand a list of picked URIs to
 * the fragment, and any other kind reads an "image_uri" extra from an ActivityResult and uploads
 * that one image. As a Supplier, kind 2 builds UploadFilesVM and any other kind builds
 * LandingPageViewModel. LandingPageFactory creates kinds 2 and 3 as view model suppliers.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import androidx.core.util.Supplier
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.LandingPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM

// Result callbacks and view model suppliers for the landing page fragment, selected by kind
class LandingPageCallbacks(
    private val fragment: CalvizoPrintLandingPageFragment, private val kind: Int
): ActivityResultCallback<Any>, Supplier<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(output: Any) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so an output that is not a List throws ClassCastException
                // here.
                fragment.onUrisSelected(output as List<Uri>)
                return
            }
            1 -> {
                fragment.onUrisSelected(output as List<Uri>)
                return
            }
            else -> {
                // For every kind other than 0 and 1, the output must be an ActivityResult, or this
                // cast throws.
                val result = output as ActivityResult
                // A cancelled or failed result is dropped without any message to the user.
                if (result.resultCode == Activity.RESULT_OK) {
                    val signedImageUri = result.data?.getStringExtra("image_uri")
                    val photoUri = signedImageUri?.toUri()
                    // A missing Intent or missing extra leaves photoUri null, and nothing is
                    // uploaded.
                    if (photoUri != null) {
                        // The single image goes out as a one-element list, using the fragment's
                        // limits and upload data as they are when the result arrives.
                        fragment.printUploadManager.validateAndUpload(listOf(photoUri), maxFileCount = fragment.maxFileCount, maxImageSize = fragment.maxFileSize, itemType = fragment.printType, data = fragment.uploadFilesVm.uploadFileData, maxPages = fragment.maxPageCount)
                    }
                }
            }
        }
    }
    override fun get(): Any {
        when (kind) {
            2 -> return UploadFilesVM(fragment.cartCounter.value, fragment.cartItemsHolder.value, fragment.cartManager.value)
            else -> {
                // The fragment itself is passed as one of the view model's collaborators.
                return LandingPageViewModel(fragment.repository, fragment, fragment.cwInteractionProvider)
            }
        }
    }
}
