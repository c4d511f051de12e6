/*
 * Names the four parts of a vertical text and image snippet that report interactions.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class VerticalTextImageInteraction{
    BOTTOM_BUTTON,
    BANNER,
    TOP_RIGHT_ICON,
    SUBTITLE
}
