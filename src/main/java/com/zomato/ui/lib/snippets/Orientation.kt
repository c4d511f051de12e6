package com.zomato.ui.lib.snippets

/**
 * The axis a snippet lays out or scrolls its items along. The constants are named as the server
 * sends them ("vertical", "horizontal"), so Gson reads them by name; vertical is ordinal 0 and
 * horizontal ordinal 1.
 */
enum class Orientation {
    vertical,
    horizontal
}
