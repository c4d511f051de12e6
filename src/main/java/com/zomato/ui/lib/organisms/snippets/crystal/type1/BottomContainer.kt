/*
 * Holds the optional lower part of a type 1 crystal snippet, parsed by Gson: a list of
 * icon-with-text rows and a second button.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

/**
 * The key subtitle3_list maps to subtitleItemsData.
 */
data class BottomContainer(
    @SerializedName("subtitle3_list") @Expose val subtitleItemsData: List<ZIconWithTextData>? = null,
    @SerializedName("button2") @Expose val button2Data: ButtonData? = null
) : Serializable
