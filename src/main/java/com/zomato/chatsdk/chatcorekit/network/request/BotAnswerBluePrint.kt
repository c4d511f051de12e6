/*
 * A Gson model pairing expected messages with input options; the Kotlin property options maps to
 * the JSON key optionInput.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BotAnswerBluePrint(
    @Expose @SerializedName("expectedMessages") val expectedMessages: List<ExpectedMessages>,
    @Expose @SerializedName("optionInput") val options: List<Options>
) : Serializable
