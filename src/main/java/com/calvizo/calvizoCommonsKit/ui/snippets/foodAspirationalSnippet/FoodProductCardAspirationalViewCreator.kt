/*
 * A factory that builds FoodProductCardAspirationalView instances for the base aspirational
 * snippet. It hands the base the interaction, a span count that defaults to 1, and the data class
 * object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet

import android.view.View
import android.view.ViewGroup

import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalInteractions
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalSnippet

class FoodProductCardAspirationalViewCreator(
    val interaction: BaseFoodAspirationalInteractions,
    spanCount: Int = 1
) : BaseFoodAspirationalSnippet<FoodProductCardAspirationalData, FoodProductCardAspirationalView>(
    interaction,
    spanCount,
    FoodProductCardAspirationalData::class.java
) {

    /**
     * Each new view takes the parent's context and shares this creator's interaction.
     */
    override fun createView(parent: ViewGroup): FoodProductCardAspirationalView {
        return FoodProductCardAspirationalView(
            parent.context,
            interaction = interaction
        )
    }
}
