/*
 * Gson model for a block of buttons and text labels, plus option info.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each field is null when its key is absent from the JSON.
 */
data class ZiaViewContent(
    @SerializedName("buttons")
    @Expose
    val buttons: List<ZiaViewContentButton>?,
    @SerializedName("labels")
    @Expose
    val labels: List<TextData>?,
    @SerializedName("optionInfo")
    @Expose
    val optionInfo: ZiaViewContentDataOptionsInfo?
) : Serializable
