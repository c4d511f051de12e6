/*
 * Function object that post-processes a Crystal result according to type. Type 0 hands a page
 * response to the view model's processCrystalResponse and returns its result. Any other type
 * treats the input as an action response, pushes its items into the view model and returns it
 * unchanged.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponse
import com.zomato.commons.network.Resource

class CrystalResponseMapper(
    private val viewModel: CrystalViewModel,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                with(CrystalViewModel) { viewModel.processCrystalResponse(input as Resource<CrystalResponseV2>) }
            }
            else -> {
                // The casts throw if input is null or of another type, so the type value must
                // match what the caller feeds in.
                val crystalActionResponse = input as CrystalActionResponse
                val items: List<CrystalSnippetItemsData>? = crystalActionResponse.items
                viewModel.updateSnippetItems(items)
                crystalActionResponse
            }
        }
    }
}
