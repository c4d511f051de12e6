/*
 * Reuses the wrapper unchanged except for its item view, which is a RecommendationAerobarView
 * built from the same context and attrs.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet

class V2RecommendationAerobarViewWrapper constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : V2AeroBarItemViewWrapper(context, attributeSet, i) {
    override fun getItemView(): V2AeroBarItemView = RecommendationAerobarView(context, attrs)
}
