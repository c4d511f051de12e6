/*
 * Holds one radio-button snippet as Gson reads it from a JSON payload, with each annotated
 * property bound to the key in its @SerializedName. The interfaces let shared list and snippet
 * code read its id, background colour, click action, title and subtitle without knowing this type.
 * parentId is the only property with no Gson annotations, so it is not tied to a payload key the
 * way the others are. The selection flag and the title and colour properties are var, so they can
 * change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. isInActive
 * starts as false, while isDefaultSelected starts as null, so callers must treat a null selection
 * as its own case.
 */
data class RadioSnippetType9Data(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName(TITLE) @Expose override var titleData: TextData? = null,
    @SerializedName(SUBTITLE1) @Expose override val subtitleData: TextData? = null,
    @SerializedName(SUBTITLE2) @Expose val subtitle2Data: TextData? = null,
    @SerializedName("default_selected") @Expose var isDefaultSelected: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("tag") @Expose var tag: TagData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    override var parentId: String? = null,
    @SerializedName("is_inactive") @Expose var isInActive: Boolean? = false,
) : BaseSnippetData(),
    IdentifiableData, UniversalRvData, RvItemHelper, HasRightImage, HasTooltipData, BgColorHolder,
    ClickActionProvider {

    /**
     * These constants name the JSON keys for the title and the two subtitles. Other code can refer
     * to the same keys instead of repeating the strings.
     */
    companion object {
        const val TITLE = "title"
        const val SUBTITLE1 = "subtitle1"
        const val SUBTITLE2 = "subtitle2"
    }
}
