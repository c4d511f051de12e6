/*
 * Maps a server JSON payload into the model for an image-and-text snippet that shows a list of
 * rows, using Gson key annotations. Each row holds optional left and right containers and a
 * separator, and each container carries an image, title, subtitle and button. Every level is
 * Serializable, so a parsed snippet can be passed whole through Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * All fields default to null, so keys missing from the JSON stay null. secondaryClickActions has
 * no SerializedName or Expose annotation, so it is not bound to a snake_case key the way the other
 * fields are.
 */
data class V4ImageTextSnippetDataType19(
    @SerializedName("info_items")
    @Expose
    val items: List<RowData>? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Float? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null):

    InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    IdentifiableData,
    Serializable {

    /**
     * rightButtonData is the only var here, so the button can be swapped after parsing while the
     * other parts stay fixed.
     */
    data class ContainerData(
        @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
        @SerializedName("right_button") @Expose var rightButtonData: ButtonData? = null,
    ) : HasClickAction, HasTooltipData, Serializable

    /**
     * Either container may be null, so a row can fill only one side.
     */
    data class RowData(
        @SerializedName("left_container") @Expose val leftContainerData: ContainerData? = null,
        @SerializedName("right_container") @Expose val rightContainerData: ContainerData? = null,
        @SerializedName("separator") @Expose val separatorData: SnippetConfigSeparator? = null,
    ) : Serializable
}
