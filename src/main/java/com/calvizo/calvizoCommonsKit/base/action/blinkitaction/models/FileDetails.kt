/*
 * Describes a file by its url, MIME type and name, each optional and read from snake_case JSON
 * keys.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileDetails(
    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("mime_type")
    val mimeType: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null) : Serializable
