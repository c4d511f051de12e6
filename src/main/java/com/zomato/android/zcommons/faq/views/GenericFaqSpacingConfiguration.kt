/*
 * Chooses per-item spacing for a RecyclerView backed by a UniversalAdapter by looking at the item
 * at a position together with its neighbours. Text items and type-60 image-text items that come
 * directly after a type-5 accordion get a loose top gap. A tab snippet directly before such an
 * accordion gets a femto bottom gap. Every other item falls back to the spacing it carries itself,
 * or null if it holds none.
 */
package com.zomato.android.zcommons.faq.views

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class GenericFaqSpacingConfiguration : SpacingItemDecoration.SpacingProvider {

    override fun getSpacing(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {

        // Any other adapter type, or a missing context, yields null, so no spacing is supplied for
        // this item.
        val adapter = parent.adapter as? UniversalAdapter ?: return null
        val context = parent.context ?: return null

        val currentData = adapter.getItem(position)
        // Neighbours are read by position. For example, in the list [accordion, text], the text
        // item at position 1 sees the accordion as previousData and so gets the loose top gap.
        val previousData = adapter.getItem(position - 1)
        val nextData = adapter.getItem(position + 1)

        return when (currentData) {
            is ZTextRvData -> {
                if (previousData is AccordionSnippetDataType5) {
                    // Only the top side is set, while the other three sides return
                    // Integer.MIN_VALUE. The dimension is read from resources each time the getter
                    // runs, not once here.
                    object : SpacingConfiguration {

                        override fun getTopSpacing(): Int {
                            return context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                        }

                        override fun getLeftSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                        override fun getBottomSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                        override fun getRightSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                    }
                } else {
                    (currentData as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
            is V2ImageTextSnippetType60Data -> {
                // This follows the same rule as for text items: a preceding accordion replaces the
                // item's own spacing with the loose top gap.
                if (previousData is AccordionSnippetDataType5) {
                    object : SpacingConfiguration {

                        override fun getTopSpacing(): Int {
                            return context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                        }

                        override fun getLeftSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                        override fun getBottomSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                        override fun getRightSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                    }
                } else {
                    (currentData as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
            is BaseTabSnippet -> {
                // Here the following item is checked instead of the previous one, so the gap below
                // the tab shrinks to femto when an accordion comes next.
                if (nextData is AccordionSnippetDataType5) {
                    object : SpacingConfiguration {

                        override fun getTopSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                        override fun getLeftSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                        override fun getBottomSpacing(): Int {
                            return context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        }

                        override fun getRightSpacing(): Int {
                            return Integer.MIN_VALUE
                        }

                    }
                } else {
                    (currentData as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
            else -> {
                (currentData as? SpacingConfigurationHolder)?.spacingConfiguration
            }
        }

    }
}
