/*
 * Declares an empty singleton object with no members or state.
 */
package com.zomato.android.zcommons.aerobar.database

object ActiveOrderSingleton
