/*
 * Settings for a carousel-like widget, mapped by Gson from the JSON keys in each @SerializedName.
 * Every field is nullable and defaults to null, so a key missing from the payload leaves null. The
 * @Expose marks keep the fields when Gson excludes unannotated fields.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import java.io.Serializable

data class BType0Data(

  @Expose
  @SerializedName("carousel_speed")
  val carouselSpeed: Int? = null,

  @Expose
  @SerializedName("rounded_cards")
  val roundedCorner: Boolean? = null,

  @Expose
  @SerializedName("indicator_position")
  val indicatorPosition: IndicatorPosition? = null,

  @Expose
  @SerializedName("adjust_layout_with_screen_width")
  val adjustLayoutWithScreenWidth: Boolean? = null,

  @Expose
  @SerializedName("full_width")
  val fullWidth: Boolean? = null,

  @Expose
  @SerializedName("is_infinite_pager_enabled")
  val isInfinitePagerEnabled: Boolean? = null,

  @Expose
  @SerializedName("corner_radius")
  val cornerRadius: Float? = null,

  @Expose
  @SerializedName("layout_config")
  val layoutConfig: LayoutConfig? = null

) : BaseWidgetData(), Serializable
