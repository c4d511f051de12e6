/*
 * Holds one type-2 tag entry that Gson fills from JSON: title, subtitle, image, click action,
 * border colour and background colour. Each of these is nullable and stays null when its key is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Satisfies the snippet, click-action, background-colour and span-config interfaces through its
 * fields. spanLayoutConfig is the only mutable property and the only one without a serialized
 * name. Being a data class, its equality and copy cover all seven constructor fields.
 */
data class TagLayoutItemDataType2(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("border_color") @Expose val borderColorData: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, HasClickAction, HasBgColor,
    SpanLayoutConfigOwner
