/*
 * Describes one ticket-style list item parsed from JSON with Gson, where each property is read
 * from the key named in its @SerializedName. Four ContainerData corners each carry a title and a
 * subtitle, alongside an image for the bottom area, a background colour and a corner radius.
 * ZTicketSnippetType10 turns an instance into views through setData.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property defaults to null, so a key missing from the payload leaves that part empty.
 * setData reads each container through safe calls, so a null corner only yields null text for its
 * views.
 */
data class TicketSnippetType10Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("top_left_container")
    @Expose
    val topLeftContainerData: ContainerData? = null,
    @SerializedName("top_right_container")
    @Expose
    val topRightContainerData: ContainerData? = null,
    @SerializedName("bottom_container_image")
    @Expose
    val bottomContainerImageData: ImageData? = null,
    @SerializedName("bottom_left_container")
    @Expose
    val bottomLeftContainerData: ContainerData? = null,
    @SerializedName("bottom_right_container")
    @Expose
    val bottomRightContainerData: ContainerData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadiusData: Int? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData {
    data class ContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData?,
        @SerializedName("subtitle")
        @Expose
        val subTitleData: TextData?,
    ) : UniversalRvData
}
