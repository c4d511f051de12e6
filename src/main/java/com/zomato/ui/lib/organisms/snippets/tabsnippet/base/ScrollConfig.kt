/*
 * Gson-mapped, Serializable settings naming a scroll identifier and whether to scroll to top on
 * selection; either field may be null.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScrollConfig(

    @SerializedName("scroll_identifier")
    @Expose
    val scrollIdentifier: String? = null,

    @SerializedName("should_scroll_to_top_on_selection")
    @Expose
    val scrollToTopOnSelection: Boolean? = null

) : Serializable
