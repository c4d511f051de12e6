/*
 * Serializable Gson model pairing a message text with a link-style CTA text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both properties lack defaults, so Kotlin callers must pass each, even if null.
 */
data class IssueResolvedCta(
    @Expose
    @SerializedName("messageLabel")
    val contentData: TextData?,

    @Expose
    @SerializedName("linkLabel")
    val ctaTextData: TextData?
) : Serializable
