/*
 * Request body for a print preview call, carrying the chosen print settings and a print type that
 * is 1 unless set.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrintPreviewRequest(
    @SerializedName("print_config") @Expose val printConfig: List<PrintConfig>? = null,
    @SerializedName("print_type") @Expose val printType: Int? = 1
) : Serializable
