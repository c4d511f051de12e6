package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Taps on a title row's button, and deeplinks that a snippet asks its screen to open.
 */
interface InteractionListener {
    fun titleButtonClicked(item: TitleRvData)
    fun fireDeeplink(deeplink: String?)
}
