/*
 * Defines the Gson model for one selectable tab on the type 18 card: its title, id, selection flag
 * and click actions. It also defines a container that holds a list of such tabs, read from the
 * "items" key.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZV2ResCard18TabData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,

    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?

) : InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData {
    /**
     * Both the list and each of its entries may be null.
     */
    data class ZV2ResCard18TabContainer(
        @SerializedName("items") @Expose val items: List<ZV2ResCard18TabData?>? = null
    ) : Serializable
}
