/*
 * Groups an animation, a header text and an edit-text hint into one immutable value with
 * data-class equality and copy.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData

data class RiderRatingUiData(
    val animationData: AnimationData,
    val header: TextData,
    val editTextHint: TextData,
)
