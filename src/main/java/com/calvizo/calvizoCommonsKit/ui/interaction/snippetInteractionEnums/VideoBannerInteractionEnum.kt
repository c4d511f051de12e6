/*
 * Defines the single interaction kind of a video banner, its bottom overlay button.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class VideoBannerInteractionEnum {
    BOTTOM_OVERLAY_BUTTON
}
