/*
 * Groups two texts, an image and progressTime, all non-null; Java serialization succeeds only if
 * TextData and ImageData are serializable.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PaymentsInProgressData(
    val title: TextData,
    val progressTime: Long,
    val subtitle: TextData,
    val topImage: ImageData
) : Serializable
