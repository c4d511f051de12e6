/*
 * Pairs a string tag with a flag that defaults to false and an optional value that defaults to
 * null; as a plain class it compares by reference.
 */
package com.zomato.android.zcommons.genericlisting.utils

class TaggedFlagData(
    val tag: String,
    val flag: Boolean = false,
    val value : Boolean? = null
)
