/*
 * Describes an update to the snippet identified by id, as an ActionData. It carries optional new
 * response data, an optional ready list item and optional animation data for the change.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.ItemAnimatorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * data accepts either the key data or updated_data. rvItemData and updateAnimation are vars, so
 * they can be replaced after parsing.
 */
data class UpdateSnippetActionData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("data", alternate = ["updated_data"]) val data: SnippetResponseData? = null,
    @Expose @SerializedName("item") var rvItemData: UniversalRvData? = null,
    @Expose @SerializedName("animation_data") var updateAnimation: ItemAnimatorData? = null
) : ActionData {
    override fun toString(): String {
        return "UpdateSnippetActionData(id=$id, data=$data, rvItemData=$rvItemData, updateAnimation=$updateAnimation)"
    }
}
