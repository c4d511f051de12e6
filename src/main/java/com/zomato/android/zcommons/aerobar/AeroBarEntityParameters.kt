package com.zomato.android.zcommons.aerobar

/**
 * Column names of the aero bar cool-down table.
 */
object AeroBarEntityParameters {
    const val ID = "aerobar_id"
    const val IMP_TIMESTAMP = "imp_timestamp"
    const val TAP_TIMESTAMP = "tap_timestamp"
    const val IMP_COUNT = "imp_count"
    const val TAP_COUNT = "tap_count"
    const val SESSION_ID = "session_id"
}
