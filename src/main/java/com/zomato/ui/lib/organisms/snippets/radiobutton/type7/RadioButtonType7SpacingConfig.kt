/*
 * Supplies per-item margins for a recycler whose adapter is read lazily through
 * slotAdapterProvider. For each position, getSpacing returns a SpacingConfiguration whose four
 * getters look up the item at that position. Each getter picks a dimension from the item's
 * concrete type, and unlisted types give 0. Type 25 cards get right spacing only when they are the
 * last item. Every other last item gets base spacing below it.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25

/**
 * The adapter is fetched through the lambda on every getter call, so spacing follows whatever
 * adapter and items exist when the decoration asks. A null adapter gives zero on every side.
 */
class RadioButtonType7SpacingConfig(@JvmField val slotAdapterProvider: () -> UniversalAdapter?) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacing(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        // The returned object captures position but computes nothing up front. Each getter reads
        // the adapter again when it is called, not when getSpacing runs.
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = slotAdapterProvider()?.getItemAt(position)?.let {
                    when (it) {
                        is ZV3ImageTextSnippetDataType25 -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_extra)
                        }

                        is V3ImageTextSnippetDataType22 -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
                        }

                        is V2ImageTextSnippetType66Data -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
                        }

                        else -> 0
                    }
                } ?: 0
            override fun getRightSpacing(): Int = slotAdapterProvider()?.getItemAt(position)?.let {
                    when (it) {
                        is V3ImageTextSnippetDataType22 -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
                        }

                        is V2ImageTextSnippetType66Data -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
                        }

                        is ZV3ImageTextSnippetDataType25 -> {
                            // Example: with 5 items, only position 4 equals 5 - 1, so only a type
                            // 25 card in the last slot gets extra right spacing. With no adapter
                            // the target is -1, and no position matches.
                            if(position == (slotAdapterProvider()?.itemCount ?: 0) - 1)
                                AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_extra)
                            else
                                0
                        }

                        else -> 0
                    }
                } ?: 0

            /**
             * Separator items take the extra dimension above them. Types 25 and 66 take base, and
             * every other type gets 0.
             */
            override fun getTopSpacing(): Int = slotAdapterProvider()?.getItemAt(position)?.let {
                    when (it) {
                        is ZV3ImageTextSnippetDataType25 -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
                        }

                        is SnippetConfigSeparatorType -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_extra)
                        }

                        is V2ImageTextSnippetType66Data -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
                        }

                        else -> 0
                    }
                } ?: 0
            /**
             * This getter uses plain let, not ?.let, so a null item still reaches the when. It
             * falls to the else branch, where only the last position gets base spacing.
             */
            override fun getBottomSpacing(): Int = slotAdapterProvider()?.getItemAt(position).let {
                    when(it){
                        is ZV3ImageTextSnippetDataType25 -> {
                            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_extra)
                        }
                        else -> {
                            // The last item gets extra space below it
                            if (position == (slotAdapterProvider()?.itemCount ?: 0) - 1) {
                                AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
                            } else 0
                        }
                    }

                }
        }
    }
}
