/*
 * Serializable record of a picked media item; only mediaUri is required.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

import java.io.Serializable

data class SelectedMediaData(
    val mediaUri: String,
    val mediaId: Int? = null,
    val contentType: String? = null,
    val duration: Long? = null
) : Serializable
