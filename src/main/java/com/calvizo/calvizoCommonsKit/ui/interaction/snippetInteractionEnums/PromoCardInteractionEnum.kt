/*
 * Seven promo card interactions: coupon apply, remove, copy and details toggles, plus the subtitle
 * suffix.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class PromoCardInteractionEnum {
    COUPON_APPLY_CLICKED,
    COUPON_REMOVE_CLICKED,
    COUPON_SHOW_DETAILS,
    COUPON_HIDE_DETAILS,
    COUPON_COPIED,
    COUPON_REMOVED,
    SUBTITLE_SUFFIX
}
