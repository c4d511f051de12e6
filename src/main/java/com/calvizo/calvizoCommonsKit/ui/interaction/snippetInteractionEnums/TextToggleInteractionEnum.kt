/*
 * Enumerates the two choices of a text toggle interaction, first or second option.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class TextToggleInteractionEnum{
    FIRST_OPTION,
    SECOND_OPTION
}
