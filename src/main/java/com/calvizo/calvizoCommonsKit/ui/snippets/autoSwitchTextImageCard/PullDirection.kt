/*
 * Lists the pull directions a card can take, including none.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard

enum class PullDirection {
    NONE,
    UP,
    DOWN
}
