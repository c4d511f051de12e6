package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v2 image-text type-47 snippet: a header, a stack of v2 image-text type-2
 * cards (every card but the last shows a separator) and a bottom button.
 */
data class V2ImageTextSnippetDataType47(
    @Expose @SerializedName("top_container") val topContainer: V2ImageTextTopContainer? = null,
    @Expose @SerializedName("items") val items: List<V2ImageTextSnippetDataType2>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper
