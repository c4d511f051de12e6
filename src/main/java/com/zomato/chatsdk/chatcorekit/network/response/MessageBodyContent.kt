/*
 * Wraps a message's payload together with an optional version number, and the payload is typed as
 * Any.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance works only when data is null or holds a Serializable value.
 */
data class MessageBodyContent(
    @Expose @SerializedName(VERSION) val version: Int?,
    @Expose @SerializedName(DATA) val data: Any?
) : Serializable {
    companion object {
        const val VERSION = "version"
        const val DATA = "data"
    }

    override fun toString(): String {
        return "MessageBodyContent(version=$version, data=$data)"
    }
}
