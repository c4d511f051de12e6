/*
 * Two type 1 scratch card offer interactions, BUTTON1 and BUTTON2.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class ScratchCardOfferType1SnippetInteractionEnum {
    BUTTON1,
    BUTTON2
}
