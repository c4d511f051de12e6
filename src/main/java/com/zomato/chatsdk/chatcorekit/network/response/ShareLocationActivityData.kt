/*
 * Holds display data for a share-location screen read from JSON: a title, placeholder text and one
 * button, each nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable lets it pass through Java serialization, such as an Intent extra, only if the
 * nested types also serialize.
 */
data class ShareLocationActivityData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("placeholderText") @Expose val placeholderText: TextData?,
    @SerializedName("button") @Expose val button: ButtonData?
) : Serializable
