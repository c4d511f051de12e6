/*
 * A frame layout that inflates a notch layout and styles its inner notch view from bound data.
 * setData reads the width, height, corner radius and background colour from NotchSnippetType1Data.
 * Missing values fall back to 50, 4, 24f and sushi_grey_200.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class NotchSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), DataBindable<NotchSnippetType1Data> {

    init {
        inflate(context, R.layout.layout_notch_snippet_type_1, this)
    }

    /**
     * This initializer runs after the init block above, because Kotlin runs initializers in
     * declaration order, so the inflated view already exists when it is looked up.
     */
    val notchView = findViewById<View>(R.id.notch_view)

    override fun setData(data: NotchSnippetType1Data?) {
        // A null bind leaves the previous size and background in place.
        data ?: return
        notchView?.apply {
            // Assigning the params back makes the view request a new layout with the new size.
            layoutParams = layoutParams.apply {
                // For example, a null width passes 50 to toDimensPixelSize.
                width = ViewUtils.toDimensPixelSize(data.width ?: 50)
                height = ViewUtils.toDimensPixelSize(data.height ?: 4)
            }
            // The grey fallback is used whenever bgColor is null or cannot be converted to a
            // colour.
            ViewUtils.setRoundedBackground(
                ViewUtils.convertDataToColorInt(context, data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                data.cornerRadius ?: 24f,
                this
            )
        }
    }

    companion object
}
