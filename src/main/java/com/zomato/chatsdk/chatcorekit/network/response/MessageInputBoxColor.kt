/*
 * Groups the colors of a message input box, read from a JSON response whose camelCase keys match
 * each property name, with every color nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * Only the two icon-text colors default to null, so Kotlin callers may omit them. The first eight
 * colors have no defaults and must be passed, even if the value is null.
 */
data class MessageInputBoxColor(
    @SerializedName("placeHolderColor")
    @Expose
    val placeHolderColor: ColorData?,
    @SerializedName("textColor")
    @Expose
    val textColor: ColorData?,
    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("inputBgColor")
    @Expose
    val inputBgColor: ColorData?,
    @SerializedName("leftIconColor")
    @Expose
    val leftIconColor: ColorData?,
    @SerializedName("rightIconColor")
    @Expose
    val rightIconColor: ColorData?,
    @SerializedName("previewIconColor")
    @Expose
    val previewIconColor: ColorData?,
    @SerializedName("cursorColor")
    @Expose
    val cursorColor: ColorData?,
    @SerializedName("leftIconTextColor")
    @Expose
    val leftIconTextColor: ColorData? = null,
    @SerializedName("rightIconTextColor")
    @Expose
    val rightIconTextColor: ColorData? = null
) : Serializable
