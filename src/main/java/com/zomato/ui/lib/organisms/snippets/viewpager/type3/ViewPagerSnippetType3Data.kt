package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Gson model of the view pager snippet of type 3: its pages. The list starts empty, so client
 * code can build a snippet page by page (e.g. an empty-state snippet of one page).
 */
class ViewPagerSnippetType3Data(
    @SerializedName("items")
    @Expose
    override val items: MutableList<ViewPagerSnippetType3ItemData>? = ArrayList()
) : BaseViewPagerSnippetData()
