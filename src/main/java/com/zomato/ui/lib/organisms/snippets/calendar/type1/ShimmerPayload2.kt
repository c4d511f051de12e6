/*
 * Tells the calendar renderer to turn item shimmer on or off.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

class ShimmerPayload2(val startShimmer: Boolean)
