/*
 * Resolves a (left, right) pixel pair for the list item at a position, choosing one rule set by
 * the index fixed at construction. Each branch looks the item up in adapter.items and matches its
 * data class. It then builds the pair from dimension resources or the item's own fields, or
 * returns null when no rule matches. The type argument is compared with 0 and with endPosition -
 * startPosition to tell the first, last and middle items of a run apart.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data

/**
 * Resolves the (left, right) side spacing pair for the item at a position.
 */
internal class SpacingPairResolver(
    private val adapter: UniversalAdapter,
    private val index: Int
): (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>? {
    override fun invoke(
        position: Int,
        type: Int,
        startPosition: Int,
        endPosition: Int,
        isSourceTypeExtended: Boolean
    ): Pair<Int, Int>? = when (index) {
        // Rule 0 covers three cases: V2 type-27 image-text items get run-position spacing,
        // InfoRailType5Data with a background gets zero sides, and V2 type-10 items get femto on
        // both sides. Anything else yields null.
        0 -> {
            val data = getListItemOrNull(position, adapter.items)
            if (data is ZV2ImageTextSnippetDataType27) {
                val spaceDefault = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val spaceLarge = ResourceUtils.getDimensionPixelOffset(R.dimen.pancake_radius)

                // The first branch wins ties, so when endPosition equals startPosition a lone item
                // gets the first-item pair. For example, with startPosition 2 and endPosition 5,
                // type 3 selects the last-item pair and types 1 and 2 select the middle pair.
                when (type) {
                    0 -> {
                        // first item
                        Pair(spaceDefault, spaceLarge)
                    }
                    endPosition - startPosition -> {
                        // last item
                        Pair(spaceLarge, spaceDefault)
                    }
                    else -> {
                        // middle item
                        Pair(spaceLarge, spaceLarge)
                    }
                }
            } else if (data is InfoRailType5Data) {
                // Either a plain background colour or a gradient is enough to drop both sides to
                // zero. With neither set, this branch gives null.
                if (data.bgColor != null || data.gradientColorData != null) {
                    Pair(0, 0)
                } else {
                    null
                }
            } else if (data is V2ImageTextSnippetDataType10) {
                // Both sides use the same femto dimension whatever the item's place in the run.
                Pair(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            } else {
                null
            }
        }
        // Rule 1 performs the lookup but returns null for every position.
        1 -> {
            getListItemOrNull(position, adapter.items)
            null
        }
        // Rule 2 repeats rule 0's type-27 run spacing without the info-rail and type-10 cases, so
        // all other data gives null.
        2 -> {
            val data = getListItemOrNull(position, adapter.items)
            if (data is ZV2ImageTextSnippetDataType27) {
                val spaceDefault = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val spaceLarge = ResourceUtils.getDimensionPixelOffset(R.dimen.pancake_radius)

                when (type) {
                    0 -> {
                        // first item
                        Pair(spaceDefault, spaceLarge)
                    }
                    endPosition - startPosition -> {
                        // last item
                        Pair(spaceLarge, spaceDefault)
                    }
                    else -> {
                        // middle item
                        Pair(spaceLarge, spaceLarge)
                    }
                }
            } else {
                null
            }
        }
        // Rule 3 reads spacing from the items themselves. Chat window and typing bubble rows get
        // null before any other check runs.
        3 -> {
            val previousData = getListItemOrNull(position - 1, adapter.items)
            val nextData = getListItemOrNull(position + 1, adapter.items)
            val item = adapter.getItem(position)
            if (item !is ChatWindowData && item !is TypingBubbleData) {
                when {
                    item is SnippetConfigSeparatorType -> when {
                        // a separator takes the side spacing of its neighbour, less the base spacing
                        previousData is SpacingConfigurationHolder -> Pair(
                            previousData.leftSpacing - ChatUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            previousData.rightSpacing - ChatUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        )
                        // The previous neighbour is checked first, so a separator between two
                        // holders follows the one above it. For example, a left spacing of 24 px
                        // with a base of 8 px gives 16 px.
                        nextData is SpacingConfigurationHolder -> Pair(
                            nextData.leftSpacing - ChatUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            nextData.rightSpacing - ChatUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        )
                        else -> null
                    }
                    // The separator case comes first, so a separator that is also a holder takes
                    // its neighbour's reduced spacing, not its own.
                    item is SpacingConfigurationHolder -> Pair(item.leftSpacing, item.rightSpacing)
                    else -> null
                }
            } else {
                null
            }
        }
        // Rule 4 applies the first matching case in order. Its dimensions are read through
        // AtomicLibInit.context resources rather than ResourceUtils.
        4 -> {
            val data = getListItemOrNull(position, adapter.items)
            val nextData = getListItemOrNull(position + 1, adapter.items)
            when {
                data is V2ImageTextSnippetDataType14 -> {
                    val femtoSpacing = AtomicLibInit.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    Pair(femtoSpacing, femtoSpacing)
                }
                // shouldRemoveOffset != false holds for both true and null, so coupons without the
                // flag still get base spacing. The separator case below needs an explicit true.
                data is CouponSnippetType1Data && data.shouldRemoveOffset != false -> {
                    val baseSpacing = AtomicLibInit.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    Pair(baseSpacing, baseSpacing)
                }
                data is SnippetConfigSeparatorType && data.shouldRemoveOffset == true -> {
                    val femtoSpacing = AtomicLibInit.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    Pair(femtoSpacing, femtoSpacing)
                }
                // The non-null check guards the branch, and toPx converts the stored margin before
                // it is used for both sides.
                data is V3ImageTextSnippetDataType22 && data.horizontalMargin != null -> {
                    val margin = data.horizontalMargin?.toPx() ?: 0
                    Pair(margin, margin) // sides RHS and LHS
                }
                else -> {
                    null
                }
            }
        }
        else -> {
            // Every other index, negatives included, applies the V3 type-26 rule. Femto goes on
            // the run's outer edges and mini on the inner ones, so the first item gets (femto,
            // mini) and the last gets (mini, femto).
            val data = getListItemOrNull(position, adapter.items)

            if (data is V3ImageTextSnippetDataType26) {
                val spaceSmall = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                val spaceMiddle = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val spaceLarge = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

                when (type) {
                    0 -> {
                        // first item
                        Pair(spaceSmall, spaceLarge)
                    }
                    // As in the type-27 rules, a single-item run with endPosition equal to
                    // startPosition matches the first-item branch.
                    endPosition - startPosition -> {
                        // last item
                        Pair(spaceLarge, spaceSmall)
                    }
                    else -> {
                        // middle item
                        Pair(spaceLarge, spaceLarge)
                    }
                }
            } else {
                null
            }
        }
    }
}
