/*
 * Payload carrying a visibility flag and an optional overlapping view size.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class CompletelyVisiblePayload(
    val visible : Boolean,
    val overlappingViewDimension: OverlappingViewDimension? = null
) : Serializable
