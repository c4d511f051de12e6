package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Gson model of the view pager snippet of type 4: its pages, each a [ViewPagerSnippetType4ItemData].
 */
class ViewPagerSnippetType4Data(
    @SerializedName("items")
    @Expose
    override val items: List<ViewPagerSnippetType4ItemData>? = null
) : BaseViewPagerSnippetData()
