package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the amount input card type 4 (ZInputTextType4): a top row of items under a
 * title, the amount field in the middle with its pill, sticky header and confetti, and a bottom
 * row with a title, an image and a button. isEditable is false while the amount is locked.
 */
data class InputTextDataType4(
    @Expose @SerializedName("top_container") val topContainer: InputText4TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: InputText4MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: InputText4BottomContainer? = null,
    @Expose @SerializedName("is_editable") var isEditable: Boolean? = null,
    @Expose @SerializedName("final_height_of_card") val finalHeightOfCard: Int? = null,
) : BaseSnippetData(), UniversalRvData, Serializable
