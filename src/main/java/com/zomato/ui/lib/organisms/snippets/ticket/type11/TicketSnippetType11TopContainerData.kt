/*
 * Describes the ticket snippet's top container: a title, an alignment string, corner radii and a
 * background colour, all read from JSON by Gson keys.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Being Serializable keeps the enclosing TicketSnippetType11Data serializable. bgColor is a var
 * overriding BgColorHolder, so it can be replaced after parsing.
 */
data class TicketSnippetType11TopContainerData(
    @SerializedName("title") @Expose
    val titleData: TextData? = null,
    @SerializedName("alignment") @Expose
    val alignment: String? = null,
    @SerializedName("radius") @Expose
    val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
): Serializable, BgColorHolder
