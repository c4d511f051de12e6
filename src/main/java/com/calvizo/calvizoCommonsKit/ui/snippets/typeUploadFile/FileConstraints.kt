/*
 * Carries upload limits and accepted file types, parsed from snake_case JSON keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing print_type stays 1, but an explicit JSON null
 * replaces it.
 */
data class FileConstraints(
    @SerializedName("max_file_size") @Expose val maxFileSize: Int? = null,
    @SerializedName("max_file_count") @Expose val maxFileCount: Int? = null,
    @SerializedName("max_page_count") @Expose val maxPageCount: Int? = null,
    @SerializedName("batch_size") @Expose val batchSize: Int? = null,
    @SerializedName("print_type") @Expose val printType: Int? = 1,
    @SerializedName("supported_file_types") @Expose val supportedFileTypes: List<String>? = null
) : Serializable
