/*
 * Names five BStoryType1 interaction targets: top right icon, previous, next, bottom container and
 * bottom button.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BStoryType1InteractionEnum {
    TOP_RIGHT_ICON,
    PREVIOUS,
    NEXT,
    BOTTOM_CONTAINER,
    BOTTOM_BUTTON
}
