/*
 * Holds a tab-style snippet's data (title, tab items, right button, tab id and config, border,
 * background, padding, header), filled by Gson from keys such as "items" and "tab_config". Through
 * BaseTabSnippet and SnippetsTabIndexListener, shared code can read its tabs and track the current
 * tab index.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SnippetsTabIndexListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * Every parameter defaults to null, so missing JSON keys stay null. The last two have no Gson
 * annotations and hold view state rather than response fields.
 */
data class TabSnippetDataType4(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType4>? = null,

    @Expose
    @SerializedName("right_button")
    override val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("id")
    override var tabId: Int? = null,

    @Expose
    @SerializedName("tab_config")
    override var tabConfig: TabConfig? = null,

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("offset_padding")
    var offsetPadding: Int? = null,

    @Expose
    @SerializedName("header")
    val header: SnippetHeaderResponseData? = null,

    override var areChildViewsAlreadyCreated: Boolean? = null,

    override var currentSnippetsTabIndex: Int? = null

) : BaseSnippetData(), BaseTabSnippet, SnippetsTabIndexListener {

    /**
     * Because it is declared in the body, equals, hashCode, copy and toString skip it, so two
     * instances that differ only in scrollX compare equal.
     */
    override var scrollX: Int? = null
}
