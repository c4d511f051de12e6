/*
 * Carries an upload result from file_write_data, print_type and existing_page_count, and can
 * flatten it into a map of untyped values.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UploadDataResponse(
    @SerializedName("file_write_data")
    @Expose
    val fileWriteData: List<FileWriteData>?,
    @SerializedName("print_type")
    @Expose
    val printType: Int? = 1,

    @SerializedName("existing_page_count")
    @Expose
    val existingPageCount: Int = 0
) : Serializable {

    /**
     * Null fields get defaults: a null fileWriteData with a null printType and existingPageCount 3
     * gives [], 1 and 3 under the same keys.
     */
    fun toHashMap(): HashMap<String, Any> {
        return hashMapOf(
            "file_write_data" to (fileWriteData ?: emptyList()),
            "print_type" to (printType ?: 1),
            "existing_page_count" to existingPageCount
        )
    }
}
