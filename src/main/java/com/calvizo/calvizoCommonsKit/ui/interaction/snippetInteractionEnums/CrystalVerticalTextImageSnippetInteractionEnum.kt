/*
 * Five Crystal vertical text-image interaction targets: button, two media areas, banner and
 * expand.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class CrystalVerticalTextImageSnippetInteractionEnum {
    BUTTON,
    TOP_MEDIA,
    CENTER_MEDIA,
    BANNER,
    EXPAND
}
