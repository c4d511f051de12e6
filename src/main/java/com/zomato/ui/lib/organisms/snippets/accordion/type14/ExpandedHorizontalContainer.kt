/*
 * Holds two optional text values that Gson reads from JSON, one row of the list that
 * ExpandedStateContainer carries.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson fills title1 from the key subtitle1 and title2 from the key subtitle2. Either one stays
 * null when its key is missing.
 */
data class ExpandedHorizontalContainer(
    @SerializedName("subtitle1")
    @Expose
    val title1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val title2: TextData? = null
) : Serializable
