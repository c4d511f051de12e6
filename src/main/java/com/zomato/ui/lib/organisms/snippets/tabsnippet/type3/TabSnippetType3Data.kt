/*
 * Holds the parsed model of a tab strip snippet: a title, a list of TabSnippetType3ItemData tabs,
 * tab config, background colour and an optional right button, plus flags for the bottom separator
 * and elevation. Fields with @Expose and @SerializedName map to JSON keys, while the rest hold
 * state that callers set.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SnippetsTabIndexListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * Every parameter defaults to null, so the class can be built with no arguments.
 * currentSnippetsTabIndex and areChildViewsAlreadyCreated have no JSON mapping and are var, so
 * they can be changed after parsing.
 */
data class TabSnippetType3Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetType3ItemData?>? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var currentSnippetsTabIndex: Int? = null,
    @Expose @SerializedName("right_button") override val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") override var tabId: Int? = null,
    @Expose @SerializedName("show_bottom_separator") val shouldShowBottomSeparator: Boolean? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    @Expose @SerializedName("hide_elevation") val hideElevation: Boolean? = null
) : BaseTabSnippet, SnippetsTabIndexListener, BgColorHolder {

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString: two instances differing only in scrollX compare equal, and a copy starts it at
     * null.
     */
    override var scrollX: Int? = null

}
