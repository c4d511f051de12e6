/*
 * Pairs a payload of any type with an index that defaults to null.
 */
package com.zomato.ui.atomiclib.utils

import java.io.Serializable

data class DeliverPayload(val index: Int? = null, val payload: Any?): Serializable
