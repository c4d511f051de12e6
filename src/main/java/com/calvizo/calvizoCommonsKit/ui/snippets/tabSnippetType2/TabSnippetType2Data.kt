/*
 * Gson model for the tab snippet, holding the initially selected position (default 0) and the tab
 * items. getInvalidDataMessages reports "Empty list" only when the list is present but empty, and
 * it reports nothing for a null list.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2

import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.InvalidDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TabSnippetType2Data(
    @SerializedName("selected_position")
    @Expose
    var selectedPosition: Int? = 0,
    @SerializedName("items")
    @Expose
    val itemList: List<ITabItemData>? = null
) : BaseSnippetData(), UniversalRvData, InvalidDataProvider {

    override fun getInvalidDataMessages(): List<String> = listOfNotNull(
        ("Empty list".takeIf { itemList != null && ListUtils.isEmpty(itemList) })
    )

}
