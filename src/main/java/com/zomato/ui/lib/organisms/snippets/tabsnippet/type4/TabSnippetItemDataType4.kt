package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * One tab of a type 4 tab snippet, filled from JSON by Gson: its title and subtitle, a top image
 * and the prefix icons for its selected and unselected states; the inherited border's config says
 * which side of the selected tab gets rounded corners. Tab data and the curated child rows are set
 * in code.
 */
class TabSnippetItemDataType4(
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("selected_prefix_icon") @Expose val selectedIconData: IconData? = null,
    @SerializedName("unselected_prefix_icon") @Expose val unSelectedIconData: IconData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("identifier") @Expose override val id: String? = null,
    @SerializedName("snippets") @Expose override var snippets: List<SnippetResponseData>? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override val tabData: TabSnippetItemTabData? = null,
    override var curatedChildRvItems: List<UniversalRvData>? = null
) : InteractiveBaseSnippetData(), BaseTabSnippetItem {
    /**
     * Always null: a type 4 tab never marks itself as the default; the selected tab comes only
     * from isSelected.
     */
    override val isDefault: Boolean?
        get() = null
}
