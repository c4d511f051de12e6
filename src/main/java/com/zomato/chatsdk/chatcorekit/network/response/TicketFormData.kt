/*
 * Gson model for a form: an id, header text and input fields, each nullable so absent keys read as
 * null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "id" is read into formId, so renaming the property keeps working only while the
 * annotation stays.
 */
data class TicketFormData(
    @SerializedName("id") @Expose val formId: String?,
    @SerializedName("header_text") @Expose val headerText: TextData?,
    @SerializedName("input_fields") @Expose val inputFields: List<BaseChatInputField?>?
) : Serializable
