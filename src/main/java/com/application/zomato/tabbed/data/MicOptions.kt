/*
 * Gson maps the JSON key "text" into one nullable string, and the class is Java-serializable.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MicOptions(
    @Expose
    @SerializedName("text")
    val text: String? = null
) : Serializable
