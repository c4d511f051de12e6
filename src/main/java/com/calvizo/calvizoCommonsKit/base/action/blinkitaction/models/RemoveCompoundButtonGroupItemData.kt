/*
 * Gson-mapped payload naming one parent id and a list of child ids under it. It is Serializable,
 * and as UniversalRvData it can sit among recycler-view data items. When a JSON key is missing,
 * its field keeps the null default.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RemoveCompoundButtonGroupItemData(
    @SerializedName("parent_id")
    @Expose
    val parentId: String? = null,
    @SerializedName("child_ids")
    @Expose
    val childIds: List<String>? = null
) : Serializable, UniversalRvData
