/*
 * Holds the Gson-deserialized styling for a ticket-style snippet: an optional separator config, a
 * scallop colour and a background colour. ZTicketSnippetType4.setData reads all three and
 * substitutes defaults for missing colours.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still deserializes; bgColor is a mutable
 * override of BgColorHolder's property.
 */
data class TicketSnippetType4Data(
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName("scallop_color_config")
    @Expose
    val scallopColorConfig: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    ) : BaseSnippetData(), Serializable, RvItemHelper, UniversalRvData, BgColorHolder {
    /**
     * Prints only the three constructor properties.
     */
    override fun toString(): String = "TicketSnippetType4Data(separator=$separator, scallopColorConfig=$scallopColorConfig, " +
            "bgColor=$bgColor)"
}
