/*
 * Carries three optional texts (top title, bottom title and subtitle) that Gson fills from JSON;
 * each defaults to null, and the class is Serializable so it can be passed whole.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AudioInstructionsViewData(
    @SerializedName("bottom_title")
    @Expose
    val bottomTitleData: TextData? = null,
    @SerializedName("top_title")
    @Expose
    val topTitleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null,
) : Serializable
