/*
 * Declares the two BType121 interactions, TIP_ADDED and TIP_REMOVED.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BType121InteractionEnum {
    TIP_ADDED,
    TIP_REMOVED
}
