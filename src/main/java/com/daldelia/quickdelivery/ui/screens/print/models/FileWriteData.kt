/*
 * Describes one file for upload and printing: a presigned URL paired with the remote path and
 * name, plus an optional local path and print setting, all mapped to JSON keys through Gson.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileWriteData(
    @SerializedName("presigned_url")
    @Expose
    val presignedUrl: String?,
    @SerializedName("file_path")
    @Expose
    val filePath: String?,
    @SerializedName("file_name")
    @Expose
    val fileName: String?,
    @SerializedName("local_file_path")
    @Expose
    val localFilePath : String?= null,
    @SerializedName("setting")
    @Expose
    val setting: PrintSetting? = null
) : Serializable
