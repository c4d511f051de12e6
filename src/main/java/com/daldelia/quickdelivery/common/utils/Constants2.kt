/*
 * Holds a shared integer constant named ZERO with the value 0.
 */
package com.daldelia.quickdelivery.common.utils

object Constants2 {
    const val ZERO = 0
}
