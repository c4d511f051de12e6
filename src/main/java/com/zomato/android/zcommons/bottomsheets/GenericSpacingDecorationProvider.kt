/*
 * Computes per-item margins for SpacingItemDecoration over a UniversalAdapter list. getSpacing
 * starts from the constructor's top and side spacing, then applies rules in a fixed order, each
 * overriding those before. First come the first item's top and the item's own spacing
 * configuration. Next come rules for separators and type 6 text snippets, based on the current and
 * previous item types. Last, every side is reset to the dimen_0 offset for view holders that
 * implement RvItemMarker.
 */
package com.zomato.android.zcommons.bottomsheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

open class GenericSpacingDecorationProvider(
    val adapter: UniversalAdapter,
    private val topSpacing: Int = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
    private val sideSpacing: Int = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)
) : SpacingItemDecoration.SpacingProvider {

    /**
     * Offset of the dimen_0 resource, used for the first item's top, for separator sides and
     * bottom, and for RvItemMarker holders.
     */
    private val defaultSpacing = AtomicLibInit.getDimensionOffset(R.dimen.dimen_0)

    override fun getSpacing(i: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        var top = topSpacing
        var left = sideSpacing
        var right = sideSpacing
        // Bottom stays Int.MIN_VALUE unless a spacing configuration, a separator or an
        // RvItemMarker holder sets it.
        var bottom = Int.MIN_VALUE

        val itemAtIndex = getListItemOrNull(i, adapter.items)
        val item = itemAtIndex as? SpacingConfigurationHolder
        
        // The first item gets defaultSpacing on top, unless its own configuration replaces it
        // next.
        if (i == 0) {
            top = defaultSpacing
        }
        
        // An item carrying its own configuration replaces all four sides, including the first-item
        // top.
        item?.spacingConfiguration?.let { config ->
            top = config.topSpacing
            bottom = config.bottomSpacing
            right = config.rightSpacing
            left = config.leftSpacing
        }

        val currentType = adapter.getItem(i)
        val previousType = adapter.getItem(i-1)

        // Separators set sides and bottom to defaultSpacing, and their top depends on the item
        // before them: after an ImageTextSnippetDataType10 it becomes sushi_spacing_extra, while
        // after an unlisted type it keeps the value reached so far.
        if(currentType is SnippetConfigSeparatorType){
            right = defaultSpacing
            left = defaultSpacing
            bottom = defaultSpacing

            top = when (previousType) {
                is BottomImageSubtitleRendererData -> defaultSpacing
                is ImageTextSnippetDataType10 -> AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra)
                is ZAccordionSnippetDataType3 -> AtomicLibInit.getDimensionSize(R.dimen.size18)
                else -> top
            }
        } else if(currentType is ZTextSnippetType6Data){
            // Type 6 text snippets always get sushi_spacing_loose on top, even over their own
            // configuration.
            top = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_loose)
        }

        // Holders implementing RvItemMarker get defaultSpacing on every side, whatever was
        // computed above.
        val renderer = parent.findContainingViewHolder(view).takeIf { it is RvItemMarker }
        if (renderer != null) {
            left = defaultSpacing
            right = defaultSpacing
            top = defaultSpacing
            bottom = defaultSpacing
        }

        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = left
            override fun getRightSpacing(): Int = right
            override fun getTopSpacing(): Int = top
            override fun getBottomSpacing(): Int = bottom
        }
    }
}
