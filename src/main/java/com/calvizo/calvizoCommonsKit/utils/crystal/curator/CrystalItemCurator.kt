/*
 * Declares a contract with two methods that turn CrystalSnippetItemsData into an ArrayList of
 * UniversalRvData rows: one for a single item, one for a list together with an RVType and optional
 * BannerData.
 */
package com.calvizo.calvizoCommonsKit.utils.crystal.curator

import com.calvizo.calvizoCommonsKit.base.data.BannerData
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalItemCurator {
    
    fun curateSnippetItems(id: String?, data: CrystalSnippetItemsData): ArrayList<UniversalRvData>
    
    fun curateItems(items: List<CrystalSnippetItemsData>, rvType: RVType, bannerData: BannerData?, id: String?): ArrayList<UniversalRvData>
}
