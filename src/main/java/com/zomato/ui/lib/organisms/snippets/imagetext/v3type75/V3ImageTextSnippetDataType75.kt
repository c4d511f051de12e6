/*
 * Holds the Gson-parsed data for a snippet with one image and two text containers, left and right,
 * each with a title and subtitle. Fields with @SerializedName map to JSON keys, while
 * ticketContainerTopSpacing and layoutConfigData have no key and can only be set in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field defaults to null except layoutConfigData, which starts as a new LayoutConfigData and
 * is applied to the view on each bind.
 */
data class V3ImageTextSnippetDataType75(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("left_container")
    @Expose
    val leftContainerData: ContainerData? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainerData: ContainerData? = null,

    var ticketContainerTopSpacing: Int? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    HasBgColor,
    HasRightImage {

    /**
     * One side of the snippet; its title and subtitle each bind to their own text view, and either
     * may be null.
     */
    data class ContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
    ) : UniversalRvData,
        HasClickAction
}
