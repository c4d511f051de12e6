/*
 * Contract that exposes a rating size as a string for callers to read.
 */
package com.zomato.ui.atomiclib.snippets

 interface RatingSizeProvider {
    val ratingSize: String
}
