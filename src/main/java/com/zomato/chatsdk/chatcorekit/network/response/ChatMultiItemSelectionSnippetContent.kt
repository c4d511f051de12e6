/*
 * Describes a content block made of several item-selection sections and an optional bottom button,
 * read by Gson from the keys sections, bottom_button, bg_color and id.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

/**
 * bgColor and id override members of BgColorHolder and IdentifiableData, so this object can be
 * handled through those interfaces; bgColor is a var and can be replaced after parsing.
 */
data class ChatMultiItemSelectionSnippetContent(
    @Expose @SerializedName("sections") val sections: List<ChatItemSelectionSnippetContent>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null

) : Serializable, IdentifiableData, BgColorHolder
