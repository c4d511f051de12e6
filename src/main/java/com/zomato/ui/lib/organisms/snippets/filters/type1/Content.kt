/*
 * Wraps the list of radio filter items that Gson reads from the "items" key, which may be absent.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
    @SerializedName("items")
    @Expose
    val items: List<FilterType1RadioItemData>? = null
) : Serializable
