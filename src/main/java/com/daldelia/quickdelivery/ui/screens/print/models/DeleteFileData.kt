/*
 * Payload of a delete-file action, pairing a file's print configuration with an optional fetch-API
 * response; both fields are mutable and default to null, and getType always returns delete_file.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.models.ActionItemFetchApiResponse
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeleteFileData(
    @Expose
    @SerializedName("print_config")
    var printConfig: PrintConfig? = null,
    @Expose
    @SerializedName("fetch_api")
    var fetchApiResponse: ActionItemFetchApiResponse? = null
) : Serializable {
    fun getType(): String {
        return "delete_file"
    }
}
