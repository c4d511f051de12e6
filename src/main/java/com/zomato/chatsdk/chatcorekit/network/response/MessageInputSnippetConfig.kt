/*
 * Configures the message input snippet from a JSON response: character limit, preview icons,
 * placeholder and bottom text, char-count visibility and line bounds.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key charLimit fills sendMessageCharLimit. previewIconConfigs may itself be null or hold
 * null entries, so callers must check both levels.
 */
data class MessageInputSnippetConfig(
    @SerializedName("charLimit")
    @Expose
    val sendMessageCharLimit: Int?,
    @SerializedName("previewIconConfigs")
    @Expose
    val previewIconConfigs: List<PreviewIconConfig?>?,
    @SerializedName("placeholderText")
    @Expose
    val placeholderText: TextData?,
    @SerializedName("shouldShowCharCount")
    @Expose
    val shouldShowCharCount: Boolean?,
    @SerializedName("maxInputLines")
    @Expose
    val maxInputLines: Int?,
    @SerializedName("minInputLines")
    @Expose
    val minInputLines: Int?,
    @SerializedName("bottomText")
    @Expose
    val bottomText: TextData?
) : Serializable
