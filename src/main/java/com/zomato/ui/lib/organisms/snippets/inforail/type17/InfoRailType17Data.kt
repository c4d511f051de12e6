/*
 * Holds the parsed form of a type 17 info rail. Gson reads the "items" key into a list of type 4
 * info rail entries and the "snippets" key into generic snippet responses, and either list is null
 * when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Implementing UniversalRvData and RvItemHelper lets it be an item in a RecyclerView list; both
 * click-action fields override members of InteractiveBaseSnippetData.
 */
data class InfoRailType17Data(
    @SerializedName("items") @Expose val itemsType4: List<InfoRailType4Data>? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper
