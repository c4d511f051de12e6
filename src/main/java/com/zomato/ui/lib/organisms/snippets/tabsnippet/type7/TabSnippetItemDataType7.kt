/*
 * Describes one tab of a tab snippet, filled by Gson from JSON keys and exposed through
 * BaseTabSnippetItem so shared tab code can read its selection, title, actions and child snippets.
 * It holds separate tags for the selected and unselected states, plus an optional tooltip and
 * image.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class TabSnippetItemDataType7(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override val id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("tooltip_data")
    @Expose
    val tooltipData: TooltipActionData? = null,
    @SerializedName("selected_tag")
    @Expose
    val selectedTagData: TagData? = null,
    @SerializedName("unselected_tag")
    @Expose
    val unSelectedTagData: TagData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    override val tabData: TabSnippetItemTabData? = null,
    override val snippets: List<SnippetResponseData>? = null,
    override var curatedChildRvItems: List<UniversalRvData>? = null,
) : InteractiveBaseSnippetData(), HasRightImage, BaseTabSnippetItem {

    /**
     * The getter returns null on every call and no JSON key feeds it, so this item never reports
     * itself as a default tab.
     */
    override val isDefault: Boolean?
        get() = null
}
