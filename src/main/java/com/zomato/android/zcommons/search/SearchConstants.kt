/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package com.zomato.android.zcommons.search

object SearchConstants {
    const val DEFAULT_VALUE = 0
}
