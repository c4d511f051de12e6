package com.calvizo.consumerappsdk.ui.aerobar.common.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator under the aerobar pager (indicator_aerobar in the aerobar layout), found by
 * AeroBarController next to the pager it belongs to.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
