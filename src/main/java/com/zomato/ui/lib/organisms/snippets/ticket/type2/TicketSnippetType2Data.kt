/*
 * Top-level model of the type 2 ticket snippet, deserialized by Gson. It joins the top, middle and
 * bottom container models with border and background colours, a corner radius and a cutout flag.
 * Extending BaseSnippetData and implementing UniversalRvData, RvItemHelper and ActionDataHolder
 * lets it be passed wherever those types are expected.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * cornerRadius overrides a supertype property and is a var, so it can change after parsing.
 * shouldHideTicketCutout is a nullable Boolean, so an absent key gives null rather than false.
 */
data class TicketSnippetType2Data(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("middle_container")
    @Expose
    val middleContainer: MiddleContainerData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val cardBgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("should_hide_ticket_cutout")
    @Expose
    val shouldHideTicketCutout: Boolean? = null
) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, ActionDataHolder
