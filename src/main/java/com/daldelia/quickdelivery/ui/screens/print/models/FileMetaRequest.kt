/*
 * Request model for the metadata of selected files, with each property mapped by Gson to its
 * snake_case JSON key and the whole object passable as a Java Serializable.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileMetaRequest(
    @SerializedName("file_meta")
    @Expose
    val fileMeta: List<FileMeta>?,
    @SerializedName("print_type")
    @Expose
    var printType: Int? = 1,
    @SerializedName("existing_page_count")
    @Expose
    val existingPageCount : Int = 0
    
): Serializable
