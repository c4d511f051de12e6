package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * Gson model for the tab snippet type 5, a row of sub-tabs: its tabs, the config of the tab row
 * and of the sub-tabs, and its height (pixels). When should_move_to_selected_tab_post_inflation is
 * true the row scrolls to the selected tab once it is laid out.
 */
data class TabSnippetType5Data(
    @SerializedName("items") @Expose override val items: List<TabSnippetItemDataType5>? = null,
    @SerializedName("id") @Expose override var tabId: Int? = null,
    @SerializedName("tab_config") @Expose override var tabConfig: TabConfig? = null,
    @SerializedName("sub_tab_config") @Expose val subTabConfig: TabConfig? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("should_move_to_selected_tab_post_inflation") @Expose val shouldMoveToSelectedTabPostInflation: Boolean? = null,
    @SerializedName("height") @Expose val tabSnippetType5Height: Int? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparatorData: BottomSeparatorData? = null,
    override val rightButton: ButtonData? = null,
    override val titleData: TextData? = null,
    override var areChildViewsAlreadyCreated: Boolean? = null,
) : BaseSnippetData(), BaseTabSnippet, UniversalRvData {
    override var scrollX: Int? = null

    /**
     * Set on the client when the row scrolls with the page instead of sticking at the top; a
     * wrap-content row then takes its height from its first tab.
     */
    var isNonSticky: Boolean = false
}
