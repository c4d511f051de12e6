/*
 * Declares RatingSingleton, an object with no members, so it holds no state.
 */
package com.zomato.android.zcommons.rating

object RatingSingleton
