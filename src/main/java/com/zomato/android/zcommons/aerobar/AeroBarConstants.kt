package com.zomato.android.zcommons.aerobar

/**
 * Names of the aero bar's database table.
 */
object AeroBarConstants {
    const val TABLE_NAME = "table_aerobar_cooldown"
}
