/*
 * Holds a shared compile-time Int constant named zero.
 */
package com.zomato.commons.helpers

object Defaults{
    const val zero : Int = 0
}
