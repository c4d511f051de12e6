package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.rescards.BottomResAnimConfig

/**
 * Data that keeps the animation state of its view ([BaseAnimData]) across rebinds. Its bottom
 * strip does not switch unless the data says so.
 */
interface AnimDataHolder : BottomResAnimConfig {
    var baseAnimData: BaseAnimData?

    override val shouldDisableBottomResAnim: Boolean?
        get() = null
}
