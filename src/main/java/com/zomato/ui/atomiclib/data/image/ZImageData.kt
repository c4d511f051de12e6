/*
 * Bundles what an image view needs to draw one image: its url, background, click action, sizing,
 * effects and accessibility text. Callers build it with fromImageData, which copies the themed
 * variant of an ImageData and takes the remaining fields from its arguments. getBgColor then turns
 * the background into a colour int when a Context is available.
 */
package com.zomato.ui.atomiclib.data.image

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * imageDimensionInterface is the only var, so it can be replaced after construction; the other
 * properties are read-only.
 */
data class ZImageData(
    val url: String?,
    val bgColor: ZColorData,
    val bgColorHex: String?,
    val clickAction: ActionItemData? = null,
    val option: Int,
    var imageDimensionInterface: ImageDimensionProvider? = null,
    val scaleType: ImageView.ScaleType? = null,
    override val contentDescription: AccessibilityVoiceOverData? = null,
    val border: Border? = null,
    val animationData: AnimationData? = null,
    val placeHolderColor: ColorData? = null,
    val aspectRatio: Float? = null,
    val imageFilter: ImageFilter? = null,
    val height: Int? = null,
    val width: Int? = null,
    val scaleFactor: Float? = null,
    val transparency: Float? = null,
    val crossFadeConfig: CrossFadeConfig? = null,
) : ContentDescribable, Serializable {

    // A non-blank hex colour wins over the ZColorData, falling back to the theme background.
    fun getBgColor(context: Context): Int =
        if (!bgColorHex.isNullOrBlank())
            /**
             * The theme's colorBackground is passed only to parseHexColor. When the hex string is
             * null or blank, bgColor resolves with transparent as its default.
             */
            ViewUtils2.parseHexColor(ViewUtils2.getColorFromAttr(android.R.attr.colorBackground, context), bgColorHex)
        else
            bgColor.getColor(context, ContextCompat.getColor(context, R.color.color_transparent))

    companion object {
        // Both colour defaults are Integer.MIN_VALUE and go straight to ZColorData.create. A null
        // imageData still yields an instance whose url and copied fields are null.
        fun fromImageData(
            imageData: ImageData?,
            bgColorLight: Int = Integer.MIN_VALUE,
            bgColorDark: Int = Integer.MIN_VALUE,
            option: Int = 0,
            scaleType: ImageView.ScaleType? = null,
            contentDescription: AccessibilityVoiceOverData? = null,
            imageDimensionInterface: ImageDimensionProvider? = null,
            crossFadeConfig: CrossFadeConfig? = null,
        ): ZImageData {
            // Image fields are read from themedImageData, not from imageData directly.
            val data = imageData?.themedImageData
            val imageBgColor = ZColorData.create(bgColorLight, bgColorDark, imageData?.bgColor)

            return ZImageData(
                url = data?.url,
                bgColor = imageBgColor,
                bgColorHex = data?.backgroundColorHex,
                clickAction = data?.clickAction,
                option = option,
                imageDimensionInterface = data?.imageDimensionInterface ?: imageDimensionInterface,
                scaleType = scaleType,
                contentDescription = contentDescription,
                border = data?.border,
                animationData = data?.animationData,
                placeHolderColor = data?.placeHolderColor,
                aspectRatio = data?.aspectRatio,
                imageFilter = data?.imageFilter,
                height = data?.height,
                width = data?.width,
                scaleFactor = data?.scaleFactor,
                transparency = data?.transparency,
                crossFadeConfig = data?.crossFadeConfig ?: crossFadeConfig,

            )
        }
    }
}
