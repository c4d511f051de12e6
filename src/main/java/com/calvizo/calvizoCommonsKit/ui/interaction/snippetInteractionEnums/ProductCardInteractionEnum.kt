/*
 * Thirteen product card interactions: cart changes, notify me, clicks on image, card, icons and
 * buttons, and item updates.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class ProductCardInteractionEnum {
    ADD_TO_CART,
    DISABLED_ADD_TO_CART,
    REMOVE_FROM_CART,
    NOTIFY_ME,
    PRODUCT_IMAGE,
    PRODUCT_CARD,
    CUSTOM_CTA,
    PRODUCT_FAVORITE_ICON,
    TOP_RIGHT_ICON,
    PROMO_OFFER_TEXT,
    BOTTOM_BUTTON,
    UPDATE_PREVIOUS_ITEM,
    ADD_ANOTHER_ITEM
}
