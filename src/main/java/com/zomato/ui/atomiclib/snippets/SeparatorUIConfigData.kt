/*
 * Carries an optional separator height, read by Gson from the JSON key height.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeparatorUIConfigData(
    @SerializedName("height")
    @Expose
    val height: Float? = null
): Serializable
