/*
 * Turns the cart API results into recycler rows and adjusts some snippet types' appearance before
 * the list is shown. GiftCardListUtils converts the results, then each row is checked against
 * three snippet classes and mutated in place.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.walletkit.GiftCardListUtils
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData

/**
 * Mutates the snippets of the results before returning them.
 */
class GiftCartCuratorImpl : CartCurator {
    /**
     * A row that matches none of the three checks passes through unchanged. The order of rows is
     * kept.
     */
    override fun curate(pageData: GiftCardCartApiData): ArrayList<UniversalRvData> {
        val universalData = GiftCardListUtils.toRvDataList(pageData.results)
        // map is used only to visit each row. The changes are made on the row objects themselves,
        // so they show up in universalData.
        universalData.map {
            if (it is CrystalSnippetDataType1) {
                // The corner radius is read as a dimension from resources and passed as a float.
                it.cardUIData =
                    CardUIData(ResourceUtils.getDimen(R.dimen.sushi_corner_radius_huge).toFloat())
                // These margins are dimension resource ids, not pixel values.
                it.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginBottom = R.dimen.sushi_spacing_macro
                )
            }
            if (it is V2ImageTextSnippetType79Data) {
                it.shouldTopAlignRightButton = true
            }
            if (it is ImageTextSnippetDataType43) {
                it.layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
                )
            }
        }
        // Copies the rows into a new ArrayList, which is the type curate must return.
        return ArrayList<UniversalRvData>().apply { addAll(universalData) }
    }

}
