/*
 * Gives the bottom spacing for one adapter item, using position, item height and a spacing
 * function, and returns null for items that are not BottomPaddingData. Items already marked as
 * initialised return their stored bottomSpacing unchanged. Other items first go through
 * SnippetSpacingConfigurationProvider.applyBottomSpacing.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.BottomPaddingData

class BottomSpacingLambda(private val adapter: UniversalAdapter) :
    Function4<Int, Int, Int, Function1<Int, Int>, Int?> {
    override fun invoke(
        position: Int,
        bgViewHeight: Int,
        itemHeight: Int,
        bottomSpacingLambda: Function1<Int, Int>,
    ): Int? {
        return when (val item = adapter.getItem(position)) {
            is BottomPaddingData -> {
                if (item.isBottomPaddingInit) {
                    item.bottomSpacing
                } else {
                    SnippetSpacingConfigurationProvider.applyBottomSpacing(
                        adapter,
                        position,
                        itemHeight,
                        bottomSpacingLambda
                    )
                    // The field is read after the call, so the result depends on
                    // applyBottomSpacing having written it to this item.
                    item.bottomSpacing
                }
            }
            else -> null
        }
    }
}
