/*
 * Carries a selection snippet's content as Gson reads it: an optional header, background colour,
 * item list and id, each null by default. Through BgColorHolder and IdentifiableData, shared code
 * can change its mutable bgColor and identify it by id.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class ChatItemSelectionSnippetContent(
    @SerializedName("header_container")
    @Expose
    val headerContainer: HeaderContainerContent? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("items")
    @Expose
    val items: List<ItemSelectionV2SnippetData>? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
) : Serializable, BgColorHolder, IdentifiableData
