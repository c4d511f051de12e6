/*
 * Describes a type-7 tab snippet as a list item. Gson fills the annotated fields from the items,
 * id, tab_config, border and bg_color keys, while the other properties carry no such annotations
 * and are set in code. Implementing BaseTabSnippet, UniversalRvData and BgColorHolder lets shared
 * tab, list and background code read the same object.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * removeDelay defaults to false rather than null, unlike the other optional flags, so an unset
 * value already reads as off.
 */
data class TabSnippetType7Data(
    @SerializedName("items") @Expose override val items: List<TabSnippetItemDataType7>? = null,
    @SerializedName("id") @Expose override var tabId: Int? = null,
    @SerializedName(value = "tab_config") @Expose override var tabConfig: TabConfig? = null,
    @SerializedName(value = "border") @Expose override var border: Border? = null,
    @SerializedName(value = "bg_color") @Expose override var bgColor: ColorData? = null,
    override val rightButton: ButtonData? = null,
    override val titleData: TextData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var removeDelay: Boolean? = false
): BaseSnippetData(), BaseTabSnippet, UniversalRvData, BgColorHolder {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * componentN; two instances that differ only in scroll position compare equal.
     */
    override var scrollX: Int? = null
    /**
     * Also outside the constructor, so copy() resets it to true and equality ignores it.
     */
    var isRightRounded: Boolean = true
}
