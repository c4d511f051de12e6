/*
 * Three header interactions: the header itself, see more and the subtitle suffix.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class HeaderInteractionEnum {
    HEADER,
    SEE_MORE,
    SUBTITLE_SUFFIX
}
