package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.SerializedName

/**
 * How a tab of the tab snippet type 8 is drawn: as a dish tab, or as a campaign tab with its own
 * animation. The ordinal doubles as the adapter's view type.
 */
enum class TabSnippetViewType {
    @SerializedName("dish")
    DISH,

    @SerializedName("campaign")
    CAMPAIGN,
}
