/*
 * Identifies which of three snippet buttons a toggle payload refers to.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

enum class CrystalSnippetButtons {
    LEFT_BUTTON,
    MIDDLE_BUTTON,
    RIGHT_BUTTON,
}
