/*
 * Declares a singleton object that has no members of its own.
 */
package com.zomato.android.locationkit.utils

object LocationKitInstance
