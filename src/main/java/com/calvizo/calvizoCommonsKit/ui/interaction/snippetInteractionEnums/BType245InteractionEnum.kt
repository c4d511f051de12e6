/*
 * Declares FILTER_CLICK as the only interaction constant of BType245.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BType245InteractionEnum {
    FILTER_CLICK
}
