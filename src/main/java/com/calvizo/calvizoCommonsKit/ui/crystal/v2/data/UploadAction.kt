/*
 * Pairs a filename with a url as a small Gson-mapped object, and each stays null when its JSON key
 * is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.crystal.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadAction(
    @Expose
    @SerializedName("filename")
    val filename: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null
)
