/*
 * Describes a ticket-style list snippet as a Gson model. Each JSON key maps to a property through
 * @SerializedName, and @Expose keeps that property when Gson is built to skip unannotated fields.
 * The top-level class holds up to five positioned containers, a bottom tag row, click actions and
 * styling. Every one of these is nullable, so any key may be missing from the payload. The nested
 * ContainerData shape is reused for every container slot, and TagContainerData pairs a left tag
 * with a right tag.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property except id has a null default, so Kotlin callers must pass id explicitly and may
 * leave out the rest. As a data class, its equals and copy cover all fourteen constructor
 * properties. It joins the shared recycler and interaction contracts through its supertypes and
 * overrides titleData, clickAction, secondaryClickActions and id from them.
 */
data class TicketSnippetType5Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("top_container")
    val topContainerData: ContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: ContainerData? = null,

    @Expose
    @SerializedName("middle_container")
    val middleContainerData: ContainerData? = null,

    @Expose
    @SerializedName("middle_container_2")
    val middleContainer2Data: ContainerData? = null,

    @Expose
    @SerializedName("bottom_tag_container")
    val bottomTagContainer: TagContainerData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("right_container")
    val rightContainerData: ContainerData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradientData: GradientColorData? = null,

    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,

    @Expose
    @SerializedName("id")
    override val id: String?,

    @Expose
    @SerializedName("scallop_position_percent")
    val scallopPositionPercent: Float? = null,

    ) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    HasRightImage,
    IdentifiableData {

    // Holds one slot's content and styling and is shared by the top, middle, middle_2, bottom and
    // right keys. Its title and subtitle override supertype members. Both bg_color and bg_gradient
    // can arrive together, and nothing here chooses between them.
    data class ContainerData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        override val subtitleData: TextData? = null,

        @Expose
        @SerializedName("left_image")
        val leftImageData: ImageData? = null,

        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null,

        @Expose
        @SerializedName("bg_gradient")
        val bgGradientData: GradientColorData? = null,

        @Expose
        @SerializedName("icon")
        val iconData: IconData? = null,

        @Expose
        @SerializedName("separator")
        val separator: SnippetConfigSeparator? = null,

        ) : BaseTrackingData(),
        HasClickAction

    // Holds at most two tags, each nullable on its own, so an empty JSON object leaves both fields
    // null.
    data class TagContainerData(
        @Expose
        @SerializedName("left_tag")
        val leftTagData: TagData? = null,

        @Expose
        @SerializedName("right_tag")
        val rightTagData: TagData? = null

    )

}
