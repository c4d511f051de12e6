/*
 * Names the two display states for a snippet's bottom area: a button or text.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet

enum class BottomViewState {
    SHOW_BUTTON,
    SHOW_TEXT
}
