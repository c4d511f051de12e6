/*
 * Gson-read model for the spacer snippet: height in dp and bg_color come from the JSON keys, while
 * id carries no Gson annotations and is set in code, and the type plugs into recycler-view lists
 * and the background-colour and identity interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class EmptySnippetType2Data(
    @Expose
    @SerializedName("height")
    val height: Int? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override var id: String? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, IdentifiableData
