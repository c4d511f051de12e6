/*
 * Declares the BVImageText68 interactions: a bottom button and a stopped video.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BVImageText68InteractionEnum {
    BOTTOM_BUTTON,
    VIDEO_STOPPED
}
