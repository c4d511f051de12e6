/*
 * Declares a Gson-mapped snippet model holding title, subtitle, image, click action, right button
 * and id. Every field is nullable and null when its key is missing.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * titleData, subtitleData, imageData and id override supertype members, so code typed against
 * those supertypes reads the parsed values. The subtitle binds only to "subtitle1", unlike
 * SectionHeaderData, which also accepts "subtitle". The generated equals and copy cover just these
 * six constructor properties.
 */
data class SectionHeaderType4Data(

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,

        @SerializedName("id")
        @Expose
        override val id: String? = null

        ) : BaseSnippetData(), UniversalRvData, RvItemHelper, HasClickAction, HasBgColor, IdentifiableData
