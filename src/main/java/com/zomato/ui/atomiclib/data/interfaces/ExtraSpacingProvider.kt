/*
 * Exposes an optional integer for extra horizontal spacing.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ExtraSpacingProvider {
    val extraHorizontalSpacing: Int?
}
