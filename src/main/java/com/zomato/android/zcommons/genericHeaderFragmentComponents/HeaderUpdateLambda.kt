/*
 * Applies the single argument to the fragment's views, with the type fixed at construction
 * choosing the handler; every call returns Unit. Type 0 rebuilds the bottom container as a row or
 * column of multi-line buttons, type 1 tints the list background, type 2 shows the header, and any
 * other type passes ButtonData to the single bottom button. Type 0 and the last branch both finish
 * by setting the list's bottom margin: size_100 while the bottom content is visible, zero
 * otherwise.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZMultiLineButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils

class HeaderUpdateLambda(val fragment: HomeListGenericHeaderFragment, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // A null container ends the call early with no view changes.
                val it = p1 as BottomButtonContainer? ?: return Unit
                with(fragment) {
                    // A null button list makes the safe call produce null, and null == false is
                    // false, so null and empty lists both take the hiding branch.
                    if (it.buttonItems?.buttonList?.isNullOrEmpty() == false) {
                        // Without a context nothing is rebuilt, and the container keeps its
                        // previous visibility.
                        context?.let { context ->
                            binding2?.retryButton?.visibility = View.GONE
                            binding2?.emptyStateContainer?.visibility = View.VISIBLE
                            // Only the exact string "vertical" stacks the buttons; any other
                            // value, including null, lays them out in a row.
                            val orientation = if (it.buttonItems?.orientation == "vertical") {
                                LinearLayout.VERTICAL
                            } else {
                                LinearLayout.HORIZONTAL
                            }
                            binding2?.emptyStateContainer?.orientation = orientation
                            // Falls back to white when the colour data yields no colour.
                            binding2?.emptyStateContainer?.setBackgroundColor(
                                ViewUtils.getColorFromColorData(context, it.bgColor) ?: ContextCompat.getColor(
                                    context,
                                    R.color.sushi_white
                                )
                            )
                            // Clearing first keeps repeated calls from adding duplicate buttons to
                            // the container.
                            binding2?.emptyStateContainer?.removeAllViews()
                            it.buttonItems?.buttonList?.forEachIndexed { index, buttonItem ->
                                val button = context.let { ctx ->
                                    ZMultiLineButton(ctx).apply {
                                        // Zero width with weight 1 splits the row evenly, so three
                                        // buttons each take a third; stacked buttons fill the width.
                                        layoutParams = if (it.buttonItems?.orientation == "vertical") {
                                            LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
                                            )
                                        } else LinearLayout.LayoutParams(
                                            0,
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.size_48),
                                            1f
                                        )
                                        setMultiLineButtonData(buttonItem)
                                        // Horizontal rows get an end gap after every button except the last one
                                        if (it.buttonItems?.orientation != "vertical" && index + 1 != (it.buttonItems?.buttonList?.size
                                                ?: 0)
                                        ) {
                                            ViewUtils.setMargins(
                                                this,
                                                null,
                                                null,
                                                this.context.resources.getDimensionPixelOffset(
                                                    com.zomato.ui.lib.R.dimen.sushi_spacing_page_side
                                                )
                                            )
                                        }
                                    }
                                }
                                // Here, inside forEachIndexed but outside apply, this is the
                                // fragment, so the listener receives the fragment along with the
                                // clicked button item.
                                button?.setOnClickListener(ClickDispatcher(28, buttonItem, this))
                                binding2?.emptyStateContainer?.addView(button)
                            }
                        }
                    } else {
                        binding2?.emptyStateContainer?.visibility = View.GONE
                    }
                    // Runs for every non-null container, so the margin follows the visibility just
                    // set: size_100 when the container shows, dimen_0 when it was hidden.
                    ViewUtils.setMarginsFromDimens(
                        homeRecyclerView,
                        null,
                        null,
                        null,
                        if (binding2?.emptyStateContainer?.visibility == View.VISIBLE) {
                            R.dimen.size_100
                        } else {
                            R.dimen.dimen_0
                        }
                    )
                }
            }

            1 -> {
                val it = p1 as HomeListGenericResponseConfig?
                with(fragment) {
                    // A missing config, colour, context or resolvable colour leaves the current
                    // background unchanged.
                    it?.bgColor?.let {
                        context?.let { context ->
                            ViewUtils.getColorFromColorData(context, it)?.let {
                                homeRecyclerView?.setBackgroundColor(it)
                            }
                        }
                    }
                }
            }

            2 -> {
                // Ignores its argument and makes the header visible.
                with(fragment) {
                    overlay?.setOverlayType(0)
                    headerRoot?.visibility = View.VISIBLE
                }
            }

            else -> {
                // A null ButtonData returns early without touching any view.
                val it = p1 as ButtonData? ?: return Unit
                with(fragment) {
                    bottomButton?.updateVisibility(it, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    // Hides the multi-button container and then sizes the list margin from the
                    // single button's visibility, so the two bottom areas are not shown together
                    // through this path.
                    binding2?.emptyStateContainer?.visibility = View.GONE
                    ViewUtils.setMarginsFromDimens(
                        homeRecyclerView,
                        null,
                        null,
                        null,
                        if (bottomButton?.visibility == View.VISIBLE) {
                            R.dimen.size_100
                        } else {
                            R.dimen.dimen_0
                        }
                    )
                }
            }
        }
        return Unit
    }
}
