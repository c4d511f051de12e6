/*
 * Plugs the aspirational V2 card into the shared aspirational snippet base by passing the data
 * class to the base, and builds a new view on every createView call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalInteractions
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalSnippet

class FoodAspirationalV2Renderer(
    val interaction: BaseFoodAspirationalInteractions?,
    extraCardType: Int = 1
) : BaseFoodAspirationalSnippet<FoodProductCardAspirationalV2Data, FoodProductCardAspirationalV2View>(
    interaction,
    extraCardType,
    FoodProductCardAspirationalV2Data::class.java
) {
    override fun createView(parent: ViewGroup): FoodProductCardAspirationalV2View {
        // The same interaction goes to both the base class and the view, where it is passed as
        // interaction2.
        return FoodProductCardAspirationalV2View(parent.context, interaction2 = interaction)
    }
}
