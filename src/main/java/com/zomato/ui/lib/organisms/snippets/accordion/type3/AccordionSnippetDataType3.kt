/*
 * Gson network model for the type-3 accordion; every field is nullable and defaults to null, so
 * missing JSON keys stay null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Only an expanded value of 1 counts as expanded after conversion, and the nested data list is not
 * carried over.
 */
data class AccordionSnippetDataType3(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("expanded") val expanded: Int? = null,
    @Expose @SerializedName("data") val data: List<SnippetResponseData>? = null
) : BaseSnippetData(), UniversalRvData, IdentifiableData
