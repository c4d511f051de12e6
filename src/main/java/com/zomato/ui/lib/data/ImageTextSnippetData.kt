package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * The card look of an image-text snippet, which the snippet's background is drawn from: a
 * background colour or gradient, a border colour, corner radii (one value in dp, or per corner),
 * elevation and margins. A null value keeps the view's default.
 */
interface ImageTextSnippetData {
    val bgColor: ColorData?
    val borderColor: ColorData?
    val gradientColorData: GradientColorData?
    var cornerRadius: Int?
    var cornerRadiusModel: CornerRadiusData?
    var hasElevation: Boolean?
    var shouldShowMargin: Boolean?
}
