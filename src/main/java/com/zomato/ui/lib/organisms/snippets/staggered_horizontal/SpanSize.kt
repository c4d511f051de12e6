/*
 * Pairs how many columns and rows one grid item covers.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class SpanSize(val columns: Int, val rows: Int)
