/*
 * Describes one tab in a TabSnippetType3Data strip: its identifier, title, selection flag, click
 * actions, tab data and the snippets shown under it. It extends InteractiveBaseSnippetData and
 * also serves as a BaseTabSnippetItem and a UniversalRvData item, with JSON keys mapped through
 * @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * isSelected defaults to false, not null, so an item built without it starts unselected, and as a
 * var it can be changed later; curatedChildRvItems has no JSON mapping and is filled in
 * separately.
 */
data class TabSnippetType3ItemData(
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = false,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tab_data") override val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") override val snippets: List<SnippetResponseData>? = null,
    override var curatedChildRvItems: List<UniversalRvData>? = null
) : InteractiveBaseSnippetData(), BaseTabSnippetItem, UniversalRvData {

    /**
     * Has no backing field and returns null on every read, so this item never reports a default
     * flag and the property plays no part in equals or copy.
     */
    override val isDefault: Boolean?
        get() = null

}
