/*
 * Builds random 10-character strings from 62 symbols: A–Z, a–z and 0–9.
 */
package com.calvizo.droidflux.utils

object Utils {
    internal fun randomAlphanumeric(): String {
        val alphaNumeric = ('A' .. 'Z') + ('a' .. 'z') + ('0' .. '9')
        return List(10) { alphaNumeric.random() }.joinToString("")
    }
}
