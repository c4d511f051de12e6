/*
 * Holds the data for a text snippet list item, deserialized by Gson from the JSON keys named in
 * each SerializedName. Expose marks every field for inclusion when Gson is set to honour that
 * annotation. It implements the shared snippet interfaces, so list code can read its click
 * actions, background colour and span layout config through them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Only textData lacks a default, so building one in code needs at least the text. bgColor and
 * spanLayoutConfig are var and can be changed after creation, while the rest are fixed. Data-class
 * equality compares all ten fields.
 */
public final data class TextSnippetDataTypePill(
    @Expose
    @SerializedName(value = "text")
    public final val textData: TextData?,
    @Expose
    @SerializedName(value = "click_action")
    public override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName(value = "secondary_click_actions")
    public override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName(value = "bg_color")
    public override var bgColor: ColorData? = null,
    @Expose
    @SerializedName(value = "border_color")
    public final val borderColor: ColorData? = null,
    @Expose
    @SerializedName(value = "border_width")
    public final val borderWidth: Int? = null,
    @Expose
    @SerializedName(value = "corner_radius")
    public final val cornerRadius: Float? = null,
    @Expose
    @SerializedName(value = "elevation")
    public final val elevation: Float? = null,
    @Expose
    @SerializedName(value = "span_layout_config")
    public override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName(value = "layout_config")
    public final val layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
