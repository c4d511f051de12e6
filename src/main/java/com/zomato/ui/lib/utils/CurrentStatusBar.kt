package com.zomato.ui.lib.utils

/**
 * Which status bar appearance a page asks for over its header: LIGHT turns the light status bar
 * appearance on (the page's header is light), DARK turns it off.
 */
enum class CurrentStatusBar {
    LIGHT,
    DARK,
}
