/*
 * A Gson model that carries the notch size, corner radius and background colour into
 * NotchSnippetType1.setData. It also serves as a recycler-view item through its base types.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field defaults to null, so a missing JSON key leaves it null for the view's defaults to
 * cover. Unlike the other four fields, id has no Gson annotations.
 */
data class NotchSnippetType1Data(
    @SerializedName("width")
    @Expose
    val width: Int? = null,
    @SerializedName("height")
    @Expose
    val height: Int? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    override var id: String? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData
