/*
 * Declares the two BType168 interactions, COUPON_REMOVED and COUPON_APPLIED, in that order.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BType168InteractionEnum {
    COUPON_REMOVED,
    COUPON_APPLIED
}
