/*
 * Holds the parsed data for one checkbox row: a left icon-and-label block, a title, a subtitle, an
 * optional checkbox and styling. Gson fills the annotated fields from their JSON keys, and the
 * shared interfaces let list and selection code read the id, border, background and selection
 * state.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder

/**
 * border and isSelected carry no Gson annotations, unlike the other fields, and are vars that
 * other code can assign after parsing.
 */
data class CheckboxSnippetType8Data(
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,
    @SerializedName("left_container")
    @Expose
    val leftContainer: LeftContainer? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxData? = null,
    override var border: Border? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var isSelected: Boolean? = null,
) : BaseTrackingData(), UniversalRvData, IdentifiableData, BorderHolder, BgColorHolder, SelectableData
