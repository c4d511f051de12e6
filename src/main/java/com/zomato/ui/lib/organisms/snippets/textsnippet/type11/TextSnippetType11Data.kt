/*
 * Gson-mapped network payload for the type 11 text snippet; each field is filled from the JSON key
 * in its SerializedName, and a key missing from the payload leaves that field null.
 * ZTextSnippetType11Data.fromNetworkData turns it into the model the view binds.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class TextSnippetType11Data(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData?,
    @SerializedName("right_button") @Expose val rightButton: ButtonData?,
    @SerializedName("top_right_button") @Expose val topRightButton: ButtonData?,
    @SerializedName("rating_snippet") @Expose val rating: RatingSnippetItemData?
) : UniversalRvData, Serializable
