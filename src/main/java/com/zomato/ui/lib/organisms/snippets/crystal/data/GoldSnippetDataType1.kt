/*
 * Row data for a gold snippet that holds a current state and a fallback state plus an action type,
 * each read by Gson from its snake_case key, usable in a universal recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class GoldSnippetDataType1(
    @SerializedName("current_state")
    @Expose
    val currentState: GoldSnippetType1State? = null,
    @SerializedName("fallback_state")
    @Expose
    val fallbackState: GoldSnippetType1State? = null,
    @SerializedName("action_type")
    @Expose
    val actionType: String? = null
) : CrystalOperations(), UniversalRvData
