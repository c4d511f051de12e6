/*
 * Builds an IconFontDrawable that shows the given text in the given color, sized from a
 * StaticTextView.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.sushilib.atoms.drawables.IconFontDrawable

object StaticTextDrawableFactory {

    @JvmStatic
    fun buildDrawable(
        staticTextView: StaticTextView,
        text: String?,
        textSize: Int?,
        colorId: Int?
    ): IconFontDrawable {
        val context = staticTextView.context
        val builder = IconFontDrawable.Builder(context)
        builder.setText(text)
        builder.drawable.setColor(colorId!!)
        // Without a size, a view textSize of 40px gives (40 * 0.9).toInt() = 36.
        builder.setTextSize(textSize ?: (staticTextView.textSize * 0.9).toInt())
        return builder.drawable

    }

}
