/*
 * Four custom cart interactions: add, remove, a locked state and a slider click.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class CustomCartInteractionEnum {
    ADD_TO_CART,
    REMOVE_FROM_CART,
    LOCKED,
    SLIDER_CLICKED
}
