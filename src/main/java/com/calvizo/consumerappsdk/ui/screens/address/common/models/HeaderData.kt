/*
 * Carries a header's title and right-button text from JSON keys title and right_button_text; a
 * missing key leaves null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("right_button_text")
    @Expose
    val rightButtonText: String? = null
) : Serializable
