/*
 * Lists the nullable styling values a chip background can carry: gradient, corners, stroke,
 * elevation, colour, padding and margin. Code can then handle any background through this one
 * abstract type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

abstract class BackgroundData {
    abstract val gradientColorData: GradientColorData?
    abstract val cornerRadius: Int?
    abstract val strokeWidth: Float?
    abstract val strokeColor: ColorData?
    abstract val elevation: Float?
    abstract val bgColor: ColorData?
    abstract val padding: String?
    abstract val margin: String?
}
