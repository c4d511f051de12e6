/*
 * Two theme values, light and dark, whose constant names are lowercase.
 */
package com.zomato.android.zcommons.search.data

enum class ThemeContext {
    light,
    dark
}
