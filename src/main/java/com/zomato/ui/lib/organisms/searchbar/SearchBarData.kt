/*
 * Holds a search bar row for a universal recycler list: the hint text, an optional colorData, a
 * mutable bgColor from BgColorHolder, and margins that default to the spacing_between_3dp
 * dimension on all four sides.
 */
package com.zomato.ui.lib.organisms.searchbar

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

class SearchBarData(
    val hint: String,
    val marginLayoutConfigData: LayoutConfigData? = LayoutConfigData(
        R.dimen.spacing_between_3dp,
        R.dimen.spacing_between_3dp,
        R.dimen.spacing_between_3dp,
        R.dimen.spacing_between_3dp
    ),
    val colorData: ColorData? = null,
    override var bgColor: ColorData? = null,
) : UniversalRvData, BgColorHolder
