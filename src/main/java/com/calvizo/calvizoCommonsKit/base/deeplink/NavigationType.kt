/*
 * Names how a deeplink screen is shown, and converts between that value, a fragment stack method
 * and text.
 */
package com.calvizo.calvizoCommonsKit.base.deeplink

import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod

enum class NavigationType {
    REPLACE, ADD, RELOAD;

    val fragmentStackMethod: FragmentStackMethod
        get() {
        // Only RELOAD maps to REPLACE; both REPLACE and ADD map to ADD.
        return if (this == RELOAD) FragmentStackMethod.REPLACE else FragmentStackMethod.ADD
    }

    companion object {
        fun fromString(value: String?): NavigationType? {
            // The input is uppercased first, so "reload" gives RELOAD. Null, empty or unknown text
            // gives null.
            return if (value.isNullOrEmpty()) null else entries.firstOrNull {
                it.name == value.uppercase()
            }
        }
    }
}
