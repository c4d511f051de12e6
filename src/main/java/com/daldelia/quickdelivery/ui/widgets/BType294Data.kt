/*
 * Describes a container widget parsed from JSON by Gson. It holds a header, a list of child
 * snippet models and a background given as an image or a hex colour string. It also carries a
 * container layout config, a layout config, a snippet config and tracking data.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * All fields default to null, so absent keys still parse. bgColorHex is the only var, so the
 * colour string can be replaced after parsing. containerLayoutConfig and layoutConfig are separate
 * values read from different keys.
 */
data class BType294Data(
    @Expose @SerializedName("header") val header: BImageTextSnippetHeaderType? = null,
    @Expose @SerializedName("container_layout_config") val containerLayoutConfig: ContainerLayoutConfig? = null,
    @Expose @SerializedName("items") val items: List<CwBaseSnippetModel>? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("tracking") val tracking: BaseTrackingData? = null
) : BaseWidgetData(), Serializable
