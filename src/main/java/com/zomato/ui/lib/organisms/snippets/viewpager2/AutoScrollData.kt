package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * Pager data whose auto-scroll can be switched off at run time, e.g. by
 * [AutoScrollHost.AutoScrollHelper.disableAutoScroll] once the user touches the pager.
 */
interface AutoScrollData {
    var enableAutoScroll: Boolean
}
