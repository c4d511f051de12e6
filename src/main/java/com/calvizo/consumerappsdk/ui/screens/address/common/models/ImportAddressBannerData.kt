/*
 * Describes a banner made of image, title, subtitle, button and background colour value, used as a
 * typed list item with tracking data from BaseTrackingData.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem
import java.io.Serializable

/**
 * Every property defaults to null and no JSON key mapping exists, so callers must null-check each
 * part.
 */
data class ImportAddressBannerData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val button: ButtonData? = null,
    val bgColorRes: Int? = null
) : TypedItem, Serializable, BaseTrackingData() {

    /**
     * Constant 14, distinct from the other item models here.
     */
    override val type: Int
        get() = 14
}
