package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for plan widget type 2: a title and subtitle over tabs of plans. The tab and the
 * plan chosen on screen are written back into selectedTabId and selectedItemId, so a rebind
 * shows the same choice.
 */
data class PlanWidgetSnippetType2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("tabs") @Expose val tabs: List<PlanWidgetSnippetType2TabData>? = null,
    @SerializedName("default_tab") @Expose val defaultTabId: String? = null,
    @SerializedName("color_config") @Expose val colorConfigurationData: PlanWidgetSnippetType2ColorConfigurationData? = null,
    var selectedTabId: String? = null,
    var selectedItemId: String? = null,
) : BaseSnippetData(), UniversalRvData, Serializable
