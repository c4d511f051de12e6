/*
 * Gson-mapped data for an input snippet holding a title, an input configuration, an error message,
 * a background colour and primary and secondary click actions. The snippet view reads the title,
 * configuration and error message when bound.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class InputTextSnippetType5Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("input_config") @Expose val inputConfig: InputConfig? = null,
    @SerializedName("error") @Expose val errorMessage: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), HasRightImage, UniversalRvData, BgColorHolder {

    /**
     * Builds the text by hand from the six constructor properties in declaration order, replacing
     * the data class's generated version.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("InputTextSnippetType5Data(titleData=").append(titleData).append(", inputConfig=")
            .append(inputConfig).append(", errorMessage=").append(errorMessage)
            .append(", bgColor=").append(bgColor)
            .append(", clickAction=").append(clickAction)
            .append(", secondaryClickActions=").append(secondaryClickActions).append(")")

        return sb.toString()
    }

    /**
     * Configures the entry field. The JSON key "text" fills pin, which is shown as the preset
     * value. When length is null the view uses 4 items, and when pin is null it shows an empty
     * field.
     */
    data class InputConfig(
        @SerializedName("length") @Expose val length: Int? = null,
        @SerializedName("text") @Expose val pin: String? = null
    ) : Serializable
}
