/*
 * Names a file and its local path, with an optional print setting; only the setting has a default,
 * so callers must pass the other two.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FileMeta(
        @Expose @SerializedName("file_name") val fileName: String?,
        @Expose @SerializedName("local_file_path") val localFilePath: String?,
        @Expose @SerializedName("setting") val setting: PrintSetting? = null
): Serializable
