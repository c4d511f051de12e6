package com.daldelia.quickdelivery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider
import com.zomato.ui.atomiclib.utils.toSpacing

/**
 * Supplies per-item margins from layoutConfigs, indexed by adapter position, so the list must be
 * kept in step with the adapter's items.
 */
class CalvizoSpacingConfigDecoration : SpacingProvider {
    val layoutConfigs = ArrayList<LayoutConfig>()

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // A position with no matching config yields null, and every side then falls back to 0
        // spacing.
        val layoutConfig = getOrNull(position, layoutConfigs)
        return object : SpacingConfiguration {
            // Each side is converted through toSpacing on every call, and a missing margin gives
            // 0.
            override fun getBottomSpacing() = layoutConfig?.marginBottom?.let { toSpacing(it) } ?: 0
            override fun getLeftSpacing() = layoutConfig?.marginLeft?.let { toSpacing(it) } ?: 0
            override fun getRightSpacing() = layoutConfig?.marginRight?.let { toSpacing(it) } ?: 0
            override fun getTopSpacing() = layoutConfig?.marginTop?.let { toSpacing(it) } ?: 0
        }
    }
}
