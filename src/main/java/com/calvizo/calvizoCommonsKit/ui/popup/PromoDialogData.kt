/*
 * Gson-mapped, Serializable payload for a promotional popup, holding heading, body and description
 * text, one button label and auto-dismiss settings. Every field is nullable and defaults to null,
 * so any key missing from the JSON stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The body property is read from the JSON key "subHeading", not "body".
 */
data class PromoDialogData(
    @SerializedName("heading")
    @Expose
    val heading: PopupTextObject? = null,
    @SerializedName("subHeading")
    @Expose
    val body: PopupTextObject? = null,
    @SerializedName("button")
    @Expose
    val button: PopupButton? = null,
    @SerializedName("description")
    @Expose
    val description: PopupTextObject? = null,
    @SerializedName("autoDismiss")
    @Expose
    val autoDismiss: PopupDismiss? = null
) : Serializable {
    /**
     * Text plus its alignment, read from "text_align".
     */
    data class PopupTextObject(
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("text_align")
        @Expose
        val textAlign: String? = null
    ) : Serializable

    data class PopupButton(
        @SerializedName("button_cta_text")
        @Expose
        val text: String? = null
    ) : Serializable

    /**
     * Dismissal settings: two duration fields from "duration" and "duration_in_ms", a dismiss
     * flag, and a list of ActionItemData.
     */
    data class PopupDismiss(
        @SerializedName("duration")
        @Expose
        val duration: Int? = null,
        @SerializedName("duration_in_ms")
        @Expose
        val durationInMs: Int? = null,
        @SerializedName("dismiss")
        @Expose
        val dismiss: Boolean? = null,
        @SerializedName("actions")
        @Expose
        val actions: List<ActionItemData>? = null
    ) : Serializable
}
