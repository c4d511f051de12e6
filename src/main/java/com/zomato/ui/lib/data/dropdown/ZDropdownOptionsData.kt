/*
 * Holds one dropdown option read from JSON by Gson: a key, a display name and an optional click
 * action.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * All fields default to null, so missing JSON keys leave them empty.
 */
data class ZDropdownOptionsData(
    @SerializedName("key")
    @Expose val key: String? = null,

    @SerializedName("display_name")
    @Expose val displayName: String? = null,

    @SerializedName("click_action")
    @Expose val clickAction: ActionItemData? = null,
) : Serializable
