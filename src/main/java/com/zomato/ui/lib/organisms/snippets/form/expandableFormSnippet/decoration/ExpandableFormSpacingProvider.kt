package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.activities.helpers.ActivityHelperFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

/**
 * Spacing of the expandable form's inner list; the trailing integer arguments select which
 * spacing rule each function applies (positional, in the base provider's order).
 */
class ExpandableFormSpacingProvider(
    spacing: Int = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    RecyclerSpacingFunction(adapter, spacing, 21) as (Int) -> Int,
    ItemSpacingRule(adapter, 0),
    ItemSpacingRule(adapter, 1),
    ItemSpacingRule(adapter, 2),
    RecyclerSpacingFunction(adapter, spacing, 22) as (Int) -> Int,
    holderOffsetFilter = ActivityHelperFunction(23) as (RecyclerView.ViewHolder) -> Boolean,
    adapter = adapter
)
