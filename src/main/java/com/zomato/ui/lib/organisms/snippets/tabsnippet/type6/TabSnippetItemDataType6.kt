/*
 * Describes one tab of the type-6 tab snippet as data read from JSON. Gson fills the annotated
 * properties from keys such as is_selected, selected_prefix_icon and snippets, while the
 * unannotated ones are passed in by Kotlin callers. The class joins the shared tab-snippet base by
 * overriding BaseTabSnippetItem members. Its mutable isSelected, snippets and curatedChildRvItems
 * can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * secondaryClickActions and tabData have no default value, so every Kotlin constructor call must
 * supply them. layoutConfigData and the two dummy text fields are mutable and carry no JSON key
 * annotation.
 */
class TabSnippetItemDataType6(
    @SerializedName("is_selected") @Expose override var isSelected : Boolean? = null,
    @SerializedName("title") @Expose override val titleData : TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData : TextData? = null,
    @SerializedName("selected_prefix_icon") @Expose val selectedIconData : IconData? = null,
    @SerializedName("unselected_prefix_icon") @Expose val unSelectedIconData : IconData? = null,
    @SerializedName("click_action") @Expose override val clickAction : ActionItemData? = null,
    @SerializedName("identifier") @Expose override val id : String? = null,
    @SerializedName("tag") @Expose val tag : TagData? = null,
    override val secondaryClickActions : List<ActionItemData>?,
    override val tabData : TabSnippetItemTabData?,
    @SerializedName("snippets") @Expose override var snippets : List<SnippetResponseData>? = null,
    override var curatedChildRvItems : List<UniversalRvData>? = null,
    var layoutConfigData : LayoutConfigData? = null,
    var dummyTitleData : TextData? = null,
    var dummySubtitleData : TextData? = null
) : InteractiveBaseSnippetData(), HasClickAction, BaseTabSnippetItem {
    /**
     * The getter has no backing field and returns null on every read, so this item never reports a
     * default flag of its own.
     */
    override val isDefault: Boolean?
        get() = null
}
