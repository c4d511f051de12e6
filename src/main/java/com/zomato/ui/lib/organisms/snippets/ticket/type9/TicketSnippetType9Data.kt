/*
 * Carries the parsed data for one type 9 ticket snippet: a top title, a scallop color
 * configuration and the nested bottom container, which ZTicketSnippetType9.setData reads field by
 * field.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataHolder
import java.io.Serializable

/**
 * As a UniversalRvData it can sit in a recycler list; border is a var overriding the
 * BorderDataHolder property, so it can be reassigned after parsing.
 */
@Keep
data class TicketSnippetType9Data(

    @SerializedName("scallop_color_config")
    @Expose
    val scallopColorConfig: ColorData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,

    @SerializedName("border_data")
    @Expose
    override var border: Border? = null,

    ) : Serializable, UniversalRvData, RvItemHelper, BorderDataHolder
