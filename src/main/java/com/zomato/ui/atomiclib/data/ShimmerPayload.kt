/*
 * Serializable flag saying whether a shimmer should be shown.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class ShimmerPayload(val show: Boolean) : Serializable
