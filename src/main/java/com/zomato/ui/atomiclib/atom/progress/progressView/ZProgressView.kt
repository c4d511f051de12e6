package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R

/**
 * The design system's loading spinner: an indeterminate circular progress bar in the theme's accent
 * colour (themeColor500), shown and hidden by its callers while something loads.
 */
class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        setProgressColor(ThemeUtils.getThemeColor(R.attr.themeColor500, context))
    }

    /** Tints the spinner with [color]. */
    fun setProgressColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
