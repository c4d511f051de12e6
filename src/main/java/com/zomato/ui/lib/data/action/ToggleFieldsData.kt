/*
 * Serializable model whose single "id" field satisfies IdentifiableData's id and stays null when
 * the key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class ToggleFieldsData(
    @SerializedName("id") @Expose override val id: String? = null
) : IdentifiableData, Serializable
