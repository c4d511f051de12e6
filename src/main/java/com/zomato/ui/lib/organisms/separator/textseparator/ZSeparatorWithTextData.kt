/*
 * Gson-mapped data for the text separator row. Only the "separator" field is annotated for
 * serialization. Background color and item spacing are mutable, null by default, and override
 * members of the base snippet and BgColorHolder types.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZSeparatorWithTextData(
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator?,

    override var bgColor: ColorData? = null,
    override var itemSpacing: ItemSpacing? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder
