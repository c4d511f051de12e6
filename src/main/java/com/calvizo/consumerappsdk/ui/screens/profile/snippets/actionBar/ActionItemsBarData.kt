/*
 * Carries a whole action bar row for the profile list: its items, optional padding and margin
 * config, and a background color string. It is typed as both a profile section and a recycler
 * item.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar

import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileSection
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActionItemsBarData(
    val actionItemsData: List<ActionBarItemData>? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val bgColor: String? = null
) : ProfileSection, UniversalRvData
