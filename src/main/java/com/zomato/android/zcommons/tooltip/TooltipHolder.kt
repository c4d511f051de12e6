/*
 * Declares TooltipHolder, a singleton object with no members.
 */
package com.zomato.android.zcommons.tooltip

object TooltipHolder
