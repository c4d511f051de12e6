/*
 * Lists the app's theme choices, each returning its lowercase string key as the ThemeType type.
 */
package com.zomato.ui.atomiclib

enum class AppThemeType(val types: String) : ThemeType {
    GREEN_TYPE_1("green_type_1"),

    DEFAULT("default"),

    DARK("dark"),

    LIGHT("light"),

    FOLLOW_SYSTEM("follow_system");

    override val type: String
        get() = types
}
