package com.zomato.ui.lib.organisms.snippets.viewpager.type2

/** Payload telling an item holder which item id is now selected. */
data class ViewPagerSnippetType2ItemSelectedPayload(
    val id: String
)
