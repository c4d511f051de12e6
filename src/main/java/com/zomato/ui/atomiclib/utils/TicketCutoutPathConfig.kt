/*
 * Choices of sides for a ticket cutout: one, an opposite pair, or all.
 */
package com.zomato.ui.atomiclib.utils

enum class TicketCutoutPathConfig {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    ALL,
    TOP_BOTTOM,
    LEFT_RIGHT
}
