/*
 * Holds a regex matching runs of digits and parentheses only.
 */
package com.calvizo.calvizoCommonsKit.base.preferences.constants

object NumericPatternHolder {
    val NUMERIC_REGEX = "[0-9\\(\\)]+".toRegex()
}
