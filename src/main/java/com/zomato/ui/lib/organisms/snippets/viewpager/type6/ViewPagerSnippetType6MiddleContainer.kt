package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Middle part of a view pager snippet of type 6: the items shown two per page, and whether the
 * pager scrolls through its pages by itself.
 */
class ViewPagerSnippetType6MiddleContainer(
    @Expose
    @SerializedName("items")
    val items: List<ViewPagerSnippetType6ItemData>? = null,

    @Expose
    @SerializedName("should_auto_scroll")
    val shouldAutoScroll: Boolean? = null
) : Serializable
