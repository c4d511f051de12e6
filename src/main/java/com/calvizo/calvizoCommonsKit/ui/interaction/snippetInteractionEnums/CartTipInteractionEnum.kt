/*
 * Lists five cart tip interactions: tip added, removed or reset, and checkbox and pill clicks.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class CartTipInteractionEnum {
    TIP_ADDED,
    TIP_REMOVED,
    CHECKBOX,
    PILL_CLICKED,
    TIP_RESET
}
