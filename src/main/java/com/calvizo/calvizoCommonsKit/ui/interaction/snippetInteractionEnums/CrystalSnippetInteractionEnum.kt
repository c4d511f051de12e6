/*
 * Eight Crystal snippet actions, from order summary, cancel, call, rating, gifting and referral to
 * selected and unselected.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class CrystalSnippetInteractionEnum {
    VIEW_ORDER_SUMMARY,
    CANCEL_ORDER,
    CALL_AGENT,
    ORDER_RATING,
    CART_GIFTING,
    REFER_AND_EARN,
    SELECTED,
    UNSELECTED,
}
