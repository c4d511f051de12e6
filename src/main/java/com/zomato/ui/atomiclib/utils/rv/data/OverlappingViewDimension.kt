/*
 * Optional height and width of an overlapping view; both may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class OverlappingViewDimension(
    val height: Int? = null,
    val width: Int? = null,
) : Serializable
