package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration

import com.zomato.chatsdk.activities.helpers.ActivityHelperFunction
import com.calvizo.calvizoCommonsKit.ui.spacing.RecyclerSpacingFunction
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

// The trailing integer arguments select which spacing rule each function applies.
class ExpandableFormSpacingProvider(
    spacing: Int = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    bottomSpaceFunction = RecyclerSpacingFunction(adapter, spacing, 21),
    horizontalSpaceFunction = ItemSpacingRule(adapter, 0),
    topSpaceFunction = ItemSpacingRule(adapter, 1),
    bottomLastItemSpaceFunction = ItemSpacingRule(adapter, 2),
    horizontalGroupStripSpaceFunction = RecyclerSpacingFunction(adapter, spacing, 22),
    actionItemClickedActivityStarter = ActivityHelperFunction(23)
)
