/*
 * Holds the parsed content of one text snippet: a title, up to three subtitles, an icon, a
 * separator, click actions, a background color and padding. Fields with @SerializedName take their
 * values from the named JSON keys. shouldIncludeInSnapshot and spanCount have no @Expose or
 * @SerializedName annotation. Through UniversalRvData the item can sit in a recycler list, and
 * through BgColorHolder other code can read or replace bgColor.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * subtitle1 is filled from either the "subtitle" or the "subtitle1" key. secondaryClickActions has
 * no default, so Kotlin callers must always pass it, even as null.
 */
data class TextSnippetType16Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle", alternate = ["subtitle1"]) val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?,
    var shouldIncludeInSnapshot: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("padding_config") val paddingConfig: SnippetPaddingConfigData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder {
    /**
     * spanCount is declared in the body, not the constructor, so equals, hashCode and copy ignore
     * it.
     */
    var spanCount: Int? = null
}
