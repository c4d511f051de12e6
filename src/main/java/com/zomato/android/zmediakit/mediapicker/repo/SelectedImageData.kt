/*
 * An image entry implementing BaseMediaData with an id and media URI string.
 */
package com.zomato.android.zmediakit.mediapicker.repo

data class SelectedImageData(
    override val id: String,
    override val mediaUri: String,
) : BaseMediaData
