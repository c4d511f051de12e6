package com.daldelia.quickdelivery.ui.screens.print.models

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData

interface FilePickerHost {
    val documentLauncher: ActivityResultLauncher<Array<String>>
    val mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Picker launch is kept outside hosts so each host only supplies its two launchers.
     */
    object FilePickerDispatcher {
        @JvmStatic
        fun launchPicker(
            host: FilePickerHost,
            uploadFileData: UploadFileData,
            type: Int?
        ) {
            // Type 1 opens the document picker for any file, anything else the visual media picker
            if (type == 1) {
                // The wildcard MIME type lets any document be picked.
                host.documentLauncher.launch(arrayOf("*/*"))
            } else {
                // Launched from the visual media picker for images only (pages to print), not the
                // document launcher.
                host.mediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    }
}
