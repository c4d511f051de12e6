/*
 * Holds the shared colour, text-size, underline, image and label values that the cart screens use.
 * Each value is marked @JvmField, so Java code reads it as a plain static field of CartStyles and
 * not through a getter.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.calvizo.calvizoCommonsKit.models.DashedUnderlineData
import com.calvizo.calvizoCommonsKit.models.MarkdownData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

object CartStyles {
    @JvmField
    val blackColor = ColorData("black", "900")

    @JvmField
    val greyColor = ColorData("grey", "500")

    @JvmField
    val regularTextSize = TextSizeData("regular", "200")

    @JvmField
    val semiboldLargeTextSize = TextSizeData("semibold", "300")

    @JvmField
    val semiboldSmallTextSize = TextSizeData("semibold", "200")

    @JvmField
    val blueColor = ColorData("blue", "500")

    /**
     * Built from blueColor, so changing blueColor also changes this underline's colour.
     */
    @JvmField
    val dashedUnderline = DashedUnderlineData(blueColor, 2f, 2f, 2f, 2f)

    @JvmField
    val freeDeliveryTagImage =
        ImageData(
            url = "https://cdn.shop.example/assets/ui/free-delivery-tag-v2.png",
            width = 14,
            height = 14,
        )

    /**
     * The text and the underline each build their own grey ColorData, with a different second
     * argument from greyColor, so changing greyColor leaves this label as it is.
     */
    @JvmField
    val saveForLaterText =
        MarkdownTextData(
            textData = TextData("Save For later", ColorData("grey", "800"), TextSizeData("medium", "100")),
            markdownData = MarkdownData(DashedUnderlineData(ColorData("grey", "800"), 2f, 2f, 2f, 2f)),
        )
}
