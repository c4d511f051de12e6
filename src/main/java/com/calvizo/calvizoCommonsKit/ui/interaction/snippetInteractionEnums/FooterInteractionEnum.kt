/*
 * Declares FOOTER_SEE_MORE as the only footer interaction constant.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class FooterInteractionEnum {
    FOOTER_SEE_MORE
}
