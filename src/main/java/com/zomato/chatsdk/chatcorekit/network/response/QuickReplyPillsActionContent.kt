package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Content of the action that shows quick reply pills above the input box: whether they are
 * "hidden", and the pills, each a button and the action it runs (a pill missing either is left
 * out); the most lines a pill may take, and whether pills keep a capped width instead of filling
 * the row.
 */
data class QuickReplyPillsActionContent(
    @Expose @SerializedName("status")
    val status: String? = null,
    @Expose @SerializedName("pills")
    val pills: List<Pill>? = null,
    @Expose @SerializedName("max_display_lines")
    val maxDisplayLines: Int? = null,
    @Expose @SerializedName("should_set_max_width")
    val shouldSetMaxWidth: Boolean? = null
) : Serializable {

    /**
     * One pill: its button and its action.
     */
    data class Pill(
        @Expose @SerializedName("button")
        val button: ButtonData? = null,
        @Expose @SerializedName("action")
        val action: ChatBaseAction? = null
    ) : Serializable
}
