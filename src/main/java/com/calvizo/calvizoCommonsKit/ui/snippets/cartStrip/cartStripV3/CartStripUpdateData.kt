/*
 * Carries one cart strip update: an added image, a position, the prior item count, images and
 * Lottie data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * shouldAnimate defaults to true and previousItemCount to zero.
 */
data class CartStripUpdateData(
    val cartImage: ImageData? = null,
    val position: Int? = null,
    val previousItemCount: Int = 0,
    var cartImages: List<ImageData> = arrayListOf(),
    var shouldAnimate: Boolean = true,
    var cartStripLottieData: CartStripLottieData? = null
) : UniversalRvData, Serializable
