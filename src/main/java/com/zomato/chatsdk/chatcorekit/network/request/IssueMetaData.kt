/*
 * Wraps one optional context string; Gson leaves out a null context unless it is set to serialize
 * nulls.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IssueMetaData(
    @SerializedName("context")
    @Expose
    val context: String?
) : Serializable
