/*
 * A full-width spacer: setData sizes it to the item's height in dp and paints the item's colour,
 * falling back to the primary background token.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class EmptySnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<EmptySnippetType2Data> {

    override fun setData(data: EmptySnippetType2Data?) {
        data ?: return
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // A missing height gives a zero-pixel spacer; a height of 8 becomes dpToPx(8) pixels.
            height = data.height?.let { ViewUtils.dpToPx(it) } ?: 0
        }
        setBackgroundColor(
            ViewUtils.parseColorData(context, data.bgColor) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
    }
}
