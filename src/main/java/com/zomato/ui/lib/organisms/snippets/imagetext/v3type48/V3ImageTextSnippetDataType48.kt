/*
 * Carries the data for one image-text snippet as read from JSON by Gson, where each property is
 * filled from the key in its SerializedName annotation. Some properties override members of the
 * supertypes, so code written against those types reads the same parsed values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property defaults to null, so a missing key leaves it null, and isWidthWrapped can be null
 * as well as true or false. Some JSON keys differ from the property names: "title" fills titleData
 * and "subtitle1" fills subtitleData. titleData, subtitleData, subtitle2Data, clickAction and
 * secondaryClickActions are overrides, while subtitle3Data is not. Equality and hashCode compare
 * all twelve constructor properties.
 */
data class V3ImageTextSnippetDataType48(
        @Expose
        @SerializedName("top_image")
        val topImage: ImageData? = null,
        @Expose
        @SerializedName("bg_image")
        val bgImage: ImageData? = null,
        @Expose
        @SerializedName("center_image")
        val centerImage: ImageData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        @Expose
        @SerializedName("subtitle3")
        val subtitle3Data: TextData? = null,
        @Expose
        @SerializedName("bottom_separator")
        val separatorData: SnippetConfigSeparator? = null,
        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null,
        @Expose
        @SerializedName("is_width_wrapped")
        val isWidthWrapped: Boolean? = null,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, TextDataProvider
