package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.graphics.drawable.GradientDrawable
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.delay

// Flashes the border red and back to white borderAnimationCount times, then turns off the address's border animation flag.
internal suspend fun AddressItemViewModel.animateBorderColor(drawable: GradientDrawable) {
    (1..borderAnimationCount).forEach { _ ->
        delay(borderAnimationDelayMillis)
        // The stroke width comes from borderWidth; each round holds red for the delay, then
        // white for another, so 3 rounds of 200 ms take 1200 ms.
        drawable.setStroke(borderWidth, ResourceUtils.getColor(R.color.red))
        delay(borderAnimationDelayMillis)
        drawable.setStroke(borderWidth, ResourceUtils.getColor(R.color.white))
    }
    // Clearing the flag only after the loop keeps the animation from being started again while it
    // runs; a null address skips it.
    address?.apply {
        uiData?.showBorderAnimation = false
    }
}
