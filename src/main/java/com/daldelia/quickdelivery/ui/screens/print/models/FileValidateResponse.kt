/*
 * Response model for a file check, adding print settings, a status string, a delay and postback
 * parameters to the page fields inherited from BaseSnippetisedPageResponse.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments; printType then
 * starts at 1 and every other field at null.
 */
data class FileValidateResponse(
    @SerializedName("print_config")
    @Expose
    val printConfig: List<PrintConfig>? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("print_type")
    @Expose
    val printType: Int? = 1,
    @SerializedName("delay")
    @Expose
    val delay: Long? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null
) : BaseSnippetisedPageResponse(), Serializable
