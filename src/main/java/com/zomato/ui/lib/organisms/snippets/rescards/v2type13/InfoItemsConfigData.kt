package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Look of the info chip row of a type 13 card: the gradient panel behind the row (without it the
 * row has no panel and no separator) and the separator above it, whose gradient defaults to grey.
 */
data class InfoItemsConfigData(
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null
) : Serializable
