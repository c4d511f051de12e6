/*
 * Holds a rail's content. Gson fills snippetData from the JSON key "snippets", while the view
 * reads snippets, a separate list of UniversalRvData. layoutConfigData has no JSON mapping here.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ZInfoRailType13Data(
    @SerializedName("snippets") @Expose val snippetData: List<SnippetResponseData>? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var snippets: List<UniversalRvData>? = null
) : BaseSnippetData(), UniversalRvData
