package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

/**
 * The design system's tab bar: a Material [TabLayout] styled by [defStyleAttr] (the theme's tab
 * style by default). A non-zero [defStyleRes] is laid over the context's theme for this view.
 */
open class SushiTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    defStyleRes: Int = 0
) : TabLayout(
    if (defStyleRes != 0) ContextThemeWrapper(context, defStyleRes) else context,
    attrs,
    defStyleAttr
)
