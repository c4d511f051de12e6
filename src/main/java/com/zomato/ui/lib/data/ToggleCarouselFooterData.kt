/*
 * Carries a footer title and a flag telling whether to hide it; both are read by Gson and default
 * to null.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ToggleCarouselFooterData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("should_hide")
        @Expose
        val shouldHide: Boolean? = null
) : Serializable
