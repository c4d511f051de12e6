package com.zomato.sushilib.utils.widgets

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.zomato.sushilib.atoms.drawables.IconFontDrawable

/** Helpers of the design system's widgets. */
object WidgetUtils {

    /**
     * Puts icon-font glyphs beside the text of a text view (or button), as compound drawables sized
     * like its text and coloured like it.
     */
    object ButtonIconUtils {

        /** An icon drawable of [iconCode] sized and coloured like [textView]'s text, or null for no code. */
        private fun iconFor(textView: TextView, iconCode: String?, size: Int?): Drawable? {
            if (iconCode.isNullOrEmpty()) return null
            return IconFontDrawable.Builder(textView.context)
                .setIcon(iconCode)
                .setSize(size ?: textView.textSize.toInt())
                .setColor(textView.currentTextColor)
                .build()
        }

        /** Sets (or, for a null code, clears) the icon before the text of [textView]. */
        @JvmStatic
        @JvmOverloads
        fun setStartIcon(textView: TextView?, sizeSource: TextView?, iconCode: String?, size: Int? = null) {
            if (textView == null) return
            val drawables = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconFor(sizeSource ?: textView, iconCode, size), drawables[1], drawables[2], drawables[3]
            )
        }

        /** Sets (or, for a null code, clears) the icon after the text of [textView]. */
        @JvmStatic
        @JvmOverloads
        fun setEndIcon(textView: TextView?, sizeSource: TextView?, iconCode: String?, size: Int? = null) {
            if (textView == null) return
            val drawables = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawables[0], drawables[1], iconFor(sizeSource ?: textView, iconCode, size), drawables[3]
            )
        }

        /** Same as [setStartIcon]. */
        @JvmStatic
        fun setPrefixIcon(textView: TextView?, sizeSource: TextView?, iconCode: String?) =
            setStartIcon(textView, sizeSource, iconCode)

        /** Same as [setEndIcon]. */
        @JvmStatic
        fun setSuffixIcon(textView: TextView?, sizeSource: TextView?, iconCode: String?) =
            setEndIcon(textView, sizeSource, iconCode)

        /**
         * Sets (or, for a null code, clears) the icon after the text of [textView], [size] pixels
         * high and of colour [color] rather than the text's.
         */
        @JvmStatic
        fun setButtonIcon(textView: TextView?, iconCode: String?, size: Int, color: Int) {
            if (textView == null) return
            val icon = if (iconCode.isNullOrEmpty()) null else IconFontDrawable.Builder(textView.context)
                .setIcon(iconCode)
                .setSize(size)
                .setColor(color)
                .build()
            val drawables = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3])
        }

        /** Shows only the icon [iconCode] before the text (same as [setStartIcon]). */
        @JvmStatic
        fun setIconFont(textView: TextView?, sizeSource: TextView?, iconCode: String?) =
            setStartIcon(textView, sizeSource, iconCode)
    }
}
