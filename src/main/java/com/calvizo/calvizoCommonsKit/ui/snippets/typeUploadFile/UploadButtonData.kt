/*
 * Gson-mapped, serializable model of an upload button, made of button styling, a click action, an
 * enabled flag and a background colour string, each read from a snake_case JSON key and nullable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class UploadButtonData(
    @Expose @SerializedName("button_data") val buttonData: ButtonData?,
    @Expose @SerializedName("action") val clickAction: ActionItemData?,
    @Expose @SerializedName("is_enabled") val isEnabled: Boolean?,
    @Expose @SerializedName("bg_color") val bgColor: String?,
) : Serializable {

    /**
     * Slimmer action that holds only a type string; UploadFileData uses it for its click_action
     * key instead of a full ActionItemData.
     */
    data class UploadButtonAction(
        @Expose @SerializedName("type") val type: String?,

    ) : Serializable
}
