/*
 * Holds an edit-photo action: the current choice among the choices, local file path, print id and
 * configuration, image size options and crop settings; every field but the crop configuration is
 * mutable.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.Choice
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditPhotoActionData(
    @SerializedName("current_choice") @Expose var currentPhotoChoice: String? = null,
    @SerializedName("choices") @Expose var choices: List<Choice>? = listOf(),
    @SerializedName("local_file_path") @Expose var localFilePath: String? = null,
    @SerializedName("print_id") @Expose var printId: Int? = null,
    @SerializedName("print_config") @Expose var printConfig: PrintConfig? = null,
    @SerializedName("size_data") @Expose var imageSizeData: List<ImageSizeData>? = null,
    @SerializedName("crop_config") @Expose val cropConfig: CropConfig? = null
) : Serializable {
    /**
     * Computed on each read with no backing field, so Gson does not serialize it; always
     * edit_photo.
     */
    val type: String
        get() = "edit_photo"
}
