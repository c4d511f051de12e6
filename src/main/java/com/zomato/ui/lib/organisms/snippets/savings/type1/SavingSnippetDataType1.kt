package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the savings snippet type 1: a top and a bottom container inside a border of
 * borderColor. ZSavingSnippetDataType1.fromNetworkData turns it into what the view draws.
 */
data class SavingSnippetDataType1(
    @Expose @SerializedName("top_container") val topContainer: SavingSnippetTopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: SavingSnippetBottomContainer? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper
