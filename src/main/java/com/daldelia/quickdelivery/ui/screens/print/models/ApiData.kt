/*
 * Describes an API call read through Gson: endpoint, source, request method and named lists of
 * print settings, each field defaulting to null.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApiData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("source") @Expose val source: String? = null,
    @SerializedName("params") @Expose val params: Map<String, List<PrintConfig>>? = null,
    @SerializedName("method") @Expose val method: String? = null
) : Serializable
