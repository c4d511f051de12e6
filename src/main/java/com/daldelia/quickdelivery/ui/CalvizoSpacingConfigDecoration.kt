/*
 * Gives a RecyclerView spacing decoration the margins for each item position, read from a list of
 * layout configs indexed by adapter position. Callers fill layoutConfigs in the same order as the
 * adapter's items. getSpacing then looks up that position's config.
 */
package com.daldelia.quickdelivery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CalvizoSpacingConfigDecoration : SpacingProvider {
    /**
     * Index i holds the margins for adapter position i. Any position with no config found gets 0
     * on every side.
     */
    val layoutConfigs = ArrayList<LayoutConfig>()

    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // Looked up once per getSpacing call and captured by the returned object, so replacing
        // this list entry later does not change an already returned configuration.
        val layoutConfig = getOrNull(position, layoutConfigs)
        return object : SpacingConfiguration {
            // Each side (in dp) is converted to pixels on every call, and a missing margin gives
            // 0.
            override fun getBottomSpacing() = layoutConfig?.marginBottom?.let { ViewUtils2.dpToPx(it) } ?: 0
            override fun getLeftSpacing() = layoutConfig?.marginLeft?.let { ViewUtils2.dpToPx(it) } ?: 0
            override fun getRightSpacing() = layoutConfig?.marginRight?.let { ViewUtils2.dpToPx(it) } ?: 0
            override fun getTopSpacing() = layoutConfig?.marginTop?.let { ViewUtils2.dpToPx(it) } ?: 0
        }
    }
}
