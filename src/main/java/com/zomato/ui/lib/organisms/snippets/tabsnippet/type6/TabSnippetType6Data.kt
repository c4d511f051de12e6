/*
 * Holds the type-6 tab snippet container as Gson-parsed data. The tab config, title, header, right
 * button and a list of TabSnippetItemDataType6 tabs come from JSON keys and are exposed through
 * BaseTabSnippet and SnippetsTabIndexListener. Properties without JSON annotations, such as
 * currentSnippetsTabIndex and areChildViewsAlreadyCreated, hold state set in code.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SnippetsTabIndexListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * titleData and rightButton have no defaults, so Kotlin callers must pass them. The bottom_padding
 * key is read into offset as a Float.
 */
class TabSnippetType6Data(
    @SerializedName("tab_config") @Expose override var tabConfig : TabConfig? = null,
    @SerializedName("title") @Expose override val titleData : TextData?,
    @SerializedName("header") @Expose val header : SnippetHeaderResponseData? = null,
    @SerializedName("items") @Expose override val items : List<TabSnippetItemDataType6>? = null,
    @SerializedName("hide_bottom_separator") @Expose val shouldHideBottomSeparator : Boolean? = null,
    @SerializedName("right_button") @Expose override val rightButton : ButtonData?,
    override var currentSnippetsTabIndex : Int? = null,
    @SerializedName("id") @Expose override var tabId : Int? = null,
    @SerializedName("bg_color") @Expose var bgColor : ColorData? = null,
    @SerializedName("bottom_padding") @Expose var offset : Float? = null,
    override var areChildViewsAlreadyCreated : Boolean? = null,
) : BaseSnippetData(), BaseTabSnippet, SnippetsTabIndexListener {
    /**
     * It is declared in the body rather than the constructor, so it is never a constructor
     * argument and starts as null on each new instance.
     */
    override var scrollX: Int? = null
}
