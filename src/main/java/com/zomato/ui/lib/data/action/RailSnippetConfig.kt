/*
 * Holds snippet ids and a rail id from JSON. Gson sets these private fields by reflection, and the
 * class exposes no accessors.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RailSnippetConfig {
    @SerializedName("snippet_ids")
    @Expose
    private var snippetIds: List<String>? = null

    @SerializedName("rail_id")
    @Expose
    private var railId: String? = null
}
