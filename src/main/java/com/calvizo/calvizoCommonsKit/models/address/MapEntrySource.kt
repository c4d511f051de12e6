/*
 * Enum of thirteen entry-source constants with no fields or serialized names, so reordering them
 * changes each ordinal and compareTo result.
 */
package com.calvizo.calvizoCommonsKit.models.address

enum class MapEntrySource {
    ADD_ADDRESS_WITH_REFRESH,
    EDIT_ADDRESS_WITHOUT_REFRESH,
    SELECT_ADDRESS_WITHOUT_REFRESH,
    EDIT_ADDRESS_WITH_REFRESH,
    USE_CURRENT_LOCATION,
    RECENT_SEARCHES,
    SEARCH_SUGGESTION,
    SHARE_ADDRESS,
    SAVE_ADDRESS,
    SAVE_ADDRESS_WITH_CHANGE,
    SAVE_ADDRESS_WITH_CVCS,
    GRAY_STRIP_ENTER_ADDRESS,
    GRAY_STRIP_ENTER_ADDRESS_WITH_ORDER_PLACEMENT
}
