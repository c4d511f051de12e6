/*
 * Holds the parsed data for an info-rail snippet that combines filters with a list of child
 * snippets. Fields with @SerializedName and @Expose are read by Gson from the named JSON keys. The
 * unannotated fields are mutable vars, so the model can carry state that changes after parsing. It
 * plugs into the shared snippet and RecyclerView types through the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * The two colour keys map crosswise: "bg_color" fills snippetBgColor, while "snippet_bg_color"
 * fills bgColor, which is the field BgColorHolder exposes. allAdditionalSnippets maps a String key
 * to a list of rows, and initialAdditionalSnippets holds a single list. Both are nullable, so code
 * that reads them must handle null as well as an empty map or list.
 */
data class InfoRailType16Data(
    @com.google.gson.annotations.SerializedName(value= "filter_items_config") @com.google.gson.annotations.Expose val filterItemsConfig: FilterItemsConfig? = null,
    @com.google.gson.annotations.SerializedName(value= "snippets") @com.google.gson.annotations.Expose val snippets: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null,
    @com.google.gson.annotations.SerializedName(value= "filters") @com.google.gson.annotations.Expose val filters: List<FilterObject>? = null,
    @com.google.gson.annotations.SerializedName(value= "id") @com.google.gson.annotations.Expose override val id: String? = null,
    @com.google.gson.annotations.SerializedName(value= "bg_color") @com.google.gson.annotations.Expose val snippetBgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.SerializedName(value= "border_color") @com.google.gson.annotations.Expose val borderColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.SerializedName(value= "corner_radius") @com.google.gson.annotations.Expose val cornerRadius: Int? = null,
    override var shouldRemoveStateListAnimator: Boolean = false,
    var allAdditionalSnippets: HashMap<String, List<UniversalRvData>>? = null,
    var initialAdditionalSnippets : List<UniversalRvData>? = null,
    var leftFilterObjectText: String? = null,
    var rightFilterObjectText: String? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @com.google.gson.annotations.SerializedName(value= "snippet_bg_color") @com.google.gson.annotations.Expose override var bgColor: com.zomato.ui.atomiclib.data.ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData, BgColorHolder
