/*
 * Describes a screen header as a Gson-mapped model, where each property takes its value from the
 * JSON key named in its @SerializedName. @Expose marks the property for Gson instances that
 * serialize only exposed fields. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves it null and callers must check before use.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.switchOrderTooltip.SwitchOrderTooltipData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The property subtitle reads the JSON key subtitle1, while subtitle2 and subtitle3 keep their own
 * names. The first six properties are var and can be changed after parsing; the rest are val. As a
 * data class, its equals, hashCode and copy cover only these constructor properties, not state
 * inherited from BaseTrackingData.
 */
data class HeaderData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    var subtitle: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    var subtitle3: TextData? = null,

    @Expose
    @SerializedName("is_status_bar_light")
    var isStatusBarTextColorLight: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("active_orders")
    val activeOrders: ArrayList<ActiveOrder>? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("switch_order_data")
    val switchOrderData: SwitchOrderData? = null,

    @Expose
    @SerializedName("pill_data")
    val headerPillData: HeaderPillData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("tooltip")
    val tooltip: SwitchOrderTooltipData? = null,

    @Expose
    @SerializedName("right_items")
    val rightItems: List<ImageTextTagSnippetData>? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,

) : BaseTrackingData()
