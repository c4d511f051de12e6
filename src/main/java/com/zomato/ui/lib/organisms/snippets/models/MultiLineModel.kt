/*
 * Pairs an optional label with a bottom padding, both read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Unlike its sibling models, this class does not implement Serializable.
 */
data class MultiLineModel(

    @Expose
    @SerializedName("bottom_padding")
    val bottomPadding: Int? = null,

    @Expose
    @SerializedName("label")
    val textData: TextData? = null
)
