/*
 * Serializable media pick request: a requested type, count limits and allowed types string.
 */
package com.zomato.android.zmediakit.mediapicker.repo

import java.io.Serializable

data class PickMediaRequestData(
    val requestedMediaType: Int,
    val minimumLimit: Int,
    val maxLimit: Int,
    val allowedMediaTypes: String,
) : Serializable
