/*
 * Holds the bottom section's texts under the JSON keys title1 to title3 and subtitle1 to
 * subtitle3, where any field may be null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The property for the JSON key subtitle1 is named subtitleData, without a digit, and the title
 * properties are var while the subtitle properties are val.
 */
data class MultilineType7BottomContainer(
    @SerializedName("title1") @Expose
    var title1Data: TextData? = null,
    @SerializedName("title2") @Expose
    var title2Data: TextData? = null,
    @SerializedName("title3") @Expose
    var title3Data: TextData? = null,
    @SerializedName("subtitle1") @Expose
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose
    val subtitle3Data: TextData? = null,
) : Serializable
