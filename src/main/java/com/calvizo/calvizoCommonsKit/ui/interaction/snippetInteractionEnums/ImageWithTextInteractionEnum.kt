/*
 * Three image-with-text interactions: close button, view similar and share.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class ImageWithTextInteractionEnum {
    CLOSE_BUTTON,
    VIEW_SIMILAR,
    SHARE
}
