/*
 * Declares an empty singleton object that has no members or behaviour.
 */
package com.zomato.android.zcommons.utils

object PlaceholderObjectOne
