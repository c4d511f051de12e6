/*
 * Tab layout built on SushiTabLayout whose default style attribute is R.attr.tabStyle. Its layout
 * and scroll overrides only delegate to the superclass.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.zomato.ui.lib.R

class ZTabsLayout @JvmOverloads
            constructor(
                    ctx: Context,
                    attrs: AttributeSet? = null,
                    defStyleAttr: Int = R.attr.tabStyle,
                    defStyleRes: Int = 0
        ): SushiTabLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    // The set is allocated only on first access. Kotlin's lazy delegate is synchronized by
    // default.
    private val impressionSet by lazy { HashSet<Int>() }

    companion object {
        private const val DEFAULT_INDEX = 0

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun setTabImpressionListener(listener: TabImpressionListener) {

    }

    interface TabImpressionListener {

    }
}
