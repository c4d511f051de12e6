/*
 * Serializable request to change a grid's span count, with an optional delay.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class UpdateGridSpanCount(val spanCount: Int, val delay: Long? = null): Serializable
