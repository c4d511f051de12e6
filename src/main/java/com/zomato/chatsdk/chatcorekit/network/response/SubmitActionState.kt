/*
 * Carries one integer identifier that tracks the state of a submitted action.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * identifier is nullable, so a payload without that key yields null.
 */
data class SubmitActionState(
        @SerializedName("identifier")
        @Expose
        val identifier: Int?
): Serializable
