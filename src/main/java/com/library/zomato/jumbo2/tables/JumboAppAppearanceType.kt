/*
 * Lists the app appearance choices: light, dark, follow system, or unspecified.
 */
package com.library.zomato.jumbo2.tables

enum class JumboAppAppearanceType {
    APPEARANCE_LIGHT,
    APPEARANCE_DARK,
    APPEARANCE_FOLLOW_SYSTEM,
    APPEARANCE_UNSPECIFIED
}
