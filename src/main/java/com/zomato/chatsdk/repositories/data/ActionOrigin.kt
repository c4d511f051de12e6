package com.zomato.chatsdk.repositories.data

/**
 * Values of this enum tag which UI surface triggered an action; renaming one changes its name()
 * and ordinal.
 */
enum class ActionOrigin {
    ZIA_OPTION,
    BOTTOM_ACTIONABLE_BANNER,
    TOAST_ACTION,
    ERROR_STATE_BANNER,
    CLOSING_CTA_BANNER,
    BOTTOM_SHEET_TYPE_1,
    BOTTOM_SHEET_TYPE_FORM,
    NO_PROGRESS,
    GENERIC_ACTIONABLE,
    /** No particular surface: actions run without an origin given. */
    DEFAULT,
}
