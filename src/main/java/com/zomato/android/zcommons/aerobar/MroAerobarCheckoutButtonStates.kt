/*
 * Names the two checkout button states as lowercase enum constants.
 */
package com.zomato.android.zcommons.aerobar

enum class MroAerobarCheckoutButtonStates {
    eligible,
    not_eligible
}
