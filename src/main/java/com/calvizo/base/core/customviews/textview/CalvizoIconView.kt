package com.calvizo.base.core.customviews.textview

import android.content.Context
import android.util.AttributeSet

/**
 * Adds no behaviour of its own, so styling and attributes come entirely from CalvizoTextView.
 */
class CalvizoIconView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : CalvizoTextView(ctx, attributeSet, defStyleAttr, defStyleRes)
