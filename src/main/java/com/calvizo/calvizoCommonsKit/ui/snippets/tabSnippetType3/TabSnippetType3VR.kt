/*
 * Creates TabSnippetType3 views, each wired to the optional interaction listener, and handles
 * partial rebinds without a full bind. A colour payload passes a rounded fraction to each tab's
 * custom item view and tints the indicator. A selection payload may scroll the strip to the chosen
 * tab. Any other payload goes to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3

import android.animation.ArgbEvaluator
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import kotlin.math.round

class TabSnippetType3VR(
    private val listener: TabSnippetType3.TabSnippetInteractionListener? = null,
) : BaseSnippetRenderer<TabSnippetType3Data, TabSnippetType3>(TabSnippetType3Data::class.java) {

    sealed class TabPayload {
        data class UpdateItemColor(val percentage: Float) : Serializable
    }

    override fun createView(parent: ViewGroup): TabSnippetType3 {
        return TabSnippetType3(parent.context, null, 0, listener)
    }

    /**
     * The colour branch reads from view.data rather than the data argument.
     */
    override fun bindPayload(view: TabSnippetType3, data: TabSnippetType3Data, payload: Any) {
        val binding = view.binding
        if (payload is TabPayload.UpdateItemColor) {
            val percentage = payload.percentage
            // round returns a Float that snaps to a whole number. For example, 0.4 gives 0.0 and
            // 0.6 gives 1.0, so the indicator takes either the configured colour or black.
            val percentageInt = round(percentage)
            // Only tabs whose custom view is a TabItemSnippetType1 receive the offset. Other tabs
            // are skipped.
            view.data?.itemList?.forEachIndexed { index, _ ->
                if (binding.tabLayout.getTabAt(index)?.customView is TabItemSnippetType1) {
                    (binding.tabLayout.getTabAt(index)?.customView as? TabItemSnippetType1)?.updateForOffset(percentageInt)
                }
            }
            // If the evaluated value is not an Int, the indicator keeps the configured colour
            // unchanged.
            val newColor = (ArgbEvaluator().evaluate(
                percentageInt,
                ColorUtils.parseColorOrDefault(view.data?.indicatorConfig?.colorHex, R.color.sushi_green_700),
                ResourceUtils.getColor(R.color.black)
            ) as? Int
                ?: ColorUtils.parseColorOrDefault(view.data?.indicatorConfig?.colorHex, R.color.sushi_green_700))
            binding.tabLayout.setSelectedTabIndicatorColor(newColor)
        }
        else if (payload is ContainerSelectionUpdaterData) {
            // Scroll only when the selected tab starts beyond 70% of the view's width
            val thresholed = view.width * 0.7
            // A payload with no selected position leaves the strip untouched.
            val position = payload.selectedPosition ?: return
            val location = intArrayOf(0, 0)
            // This fills location with the tab's on-screen x and y. If the tab or its custom view
            // is missing, x stays 0 and no scroll happens.
            binding.tabLayout.getTabAt(position)?.customView?.getLocationOnScreen(location)
            // With a threshold of 700, a tab starting at x = 750 triggers the scroll.
            if (location[0] > thresholed) {
                // This scrolls to the tab with a zero offset.
                binding.tabLayout.setScrollPosition(position, 0F, true, true, true, true)
            }
        } else {
            super.bindPayload(view, data, payload)
        }
    }

}
