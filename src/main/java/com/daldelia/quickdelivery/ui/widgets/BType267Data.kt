/*
 * Describes a container widget that lays out a list of snippet models under a shared layout and
 * snippet config. It also carries optional top and bottom background images, each with its own
 * click action, and a background color hex. The class is Serializable alongside BaseWidgetData,
 * and it meets IdentificationDataHolder through identificationData, the only var, so that field
 * can be reassigned after parsing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * The color hex is read from bg_color_hex, or from bg_container_color_hex when only that key is
 * present; if both keys appear, Gson keeps whichever comes last in the JSON.
 */
data class BType267Data (

    @SerializedName("items")
    @Expose
    val items: List<CwBaseSnippetModel>? = null,

    @SerializedName("container_layout_config")
    @Expose
    val containerLayoutConfig: ContainerLayoutConfig? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("bottom_bg_image")
    @Expose
    val bottomBgImage: ImageData? = null,

    @SerializedName(value = "bg_color_hex", alternate = ["bg_container_color_hex"])
    @Expose
    val bgContainerColorHex: String? = null,

    @SerializedName("top_bg_click_action")
    @Expose
    val topBgClickAction: ActionItemData? = null,

    @SerializedName("bottom_bg_click_action")
    @Expose
    val bottomBgClickAction: ActionItemData? = null,

    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null,

    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null

) : Serializable, BaseWidgetData() , IdentificationDataHolder
