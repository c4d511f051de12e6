/*
 * Holds a widget's header, media, click action, background and border colours, border width and
 * snippet config, read from JSON by Gson under snake_case keys. Every field is nullable and
 * defaults to null, so a key missing from the payload stays null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.MediaViewData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor that Gson can use.
 * equals and hashCode compare only these seven properties, not state inherited from
 * BaseWidgetData.
 */
data class BType270Data(
    @SerializedName("header_data")
    @Expose
    val header: HeaderData? = null,
    @SerializedName("media_data")
    @Expose
    val mediaData: MediaViewData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Float? = null,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null
) : BaseWidgetData(), UniversalRvData
