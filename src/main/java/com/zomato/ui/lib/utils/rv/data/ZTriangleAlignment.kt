/*
 * Defines where a triangle is positioned: left, right or centre.
 */
package com.zomato.ui.lib.utils.rv.data

enum class ZTriangleAlignment {
    LEFT, RIGHT, CENTRE
}
