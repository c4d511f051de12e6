/*
 * Describes a container widget whose items are a list of generic widget models. It carries layout
 * config, pill background, a row cap, a corner radius and background colors, and implementing
 * HasBgColorHex exposes bg_color through a shared interface.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

/**
 * bgColorHex and cardBgColor have no defaults, so code that builds this class directly must pass
 * both. items, raduis and bgColorHex are var and can be changed after parsing.
 */
data class BType263Data(
    @Expose
    @SerializedName("items")
    var items: List<WidgetModel<BaseWidgetData>>? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfigData:LayoutConfig? = null,
    @SerializedName("pill_background_data")
    @Expose
    val backgroundData: ChipBackgroundData? = null,
    @SerializedName("max_rows")
    @Expose
    val maxRows: Int? = null,
    @SerializedName("radius")
    @Expose
    var raduis: Int? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColorHex: String?,
    @SerializedName("card_bg_color")
    @Expose
    val cardBgColor: String?,
    @SerializedName("is_scrollable")
    @Expose
    val isScrollable: Boolean = false
) : BaseWidgetData(), Serializable, HasBgColorHex
