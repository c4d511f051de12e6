/*
 * Models an action snippet read from JSON. Gson fills buttonItems from button_data and titleData
 * from title. layoutConfigData has no Gson annotations and is a var, so it can be assigned after
 * parsing. As a UniversalRvData, an instance can sit in a universal RecyclerView list.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActionSnippetType3Data(
    @SerializedName("button_data")
    @Expose
    val buttonItems: ButtonItems? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData, HasRightImage {
    /**
     * This explicit override replaces the toString that the data class would generate, and prints
     * all three constructor fields in declaration order.
     */
    override fun toString(): String {
        return StringBuilder("ActionSnippetType3Data(buttonItems=")
            .append(buttonItems)
            .append(", titleData=")
            .append(titleData)
            .append(", layoutConfigData=")
            .append(layoutConfigData)
            .append(")")
            .toString()
    }
}
