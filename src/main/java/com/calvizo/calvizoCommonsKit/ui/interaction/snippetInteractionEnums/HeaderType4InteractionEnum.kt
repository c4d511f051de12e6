/*
 * Three type 4 header interactions: right button, right icon and subtitle suffix.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class HeaderType4InteractionEnum {
    RIGHT_BUTTON,
    RIGHT_ICON,
    SUBTITLE_SUFFIX
}
