/*
 * Models a form bottom sheet sent by the server: a status, the id of its associated message, a
 * title, a NewTicketForm, and a bottom button and text, all read by Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Being Serializable, an instance also serializes its title, form and bottomButton, which fails at
 * runtime if those types are not Serializable.
 */
data class FormBottomSheetData(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("associated_message_id")
    @Expose
    val associatedMessageId: String?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("form")
    @Expose
    val form: NewTicketForm?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ActionButton?,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData?
) : Serializable {
    /**
     * status is a plain nullable String, so unknown values parse without error and simply differ
     * from this constant.
     */
    companion object {
        const val STATUS_VISIBLE = "visible"
    }
}
