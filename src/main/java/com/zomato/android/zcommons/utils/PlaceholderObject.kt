package com.zomato.android.zcommons.utils

/**
 * An empty singleton with no members. Callers use its one instance.
 */
object PlaceholderObject
