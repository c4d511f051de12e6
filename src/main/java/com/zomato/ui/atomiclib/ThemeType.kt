package com.zomato.ui.atomiclib

/**
 * A kind of app theme ([AppThemeType] lists the ones the app knows).
 */
interface ThemeType {

    /** The key under which the theme is stored and sent. */
    val type: String
}
