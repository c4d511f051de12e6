/*
 * Enumerates the screens and bottom sheets where an interaction can start. Each constant carries a
 * lowercase snake_case string in type that mirrors its name.
 */
package com.calvizo.calvizoCommonsKit.base.interaction.constants

/**
 * Read type when the wire string is needed, because name returns the uppercase constant, e.g. FEED
 * versus feed.
 */
enum class CalvizoInteractionSources(val type: String) {
    FEED("feed"),
    CART("cart"),
    PLP("plp"),
    SLP("slp"),
    WIDGETIZED_LAYOUT("widgetized_layout"),
    WIDGETIZED_BOTTOM_SHEET_LAYOUT("widgetized_bottom_sheet_layout"),
    PDP("pdp"),
    TRACK_ORDER("track_order"),
    WALLET("wallet"),
    PROMOTIONS("promotions"),
    PRINT_LANDING("print_landing"),
    PRINT_PREVIEW("print_preview"),
    COMMON_WIDGETIZED("common_widgetized"),
    DEFAULT("default"),
    PRODUCT_BUY_MORE_BOTTOM_SHEET("product_buy_more_bottom_sheet"),
    FILTERS_BOTTOM_SHEET("filters_bottom_sheet"),
    AGE_CONSENT_BOTTOM_SHEET("age_consent_bottom_sheet"),
    CONFIRM_LOCATION("confirm_location"),
    TIP_BOTTOM_SHEET("tip_bottom_sheet"),
    PROMOTIONS_BOTTOM_SHEET("promotions_bottom_sheet"),
    IMPORT_ADDRESS("import_address"),
    INVALID_ADDRESS("invalid_address"),
    SCRATCH_CARD("scratch_card"),
}
