/*
 * Seven compound-button interactions: selected and unselected states, plus clicks on the title,
 * subtitle, image and buttons.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class CompoundButtonCheckedClickEnum {
    SELECTED, UNSELECTED, SUBTITLE1, IMAGE, RIGHT_BUTTON, TITLE,
    BOTTOM_BUTTON
}
