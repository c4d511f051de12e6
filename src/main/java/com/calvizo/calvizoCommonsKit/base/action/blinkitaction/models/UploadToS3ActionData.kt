/*
 * Lists files to upload, read by Gson from files_data; stays null when the key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadToS3ActionData(
    @Expose
    @SerializedName("files_data")
    val filesData: List<UploadData>? = null
): Serializable
