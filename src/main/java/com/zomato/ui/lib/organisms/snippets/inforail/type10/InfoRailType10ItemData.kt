/*
 * Pairs a header with its body for one rail entry; both are read from the header and data JSON
 * keys and may be null. The class serves as both snippet data and a recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class InfoRailType10ItemData(
    @Expose
    @SerializedName("header")
    val header: InfoRailType10HeaderData?,

    @Expose
    @SerializedName("data")
    val data: InfoRailType10ChildItem?
) : BaseSnippetData(), RvItemHelper, UniversalRvData, Serializable
