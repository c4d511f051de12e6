/*
 * Holds a text-and-button snippet that Gson fills from the keys title, subtitle, button,
 * button_description and click_action. It defines value equality over those five fields, so two
 * instances built from the same payload compare and hash alike.
 */
package com.zomato.ui.atomiclib.data.textbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * clickAction defaults to null, so callers may leave it out when building one in code. Every other
 * field must be passed, though each may be null.
 */
data class TextButton1Data(
            @SerializedName("title")
            @Expose
            val titleData: TextData?,
            @SerializedName("subtitle")
            @Expose
            val subtitleData: TextData?,
            @SerializedName("button")
            @Expose
            val buttonData: ButtonData?,
            @SerializedName("button_description")
            @Expose
            val buttonDescription: TextData?,
            @SerializedName("click_action")
            @Expose
            val clickAction: ActionItemData? = null
) : BaseSnippetData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Each field is compared with ==, so the nested types' own equals decides. Two instances
        // whose fields are all null are equal.
        if (other !is TextButton1Data) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (buttonData != other.buttonData) return false
        if (buttonDescription != other.buttonDescription) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so all-null gives 0, and a lone title hash h gives h·31⁴,
        // wrapping on Int overflow.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (buttonDescription?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextButton1Data(titleData=$titleData, subtitleData=$subtitleData, buttonData=$buttonData, buttonDescription=$buttonDescription, clickAction=$clickAction)"
    }
}
