package com.calvizo.calvizoCommonsKit.utils.crystal.curator

import com.calvizo.calvizoCommonsKit.base.data.BannerData
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType

/**
 * Turns server item data into the flat list of rows a recycler view shows.
 */
interface CrystalItemCurator {
    
    fun curateSnippetItems(id: String?, data: CrystalSnippetItemsData): ArrayList<Any>
    
    fun curateItems(items: List<Any?>, rvType: RVType, bannerData: BannerData?, id: String?): ArrayList<Any>
}
